/*
 * Turns a tap on one entry of a dialog list into a dialer launch for the matching support number,
 * started through the owning AddressDialog's context.
 */
package actions;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.support2.AddressDialog;

/** A support number picked from the list opens the dialer with it. */
public final class CallOptionListener implements DialogInterface.OnClickListener {
    public final AddressDialog owner;
    public final String[] numbers;
    public final int kind;

    public CallOptionListener(AddressDialog owner, String[] numbers, int kind) {
        this.owner = owner;
        this.numbers = numbers;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // which is the index of the tapped row and picks numbers[which], so the array must be in
        // the same order as the dialog's items; ACTION_DIAL only fills in the dialer and places no
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.numbers[which]));
        this.owner.context.startActivity(intent);
    }
}
