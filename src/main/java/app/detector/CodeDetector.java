package app.detector;

import com.google.zxing.common.DefaultGridSampler;
import com.google.zxing.common.GridSampler;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;

import lf.k_2;
import lf.q_2;

import sf.f_2;

/**
 * Locates a code region in a bit matrix and samples it onto a grid.
 */
public final class CodeDetector {

  /**
   * Locates a code region in an image and samples it onto a regular grid of cells.
   */
  public final sf.a_2 image;
  public final tf.a_2 finder;

  /**
   * Constructing the finder can throw k_2, which propagates out of this constructor.
   */
  public CodeDetector(sf.a_2 image) throws k_2 {
    this.image = image;
    finder = new tf.a_2(image, 10, image.a / 2, image.b / 2);
  }

  /**
   * Counts occurrences per key: a key with no entry, or a null value, becomes 1; otherwise the
   * stored count goes up by one.
   */
  public static void increment(Map<q_2,Integer> table, q_2 key) {
    Integer value = table.get(key);
    table.put(key, value == null ? 1 : 1 + value);
  }

  public static int distance(q_2 a, q_2 b) {
    return k6.a_2.I(k6.a_2.k(a.a, a.b, b.a, b.b));
  }

  /**
   * Pairs two endpoints with the number of colour changes found along the line between them.
   */
  public static final class Transition {
    public final q_2 from;
    public final q_2 to;
    public final int transitions;

    public Transition(q_2 from, q_2 to, int transitions) {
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
   * Orders transitions by ascending change count.
   */
  public static final class TransitionComparator implements Serializable, Comparator<Transition> {
    @Override
    public int compare(Transition a, Transition b) {
      return a.transitions - b.transitions;
    }
  }

  /**
   * Corners arrive as topLeft, bottomLeft, bottomRight, topRight, but are passed to the transform
   * clockwise from top-left, in the same order as the grid corners. The grid corners sit at cell
   * centres, so for dimensionX = 21 the x values run from 0.5 to 20.5. The cast throws
   * ClassCastException if a sampler other than DefaultGridSampler is installed.
   */
  public static sf.a_2 sampleGrid(sf.a_2 image,
                                  q_2 topLeft,
                                  q_2 bottomLeft,
                                  q_2 bottomRight,
                                  q_2 topRight,
                                  int dimensionX, int dimensionY) throws k_2 {
    GridSampler sampler = GridSampler.getInstance();

    return ((DefaultGridSampler) sampler).sampleGrid(image,
            dimensionX,
            dimensionY,
            f_2.a(0.5f,
                    0.5f,
                    dimensionX - 0.5f,
                    0.5f,
                    dimensionX - 0.5f,
                    dimensionY - 0.5f,
                    0.5f,
                    dimensionY - 0.5f,
                    topLeft.a,
                    topLeft.b,
                    topRight.a,
                    topRight.b,
                    bottomRight.a,
                    bottomRight.b,
                    bottomLeft.a,
                    bottomLeft.b));
  }

  public boolean isInside(q_2 point) {
    return point.a >= 0 && point.a < image.a && point.b > 0 && point.b < image.b;
  }

  public Transition transitionsBetween(q_2 from, q_2 to) {
    // Walks the line between both points (Bresenham) and counts black/white changes
    int fromX = (int) from.a;
    int fromY = (int) from.b;
    int toX = (int) to.a;
    int toY = (int) to.b;

    // Swapping axes for steep lines makes the loop step along the longer axis, so no pixel along
    // the way is skipped.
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
    // Starting at -dx/2 rounds the minor axis to the nearest pixel instead of always lagging
    // behind.
    int error = -dx / 2;
    int ystep = fromY < toY ? 1 : -1;
    int xstep = fromX < toX ? 1 : -1;

    int transitions = 0;
    // The start pixel seeds the state, so the first iteration never counts a change.
    boolean inBlack = image.c(steep ? fromY : fromX, steep ? fromX : fromY);
    // The end pixel is never sampled. If both points truncate to the same pixel, the loop does not
    // run and 0 is returned.
    for (int x = fromX, y = fromY; x != toX; x += xstep) {
      // When the axes were swapped, they are swapped back here so the image is read at the true
      // position.
      boolean isBlack = image.c(steep ? y : x, steep ? x : y);
      if(isBlack != inBlack) {
        transitions++;
        inBlack = !inBlack;
      }
      error += dy;
      if (error > 0) {
        // Stops once the minor axis has reached its target before the major axis does.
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
