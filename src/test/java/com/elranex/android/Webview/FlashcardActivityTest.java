/*
 * Builds the flashcard screen with a title and three cards as JSON, then drives its previous, next
 * and cover buttons. It checks the shown term, the end-of-deck toasts, the static flip flag and
 * the pager position. FlashCardAdapter.isFlipped is static, so it outlives the activity and is
 * reset after each test.
 */
package com.elranex.android.Webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.elranex.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.revision.ui.FlashCardAdapter;

@RunWith(RobolectricTestRunner.class)
public class FlashcardActivityTest {
    @After
    public void unflip() {
        // Without this reset, a later test would start with the cards already flipped.
        FlashCardAdapter.isFlipped = false;
    }

    @Test
    public void flipsAndStepsThroughTheCards() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlashcardActivity.class).putExtra("title", "Cells")
                .putExtra("flash_data", "[{\"terms\":\"Nucleus\",\"description\":\"Holds the DNA\"},{\"terms\":\"Ribosome\",\"description\":\"Makes proteins\"},"
                        + "{\"terms\":\"Mitochondria\",\"description\":\"Makes energy\"}]");
        FlashcardActivity activity = Robolectric.buildActivity(FlashcardActivity.class, intent).setup().get();
        assertEquals("Cells", text(activity, R.id.toolbarTitle));
        assertEquals("Nucleus", text(activity, R.id.text_front));
        assertEquals("Holds the DNA", text(activity, R.id.text_back));

        // At card 0 there is no earlier card, so the latest toast is expected to read "first
        // item".
        activity.findViewById(R.id.prevBtn).performClick();
        assertEquals("first item", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.nextBtn).performClick();
        // Touching the cover on card 1 is expected to set the static flip flag.
        activity.findViewById(R.id.flashCover).performClick();
        assertTrue(FlashCardAdapter.isFlipped);
        // Steps from card 1 to card 2, the last of the three.
        activity.findViewById(R.id.nextBtn).performClick();
        assertEquals("Mitochondria", text(activity, R.id.text_front));
        // At the last card, next is expected to give the "last item" toast.
        activity.findViewById(R.id.nextBtn).performClick();
        assertEquals("last item", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.prevBtn).performClick();
        // Going back from card 2 lands on index 1, the Ribosome card.
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("Ribosome", text(activity, R.id.text_front));
    }

    private static String text(FlashcardActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
