/*
 * Forwards a note tap to the adapter's context as onNoteTap with the note and its list position,
 * resolving the listener on every tap.
 */
package app.courses.click;

import android.view.View;

import notes.NoteActionListener;

public class NoteTapListener implements View.OnClickListener {
    private final NotesAdapter adapter;
    private final com.elranex.android.courses.modal.NotesPDF.NoteData note;
    private final int position;

    public NoteTapListener(NotesAdapter adapter, com.elranex.android.courses.modal.NotesPDF.NoteData note, int position) {
        this.adapter = adapter;
        this.note = note;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A null context casts to null and the call below is skipped; a context that does not
        // implement NoteActionListener throws ClassCastException here.
        adapter.noteListener = (NoteActionListener) adapter.context;

        if (adapter.noteListener != null) {
            adapter.noteListener.onNoteTap(note, position);
        }
    }
}
