package listeners;

import com.elranex.android.Model.Courses.Cards;

import java.util.ArrayList;

/** Told which card of a tile row was tapped. */
public interface CardListener {
    void onCardClick(Cards card, ArrayList<Cards> cards, String type, int position);
}
