/*
 * Groups a test's basic settings with its lists of sections and sets. All three fields are
 * read-only, and any of them stays null if never filled.
 */
package com.elranex.android.testmodule.model;

import java.util.List;

public class InstructionData {
    private TestBasicInst testBasic;
    private List<TestSectionInst> testSections;
    private List<TestSets> testSets;

    public TestBasicInst getTestBasic() {
        return testBasic;
    }

    public List<TestSectionInst> getTestSections() {
        return testSections;
    }

    public List<TestSets> getTestSets() {
        return testSets;
    }
}
