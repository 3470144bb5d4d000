/*
 * Has no fields, so each entry in a result's dump list carries no data beyond being present.
 */
package com.elranex.android.testmodule.model;

public class QuestionDumps {
}
