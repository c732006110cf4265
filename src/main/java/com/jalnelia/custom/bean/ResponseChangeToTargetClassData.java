/*
 * Reply bean for the list of target classes: commonPage wraps one page whose list holds
 * ResponseAllReadyData items, and configItemVos carries the filter items.
 */
package com.jalnelia.custom.bean;

import java.util.List;

/**
 * Classes a student may change to, with the filters.
 */
public class ResponseChangeToTargetClassData {
    /**
     * Reaching the classes takes two null checks, first commonPage and then its list.
     */
    private CommonPageBean commonPage;
    private List<ResponseClassFilterData> configItemVos;

    public CommonPageBean getCommonPage() {
        return commonPage;
    }

    public void setCommonPage(CommonPageBean commonPage) {
        this.commonPage = commonPage;
    }

    public List<ResponseClassFilterData> getConfigItemVos() {
        return configItemVos;
    }

    public void setConfigItemVos(List<ResponseClassFilterData> configItemVos) {
        this.configItemVos = configItemVos;
    }

    /**
     * One page of classes.
     */
    public static class CommonPageBean {
        /**
         * Only the page's items are mapped; this bean has no total count or page number fields.
         */
        private List<ResponseAllReadyData> list;

        public List<ResponseAllReadyData> getList() {
            return list;
        }

        public void setList(List<ResponseAllReadyData> list) {
            this.list = list;
        }
    }
}
