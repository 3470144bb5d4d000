/*
 * Restarts the chatbot activity when a dialog button is pressed: it finishes the owner's activity,
 * then launches that same activity again with the intent it was started with.
 */
package app.home.callbacks;

import android.app.Activity;
import android.content.DialogInterface;

import com.elranex.android.home.Activity.ChatBotActvity;

public final class ChatBotRestartClickListener implements DialogInterface.OnClickListener {
    public final ChatBotActvity.ChatBotDialogOwner owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Finish the activity
        owner.activity.finish();

        // Restart the activity
        Activity currentActivity = owner.activity;
        currentActivity.startActivity(currentActivity.getIntent());
    }

    public ChatBotRestartClickListener(ChatBotActvity.ChatBotDialogOwner owner) {
        this.owner = owner;
    }
}
