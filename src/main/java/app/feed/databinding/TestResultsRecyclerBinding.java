/*
 * Binds the test-result list of a Data object to a RecyclerView inside a RelativeLayout. The
 * constructor maps five views, marks a full refresh and schedules a pass. setData stores a new
 * Data and sets bit 1. Each pass hands data.getTestResult() to DataKt.setAdapter, or null when no
 * Data is set.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;
import com.elranex.android.feeds.dataclass.Data;
import com.elranex.android.feeds.dataclass.DataKt;
import com.elranex.android.feeds.dataclass.TestResult;

import java.util.List;

import s0.b_2;

public class TestResultsRecyclerBinding extends DataListBinding {


    // views
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Views that have ids but no binding expression fill slots 2 to 4; slot 0 is the root and
        // slot 1 is the RecyclerView.
        viewIds.put(R.id.new_course_txt, 2);
        viewIds.put(R.id.view_all, 3);
        viewIds.put(R.id.view1, 4);
    }

    public long dirtyFlags = -1L;

    public TestResultsRecyclerBinding(@Nullable b_2 bindingComponent, @NonNull View root) {
        // the layout's views are mapped once and handed on
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, viewIds));
    }

    private TestResultsRecyclerBinding(b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1],
                (TextView) bindings[2],
                (View) bindings[4],
                (TextView) bindings[3]);
        recyclerView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);


        // Storing this binding under the dataBinding key on the root lets later lookups on that
        // view return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 forces a first pass even if setData is never called; if no Data is set by
            // then, setAdapter receives null.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setData during the pass sets bit 1
        // again for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Data data = this.data;
        List<TestResult> testResultData = null;
        // data value not null
        boolean hasData = (dirtyFlags & 3L) != 0 && data != null;

        // With no Data, testResultData stays null and DataKt.setAdapter is still called, with
        // null.
        if (hasData) { testResultData = data.getTestResult(); }

        // set value
        if ((dirtyFlags & 3L) != 0) { DataKt.setAdapter(recyclerView, testResultData); }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setData(@Nullable Data data) {
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 1L;
        }

        // Notifies property callbacks for id 18 before asking for a rebind.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
}
