// Stands in for the measurement SDK's internal loader of a name/value map (renamed MapProvider).
package measurement;

public interface MapProvider {
    Object queryToMap();
}
