// Stands in for Play Core's internal connection to a Play Store service (renamed
// ServiceConnection).
package binding;

public interface ServiceConnection {
}
