/*
 * Keeps two JSON payloads as raw strings, jsonData and issueJson, under an int autoid. Nothing in
 * this class parses or checks them, so any text, including null, is stored.
 */
package com.elranex.android.table;

public class TableReviewStore {
    private int autoid;

    private String jsonData;
    private String issueJson;


    public int getAutoid() {
        return autoid;
    }

    public String getIssueJson() {
        return issueJson;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setAutoid(int autoid) {
        this.autoid = autoid;
    }

    public void setIssueJson(String issueJson) {
        this.issueJson = issueJson;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }
}
