/*
 * Holds one filter group, such as grade, with its display name, type code and a list of ConfigItem
 * options. ConfigItem implements MultiItemEntity, so a multi-type list adapter can ask each item
 * for its view type through getItemType. That method returns whatever setItemType stored. The
 * sample lists grade options under type CLASS_GRADE, each with an id and a name.
 */
package com.jalnelia.custom.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ResponseClassFilterData {


    /**
     * configName : 年级
     * configType : CLASS_GRADE
     * list : [{"configItemId":"4be29503a9094d6a82fbfe7669d81376","conigType":"CLASS_GRADE","configItemName":"一年级"},{"configItemId":"d32a34b314c344c7819d51507b248bfe","conigType":"CLASS_GRADE","configItemName":"二年级"},{"configItemId":"202fc35bc5c24d8b9d2fb7e0e6a06eff","conigType":"CLASS_GRADE","configItemName":"三年级"},{"configItemId":"18415ebb3b384a62b094b84cc03f85e3","conigType":"CLASS_GRADE","configItemName":"四年级"},{"configItemId":"6c957e5778c14aaa8421070a55b4a434","conigType":"CLASS_GRADE","configItemName":"五年级"}]
     */

    private String configName;
    private String configType;
    /**
     * list is stored and returned by reference and stays null until set, so callers must handle
     * both null and an empty list.
     */
    private List<ConfigItem> list;

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public String getConfigType() {
        return configType;
    }

    public void setConfigType(String configType) {
        this.configType = configType;
    }

    public List<ConfigItem> getList() {
        return list;
    }

    public void setList(List<ConfigItem> list) {
        this.list = list;
    }

    public static class ConfigItem implements MultiItemEntity {
        /**
         * configItemId : 4be29503a9094d6a82fbfe7669d81376
         * conigType : CLASS_GRADE
         * configItemName : 一年级
         */

        private String configItemId;
        /**
         * The field name conigType matches the sample JSON key letter for letter, so a mapper that
         * binds by field name fills it; renaming the field to configType would leave it null.
         */
        private String conigType;
        private String configItemName;
        /**
         * childrenItems is not in the sample JSON, so it stays null unless code sets it. Its type
         * allows ConfigItem lists to nest to any depth.
         */
        private List<ConfigItem> childrenItems;  //本地数据

        public static final int ITEM_TYPE_TITLE = 0;
        public static final int ITEM_TYPE_CONTENT = 1;
        public static final int ITEM_TYPE_CLASS_TIME = 2;

        /**
         * itemType starts at 0, which equals ITEM_TYPE_TITLE, so an item whose setItemType was
         * never called reports itself as a title. For example, a freshly parsed grade option
         * reports 0 until the caller sets ITEM_TYPE_CONTENT, 1.
         */
        private int itemType;

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public String getConigType() {
            return conigType;
        }

        public void setConigType(String conigType) {
            this.conigType = conigType;
        }

        public String getConfigItemId() {
            return configItemId;
        }

        public void setConfigItemId(String configItemId) {
            this.configItemId = configItemId;
        }

        public String getConfigItemName() {
            return configItemName;
        }

        public void setConfigItemName(String configItemName) {
            this.configItemName = configItemName;
        }

        public List<ConfigItem> getChildrenItems() {
            return childrenItems;
        }

        public void setChildrenItems(List<ConfigItem> childrenItems) {
            this.childrenItems = childrenItems;
        }
    }
}
