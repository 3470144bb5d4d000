/*
 * Holds a cat_id set once by the constructor, with no getter to read it.
 */
package com.elranex.android.Model.PoJoModel;

public class CatDataOnePOJO {
    private String cat_id;

    public CatDataOnePOJO(String cat_id) {
        this.cat_id = cat_id;
    }
}
