/*
 * A full-screen dialog that builds a shuffled letter keyboard for a word game. onViewCreated fills
 * wordItems with the comma-separated alphabet plus each character of answer, shuffles the list and
 * calls populateWordGrid. populateWordGrid adds keys to the current horizontal row in wordLayout.
 * When a row is complete, it attaches the row to keyboardLayout and starts a new one with
 * createWordLayout. Each key is tagged with its list position and gets a ClickDispatcher2 listener
 * with code 23, while clearWord uses ClickDispatcher with code 22.
 */
package com.elranex.android.wordgame.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import app.feed.databinding.WordgameBinding
import app.listeners3.ClickDispatcher2
import app.listeners4.ClickDispatcher
import app.word.WordSelection

import com.elranex.android.R

class WordgameFragment(): DialogFragment() {

    companion object{
        @JvmField
        val DEFAULT_INDEX = 0
    }

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var wordgameBinding: WordgameBinding

    var alphabet: String = "A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z"
    var wordItems = ArrayList<WordSelection>()
    lateinit var wordLayout: LinearLayout

    var answer: String = "Zorvan"
    var placeholder: String = "Zorvan"
    var extraItems = ArrayList<WordSelection>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_wordgame, container, false)
        wordgameBinding = WordgameBinding.bind(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // The window!! assumes the dialog has a window by onStart.
            window!!.setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        alphabet.split(",").forEach { alphabet ->
            WordSelection(alphabet).apply {
                wordItems.add(this)
            }
        }

        // With answer "Zorvan", six letters are added to the 26 alphabet letters, giving 32 keys,
        // and blank characters are skipped.
        answer.forEach { ans ->
            WordSelection(ans.toString()).apply {
                if (this.word.trim().isNotEmpty()) {
                    wordItems.add(this)
                }
            }
        }
        // 32 is a multiple of 8, so an extra "A" makes 33 keys.
        if (wordItems.size % 8 == 0){
            WordSelection("A").apply {
                wordItems.add(this)
            }
        }


        wordItems = wordItems.shuffled() as ArrayList<WordSelection>




        createWordLayout()
        populateWordGrid()
        wordgameBinding?.apply {
            play.setOnClickListener {  }
            clearWord.setOnClickListener(ClickDispatcher(this@WordgameFragment, 22))
            backImg.setOnClickListener {  }
        }




    }

    fun populateWordGrid(){
        //Remove all the word items
        wordgameBinding.keyboardLayout.removeAllViews()
        // With 33 keys, lineIndex starts at 4, currentLineIndex at 3 and newLineCountWord at 1.
        // This gives rows of 8, 8 and 8, then a row of 7 once lineIndex reaches 1, and the last 2
        // keys form a final row when newLineCountWord counts down to 0.
        var lineIndex = wordItems.size / 8
        var currentLineIndex = lineIndex - 1
        var newLineCountWord = wordItems.size % 8
        var index = 0

        wordItems.forEachIndexed { pos, wordSelection ->
            val v = if (wordSelection.isSelected) layoutInflater.inflate(R.layout.item_word_game_selected, null)
            else layoutInflater.inflate(R.layout.item_word_game, null)
            v.tag = pos
            val txt = v.findViewById<TextView>(R.id.wordTxt)
            // Selected keys come from a different layout, and their text is left unset.
            if (!(wordSelection.isSelected)) txt.text = wordSelection.word
            wordLayout.addView(v)
            index += 1

            // Full rows close after 8 keys, but the row started when lineIndex is 1 closes after
            // 7.
            if (index == 8 && lineIndex > 1) {
                lineIndex -= 1
                index = 0
            } else if (index == 7 && lineIndex == 1) {
                lineIndex -= 1
                newLineCountWord++
                index = 0
            }

            if (lineIndex == currentLineIndex) {
                wordgameBinding.keyboardLayout.addView(wordLayout)
                createWordLayout()
                currentLineIndex--
            }

            // This attaches the short tail row once its remaining count reaches 0.
            if (newLineCountWord == 0) {
                wordgameBinding.keyboardLayout.addView(wordLayout)
                createWordLayout()
            }


            if (lineIndex == 0) newLineCountWord--
            v.setOnClickListener(ClickDispatcher2(this, 23))
        }

    }

    fun createWordLayout() {
        // This replaces the wordLayout reference, so rows that are already attached keep their
        // keys.
        wordLayout = LinearLayout(requireActivity()).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onResume() {
        super.onResume()

    }
}
