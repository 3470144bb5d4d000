/*
 * Exposes a public data field whose Data type resolves within this fbt package, because no import
 * names another Data.
 */
package com.elranex.android.Model.fbt;

public class FbtData {
    public Data data;
}
