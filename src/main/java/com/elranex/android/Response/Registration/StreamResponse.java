package com.elranex.android.Response.Registration;

/**
 * A stream entry of the registration data; SubStreamResponse adds its parent and subjects.
 */
public class StreamResponse {
}
