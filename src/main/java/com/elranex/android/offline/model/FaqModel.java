/*
 * Gson-mapped FAQ response: a status and message plus the "data" array, each element a question
 * with its answer read from the key "ans".
 */
package com.elranex.android.offline.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FaqModel {
    @SerializedName("status")
    private Boolean status;
    @SerializedName("message")
    private String message;
    /**
     * The list arrives under the JSON key "data". Absent or null data leaves faqList null rather
     * than empty.
     */
    @SerializedName("data")
    private ArrayList<Faq> faqList;

    public FaqModel(Boolean status, String message, ArrayList<Faq> faqList) {
        this.status = status;
        this.message = message;
        this.faqList = faqList;
    }

    public ArrayList<Faq> getFaqList() {
        return faqList;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setFaqList(ArrayList<Faq> faqList) {
        this.faqList = faqList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }


    /**
     * All three members are strings as sent. The constructor takes them in id, question, answer
     * order, so swapped arguments compile without error.
     */
    public static class Faq
    {
        @SerializedName("id")
        private String id;
        @SerializedName("question")
        private String question;
        @SerializedName("ans")
        private String ans;

        public Faq(String id, String question, String ans) {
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
