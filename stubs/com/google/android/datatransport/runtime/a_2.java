// Stands in for Google's data transport event value class (AutoValue_EventInternal, minified as
// a_2) and its builder (b_2: g the transport name, f the event time and the metadata map, h the
// uptime, e the payload, d the code, b build).
package com.google.android.datatransport.runtime;

import java.util.Map;

import payload.EncodedPayload;

public final class a_2 extends EventInternal {
    private final String transportName;
    private final long eventMillis;
    private final long uptimeMillis;
    private final EncodedPayload payload;
    private final Integer code;
    private final Map<String, String> metadata;

    private a_2(b_2 builder) {
        transportName = builder.transportName;
        eventMillis = builder.eventMillis;
        uptimeMillis = builder.uptimeMillis;
        payload = builder.payload;
        code = builder.code;
        metadata = builder.f;
    }

    public static final class b_2 {
        public Map<String, String> f;
        private String transportName;
        private long eventMillis;
        private long uptimeMillis;
        private EncodedPayload payload;
        private Integer code;

        public void g(String transportName) {
            this.transportName = transportName;
        }

        public void f(long eventMillis) {
            this.eventMillis = eventMillis;
        }

        public void h(long uptimeMillis) {
            this.uptimeMillis = uptimeMillis;
        }

        public void e(EncodedPayload payload) {
            this.payload = payload;
        }

        public void d(int code) {
            this.code = code;
        }

        public EventInternal b() {
            return new a_2(this);
        }
    }
}
