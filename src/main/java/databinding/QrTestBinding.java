/*
 * Holds the views of the test screen, found under a given root. They are the title, timer, menu
 * icon, section title, question and option lists, summary text and submit button. It only looks
 * views up, so the caller inflates the layout and passes its root.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;

/**
 * Views of activity_qr_test.
 */
public final class QrTestBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView testName;
    @NonNull
    public final TextView timerText;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final TextView tvSectionTitle;
    @NonNull
    public final RecyclerView questionRecycler;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final RecyclerView optionsRecycler;
    @NonNull
    public final Button submitButton;

    public QrTestBinding(@NonNull View root) {
        this.root = root;
        testName = root.findViewById(R.id.test_name);
        timerText = root.findViewById(R.id.timerText);
        menuIcon = root.findViewById(R.id.menuIcon);
        tvSectionTitle = root.findViewById(R.id.tvSectionTitle);
        questionRecycler = root.findViewById(R.id.questionRecycler);
        summaryText = root.findViewById(R.id.summaryText);
        optionsRecycler = root.findViewById(R.id.optionsRecycler);
        // The submit button is looked up under actionButton, the same id that LicenseRecord.NoData
        // uses for its empty-block button.
        submitButton = root.findViewById(R.id.actionButton);
    }
}
