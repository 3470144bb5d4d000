/*
 * Gson target for the inner data payload of ask_doubt; the fragment reads only result, and a null
 * or empty list leaves its shown results unchanged.
 */
package com.elranex.android.melvoMex.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SolutionData implements Serializable {
    private String mathpix_text;

    private ArrayList<Result> result;

    public String getMathpix_text() {
        return this.mathpix_text;
    }

    public ArrayList<Result> getResult() {
        return this.result;
    }

}
