/*
 * Shows a set of cards in a ViewPager. The card list is parsed from the flash_data extra and is
 * shared by the adapter and the next button's bounds check. Previous goes through a
 * ClickDispatcher, while next is handled inline.
 */
package com.elranex.android.Webview;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.elranex.android.Model.FlashData;
import com.elranex.android.R;
import com.elranex.android.Utils.Helper;

import java.util.ArrayList;

import app.clicks.ClickDispatcher;
import app.revision.ui.FlashCardAdapter;

/**
 * A revision's cards (terms on the front, the description behind), flipped by a tap and stepped
 * with previous / next.
 */
public class FlashcardActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public FlashCardAdapter flashCardAdapter;
    public ArrayList<FlashData> flashCards = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashcard);
        Helper.setupActivity(this);
        ((TextView) findViewById(R.id.toolbarTitle)).setText(getIntent().getStringExtra("title"));
        flashCards = Helper.parseList(getIntent().getStringExtra("flash_data"), FlashData.class);
        viewPager = findViewById(R.id.viewPager);
        flashCardAdapter = new FlashCardAdapter(this, flashCards);
        viewPager.setAdapter(flashCardAdapter);
        findViewById(R.id.prevBtn).setOnClickListener(new ClickDispatcher(this, 7));
        findViewById(R.id.nextBtn).setOnClickListener(v -> {
            // On the last card, next only shows a toast; with five cards that is item 4, since
            // size - 1 = 4.
            if (viewPager.getCurrentItem() == flashCards.size() - 1) {
                Toast.makeText(this, "last item", Toast.LENGTH_SHORT).show();
                return;
            }
            // The position is saved first because ViewPager.setAdapter resets the current item to
            // 0. When a card is flipped, a new adapter rebuilds the pages, and then the saved
            // position plus one is selected.
            int currentItem = viewPager.getCurrentItem();
            if (FlashCardAdapter.isFlipped) {
                flashCardAdapter = new FlashCardAdapter(this, flashCards);
                viewPager.setAdapter(flashCardAdapter);
            }
            viewPager.setCurrentItem(currentItem + 1);
        });
    }
}
