/*
 * Reply bean for choosing a location, holding two trees and some defaults. areaVos is a province
 * list whose AreaVosBeanX entries each hold AreaVosBean cities. campusOrganTreeVo groups
 * ChildListBeanX areas, each holding ChildListBean campuses. city and defaultCampus carry the
 * current city and the preselected campus, and two avatar lists sit alongside.
 */
package com.jalnelia.custom.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * City tree and campus tree around a city, with the default campus and the avatar lists.
 */
public class ResponseCityTreeAndCampusData {
    /**
     * Declared as ArrayList rather than List, so the concrete type is fixed; an ArrayList of
     * String can go into a Bundle or Intent as a string list.
     */
    private ArrayList<String> femaleAvatars;
    /**
     * Same type as femaleAvatars; the two lists are independent and either may be null.
     */
    private ArrayList<String> maleAvatars;
    /**
     * Two levels deep: each AreaVosBeanX carries its own areaVos of AreaVosBean, which has no
     * further children.
     */
    private List<AreaVosBeanX> areaVos;
    /**
     * Root of the campus tree; it has only childList, with no id or name of its own.
     */
    private CampusOrganTreeVoBean campusOrganTreeVo;
    /**
     * The city this reply refers to; null if absent.
     */
    private CityBean city;
    /**
     * Carries its own id, name and parentName, so a caller can show it without searching the
     * campus tree.
     */
    private DefaultCampusBean defaultCampus;

    public ArrayList<String> getFemaleAvatars() {
        return femaleAvatars;
    }

    public void setFemaleAvatars(ArrayList<String> femaleAvatars) {
        this.femaleAvatars = femaleAvatars;
    }

    public ArrayList<String> getMaleAvatars() {
        return maleAvatars;
    }

    public void setMaleAvatars(ArrayList<String> maleAvatars) {
        this.maleAvatars = maleAvatars;
    }

    public List<AreaVosBeanX> getAreaVos() {
        return areaVos;
    }

    public void setAreaVos(List<AreaVosBeanX> areaVos) {
        this.areaVos = areaVos;
    }

    public CampusOrganTreeVoBean getCampusOrganTreeVo() {
        return campusOrganTreeVo;
    }

    public void setCampusOrganTreeVo(CampusOrganTreeVoBean campusOrganTreeVo) {
        this.campusOrganTreeVo = campusOrganTreeVo;
    }

    public CityBean getCity() {
        return city;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }

    public DefaultCampusBean getDefaultCampus() {
        return defaultCampus;
    }

    public void setDefaultCampus(DefaultCampusBean defaultCampus) {
        this.defaultCampus = defaultCampus;
    }

    /**
     * The city the reply is for.
     */
    public static class CityBean {
        private String id;
        private String cityName;
        /**
         * Holds the parent only as text; this bean has no link to the AreaVosBeanX objects.
         */
        private String parentName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }
    }

    /**
     * Campus preselected for a new student; parentName is its area.
     */
    public static class DefaultCampusBean {
        private String id;
        private String name;
        private String parentName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }
    }

    /**
     * A province with its cities.
     */
    public static class AreaVosBeanX {
        /**
         * The area's identifier and name are both text.
         */
        private String areaId;
        private String areaName;
        /**
         * Uses the same name areaVos as the top-level field, but its elements are AreaVosBean, the
         * leaf level.
         */
        private List<AreaVosBean> areaVos;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public List<AreaVosBean> getAreaVos() {
            return areaVos;
        }

        public void setAreaVos(List<AreaVosBean> areaVos) {
            this.areaVos = areaVos;
        }

        /**
         * A city.
         */
        public static class AreaVosBean {
            /**
             * Leaf node with an id and a name only.
             */
            private String areaId;
            private String areaName;

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }
        }
    }

    /**
     * Campuses of a city grouped by area.
     */
    public static class CampusOrganTreeVoBean {
        /**
         * The areas of the tree; null when absent.
         */
        private List<ChildListBeanX> childList;

        public List<ChildListBeanX> getChildList() {
            return childList;
        }

        public void setChildList(List<ChildListBeanX> childList) {
            this.childList = childList;
        }

        /**
         * An area with its campuses.
         */
        public static class ChildListBeanX {
            private String id;
            private String name;
            /**
             * Campuses of this area; the same name childList as at the root, but with
             * ChildListBean elements.
             */
            private List<ChildListBean> childList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildListBean> getChildList() {
                return childList;
            }

            public void setChildList(List<ChildListBean> childList) {
                this.childList = childList;
            }

            /**
             * A campus.
             */
            public static class ChildListBean {
                /**
                 * Leaf campus with an id and a name and no children.
                 */
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
