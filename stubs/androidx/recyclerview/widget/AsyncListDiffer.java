// Stand-in for androidx.recyclerview.widget.AsyncListDiffer: keeps the list; on submit, a list of
// the same items in the same places rebinds only the changed ones (with their change payload),
// any other list rebinds the adapter.
package androidx.recyclerview.widget;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AsyncListDiffer<T> {
    private final RecyclerView.Adapter adapter;
    private final DiffUtil.ItemCallback<T> diffCallback;
    private List<T> list = Collections.emptyList();

    public AsyncListDiffer(RecyclerView.Adapter adapter, DiffUtil.ItemCallback<T> diffCallback) {
        this.adapter = adapter;
        this.diffCallback = diffCallback;
    }

    public List<T> getCurrentList() {
        return list;
    }

    /**
     * Runs at once and rebinds everything on any mismatch, whereas AndroidX diffs off the main
     * thread, dispatches precise changes, and ignores a resubmitted identical list.
     */
    @SuppressWarnings("unchecked")
    public void submitList(List<T> newList) {
        List<T> old = list;
        list = newList == null ? Collections.<T>emptyList() : Collections.unmodifiableList(newList);
        boolean same = !old.isEmpty() && old.size() == list.size();
        for (int i = 0; same && i < list.size(); i++) same = diffCallback.areItemsTheSame(old.get(i), list.get(i));
        for (RecyclerView recyclerView : new ArrayList<RecyclerView>(adapter.attached)) same &= recyclerView.getChildCount() == list.size();
        if (!same) {
            adapter.notifyDataSetChanged();
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (diffCallback.areContentsTheSame(old.get(i), list.get(i))) continue;
            Object payload = diffCallback.getChangePayload(old.get(i), list.get(i));
            List<Object> payloads = new ArrayList<>();
            if (payload != null) payloads.add(payload);
            for (RecyclerView recyclerView : new ArrayList<RecyclerView>(adapter.attached)) {
                View child = recyclerView.getChildAt(i);
                adapter.onBindViewHolder(RecyclerView.getChildViewHolderInt(child), i, payloads);
            }
        }
    }

    public void submitList(List<T> newList, Runnable commitCallback) {
        submitList(newList);
        if (commitCallback != null) {
            commitCallback.run();
        }
    }
}
