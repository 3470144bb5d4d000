// Stands in for MoEngage's ResultFailure (minified a: the failure's data, none by default).
package com.moengage.core.internal.model;

public class ResultFailure {
    public Object a;
}
