// Stands in for Firebase Messaging's topics subscriber (renamed TokenResult): the next topic
// operation and whether a sync is scheduled. No push service is reached here, so no sync starts.
package tokens;

import java.util.concurrent.atomic.AtomicReference;

public class TokenResult {
    public final AtomicReference<Object> tokenHolder = new AtomicReference<>();
    public boolean syncScheduled;

    public void start(long delaySeconds) {
    }
}
