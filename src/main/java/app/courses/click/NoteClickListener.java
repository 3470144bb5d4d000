/*
 * Forwards a note click to the adapter's context, which must implement NoteActionListener, as
 * onNoteClick with the note and its position.
 */
package app.courses.click;

import android.view.View;

import com.elranex.android.courses.modal.NotesPDF.NoteData;

import notes.NoteActionListener;

public class NoteClickListener implements View.OnClickListener {
    private final NotesAdapter adapter;
    private final NoteData note;
    private final int position;

    public NoteClickListener(NotesAdapter adapter, NoteData note, int position) {
        this.adapter = adapter;
        this.note = note;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The cast runs on every click; a null context yields null and is skipped, while a context
        // of another type throws ClassCastException.
        adapter.noteListener = (NoteActionListener) adapter.context;
        if (adapter.noteListener != null) {
            adapter.noteListener.onNoteClick(note, position);
        }
    }
}
