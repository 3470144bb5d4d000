/*
 * Pairs a word with a selection flag and position, defaulting to unselected, 0.
 */
package app.word

data class WordSelection(
    var word: String,
    var isSelected: Boolean = false,
    var selectedPosition: Int = 0
) {
    override fun toString(): String =
        "Word(word=$word, isSelected=$isSelected, selectedPosition=$selectedPosition)"
}
