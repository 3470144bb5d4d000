// Stand-in for androidx.recyclerview.widget.AsyncListDiffer: keeps the list and rebinds the adapter on submit.
package androidx.recyclerview.widget;

import java.util.Collections;
import java.util.List;

public class AsyncListDiffer<T> {
    private final RecyclerView.Adapter adapter;
    private List<T> list = Collections.emptyList();

    public AsyncListDiffer(RecyclerView.Adapter adapter, DiffUtil.ItemCallback<T> diffCallback) {
        this.adapter = adapter;
    }

    public List<T> getCurrentList() {
        return list;
    }

    public void submitList(List<T> newList) {
        list = newList == null ? Collections.<T>emptyList() : Collections.unmodifiableList(newList);
        adapter.notifyDataSetChanged();
    }

    public void submitList(List<T> newList, Runnable commitCallback) {
        submitList(newList);
        if (commitCallback != null) {
            commitCallback.run();
        }
    }
}
