package app.prefs;

import android.text.InputFilter;
import android.text.Spanned;

public class SymbolInputFilter implements InputFilter {
    @Override // android.text.InputFilter
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            // Rejects other symbols, surrogates (emoji) and non-spacing marks.
            if (type == 28 || type == 19 || type == 6) {
                // Discards the entire inserted range, so one rejected character blocks the whole
                // paste.
                return "";
            }
        }
        return null; // Allow other characters
    }
}
