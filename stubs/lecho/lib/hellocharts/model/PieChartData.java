// Stands in for hellocharts' PieChartData: the slices of a pie chart and whether values are labelled.
package lecho.lib.hellocharts.model;

import java.util.List;

public class PieChartData {
    public final List<SliceValue> values;
    public boolean hasLabels;

    public PieChartData(List<SliceValue> values) {
        this.values = values;
    }

    public void setHasLabels(boolean hasLabels) {
        this.hasLabels = hasLabels;
    }
}
