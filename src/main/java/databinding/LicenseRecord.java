/*
 * Finds the views of the QR scan screen by id under one root and keeps them as fields. These are
 * the back image, the scan and code-entry views, the id field, the proceed button, the progress
 * bar, the pull-to-refresh layout, the scroll view and the list. The empty-list block's views are
 * gathered in the nested NoData, which is built from the same root. inflate creates that root
 * without a parent, and the constructor can also wrap a root inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elranex.android.R;

/**
 * Views of activity_qr_scan (the QR / OMR test screen).
 */
public final class LicenseRecord {
    @NonNull
    public final View root;
    public final ImageView imageBack;
    /**
     * Typed as a plain View, so whatever widget carries this id is accepted without a cast.
     */
    public final View scanQrCode;
    public final View setConeEntry;
    public final EditText setIdET;
    public final Button buttonProceed;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout pulltoReferesh;
    public final NestedScrollView nestedScroll;
    public final RecyclerView ongoingrecycler;
    public final NoData ndf;

    public LicenseRecord(@NonNull View root) {
        this.root = root;
        imageBack = root.findViewById(R.id.image_back);
        scanQrCode = root.findViewById(R.id.scanQrCode);
        setConeEntry = root.findViewById(R.id.setConeEntry);
        setIdET = root.findViewById(R.id.setIdET);
        buttonProceed = root.findViewById(R.id.buttonProceed);
        progressBar = root.findViewById(R.id.progressBar);
        pulltoReferesh = root.findViewById(R.id.pullto_referesh);
        nestedScroll = root.findViewById(R.id.nested_scroll);
        ongoingrecycler = root.findViewById(R.id.ongoingrecycler);
        // NoData searches the whole root tree, so each of its ids resolves to the first match
        // anywhere on the screen.
        ndf = new NoData(root);
    }

    public static LicenseRecord inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout params are not resolved against any parent, and
        // the caller must attach the view itself.
        return new LicenseRecord(inflater.inflate(R.layout.activity_qr_scan, null, false));
    }

    public View getRoot() {
        return root;
    }

    /** The empty-list block. */
    public static final class NoData {
        public final RelativeLayout emptyLayout;
        public final Button actionButton;

        public NoData(View root) {
            emptyLayout = root.findViewById(R.id.empty_layout);
            actionButton = root.findViewById(R.id.actionButton);
        }
    }
}
