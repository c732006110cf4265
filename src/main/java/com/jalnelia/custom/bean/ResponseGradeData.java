/*
 * Holds one grade level with its list of grades, each grade being a label to show and a value to
 * send, and lets a single grade be copied through clone.
 */
package com.jalnelia.custom.bean;

import java.util.List;

/**
 * A grade level (dictValue, e.g. primary school) with its grades.
 */
public class ResponseGradeData {
    private String dictValue;
    private List<SysDictVosBean> sysDictVos;

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public List<SysDictVosBean> getSysDictVos() {
        return sysDictVos;
    }

    public void setSysDictVos(List<SysDictVosBean> sysDictVos) {
        this.sysDictVos = sysDictVos;
    }

    /**
     * A grade: label shown, value sent.
     */
    public static class SysDictVosBean implements Cloneable {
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

        /**
         * Makes a shallow copy with Object.clone; both fields are immutable strings, so the copy
         * can be changed through its setters without touching the original.
         */
        @Override
        public SysDictVosBean clone() {
            try {
                return (SysDictVosBean) super.clone();
            } catch (CloneNotSupportedException e) {
                // Cannot be reached while the class implements Cloneable; the AssertionError flags
                // it if that ever stops holding.
                throw new AssertionError(e);
            }
        }
    }
}
