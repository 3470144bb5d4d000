// Stands in for the measurement SDK's internal target of a builder (renamed TargetInfo).
package measurement;

public class TargetInfo {
}
