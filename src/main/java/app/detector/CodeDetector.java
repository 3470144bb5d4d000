/*
 * Wraps a ZXing bit matrix with a white-rectangle finder built at construction, and offers
 * geometry helpers for locating and reading a code region. transitionsBetween rasterises the line
 * between two points and returns a Transition, which TransitionComparator orders by colour-change
 * count. increment and distance are static helpers that tally points in a map and measure rounded
 * distances. sampleGrid maps four image corners onto a dimensionX by dimensionY grid through a
 * perspective transform.
 */
package app.detector;

import com.google.zxing.common.DefaultGridSampler;
import com.google.zxing.common.GridSampler;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.PerspectiveTransform;

/**
 * Locates a code region in a bit matrix and samples it onto a grid.
 */
public final class CodeDetector {

  public final com.google.zxing.common.BitMatrix image;
  public final com.google.zxing.common.detector.WhiteRectangleDetector finder;

  /**
   * Constructing the finder can throw NotFoundException, which propagates out of this constructor.
   */
  public CodeDetector(com.google.zxing.common.BitMatrix image) throws NotFoundException {
    this.image = image;
    // Starts the search at the image centre with an initial window size of 10; for example, a
    // 200x100 image is searched outward from (100, 50).
    finder = new com.google.zxing.common.detector.WhiteRectangleDetector(image, 10, image.getWidth() / 2, image.getHeight() / 2);
  }

  /**
   * Counts occurrences per point: a key not yet in the map starts at 1, otherwise its stored count
   * grows by one.
   */
  public static void increment(Map<ResultPoint,Integer> table, ResultPoint key) {
    Integer value = table.get(key);
    table.put(key, value == null ? 1 : 1 + value);
  }

  /**
   * Euclidean distance rounded to the nearest int; for example, (0,0) to (3,4) gives 5.
   */
  public static int distance(ResultPoint a, ResultPoint b) {
    return com.google.zxing.common.detector.MathUtils.round(com.google.zxing.common.detector.MathUtils.distance(a.getX(), a.getY(), b.getX(), b.getY()));
  }

  /**
   * Result of transitionsBetween: the two endpoints and the number of black/white changes seen
   * between them.
   */
  public static final class Transition {
    public final ResultPoint from;
    public final ResultPoint to;
    public final int transitions;

    public Transition(ResultPoint from, ResultPoint to, int transitions) {
      this.from = from;
      this.to = to;
      this.transitions = transitions;
    }

    @Override
    public String toString() {
      return from + "/" + to + '/' + transitions;
    }
  }

  /**
   * Orders Transitions by ascending transition count, so sorting puts the line with the fewest
   * colour changes first.
   */
  public static final class TransitionComparator implements Serializable, Comparator<Transition> {
    @Override
    public int compare(Transition a, Transition b) {
      return a.transitions - b.transitions;
    }
  }

  /**
   * Grid cells are addressed by their centres at half-unit offsets (0.5 to dimension - 0.5). The
   * grid corners go top-left, top-right, bottom-right, bottom-left, and the image corners are
   * passed to the transform in that same order, not in parameter order. The cast requires
   * GridSampler.getInstance() to return a DefaultGridSampler.
   */
  public static com.google.zxing.common.BitMatrix sampleGrid(com.google.zxing.common.BitMatrix image,
                                  ResultPoint topLeft,
                                  ResultPoint bottomLeft,
                                  ResultPoint bottomRight,
                                  ResultPoint topRight,
                                  int dimensionX, int dimensionY) throws NotFoundException {
    GridSampler sampler = GridSampler.getInstance();

    return ((DefaultGridSampler) sampler).sampleGrid(image,
            dimensionX,
            dimensionY,
            PerspectiveTransform.quadrilateralToQuadrilateral(0.5f,
                    0.5f,
                    dimensionX - 0.5f,
                    0.5f,
                    dimensionX - 0.5f,
                    dimensionY - 0.5f,
                    0.5f,
                    dimensionY - 0.5f,
                    topLeft.getX(),
                    topLeft.getY(),
                    topRight.getX(),
                    topRight.getY(),
                    bottomRight.getX(),
                    bottomRight.getY(),
                    bottomLeft.getX(),
                    bottomLeft.getY()));
  }

  /**
   * True when x lies in [0, width) and y lies in (0, height); x may be 0 but y must be strictly
   * above 0.
   */
  public boolean isInside(ResultPoint point) {
    return point.getX() >= 0 && point.getX() < image.getWidth() && point.getY() > 0 && point.getY() < image.getHeight();
  }

  public Transition transitionsBetween(ResultPoint from, ResultPoint to) {
    // Walks the line between both points (Bresenham) and counts black/white changes
    int fromX = (int) from.getX();
    int fromY = (int) from.getY();
    int toX = (int) to.getX();
    int toY = (int) to.getY();

    // For lines steeper than 45 degrees, x and y are swapped so the loop always steps one pixel
    // along the longer axis; the steep ? y : x lookups swap them back when reading pixels.
    boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
    if (steep) {
      int temp = fromX;
      fromX = fromY;
      fromY = temp;
      temp = toX;
      toX = toY;
      toY = temp;
    }

    int dx = Math.abs(toX - fromX);
    int dy = Math.abs(toY - fromY);
    // The error term starts at -dx/2 so that y steps near each midpoint. For example, with dx=10
    // and dy=3 it goes -5, -2, 1, so y advances on the second iteration and error drops to -9.
    int error = -dx / 2;
    int ystep = fromY < toY ? 1 : -1;
    int xstep = fromX < toX ? 1 : -1;

    int transitions = 0;
    // The start pixel's colour is read first, so the start point never counts as a change; the
    // loop ends when x reaches toX, so the end pixel is never read.
    boolean inBlack = image.get(steep ? fromY : fromX, steep ? fromX : fromY);
    for (int x = fromX, y = fromY; x != toX; x += xstep) {
      boolean isBlack = image.get(steep ? y : x, steep ? x : y);
      if(isBlack != inBlack) {
        transitions++;
        inBlack = !inBlack;
      }
      error += dy;
      if (error > 0) {
        // Stops early once y has reached its target row, so y never steps past the end.
        if (y == toY) {
          break;
        }
        y += ystep;
        error -= dx;
      }
    }

    return new Transition(from, to, transitions);
  }
}
