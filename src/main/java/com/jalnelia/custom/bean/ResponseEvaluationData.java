/*
 * Carries a learning diagnosis screen: a page of tests inside CommonPageEntity and the filter
 * groups used to narrow it. Each test in the page holds its id, title, page address, class types,
 * tested flag and a config item id, all as strings. Each filter group is an
 * EvaluationClassFilterData, which takes every member of ResponseClassFilterData and adds the item
 * chosen by default.
 */
package com.jalnelia.custom.bean;

import java.util.List;

/**
 * Learning diagnosis list with its grade and subject filters.
 */
public class ResponseEvaluationData {
    /**
     * Null until set; the test list sits one level down, so readers go through
     * getCommonPage().getList() and must check both steps for null.
     */
    private CommonPageEntity commonPage;
    /**
     * Null until set, like the page above.
     */
    private List<EvaluationClassFilterData> configItemVos;

    public CommonPageEntity getCommonPage() {
        return commonPage;
    }

    public void setCommonPage(CommonPageEntity commonPage) {
        this.commonPage = commonPage;
    }

    public List<EvaluationClassFilterData> getConfigItemVos() {
        return configItemVos;
    }

    public void setConfigItemVos(List<EvaluationClassFilterData> configItemVos) {
        this.configItemVos = configItemVos;
    }

    /**
     * One page of tests.
     */
    public static class CommonPageEntity {
        /**
         * Null until set; getList returns this same list, not a copy.
         */
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        /**
         * A test; testFlag "untested" or tested; baseUrl is the test page.
         */
        public static class ListEntity {
            private String id;
            private String title;
            private String baseUrl;
            private String classTypes;
            /**
             * A String, so comparing it with the untested value needs equals, not ==.
             */
            private String testFlag;
            private String configItemId;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getBaseUrl() {
                return baseUrl;
            }

            public void setBaseUrl(String baseUrl) {
                this.baseUrl = baseUrl;
            }

            public String getClassTypes() {
                return classTypes;
            }

            public void setClassTypes(String classTypes) {
                this.classTypes = classTypes;
            }

            public String getTestFlag() {
                return testFlag;
            }

            public void setTestFlag(String testFlag) {
                this.testFlag = testFlag;
            }

            public String getConfigItemId() {
                return configItemId;
            }

            public void setConfigItemId(String configItemId) {
                this.configItemId = configItemId;
            }
        }
    }

    /**
     * A filter group (configType "grade" or "subject") with the item chosen by default.
     */
    public static class EvaluationClassFilterData extends ResponseClassFilterData {
        /**
         * Uses the ConfigItem type nested in ResponseClassFilterData; it is null until set, so
         * code must handle a group with no default.
         */
        private ResponseClassFilterData.ConfigItem defaultConfig;

        public ResponseClassFilterData.ConfigItem getDefaultConfig() {
            return defaultConfig;
        }

        public void setDefaultConfig(ResponseClassFilterData.ConfigItem defaultConfig) {
            this.defaultConfig = defaultConfig;
        }
    }
}
