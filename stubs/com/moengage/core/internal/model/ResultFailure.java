// Stands in for MoEngage's ResultFailure (minified a: the failure's data, none by default).
package com.moengage.core.internal.model;

import app.privacy.Tagged;

public class ResultFailure implements Tagged {
    public Object a;
}
