/*
 * Gson-mapped list of inventory items, each an item name with a status string, under a
 * response-level status flag and message.
 */
package com.elranex.android.offline.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InventoryDetailsModel {

    @SerializedName("status")
    private Boolean status;
    @SerializedName("message")
    private String message;
    /**
     * Read from "data"; null when the key is absent.
     */
    @SerializedName("data")
    private ArrayList<InventoryDetails> inventoryDetailsArrayList;

    public InventoryDetailsModel(Boolean status, String message, ArrayList<InventoryDetails> inventoryDetailsArrayList) {
        this.status = status;
        this.message = message;
        this.inventoryDetailsArrayList = inventoryDetailsArrayList;
    }

    public ArrayList<InventoryDetails> getInventoryDetailsArrayList() {
        return inventoryDetailsArrayList;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setInventoryDetailsArrayList(ArrayList<InventoryDetails> inventoryDetailsArrayList) {
        this.inventoryDetailsArrayList = inventoryDetailsArrayList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }


    /**
     * The key "status" here is an item-level string, unlike the Boolean status of the enclosing
     * response.
     */
    public static class InventoryDetails {
        @SerializedName("item")
        private String itemName;
        @SerializedName("status")
        private String itemStatus;


        /**
         * Takes the name first, then the status. Both are strings, so swapping them still
         * compiles.
         */
        public InventoryDetails(String itemName, String itemStatus) {
            this.itemName = itemName;
            this.itemStatus = itemStatus;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemStatus() {
            return itemStatus;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemStatus(String itemStatus) {
            this.itemStatus = itemStatus;
        }

    }
}
