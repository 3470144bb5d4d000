/*
 * Binds each captured page row to an item view, showing a spinner, a green success message, or a
 * red failure message with a re-upload control, according to the row's upload state. The list it
 * reads is the one the activity passes in, so it only shows changes the activity makes and then
 * notifies. Tapping re-upload puts the row back into state 0 and hands it to the listener, which
 * restarts the upload.
 */
package com.elranex.android.offline.ui.upload_dpp;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elranex.android.R;
import com.elranex.android.offline.AppUtils;
import com.elranex.android.offline.model.UploadDppModel;

import java.util.ArrayList;

public class UploadDppAdapter extends RecyclerView.Adapter<UploadDppAdapter.ViewHolder> {

    public Context context;
    /**
     * The empty list is replaced by the one passed to the constructor.
     */
    public ArrayList<UploadDppModel.UploadDpp> uploadDppArrayList = new ArrayList<>();
    private OnItemClickListener listener;

    public UploadDppAdapter(ArrayList<UploadDppModel.UploadDpp> uploadDppArrayList, Context context, OnItemClickListener listener) {
        this.uploadDppArrayList = uploadDppArrayList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return uploadDppArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Bitmap image = uploadDppArrayList.get(position).getImage();
        int uploadSuccessful = uploadDppArrayList.get(position).getUploadSuccessful();
        String responseTxt = uploadDppArrayList.get(position).getResponseText();
        // 0 = uploading, 1 = uploaded, 2 = failed
        if (uploadSuccessful == 0) {

            holder.progressBar.setVisibility(View.VISIBLE);
            holder.textViewSuccessfullyUploadedUploadNotesActivity.setVisibility(View.GONE);
            holder.textViewReUploadedUploadNotesActivity.setVisibility(View.GONE);

        } else if (uploadSuccessful == 1) {

            holder.progressBar.setVisibility(View.GONE);
            holder.textViewReUploadedUploadNotesActivity.setVisibility(View.GONE);

            holder.textViewSuccessfullyUploadedUploadNotesActivity.setVisibility(View.VISIBLE);
            holder.textViewSuccessfullyUploadedUploadNotesActivity.setText(responseTxt);
            AppUtils.setTextColor(context, holder.textViewSuccessfullyUploadedUploadNotesActivity, R.color.green_color);

        } else if (uploadSuccessful == 2) {
            // A failure shows the message in red together with the re-upload control.
            holder.progressBar.setVisibility(View.GONE);
            holder.textViewReUploadedUploadNotesActivity.setVisibility(View.VISIBLE);
            holder.textViewSuccessfullyUploadedUploadNotesActivity.setVisibility(View.VISIBLE);
            holder.textViewSuccessfullyUploadedUploadNotesActivity.setText(responseTxt);
            AppUtils.setTextColor(context, holder.textViewSuccessfullyUploadedUploadNotesActivity, R.color.red);
        }

        // The click listener is bound again on every bind because holders are recycled and the
        // click must act on the row now shown.
        holder.ReUploadClick(uploadDppArrayList.get(position), listener);

        // The thumbnail is a bitmap already in memory, so writing it to Glide's disk cache is
        // skipped.
        Glide.with(context).asBitmap().load(image)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .placeholder(R.drawable.placeholder_24)
                .into(holder.appCompatImageViewUploadNotesThumbnail);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_upload_notes, parent, false);
        return new ViewHolder(inflatedView);
    }

    /**
     * Implemented by the activity to resend a row's stored page.
     */
    public interface OnItemClickListener {
        void reUploadClick(UploadDppModel.UploadDpp list);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView appCompatImageViewUploadNotesThumbnail;
        private ProgressBar progressBar;
        private TextView textViewSuccessfullyUploadedUploadNotesActivity, textViewReUploadedUploadNotesActivity;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            appCompatImageViewUploadNotesThumbnail = itemView.findViewById(R.id.appCompatImageViewUploadNotesThumbnail);
            progressBar = itemView.findViewById(R.id.progressBarUploadNotesActivity);
            textViewSuccessfullyUploadedUploadNotesActivity = itemView.findViewById(R.id.textViewSuccessfullyUploadedUploadNotesActivity);
            textViewReUploadedUploadNotesActivity = itemView.findViewById(R.id.textViewReUploadedUploadNotesActivity);
        }

        /**
         * Changes the row and the views directly without notifying the adapter; the state 0 set
         * here is what onBindViewHolder shows if the row is bound again before the response
         * arrives.
         */
        public void ReUploadClick(final UploadDppModel.UploadDpp list, final OnItemClickListener listener) {
            textViewReUploadedUploadNotesActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    progressBar.setVisibility(View.VISIBLE);
                    list.setUploadSuccessful(0);
                    textViewSuccessfullyUploadedUploadNotesActivity.setVisibility(View.GONE);

                    textViewReUploadedUploadNotesActivity.setVisibility(View.GONE);

                    // The listener runs apiCalling, which later sets state 1 or 2 on this row and
                    // calls notifyItemChanged.
                    listener.reUploadClick(list);
                }
            });
        }
    }
}
