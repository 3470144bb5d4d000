package app.qrscan;

import android.view.View;
import android.widget.AdapterView;

import com.elranex.android.qr_scan.activities.QRTestactivity;

/**
 * The final  class that implements the AdapterView.OnItemClickListener interface.
 * It handles the onItemClick event for a test section.
 */
public final class QrTestSectionClickListener implements AdapterView.OnItemClickListener {

    public final QRTestactivity testActivity;

    /**
     * Constructor
     */
    public QrTestSectionClickListener(QRTestactivity activity) {
        this.testActivity = activity;
    }

    /**
     * This method is called when an item is clicked in the test section list view.
     */
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        QRTestactivity activity = testActivity;

        // Only emptiness is checked, so position must be a valid index into sectionList.
        if (activity.sectionList != null && activity.sectionList.size() > 0) {
            activity.sectionDialog.dismiss();
            activity.sectionList.get(position).getId();
            activity.binding.questionRecycler.scrollToPosition(activity.sectionList.get(position).getIndexOf());
            // currentSectionIndex is updated before showQuestion, which is given the section's
            // index and 0.
            activity.showQuestion(activity.currentSectionIndex = activity.sectionList.get(position).getIndexOf(), 0);

            // E.g. name "A", title "Maths", marks 2 and 0.5 give "A-Maths( Pos Mark: 2: Neg Mark:
            // 0.5)".
            activity.binding.tvSectionTitle.setText(activity.sectionList.get(position).getName() + "-" + activity.sectionList.get(position).getSection_title() +
                    "( Pos Mark: " + activity.sectionList.get(position).getMarksPerQuestion() + ": Neg Mark: " + activity.sectionList.get(position).getNegativeMarks() + ")");
        }
    }
}
