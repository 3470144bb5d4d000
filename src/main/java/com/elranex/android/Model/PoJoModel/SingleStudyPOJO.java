/*
 * Holds course_id and tile_id, set once by the constructor, with no getter or setter.
 */
package com.elranex.android.Model.PoJoModel;

public class SingleStudyPOJO {
    private String course_id;
    private String tile_id;

    public SingleStudyPOJO(String course_id, String tile_id) {
        this.course_id = course_id;
        this.tile_id = tile_id;
    }
}
