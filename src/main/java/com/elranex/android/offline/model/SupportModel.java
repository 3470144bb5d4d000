/*
 * Represents a support menu response for Gson: a Boolean status, a message, a list of categories
 * under "data", a "chat_with_us" flag and a "webview_url" string. Each SupportCategory carries its
 * own list of SupportSubcategory entries under "sub_category", which gives a two-level tree of id
 * and name pairs. Both nested classes are static, so the tree can be built by hand without an
 * outer model.
 */
package com.elranex.android.offline.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SupportModel {
    @SerializedName("status")
    private Boolean status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private ArrayList<SupportCategory> supportCategoryArrayList;
    /**
     * Boxed Boolean that is null when "chat_with_us" is absent.
     * Boolean.TRUE.equals(getChatWithUS()) is a null-tolerant test, while unboxing a null value
     * would throw.
     */
    @SerializedName("chat_with_us")
    private Boolean chatWithUS;
    @SerializedName("webview_url")
    private String webviewUrl;

    /**
     * Sets only status, message and the categories. chatWithUS and webviewUrl stay null until
     * their setters run, so an object built here reports no chat flag and no URL.
     */
    public SupportModel(Boolean status, String message, ArrayList<SupportCategory> supportCategoryArrayList) {
        this.status = status;
        this.message = message;
        this.supportCategoryArrayList = supportCategoryArrayList;
    }

    public Boolean getChatWithUS() {
        return chatWithUS;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public ArrayList<SupportCategory> getSupportCategoryArrayList() {
        return supportCategoryArrayList;
    }

    public String getWebviewUrl() {
        return webviewUrl;
    }

    public void setChatWithUS(Boolean chatWithUS) {
        this.chatWithUS = chatWithUS;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setSupportCategoryArrayList(ArrayList<SupportCategory> supportCategoryArrayList) {
        this.supportCategoryArrayList = supportCategoryArrayList;
    }

    public void setWebviewUrl(String webviewUrl) {
        this.webviewUrl = webviewUrl;
    }

    public static class SupportCategory {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        /**
         * Subcategories of this category. A category with no "sub_category" key holds null here
         * rather than an empty list.
         */
        @SerializedName("sub_category")
        private ArrayList<SupportSubcategory> supportSubcategoryArrayList;

        public SupportCategory(String id, String name, ArrayList<SupportSubcategory> supportSubcategoryArrayList) {
            this.id = id;
            this.name = name;
            this.supportSubcategoryArrayList = supportSubcategoryArrayList;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ArrayList<SupportSubcategory> getSupportSubcategoryArrayList() {
            return supportSubcategoryArrayList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSupportSubcategoryArrayList(ArrayList<SupportSubcategory> supportSubcategoryArrayList) {
            this.supportSubcategoryArrayList = supportSubcategoryArrayList;
        }

        /**
         * Leaf entries: subcatId is bound to "subcat_id", while name uses the same "name" key as
         * its parent category. Each level reads "name" from its own JSON object, so the two never
         * collide.
         */
        public static class SupportSubcategory {
            @SerializedName( "subcat_id")
            private String subcatId;
            @SerializedName( "name")
            private String name;

            public SupportSubcategory(String subcatId, String name) {
                this.subcatId = subcatId;
                this.name = name;
            }

            public String getName() {
                return name;
            }

            public String getSubcatId() {
                return subcatId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSubcatId(String subcatId) {
                this.subcatId = subcatId;
            }
        }
    }
}
