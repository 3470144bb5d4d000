// Stands in for the measurement SDK's internal builder of a named target (renamed TargetBuilder):
// a fresh builder per target, holding the destination's name and the target.
package measurement;

public class TargetBuilder {
    private String destinationName;
    private TargetInfo target;

    public TargetBuilder create() {
        return new TargetBuilder();
    }

    public void setTarget(String destinationName, TargetInfo target) {
        this.destinationName = destinationName;
        this.target = target;
    }
}
