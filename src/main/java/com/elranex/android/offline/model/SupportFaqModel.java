/*
 * Holds a support FAQ response for Gson: a Boolean status, a message and, under "data", a list of
 * entries that each pair an id with a question and its answer. The static nested SupportFaq can be
 * created on its own, and its answer is bound to the JSON key "ans".
 */
package com.elranex.android.offline.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SupportFaqModel {
    @SerializedName("status")
    private Boolean status;
    @SerializedName("message")
    private String message;
    /**
     * Null if "data" is absent. The getter returns this same list, not a copy.
     */
    @SerializedName("data")
    private ArrayList<SupportFaq> supportFaqArrayList;

    public SupportFaqModel(Boolean status, String message, ArrayList<SupportFaq> supportFaqArrayList) {
        this.status = status;
        this.message = message;
        this.supportFaqArrayList = supportFaqArrayList;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public ArrayList<SupportFaq> getSupportFaqArrayList() {
        return supportFaqArrayList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setSupportFaqArrayList(ArrayList<SupportFaq> supportFaqArrayList) {
        this.supportFaqArrayList = supportFaqArrayList;
    }

    /**
     * id is a String, so ids compare with equals, and ordering by id is lexical: "10" sorts before
     * "2".
     */
    public static class SupportFaq{
        @SerializedName( "id")
        private String id;
        @SerializedName("question")
        private String question;
        @SerializedName("ans")
        private String ans;

        /**
         * Parameter order is id, question, answer. All three are Strings, so a swap still
         * compiles.
         */
        public SupportFaq(String id, String question, String ans) {
            this.id = id;
            this.question = question;
            this.ans = ans;
        }

        public String getAns() {
            return ans;
        }

        public String getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public void setAns(String ans) {
            this.ans = ans;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setQuestion(String question) {
            this.question = question;
        }
    }


}
