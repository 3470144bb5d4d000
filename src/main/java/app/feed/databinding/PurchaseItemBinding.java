/*
 * Binds one purchase-history entry to its row views. setData stores the entry, sets dirty bit 0x1
 * under the object's lock and requests a rebind; the constructor sets bit 0x2 so the first pass
 * runs even with no entry. executeBindings copies and clears the bits, reads the entry's fields
 * and turns them into display text. The price becomes "Free" when mrp is "0", and the payment id
 * and payment mode fall back to "NA" when they are null or empty. Six row text views are declared
 * here; the toolbar, layouts and tracking views go to the base class.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.checks.StringUtils;
import com.elranex.android.R;
import com.elranex.android.feeds.ExtensionFucationKt;
import com.elranex.android.feeds.dataclass.DataKt;
import com.elranex.android.purchasehistory.model.Data;

    public class PurchaseItemBinding extends app.feed.databinding.PurchaseHistoryBinding  {

        /**
         * Views without binding expressions, in slots 8 to 29 of the 30-slot array; slots 1 to 7
         * hold the bound views.
         */
        public static final SparseIntArray sViewsWithIds;
        static {
            sViewsWithIds = new android.util.SparseIntArray();
            sViewsWithIds.put(R.id.main_toolbar, 8);
            sViewsWithIds.put(R.id.image_back, 9);
            sViewsWithIds.put(R.id.toolbarTitleTV, 10);
            sViewsWithIds.put(R.id.select_all_delete, 11);
            sViewsWithIds.put(R.id.delete, 12);
            sViewsWithIds.put(R.id.layout1, 13);
            sViewsWithIds.put(R.id.layout2, 14);
            sViewsWithIds.put(R.id.payment_id, 15);
            sViewsWithIds.put(R.id.layout3, 16);
            sViewsWithIds.put(R.id.payment_status, 17);
            sViewsWithIds.put(R.id.layout4, 18);
            sViewsWithIds.put(R.id.payment_mode, 19);
            sViewsWithIds.put(R.id.layout5, 20);
            sViewsWithIds.put(R.id.payemnt_date, 21);
            sViewsWithIds.put(R.id.track_order, 22);
            sViewsWithIds.put(R.id.physical_book_status, 23);
            sViewsWithIds.put(R.id.simpleSeekBar, 24);
            sViewsWithIds.put(R.id.layout6, 25);
            sViewsWithIds.put(R.id.Ordered, 26);
            sViewsWithIds.put(R.id.Packed, 27);
            sViewsWithIds.put(R.id.Shipped, 28);
            sViewsWithIds.put(R.id.delivered, 29);
        }
        public long mDirtyFlags = -1L;
        /**
         * Taken from slots 2 to 7 after the base constructor runs, in the order title, price,
         * payment id, transaction status, payment mode, purchase date.
         */
        @NonNull
        public final TextView titleText2;
        @NonNull
        public final TextView priceText2;
        @NonNull
        public final TextView paymentIdText;
        @NonNull
        public final TextView transactionStatusText;
        @NonNull
        public final TextView paymentModeText;
        @NonNull
        public final TextView purchaseDateText;

        public PurchaseItemBinding(
                s0.b_2 bindingComponent, @NonNull View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sViewsWithIds));
        }
        private PurchaseItemBinding(s0.b_2 bindingComponent, View root, Object[] bindings) {
            // Each cast index must match the slot mapBindings gave that view, and the order must
            // match the base class's parameter list.
            super(bindingComponent, root, 0
                    , (android.widget.TextView) bindings[26]
                    , (android.widget.TextView) bindings[27]
                    , (android.widget.TextView) bindings[28]
                    , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                    , (android.widget.TextView) bindings[12]
                    , (android.widget.TextView) bindings[29]
                    , (android.widget.ImageView) bindings[9]
                    , (android.widget.LinearLayout) bindings[13]
                    , (android.widget.RelativeLayout) bindings[14]
                    , (android.widget.RelativeLayout) bindings[16]
                    , (android.widget.RelativeLayout) bindings[18]
                    , (android.widget.RelativeLayout) bindings[20]
                    , (android.widget.LinearLayout) bindings[25]
                    , (androidx.appcompat.widget.Toolbar) bindings[8]
                    , (android.widget.TextView) bindings[21]
                    , (android.widget.TextView) bindings[15]
                    , (android.widget.TextView) bindings[19]
                    , (android.widget.TextView) bindings[17]
                    , (android.widget.TextView) bindings[23]
                    , (android.widget.CheckBox) bindings[11]
                    , (android.widget.SeekBar) bindings[24]
                    , (android.widget.TextView) bindings[10]
                    , (android.widget.TextView) bindings[22]
            );
            this.icon.setTag(null);
            ((android.widget.RelativeLayout) bindings[0]).setTag(null);
            this.titleText2 = (android.widget.TextView) bindings[2];
            this.titleText2.setTag(null);
            this.priceText2 = (android.widget.TextView) bindings[3];
            this.priceText2.setTag(null);
            this.paymentIdText = (android.widget.TextView) bindings[4];
            this.paymentIdText.setTag(null);
            this.transactionStatusText = (android.widget.TextView) bindings[5];
            this.transactionStatusText.setTag(null);
            this.paymentModeText = (android.widget.TextView) bindings[6];
            this.paymentModeText.setTag(null);
            this.purchaseDateText = (android.widget.TextView) bindings[7];
            this.purchaseDateText.setTag(null);
            // Registers this binding on the root view under the data-binding tag id.
            root.setTag(androidx.databinding.library.R.id.dataBinding, this);
            synchronized(this) {
                // First-pass bit; the mask 0x3 used throughout executeBindings includes it.
                mDirtyFlags = 0x2L;
            }
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void setData(com.elranex.android.purchasehistory.model.Data data) {
            this.mData = data;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // 23 is the property id reported to listeners for the data.
            notifyPropertyChanged(23);
            super.requestRebind();
        }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        public void executeBindings() {
            long dirtyFlags;
            // Copies and clears the bits in one locked step, so a setData call during the pass is
            // kept for the next one.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            Data data = mData;
            // Nonzero for new data (0x1) or on the first pass (0x2).
            long dataDirty = dirtyFlags & 0x3L;
            String dataPurchaseDate;
            String dataTitle;
            String dataPaymentId;
            String dataPayVia;
            String dataMrp;
            boolean mrpIsZero;
            boolean dataPaymentIdEmpty;
            boolean dataPayViaEmpty;
            String dataTransactionStatus;
            String dataCoverImage;

            if (dataDirty != 0) {
                if (data != null) {
                    dataPurchaseDate = data.getPurchase_date();
                    dataTitle = data.getTitle();
                    dataMrp = data.getMrp();
                    dataTransactionStatus = data.getTransaction_status();
                    dataCoverImage = data.getCover_image();
                    dataPaymentId = data.getPayment_id();
                    dataPayVia = data.getPay_via();
                } else {
                    dataPayVia = null;
                    dataMrp = null;
                    dataPurchaseDate = null;
                    dataTitle = null;
                    dataTransactionStatus = null;
                    dataCoverImage = null;
                    dataPaymentId = null;
                }

                // read data.mrp.equalsIgnoreCase("0")
                if (dataMrp != null) {
                    // The string "0" has no letters, so ignoring case changes nothing and only an
                    // exact "0" counts as free; a null mrp counts as not free.
                    mrpIsZero = dataMrp.equalsIgnoreCase("0");
                } else {
                    mrpIsZero = false;
                }
                // 0x400 (not free) is read below to decide whether to build the price string.
                if (dataDirty != 0) {
                    if (mrpIsZero) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // read data.payment_id.isEmpty()
                if (dataPaymentId != null) {
                    // A null payment id is not treated as empty here; the null case is caught
                    // below through bit 0x40.
                    dataPaymentIdEmpty = dataPaymentId.isEmpty();
                } else {
                    dataPaymentIdEmpty = false;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (dataPaymentIdEmpty) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // read data.pay_via.isEmpty()
                if (dataPayVia != null) {
                    // The same split for pay_via: an empty value is caught here, and a null one
                    // below through bit 0x100.
                    dataPayViaEmpty = dataPayVia.isEmpty();
                } else {
                    dataPayViaEmpty = false;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= dataPayViaEmpty ? 0x200L : 0x100L;
                }
            } else {
                dataPaymentIdEmpty = false;
                mrpIsZero = false;
                dataPayViaEmpty = false;
                dataPayVia = null;
                dataMrp = null;
                dataPurchaseDate = null;
                dataTitle = null;
                dataPaymentId = null;
                dataTransactionStatus = null;
                dataCoverImage = null;
            }
            // Built only when the entry is not free; for example, an mrp of "499" gives the prefix
            // string followed by "499".
            String priceText = (0x400L & dirtyFlags) != 0 ? StringUtils.concat("\u20b9 ", dataMrp) : null;
            // Starts true, so an empty pay_via leaves it true; a non-empty one takes the value of
            // payViaNull instead.
            boolean payViaMissing = true;
            // 0x100 is set when pay_via is not empty, and that includes null, so this is true
            // exactly when pay_via is null on a data pass.
            boolean payViaNull = (0x100L & dirtyFlags) != 0 && dataPayVia == null;
            boolean paymentIdMissing;
            // Catches a null payment id; an empty one is added a few lines below, so both cases
            // end as "NA".
            if ((0x40L & dirtyFlags) != 0 && dataPaymentId == null) {
                paymentIdMissing = true;
            } else {
                paymentIdMissing = false;
            }
            long resultDirty = dirtyFlags & 0x3L;
            // Traced for pay_via: "" leaves payViaMissing true, null makes payViaNull true, and
            // "UPI" gives false, so only the last shows its own text.
            if (resultDirty != 0) {
                if (dataPaymentIdEmpty) {
                    paymentIdMissing = true;
                }
                if (!dataPayViaEmpty) {
                    payViaMissing = payViaNull;
                }
                // Replaces the price string, so an mrp of "0" shows "Free" and never a priced
                // value.
                if (mrpIsZero) {
                    priceText = "Free";
                }
                if (resultDirty != 0) {
                    dirtyFlags |= paymentIdMissing ? 0x20L : 0x10L;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= payViaMissing ? 0x8L : 0x4L;
                }
            } else {
                // These defaults never reach a view, because the view updates below run under the
                // same 0x3 test.
                paymentIdMissing = false;
                payViaMissing = false;
                priceText = null;
            }
            long bindDirty = dirtyFlags & 0x3L;
            String paymentIdValue;
            String payViaValue;
            if (bindDirty != 0) {
                // A missing value becomes "NA"; otherwise the entry's own text is shown unchanged.
                paymentIdValue = paymentIdMissing ? "NA" : dataPaymentId;
                payViaValue = payViaMissing ? "NA" : dataPayVia;
            } else {
                payViaValue = null;
                paymentIdValue = null;
            }

            if (bindDirty != 0) {
                // The cover image goes to icon through ExtensionFucationKt.loadImage, while the
                // purchase date goes to a text view through DataKt.loadImage, a same-named method
                // in another class.
                com.elranex.android.feeds.ExtensionFucationKt.loadImage(this.icon, dataCoverImage);
                TextViewBindingAdapter.setText(this.titleText2, dataTitle);
                TextViewBindingAdapter.setText(this.priceText2, priceText);
                TextViewBindingAdapter.setText(this.paymentIdText, paymentIdValue);
                com.elranex.android.feeds.ExtensionFucationKt.transactionstatus(this.transactionStatusText, dataTransactionStatus);
                TextViewBindingAdapter.setText(this.paymentModeText, payViaValue);
                com.elranex.android.feeds.dataclass.DataKt.loadImage(this.purchaseDateText, dataPurchaseDate);
            }
        }
}
