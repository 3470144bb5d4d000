package notes;

import com.elranex.android.courses.modal.NotesPDF.NoteData;

/** Told which note row's edit or delete button was tapped. */
public interface NoteActionListener {
    void onNoteClick(NoteData note, int position);

    void onNoteTap(NoteData note, int position);
}
