// Stands in for Firebase components' LazySet (renamed as callbacks.ResultHolder): providers wait in
// pending until the values are first asked for; after that, new providers' values go straight into
// values.
package callbacks;

import java.util.HashSet;
import java.util.Set;

import ve.Pending;

public class ResultHolder {
    public final Set<Pending> pending = new HashSet<>();
    public Set<Object> values;
}
