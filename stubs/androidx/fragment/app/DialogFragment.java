// Stand-in for androidx.fragment.app.DialogFragment: shows the fragment's view in an android.app.Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends Fragment {
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_NO_TITLE = 1;
    public static final int STYLE_NO_FRAME = 2;

    private int theme;
    private boolean cancelable = true;
    private Dialog dialog;

    public void setStyle(int style, int theme) {
        // The real class uses style to hide the title or frame; this stub ignores it.
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) dialog.setCancelable(cancelable);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme());
    }

    /**
     * Runs at once; the real show commits a transaction instead.
     */
    public void show(FragmentManager manager, String tag) {
        this.tag = tag;
        manager.added.add(this);
        performCreate(manager.activity, manager);
        dialog = onCreateDialog(null);
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(d -> {
            if (fragmentManager != null) fragmentManager.removeFragment(this);
        });
        view = onCreateView(activity.getLayoutInflater(), null, null);
        if (view != null) {
            dialog.setContentView(view);
            onViewCreated(view, null);
        }
        dialog.show();
        onStart();
        onResume();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
