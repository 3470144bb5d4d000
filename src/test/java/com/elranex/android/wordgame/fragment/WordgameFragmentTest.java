package com.elranex.android.wordgame.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordgameFragmentTest {
    @Test
    public void laysTheLettersAndAnswerOutInRowsOfEight() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WordgameFragment game = new WordgameFragment();
        game.show(host.getSupportFragmentManager(), "wordgame");
        shadowOf(Looper.getMainLooper()).idle();

        // 26 letters and the 6 of the answer make 32, a multiple of 8, so one more "A" is added.
        ViewGroup keyboard = game.getWordgameBinding().keyboardLayout;
        int[] rows = new int[keyboard.getChildCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = ((ViewGroup) keyboard.getChildAt(i)).getChildCount();
        }
        assertEquals("[8, 8, 8, 7, 2]", java.util.Arrays.toString(rows));
        assertEquals(33, game.getWordItems().size());
    }
}
