/*
 * Shows the word-game dialog fragment on a bare AppCompatActivity and idles the main looper so its
 * views exist. The first test counts the tiles in each keyboard row. The second spells the answer
 * by tapping tiles through tap, with undo, the inert play button, the success panel, and the
 * dialog closing once time moves on. answer and tap both read the fragment's binding, so they are
 * only valid after the looper has run the show transaction.
 */
package com.elranex.android.wordgame.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elranex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WordgameFragmentTest {
    @Test
    public void laysTheLettersAndAnswerOutInRowsOfEight() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WordgameFragment game = new WordgameFragment();
        game.show(host.getSupportFragmentManager(), "wordgame");
        // show() commits a fragment transaction; idling runs it so getWordgameBinding() is
        // populated.
        shadowOf(Looper.getMainLooper()).idle();

        // 26 letters and the 6 of the answer make 32, a multiple of 8, so one more "A" is added.
        ViewGroup keyboard = game.getWordgameBinding().keyboardLayout;
        // Each entry is the tile count of one row; 33 tiles come out as 8, 8, 8, 7, 2, so rows are
        // not simply filled to eight in turn.
        int[] rows = new int[keyboard.getChildCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = ((ViewGroup) keyboard.getChildAt(i)).getChildCount();
        }
        assertEquals("[8, 8, 8, 7, 2]", java.util.Arrays.toString(rows));
        assertEquals(33, game.getWordItems().size());
    }

    @Test
    public void spellsTheWordWithUndoAndCloses() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WordgameFragment game = new WordgameFragment();
        game.show(host.getSupportFragmentManager(), "wordgame");
        shadowOf(Looper.getMainLooper()).idle();

        tap(game, "Z");
        tap(game, "X");
        assertEquals("ZX", answer(game));
        // Undo removes only the last letter: "ZX" becomes "Z".
        game.getWordgameBinding().clearWord.performClick();
        assertEquals("Z", answer(game));
        // Play has no action of its own (its listener is empty).
        game.getWordgameBinding().play.performClick();
        assertEquals("Z", answer(game));
        // These letters complete the answer after the "Z" that undo left in place.
        for (String letter : new String[]{"O", "R", "V", "A", "N"}) {
            tap(game, letter);
        }
        // Upper-casing keeps the check independent of the case the answer view shows.
        assertEquals("ZORVAN", answer(game).toUpperCase());
        assertEquals(View.VISIBLE, game.getWordgameBinding().successLayout.getVisibility());

        // Advancing the clock by five seconds runs delayed work queued after success, after which
        // the dialog is no longer showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(game.getDialog() != null && game.getDialog().isShowing());
    }

    private static String answer(WordgameFragment game) {
        return game.getWordgameBinding().answerText.getText().toString();
    }

    // Taps a tile that shows the letter (a chosen tile shows none).
    private static void tap(WordgameFragment game, String letter) {
        // Rows are searched in order and the first tile whose text matches, ignoring case, is
        // clicked; a chosen tile shows no letter, so the same tile is never tapped twice.
        ViewGroup keyboard = game.getWordgameBinding().keyboardLayout;
        for (int row = 0; row < keyboard.getChildCount(); row++) {
            ViewGroup tiles = (ViewGroup) keyboard.getChildAt(row);
            for (int i = 0; i < tiles.getChildCount(); i++) {
                TextView text = tiles.getChildAt(i).findViewById(R.id.wordTxt);
                if (letter.equalsIgnoreCase(text.getText().toString())) {
                    tiles.getChildAt(i).performClick();
                    return;
                }
            }
        }
        // Failing loudly stops a test from silently skipping a letter it expected to tap.
        throw new AssertionError("No tile " + letter);
    }
}
