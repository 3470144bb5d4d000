/*
 * Builds each tile as a plain TextView in code and shows the card's title. The tile at the
 * selected index is drawn white on blackApp, and the rest blackApp on a transparent background. A
 * tap stores the index, redraws every row so the old highlight clears, and passes the card, the
 * whole list, the type string and the index to the listener.
 */
package app.payment.clicks;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elranex.android.Model.Courses.Cards;
import com.elranex.android.R;

import java.util.ArrayList;

import listeners.CardListener;

/** A row of tiles, one per card; the tapped tile is highlighted and reported to the listener. */
public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public String type;
    public final ArrayList<Cards> cards;
    public final CardListener listener;
    /**
     * Defaults to 0, so the first tile shows as selected before any tap.
     */
    public int selected;

    public CardAdapter(Context context, String type, ArrayList<Cards> cards, CardListener listener) {
        this.context = context;
        this.type = type;
        this.cards = cards;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tile = new TextView(context);
        // Padding is in raw pixels, not dp, so its visible size varies with screen density.
        tile.setPadding(24, 12, 24, 12);
        return new RecyclerView.ViewHolder(tile) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView tile = (TextView) holder.itemView;
        tile.setText(cards.get(position).getTitle());
        tile.setTextColor(context.getResources().getColor(position == selected ? R.color.white : R.color.blackApp));
        // 0 is fully transparent and clears any highlight left on a recycled tile.
        tile.setBackgroundColor(position == selected ? context.getResources().getColor(R.color.blackApp) : 0);
        tile.setOnClickListener(v -> {
            // Uses the position captured when the row was bound. notifyDataSetChanged rebinds the
            // rows, which sets fresh listeners with current positions.
            selected = position;
            notifyDataSetChanged();
            listener.onCardClick(cards.get(position), cards, type, position);
        });
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }
}
