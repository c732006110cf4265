/*
 * Carries the head of the home screen: a search hint text, a switch for the invite-friend icon and
 * the list of subject tabs, each tab being a label and a value.
 */
package com.jalnelia.custom.bean;

import java.util.List;

/**
 * Home head: search hint, invite icon switch and the subject tabs.
 */
public class ResponseHomeData {
    private String searchClassName;
    /**
     * Defaults to false, so an object where it was never set reads as not showing the icon; its
     * getter is isWhetherShowInviteFriendIcon.
     */
    private boolean whetherShowInviteFriendIcon;
    /**
     * Null until set; the getter returns this list itself, not a copy.
     */
    private List<SubjectListBean> subjectList;

    public String getSearchClassName() {
        return searchClassName;
    }

    public void setSearchClassName(String searchClassName) {
        this.searchClassName = searchClassName;
    }

    public boolean isWhetherShowInviteFriendIcon() {
        return whetherShowInviteFriendIcon;
    }

    public void setWhetherShowInviteFriendIcon(boolean whetherShowInviteFriendIcon) {
        this.whetherShowInviteFriendIcon = whetherShowInviteFriendIcon;
    }

    public List<SubjectListBean> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<SubjectListBean> subjectList) {
        this.subjectList = subjectList;
    }

    /**
     * One subject tab: label shown, value sent as the subject filter.
     */
    public static class SubjectListBean {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
