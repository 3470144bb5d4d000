/*
 * Holds the views of the result screen, found by id under a given root. They are the test name,
 * the marks, the rank and the counts of correct, incorrect and unattempted answers, plus a
 * top-rank list and an answer list. There is no inflate factory, so the caller must pass a root
 * already inflated from the result layout.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;

/**
 * Views of activity_qr_result.
 */
public final class QrResultBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView tvTestName;
    @NonNull
    public final TextView tvMarks;
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final TextView tvCorrect;
    @NonNull
    public final TextView tvIncorrect;
    @NonNull
    public final TextView tvNotAttempted;
    @NonNull
    public final RecyclerView topRankRecycler;
    @NonNull
    public final RecyclerView answerRecycler;

    public QrResultBinding(@NonNull View root) {
        this.root = root;
        // test_name is the same id that QrTestBinding reads for its title.
        tvTestName = root.findViewById(R.id.test_name);
        tvMarks = root.findViewById(R.id.tvMarks);
        tvRank = root.findViewById(R.id.tvRank);
        tvCorrect = root.findViewById(R.id.tvCorrect);
        tvIncorrect = root.findViewById(R.id.tvIncorrect);
        tvNotAttempted = root.findViewById(R.id.tvNotAttempted);
        topRankRecycler = root.findViewById(R.id.topRankRecycler);
        answerRecycler = root.findViewById(R.id.answerRecycler);
    }
}
