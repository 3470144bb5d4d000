// Stand-in for the push/analytics SDK's GeoLocation (renamed as app.account.Location).
package app.account;

public class Location {
    public final double lat;
    public final double lng;

    public Location(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
