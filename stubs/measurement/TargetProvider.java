// Stands in for the measurement SDK's internal provider of target builders (renamed
// TargetProvider).
package measurement;

public interface TargetProvider {
    TargetBuilder withTarget(TargetInfo targetId);
}
