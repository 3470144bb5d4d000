/*
 * Abstract base for one-dimensional barcode readers on top of ZXing's OneDReader, holding
 * per-instance scratch arrays and static helpers for element-width counts. The increment and
 * decrement helpers move one count by a single unit, isWithinRatio checks the proportions of a
 * four-count group, and findPatternIndex maps counts to the first close-enough pattern.
 */
package barcode2;

import com.google.zxing.oned.OneDReader;

import com.google.zxing.NotFoundException;

public abstract class OneDPatternReader extends OneDReader {
    public final int[] patternCounts = new int[4];
    public final int[] counters = new int[8];

    public final float[] errors = new float[4];
    public final float[] errors2 = new float[4];
    /**
     * counters2 and counters3 are half the length of counters, so four entries each.
     */
    public final int[] counters2 = new int[this.counters.length / 2];
    public final int[] counters3 = new int[this.counters.length / 2];

    // Decrements the count whose error is the smallest.
    public static void decrement(int[] counts, float[] countErrors) {
        float min = countErrors[0];
        int index = 0;
        for (int i = 1; i < counts.length; i++) {
            if (countErrors[i] < min) {
                min = countErrors[i];
                index = i;
            }
        }
        // Ties keep the lowest index, because only a strictly smaller error replaces the minimum;
        // nothing stops the count going below zero.
        counts[index] = counts[index] - 1;
    }

    // Increments the count whose error is the largest.
    public static void increment(int[] counts, float[] countErrors) {
        float max = countErrors[0];
        int index = 0;
        for (int i = 1; i < counts.length; i++) {
            if (countErrors[i] > max) {
                max = countErrors[i];
                index = i;
            }
        }
        counts[index] = counts[index] + 1;
    }

    /**
     * The first two counts must form between about 0.79 and 0.89 of the four-count total, and the
     * largest count must be under ten times the smallest. For example, {4,4,1,1} gives 8/10 = 0.8
     * and 4 < 10, so it passes.
     */
    public static boolean isWithinRatio(int[] counts) {
        float firstPair = (float) (counts[0] + counts[1]);
        float ratio = firstPair / ((float) (counts[2] + counts[0] + counts[1] + counts[3]));
        if (ratio >= 0.7916667f && ratio <= 0.89285713f) {
            int min = Integer.MAX_VALUE;
            int max = Integer.MIN_VALUE;
            for (int count : counts) {
                if (count > max) {
                    max = count;
                }
                if (count < min) {
                    min = count;
                }
            }
            if (max < min * 10) {
                return true;
            }
        }
        return false;
    }

    // Returns the index of the first pattern that matches the counts closely enough.
    public static int findPatternIndex(int[] counts, int[][] patterns) throws NotFoundException {
        // Patterns are tried in order with a per-element variance limit of 0.45, and the first one
        // whose total variance is under 0.2 wins; if none matches, NotFoundException is thrown.
        for (int i = 0; i < patterns.length; i++) {
            if (OneDReader.patternMatchVariance(counts, patterns[i], 0.45f) < 0.2f) {
                return i;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
