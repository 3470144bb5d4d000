/*
 * Shows one row per PDF in the given list, using the notes row layout. Each title comes from its
 * PDF, and the description line always shows the one course name passed in. The layout's edit and
 * delete buttons are hidden on every bind, so rows here only display.
 */
package app.player.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Model.PlayerPojo.Pdf;
import com.elranex.android.R;

import java.io.File;
import java.util.List;

/**
 * Lists the PDFs attached to the video playing in a player screen, under the course's name.
 */
public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NoteViewHolder> {
    public Activity activity;
    public List<Pdf> pdfList;
    public String courseName;
    // The downloaded PDF to show in the player, and the course it belongs to.
    public File pdfFile;
    public String pdfSource = "";

    public NotesAdapter(Activity activity, List<Pdf> pdfList, String courseName) {
        this.activity = activity;
        this.pdfList = pdfList;
        this.courseName = courseName;
    }

    public class NoteViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, descView;
        public View editButton, deleteButton;

        public NoteViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.notes_title);
            descView = view.findViewById(R.id.notes_desc);
            editButton = view.findViewById(R.id.edit_btn);
            deleteButton = view.findViewById(R.id.delete_btn);
        }
    }

    @NonNull
    @Override
    public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView adds the row itself.
        return new NoteViewHolder(LayoutInflater.from(activity).inflate(R.layout.my_notes_item_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NoteViewHolder holder, int position) {
        holder.titleView.setText(pdfList.get(position).getPdfTitle());
        holder.descView.setText(courseName);
        // The row layout carries edit and delete controls, so they are set GONE on every bind and
        // no recycled row can show them.
        holder.editButton.setVisibility(View.GONE);
        holder.deleteButton.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // The count follows the list given to the constructor, which is held by reference, so
        // changes to that list need a notify call.
        return pdfList.size();
    }
}
