/*
 * Wrapper whose data list holds RenroVelQuestionsDataItem entries. It has only a getter, so data
 * is filled from outside and stays null if absent.
 */
package com.elranex.android.quizPart.models;

import java.util.List;

public class ModelRenroVelQuestions {
    private List<RenroVelQuestionsDataItem> data;

    public List<RenroVelQuestionsDataItem> getData() {
        return data;
    }
}
