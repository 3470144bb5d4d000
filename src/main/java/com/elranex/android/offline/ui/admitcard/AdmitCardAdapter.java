/*
 * Binds admit-card records to RecyclerView rows, one row per record, in list order. Each row shows
 * a serial number counted from 1, the roll number and the start of the submit date. Tapping the
 * row's view icon starts FullScreenImageViewActivity and passes the record's admit card URL under
 * the extra "imageSrc". The divider under a row is hidden on the last row and shown on every other
 * row.
 */
package com.elranex.android.offline.ui.admitcard;

import app.helpers.AppHelpers;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.R;
import com.elranex.android.offline.FullScreenImageViewActivity;
import com.elranex.android.offline.ui.admitcard.data.AdmitCard;

import java.util.ArrayList;

public class AdmitCardAdapter extends RecyclerView.Adapter<AdmitCardAdapter.ViewHolder> {
    /**
     * The constructor stores the caller's list itself rather than a copy, so the caller's later
     * changes appear only after a notify call. Its size is the item count.
     */
    public ArrayList<AdmitCard> admitCards ;
    public Context context;

    public AdmitCardAdapter(Context context,ArrayList<AdmitCard> admitCards) {
        this.context = context;
        this.admitCards = admitCards;
    }

    @Override
    public int getItemCount() {
        return admitCards.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AdmitCardAdapter.ViewHolder holder, int position) {
        final AdmitCard admitCard = admitCards.get(position);
        // Serial numbers count from 1: position 0 shows "1" and position 4 shows "5".
        holder.snoTxt.setText(String.valueOf(position + 1));
        holder.snoRollNo.setText(admitCard.getRollNumber());
        // Only the text before the first space is shown, so a date followed by a time shows just
        // the date. submitDate must be non-null here or binding throws.
        holder.submitDateTxt.setText(admitCard.getSubmitDate().split(" ")[0]);

        // The listener captures this row's final record, so a later rebind of the holder to
        // another position replaces it with that position's record.
        holder.viewTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FullScreenImageViewActivity.class);
                intent.putExtra("imageSrc", admitCard.getAdmitCardUrl());
                context.startActivity(intent);
            }
        });
        // Visibility is set on both branches because a recycled holder that last showed the final
        // row would otherwise keep its divider hidden on a middle row.
        if(position == admitCards.size()-1){
            holder.dividerView.setVisibility(View.GONE);
        }else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public AdmitCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AppHelpers.inflateLayout(parent, R.layout.item_admit_card_layout, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView snoTxt, snoRollNo, submitDateTxt;
        private ImageView viewTxt;
        private View dividerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            snoTxt = itemView.findViewById(R.id.snoTxt);
            snoRollNo = itemView.findViewById(R.id.snoRollNo);
            viewTxt = itemView.findViewById(R.id.viewTxt);
            dividerView = itemView.findViewById(R.id.dividerView);
            submitDateTxt = itemView.findViewById(R.id.submitDateTxt);
        }
    }
}
