/*
 * Gson-mapped two-level inventory tree. The "data" array lists categories by "cat_name", and each
 * category's "sub_cat_list" array holds sub-categories named by "sub_cat_name". Status and message
 * sit at the top level. Every list starts null, so code walking the tree must check each level
 * before iterating.
 */
package com.elranex.android.offline.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InventoryCategoryListModel_ForFragment {
    @SerializedName("status")
    private Boolean status;
    @SerializedName("message")
    private String massage;
    /**
     * Stays null when "data" is missing; the getter returns this list itself, not a copy.
     */
    @SerializedName("data")
    private List<InventoryCategory_ForFragment> inventoryCategory_forFragment = null;


    public InventoryCategoryListModel_ForFragment() {
    }

    public List<InventoryCategory_ForFragment> getInventoryCategory_forFragment() {
        return inventoryCategory_forFragment;
    }

    public String getMassage() {
        return massage;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setInventoryCategory_forFragment(List<InventoryCategory_ForFragment> inventoryCategory_forFragment) {
        this.inventoryCategory_forFragment = inventoryCategory_forFragment;
    }

    public void setMassage(String massage) {
        this.massage = massage;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public InventoryCategoryListModel_ForFragment(Boolean status, String massage, List<InventoryCategory_ForFragment> inventoryCategory_forFragment) {
        this.status = status;
        this.massage = massage;
        this.inventoryCategory_forFragment = inventoryCategory_forFragment;
    }

    /**
     * One category with its sub-categories. The two-argument constructor stores the passed list by
     * reference, so later changes to that list show here.
     */
    public static class InventoryCategory_ForFragment {

        @SerializedName("cat_name")
        private String catName;
        /**
         * Null unless the JSON carries "sub_cat_list" or a setter or constructor supplies it.
         */
        @SerializedName("sub_cat_list")
        private List<InventorySubCategory_ForFragment> inventorySubCategory_forFragment = null;


        public InventoryCategory_ForFragment() {
        }

        public String getCatName() {
            return catName;
        }

        public List<InventorySubCategory_ForFragment> getInventorySubCategory_forFragment() {
            return inventorySubCategory_forFragment;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }

        public void setInventorySubCategory_forFragment(List<InventorySubCategory_ForFragment> inventorySubCategory_forFragment) {
            this.inventorySubCategory_forFragment = inventorySubCategory_forFragment;
        }

        public InventoryCategory_ForFragment(String catName, List<InventorySubCategory_ForFragment> inventorySubCategory_forFragment) {
            this.catName = catName;
            this.inventorySubCategory_forFragment = inventorySubCategory_forFragment;
        }

        /**
         * Leaf of the tree holding only a name string, with no id field.
         */
        public static class InventorySubCategory_ForFragment {
            @SerializedName("sub_cat_name")
            private String subCatName;

            public InventorySubCategory_ForFragment() {
            }

            public String getSubCatName() {
                return subCatName;
            }

            public void setSubCatName(String subCatName) {
                this.subCatName = subCatName;
            }

            public InventorySubCategory_ForFragment(String subCatName) {
                this.subCatName = subCatName;
            }
        }
    }
}
