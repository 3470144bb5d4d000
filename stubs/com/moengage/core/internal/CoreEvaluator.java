// Stands in for MoEngage's CoreEvaluator (minified d: whether a unique id is allowed, i.e. matches
// none of the blocked patterns).
package com.moengage.core.internal;

import java.util.Set;
import java.util.regex.Pattern;

public class CoreEvaluator {
    public boolean d(Set<String> uniqueIdRegexList, String uniqueId) {
        if (uniqueIdRegexList == null || uniqueId == null) {
            return true;
        }
        for (String regex : uniqueIdRegexList) {
            if (Pattern.matches(regex, uniqueId)) {
                return false;
            }
        }
        return true;
    }
}
