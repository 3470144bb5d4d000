package app.listeners4

import android.content.DialogInterface

/**
 * Closes a dialog from one of its buttons: kinds 3, 4 and 5 dismiss it,
 * the others cancel it.
 */
class DialogDismissListener(val kind: Int) : DialogInterface.OnClickListener {

    /**
     * Kinds 3, 4 and 5 dismiss. Every other kind cancels, which also runs the dialog's cancel
     * listener before it closes.
     */
    override fun onClick(dialog: DialogInterface, button: Int) {
        when (kind) {
            0 -> dialog.cancel()
            1 -> dialog.cancel()
            2 -> dialog.cancel()
            3 -> dialog.dismiss()
            4 -> dialog.dismiss()
            5 -> dialog.dismiss()
            else -> dialog.cancel()
        }
    }

    /**
     * These instances hold nothing but kind, so one instance can serve any number of dialogs.
     */
    companion object {
        /** Dismisses the dialog. */
        @JvmField
        val dismissDialog = DialogDismissListener(3)

        /** Dismisses the dialog. */
        @JvmField
        val dismissExamDialog = DialogDismissListener(4)

        /** Dismisses the dialog. */
        @JvmField
        val dismissDialogB = DialogDismissListener(5)

        /** Cancels the dialog. */
        @JvmField
        val cancelLiveDialog = DialogDismissListener(2)

        /** Cancels the dialog. */
        @JvmField
        val cancelQuizDialog = DialogDismissListener(6)

        /** Cancels the dialog. */
        @JvmField
        val cancelMediaDialog = DialogDismissListener(1)

        /** Cancels the dialog. */
        @JvmField
        val cancelPlayerDialog = DialogDismissListener(0)
    }
}
