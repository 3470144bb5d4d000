/*
 * Records a matched pattern's index, its counter array and the start and end x positions on one
 * row as two ZXing result points. Equality and hashing use only the index, so matches with the
 * same index count as equal.
 */
package barcode2;

import com.google.zxing.ResultPoint;

public final class PatternMatch {

  public final int index;
  public final int[] startEnd;
  public final ResultPoint[] resultPoints;

  public PatternMatch(int index, int[] counterPattern, int start, int end, int rowNumber) {
    this.index = index;
    this.startEnd = counterPattern;
    this.resultPoints = new ResultPoint[] {
        new ResultPoint(start, rowNumber),
        new ResultPoint(end, rowNumber)
    };
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof PatternMatch)) {
      return false;
    }
    PatternMatch that = (PatternMatch) o;
    return this.index == that.index;
  }

  @Override
  public int hashCode() {
    return this.index;
  }
}
