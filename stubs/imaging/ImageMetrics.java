// Stands in for the push/analytics SDK's in-app image size (renamed): an image's real width and
// height.
package imaging;

public class ImageMetrics {
    public final float width;
    public final float height;

    public ImageMetrics(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
