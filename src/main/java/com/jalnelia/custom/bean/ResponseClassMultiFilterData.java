/*
 * Holds one two-level filter group, such as subjects, where each top-level ConfigItem holds its
 * children as the same type. Gson's SerializedName alternates let one ConfigItem class read both
 * levels: a parent's configItemId and configItemName and a child's childItemId and childItemName
 * land in the same two fields. In the sample, the parent named 逻辑思维 has seven children, several of
 * them named 数学 with different ids. Nothing here removes such duplicates.
 */
package com.jalnelia.custom.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseClassMultiFilterData {

    /**
     * configName : 科目
     * configType : CLASS_SUBJECT_CATEGORY
     * list : [{"configItemId":"046b90325d044980884a45084cd36a07","childConfigItems":[{"childItemId":"a9813fc5e401425d9ca6866c15bfb353","childItemName":"数学"},{"childItemId":"3f9a5677b5024def8b4feb886c855ac3","childItemName":"数学"},{"childItemId":"4dede34aa0194da49a17edce9609c144","childItemName":"数学"},{"childItemId":"3b302635db7f4821ba818c1c4435b536","childItemName":"数学综合1"},{"childItemId":"4da5dbaf61624554a4bd4c26cac7d9c7","childItemName":"数学综合3"},{"childItemId":"9d5296595ddc42608279be3c312a2376","childItemName":"数学综合2"},{"childItemId":"73b0f17ffa5e4d279617e00638267948","childItemName":"数学"}],"configItemName":"逻辑思维"},{"configItemId":"123456","childConfigItems":[{"childItemId":"a9813fc5e401425d9ca6866c15bfb353","childItemName":"数学"},{"childItemId":"3f9a5677b5024def8b4feb886c855ac3","childItemName":"数学"},{"childItemId":"4dede34aa0194da49a17edce9609c144","childItemName":"数学"}],"configItemName":"阅读编程"}]
     */

    private String configName;  //父级
    private String configType;
    /**
     * list holds only the top-level items; their children sit in each item's childrenItems. Both
     * lists are returned by reference and are null when absent.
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
         * configItemId : 046b90325d044980884a45084cd36a07  // item的id
         * childConfigItems : [{"childItemId":"a9813fc5e401425d9ca6866c15bfb353","childItemName":"数学"},{"childItemId":"3f9a5677b5024def8b4feb886c855ac3","childItemName":"数学"},{"childItemId":"4dede34aa0194da49a17edce9609c144","childItemName":"数学"},{"childItemId":"3b302635db7f4821ba818c1c4435b536","childItemName":"数学综合1"},{"childItemId":"4da5dbaf61624554a4bd4c26cac7d9c7","childItemName":"数学综合3"},{"childItemId":"9d5296595ddc42608279be3c312a2376","childItemName":"数学综合2"},{"childItemId":"73b0f17ffa5e4d279617e00638267948","childItemName":"数学"}]
         * configItemName : 逻辑思维 //item的名字
         */

        @SerializedName(value = "configItemId", alternate = "childItemId")
        private String configItemId;
        /**
         * When Gson writes an item back to JSON it uses the primary names configItemId and
         * configItemName, so a serialized child no longer carries childItemId or childItemName.
         */
        @SerializedName(value = "configItemName", alternate = "childItemName")
        private String configItemName;
        /**
         * The response's childConfigItems: each child's childItemId and childItemName fill its
         * configItemId and configItemName.
         */
        @SerializedName("childConfigItems")
        private List<ConfigItem> childrenItems;
        /**
         * These constants have the same values, 0, 1 and 2, as those in
         * ResponseClassFilterData.ConfigItem, but they are separate fields of a separate class.
         */
        public static final int ITEM_TYPE_TITLE = 0;
        public static final int ITEM_TYPE_CONTENT = 1;
        public static final int ITEM_TYPE_CLASS_TIME = 2;


        /**
         * getItemType returns ITEM_TYPE_TITLE (0) for every instance, parent or child, and there
         * is no setter, so a multi-type adapter sees a single view type for all items of this
         * class.
         */
        @Override
        public int getItemType() {
            return ITEM_TYPE_TITLE;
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

        /**
         * setChildrenItems replaces the whole list reference, and the field's type allows deeper
         * nesting than the sample's two levels.
         */
        public void setChildrenItems(List<ConfigItem> childrenItems) {
            this.childrenItems = childrenItems;
        }


    }
}
