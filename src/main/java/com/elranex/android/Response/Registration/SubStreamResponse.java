/*
 * A StreamResponse that also carries a parent id and subject ids, both kept as single plain
 * Strings with matching getters and setters.
 */
package com.elranex.android.Response.Registration;

public class SubStreamResponse extends StreamResponse {

    private String parent_id;
    private String subject_ids;

    public String getParent_id() {
        return parent_id;
    }

    public String getSubject_ids() {
        return subject_ids;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setSubject_ids(String subject_ids) {
        this.subject_ids = subject_ids;
    }


}
