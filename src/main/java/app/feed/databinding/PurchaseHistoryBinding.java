/*
 * Abstract base for a purchase-history binding: it keeps the views it receives and the current
 * purchase Data, and leaves setData to a subclass. The constructor takes many views but stores
 * only ten as fields; the rest are accepted and not kept.
 */
package app.feed.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elranex.android.purchasehistory.model.Data;

public abstract class PurchaseHistoryBinding extends ViewDataBinding {

  /**
   * getData returns whatever is in this field, which is null until it is assigned.
   */
  public Data mData;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView creditText;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final TextView trialOver;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final LinearLayout amList;

  @NonNull
  public final TextView invoicePrice;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tittle;

  public PurchaseHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView fullName, TextView description, TextView creditText,
      RoundedImageView icon, TextView nextBilling, TextView trialOver, ImageView picture,
      LinearLayout backgournd, RelativeLayout normal, RelativeLayout premium,
      RelativeLayout prebusiness, RelativeLayout business, LinearLayout amList, Toolbar back,
      TextView backkkk, TextView btnPlanFeatures, TextView invoice, TextView desc,
      TextView invoicePrice, CheckBox isWalletAvailable, SeekBar seekBar, TextView textViewResults,
      TextView tittle) {
    // _bindingComponent is passed on as a plain Object, and the local field count goes to
    // ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.fullName = fullName;
    this.description = description;
    this.creditText = creditText;
    this.icon = icon;
    this.trialOver = trialOver;
    this.picture = picture;
    this.amList = amList;
    this.invoicePrice = invoicePrice;
    this.seekBar = seekBar;
    this.tittle = tittle;
  }

  public Data getData() {
    return mData;
  }

  /**
   * Declared abstract, so a subclass decides how a new value reaches mData and the views.
   */
  public abstract void setData(Data data);
}
