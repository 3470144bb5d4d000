// Stand-in for androidx.recyclerview.widget.DiffUtil.
package androidx.recyclerview.widget;

import androidx.annotation.NonNull;

public class DiffUtil {
    public abstract static class ItemCallback<T> {
        public abstract boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem);

        public abstract boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem);

        public Object getChangePayload(@NonNull T oldItem, @NonNull T newItem) {
            return null;
        }
    }
}
