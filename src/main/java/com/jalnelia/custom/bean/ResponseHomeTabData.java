/*
 * Holds the home tab's response as a tree of plain mutable beans: a campus record, a list of
 * banners and a list of class sections, each filled through setters and read back through getters.
 * Each banner nests an image holder, which in turn nests a target holding a name, a type and a
 * string-to-string parameter map. Each class section carries an id, a name, a condition map and a
 * list of course cards. No method computes or checks anything, so every object field stays null,
 * and every int stays zero, until its setter runs.
 */
package com.jalnelia.custom.bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResponseHomeTabData {

    private ResponseNearlySchoolData campusInfo;
    /**
     * Stored and returned by reference with no copy, so a caller that adds to or clears the
     * returned list changes this bean; null until set, which callers that iterate must tell apart
     * from an empty list.
     */
    private List<BannerListBean> bannerList;
    private List<ClassItemBean> classItems;

    public ResponseNearlySchoolData getCampusInfo() {
        return campusInfo;
    }

    public void setCampusInfo(ResponseNearlySchoolData campusInfo) {
        this.campusInfo = campusInfo;
    }


    /**
     * Hands back the same list object that setBannerList received, or null if it was never called.
     */
    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public List<ClassItemBean> getClassItems() {
        return classItems;
    }

    public void setClassItems(List<ClassItemBean> classItems) {
        this.classItems = classItems;
    }

    /**
     * One banner entry pairing an int id with its image holder; the id reads 0 until set, so 0
     * cannot tell an unset banner from one whose id really is 0.
     */
    public static class BannerListBean {

        private int carouseActivityId;
        private InnerImageBean innerImage;

        public int getCarouseActivityId() {
            return carouseActivityId;
        }

        public void setCarouseActivityId(int carouseActivityId) {
            this.carouseActivityId = carouseActivityId;
        }

        public InnerImageBean getInnerImage() {
            return innerImage;
        }

        public void setInnerImage(InnerImageBean innerImage) {
            this.innerImage = innerImage;
        }

        public static class InnerImageBean {

            private String imageUrl;
            private String jumpUrl;
            /**
             * A plain int with no ordering applied here; any sorting of banners by this number is
             * left to the caller, and an unset value reads 0.
             */
            private int seqNo;

            private TargetBean target;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public int getSeqNo() {
                return seqNo;
            }

            public void setSeqNo(int seqNo) {
                this.seqNo = seqNo;
            }

            public TargetBean getTarget() {
                return target;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public static class TargetBean {
                private String targetName;
                /**
                 * Kept by reference as given; both keys and values are strings, so numeric
                 * parameters arrive as text and must be parsed by whoever reads them.
                 */
                private Map<String, String> targetParams;
                private String type;

                public String getTargetName() {
                    return targetName;
                }

                public void setTargetName(String targetName) {
                    this.targetName = targetName;
                }

                public Map<String, String> getTargetParams() {
                    return targetParams;
                }

                public void setTargetParams(Map<String, String> targetParams) {
                    this.targetParams = targetParams;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }

    /**
     * One section of the home tab: its id, display name, condition map and the course cards listed
     * under it.
     */
    public static class ClassItemBean {

        private String classItemId;
        private String classItemName;
        /**
         * Declared as HashMap rather than Map, unlike the target parameters above, so the setter
         * accepts only a HashMap or a subclass of it.
         */
        private HashMap<String, String> classItemCondition;
        /**
         * Null until set; the getter returns this exact list, so changes made through it show up
         * in the section.
         */
        private List<HomeCourseCardData> classInfoList;

        public List<HomeCourseCardData> getClassInfoList() {
            return classInfoList;
        }

        public void setClassInfoList(List<HomeCourseCardData> classInfoList) {
            this.classInfoList = classInfoList;
        }

        public String getClassItemId() {
            return classItemId;
        }

        public void setClassItemId(String classItemId) {
            this.classItemId = classItemId;
        }

        public String getClassItemName() {
            return classItemName;
        }

        public void setClassItemName(String classItemName) {
            this.classItemName = classItemName;
        }

        public HashMap<String, String> getClassItemCondition() {
            return classItemCondition;
        }

        public void setClassItemCondition(HashMap<String, String> classItemCondition) {
            this.classItemCondition = classItemCondition;
        }
    }
}
