/*
 * Holds two strings, ceoMessageHindi and ceoMessageEnglish, each with a getter and no setter.
 */
package com.elranex.android.Model.Overview;

public class CeoMessage {
    private String ceoMessageHindi;
    private String ceoMessageEnglish;

    public String getCeoMessageHindi() {
        return ceoMessageHindi;
    }

    public String getCeoMessageEnglish() {
        return ceoMessageEnglish;
    }
}
