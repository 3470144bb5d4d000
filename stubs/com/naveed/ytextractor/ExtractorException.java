// Stand-in for ytextractor's ExtractorException.
package com.naveed.ytextractor;

public class ExtractorException extends Exception {
    public ExtractorException(String message) {
        super(message);
    }
}
