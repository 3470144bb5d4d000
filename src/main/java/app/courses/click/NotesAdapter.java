/*
 * Binds a list of notes to RecyclerView rows inflated from one item layout, one row per list
 * entry. Each row shows an optional title and the note's query text and hides its edit and delete
 * buttons. Click listeners are still attached to both buttons and receive the adapter, the note
 * and its position. The adapter keeps the list reference it is given, so the item count follows
 * that list.
 */
package app.courses.click;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelpers;

import com.elranex.android.R;
import com.elranex.android.courses.modal.NotesPDF.NoteData;

import java.util.ArrayList;

import notes.NoteActionListener;

public class NotesAdapter extends RecyclerView.Adapter {
    public Context context;
    public NoteActionListener noteListener;
    /**
     * Held by reference, not copied; getItemCount reads its current size.
     */
    public ArrayList<NoteData> notes;

    public NotesAdapter(Context context, ArrayList<NoteData> notes) {
        this.context = context;
        this.notes = notes;
    }

    public int getItemCount() {
        return this.notes.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        NoteViewHolder noteViewHolder = (NoteViewHolder) holder;
        NoteData noteData = this.notes.get(i);
        // Both branches hide the edit and delete buttons, so the buttons are gone whatever the
        // note type; getType must not return null, or this call throws.
        if (noteData.getType().equalsIgnoreCase("note")) {
            // The buttons take no layout space.
            noteViewHolder.editButton.setVisibility(View.GONE);
            noteViewHolder.deleteButton.setVisibility(View.GONE);
        } else {
            noteViewHolder.editButton.setVisibility(View.GONE);
            noteViewHolder.deleteButton.setVisibility(View.GONE);
        }
        // A null or empty title sets the title view to GONE, so no blank title line takes space in
        // the row.
        if (!TextUtils.isEmpty(noteData.getTitle())) {
            noteViewHolder.titleView.setVisibility(View.VISIBLE);
            noteViewHolder.titleView.setText(noteData.getTitle());
        } else {
            noteViewHolder.titleView.setVisibility(View.GONE);
        }
        noteViewHolder.descriptionView.setText(noteData.getQueryData());
        // Listeners are replaced on every bind, so a recycled row's buttons act on the note and
        // position now bound to it, not the one shown before.
        noteViewHolder.editButton.setOnClickListener(new NoteClickListener(this, noteData, i));
        noteViewHolder.deleteButton.setOnClickListener(new NoteTapListener(this, noteData, i));
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored: every row uses the same layout, inflated without attaching to
        // the parent as RecyclerView expects.
        return new NoteViewHolder(AppHelpers.inflateLayout(viewGroup, R.layout.my_notes_item_adapter, viewGroup, false));
    }

    /**
     * Looks up the four row views once per inflated row, so binding only sets text, visibility and
     * listeners.
     */
    public class NoteViewHolder extends RecyclerView.ViewHolder {
        public CardView deleteButton;
        public TextView descriptionView;
        public CardView editButton;
        public TextView titleView;

        public NoteViewHolder(View view) {
            super(view);
            this.editButton = (CardView) view.findViewById(R.id.edit_btn);
            this.deleteButton = (CardView) view.findViewById(R.id.delete_btn);
            this.titleView = (TextView) view.findViewById(R.id.notes_title);
            this.descriptionView = (TextView) view.findViewById(R.id.notes_desc);
        }
    }
}
