/*
 * Gson-mapped list of inventory categories, each tying a category id and name to a batch id and
 * name. The list is wrapped with a status flag and a message, which is read from the "message" key
 * into the field massage.
 */
package com.elranex.android.offline.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InventoryCategoryListModel {
    @SerializedName("status")
    private Boolean status;
    @SerializedName("message")
    private String massage;
    /**
     * Explicitly null until Gson or a setter fills it, so an absent "data" key gives null, not an
     * empty list.
     */
    @SerializedName("data")
    private List<InventoryCategory> inventoryCategory = null;


    public InventoryCategoryListModel() {
    }

    public List<InventoryCategory> getInventoryCategory() {
        return inventoryCategory;
    }

    public String getMassage() {
        return massage;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setInventoryCategory(List<InventoryCategory> inventoryCategory) {
        this.inventoryCategory = inventoryCategory;
    }

    public void setMassage(String massage) {
        this.massage = massage;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public InventoryCategoryListModel(Boolean status, String massage, List<InventoryCategory> inventoryCategory) {
        this.status = status;
        this.massage = massage;
        this.inventoryCategory = inventoryCategory;
    }

    /**
     * One category entry; every member is a string exactly as sent.
     */
    public static class InventoryCategory {

        @SerializedName("batch_name")
        private String batchName;
        @SerializedName("batch_id")
        private String batchID;
        @SerializedName("category_id")
        private String catId;
        @SerializedName("category_name")
        private String catName;

        /**
         * Lets Gson create an empty entry and fill all four fields from JSON.
         */
        public InventoryCategory() {
        }

        public String getBatchID() {
            return batchID;
        }

        public String getBatchName() {
            return batchName;
        }

        public String getCatId() {
            return catId;
        }

        public String getCatName() {
            return catName;
        }

        public void setBatchID(String batchID) {
            this.batchID = batchID;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public void setCatId(String catId) {
            this.catId = catId;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }

        /**
         * Fills only catName and leaves batch and category ids null, so objects made this way
         * carry no ids.
         */
        public InventoryCategory(String catName) {
            this.catName = catName;
        }
    }
}
