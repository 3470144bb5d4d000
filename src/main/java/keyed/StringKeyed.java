/*
 * StatusError subtype that passes its required non-null message straight to the parent.
 */
package keyed;

import androidx.annotation.NonNull;

import firebasecore.StatusError;

public class StringKeyed extends StatusError {
    public StringKeyed(@NonNull String message) {
        super(message);
    }
}
