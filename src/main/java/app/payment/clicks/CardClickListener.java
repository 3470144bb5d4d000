/*
 * Handles a card tap. It stores a key built from the card on the adapter, then passes the card,
 * the card list, the key and the position to the adapter's listener.
 */
package app.payment.clicks;

import android.view.View;

import com.elranex.android.Model.Courses.Cards;

import java.util.Objects;

public class CardClickListener implements View.OnClickListener {
    public final CardAdapter adapter;
    public final Cards card;
    public final int position;

    public CardClickListener(CardAdapter cardAdapter, Cards card, int position) {
        this.adapter = cardAdapter;
        this.card = card;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The key is the type followed by the id with no separator: type "pdf" and id "12" give
        // "pdf12". It is set first because the call below reads it back from the adapter's field.
        this.adapter.type = this.card.getType() + this.card.getId();
        CardAdapter cardAdapter = this.adapter;
        int cardPosition = this.position;
        Objects.requireNonNull(cardAdapter);
        cardAdapter.listener.onCardClick(this.card, cardAdapter.cards, cardAdapter.type, cardPosition);
    }
}
