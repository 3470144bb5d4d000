/*
 * Bundles callbacks for several screens into one class: a deep-link listener for the splash
 * screen, an item-action listener for two purchase screens, a feed data observer and a
 * file-chooser result handler for a web view screen. Each callback casts target to the activity it
 * expects, so an instance must be built with the activity that matches the callback it will
 * receive; a mismatch throws ClassCastException. type is read only by onItemAction.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebChromeClient;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import com.elranex.android.Login.Activity.SplashScreen;
import com.elranex.android.Payment.PurchaseActivityCoinwithCoupon;
import com.elranex.android.Payment.PurchaseActivityFinal;
import com.elranex.android.feeds.activity.FeedsActivity;
import com.elranex.android.dorlelia.DorleLiaWebViewActivity;

import app.prefs.LoadingDialog;
import app.prefs.PrefsManager;
import app.purchase.ItemActionListener;

import c1.l_2;

import e.a_2;
import e.b_2;

import java.util.Objects;

import org.json.JSONObject;

public final class AppCallbacks
    implements DeepLinkListener,
    ItemActionListener, l_2,
  b_2 {

  public final int type;
  /**
   * Held as Object and cast per callback; the constructor only accepts an Activity.
   */
  public final Object target;

  public AppCallbacks(Activity target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onDeepLinking(DeepLinkResult result) {
    // A target that is not a SplashScreen throws here, outside the try block, so the exception
    // reaches the caller.
    SplashScreen splashScreen = (SplashScreen) this.target;
    int splashFlag = SplashScreen.splashFlag;
    Objects.requireNonNull(splashScreen);
    try {
      // Only a FOUND result whose deep link value is non-null is used; any other status leaves the
      // splash screen untouched.
      if (result.getStatus() == DeepLinkResult.Status.FOUND) {
        DeepLink deepLinkObj = result.getDeepLink();
        if (deepLinkObj.getDeepLinkValue() != null) {
          splashScreen.deepLinkValue = deepLinkObj.getDeepLinkValue();
          // Values are matched ignoring case, so COURSE or Course select the same branch; an
          // unmatched value is stored in deepLinkValue but sets no other field.
          if (splashScreen.deepLinkValue.equalsIgnoreCase("refer_code")) {
            splashScreen.referCode = deepLinkObj.getStringValue("refer_code");
          } else if (splashScreen.deepLinkValue.equalsIgnoreCase("course")) {
            String maincourseid = deepLinkObj.getStringValue("maincouseid");
            String iscombo = deepLinkObj.getStringValue("iscombo");
            String parentcourseid = deepLinkObj.getStringValue("parentcourseid");
            // The course branch alone also persists its ids through commit, which writes
            // synchronously before returning.
            PrefsManager.getInstance().editor.putString("maincourseid", maincourseid).commit();
            PrefsManager.getInstance().editor.putString("iscombo", iscombo).commit();
            // A missing parentcourseid is stored as an empty string in both the field and
            // preferences.
            if (parentcourseid == null) {
              splashScreen.parentId = "";
              PrefsManager.getInstance().editor.putString("parentcourseid", "").commit();
            } else {
              splashScreen.parentId = parentcourseid;
              PrefsManager.getInstance().editor.putString("parentcourseid", splashScreen.parentId).commit();
            }
          } else if (splashScreen.deepLinkValue.equalsIgnoreCase("post")) {
            splashScreen.postId = deepLinkObj.getStringValue("postid");
          } else if (splashScreen.deepLinkValue.equalsIgnoreCase("ucstore")) {
            splashScreen.storeUrl = deepLinkObj.getStringValue("storeurl");
          } else if (splashScreen.deepLinkValue.equalsIgnoreCase("video")) {
            // The video, jwvideo, pdf and test branches fill the same fields and differ only in
            // the key read for courseId; extraInfo is fixed at 0#0#0#0.
            splashScreen.courseId = deepLinkObj.getStringValue("maincouseidlive");
            splashScreen.fieldId = deepLinkObj.getStringValue("fieldid");
            splashScreen.topicId = deepLinkObj.getStringValue("topicid");
            splashScreen.tileType = deepLinkObj.getStringValue("tile_type");
            splashScreen.extraInfo = "0#0#0#0";
            splashScreen.tileId = deepLinkObj.getStringValue("tileid");
            splashScreen.parentId = deepLinkObj.getStringValue("parentid");
          } else if (splashScreen.deepLinkValue.equalsIgnoreCase("jwvideo")) {
            splashScreen.courseId = deepLinkObj.getStringValue("maincouseidjw");
            splashScreen.fieldId = deepLinkObj.getStringValue("fieldid");
            splashScreen.topicId = deepLinkObj.getStringValue("topicid");
            splashScreen.tileType = deepLinkObj.getStringValue("tile_type");
            splashScreen.extraInfo = "0#0#0#0";
            splashScreen.tileId = deepLinkObj.getStringValue("tileid");
            splashScreen.parentId = deepLinkObj.getStringValue("parentid");
          } else if (splashScreen.deepLinkValue.equalsIgnoreCase("pdf")) {
            splashScreen.courseId = deepLinkObj.getStringValue("mainpdfid");
            splashScreen.fieldId = deepLinkObj.getStringValue("fieldid");
            splashScreen.topicId = deepLinkObj.getStringValue("topicid");
            splashScreen.tileType = deepLinkObj.getStringValue("tile_type");
            splashScreen.extraInfo = "0#0#0#0";
            splashScreen.tileId = deepLinkObj.getStringValue("tileid");
            splashScreen.parentId = deepLinkObj.getStringValue("parentid");
          } else if (splashScreen.deepLinkValue.equalsIgnoreCase("test")) {
            splashScreen.courseId = deepLinkObj.getStringValue("testcourseid");
            splashScreen.fieldId = deepLinkObj.getStringValue("fieldid");
            splashScreen.topicId = deepLinkObj.getStringValue("topicid");
            splashScreen.tileType = deepLinkObj.getStringValue("tile_type");
            splashScreen.extraInfo = "0#0#0#0";
            splashScreen.tileId = deepLinkObj.getStringValue("tileid");
            splashScreen.parentId = deepLinkObj.getStringValue("parentid");
          } else if (splashScreen.deepLinkValue.equalsIgnoreCase("category")) {
            splashScreen.masterCategory = deepLinkObj.getStringValue("master_cat");
            splashScreen.mainCategory = deepLinkObj.getStringValue("main_cat");
            splashScreen.subCategory = deepLinkObj.getStringValue("sub_cat");
          } else if (splashScreen.deepLinkValue.equalsIgnoreCase("pdflinktest")) {
            splashScreen.questionId = deepLinkObj.getStringValue("q_id");
            splashScreen.version = deepLinkObj.getStringValue("version");
          }
          // Runs after every branch, so parentId becomes an empty string when it is null or holds
          // the text null, for example a video link whose parentid came back null.
          if ((splashScreen.parentId == null) || (splashScreen.parentId.equalsIgnoreCase("null"))) {
            splashScreen.parentId = ("");
          }
        }
      }
    } catch (Exception e) {
      // Any exception inside the try is printed and swallowed, so fields set before it keep their
      // values.
      e.printStackTrace();
    }
  }

  // Forwards the item action to the purchase screen selected by type
  @Override
  public final void onItemAction(int position, String data) {
    // type 1 routes to the coupon purchase screen; 0 or any other value goes to the default
    // PurchaseActivityFinal, and target must match that choice.
    switch (this.type) {
      default: {
        PurchaseActivityFinal activity =
                (PurchaseActivityFinal) this.target;
        activity.onItemAction(position, data);
        break;
      }
      case 1: {
        PurchaseActivityCoinwithCoupon activity =
                (PurchaseActivityCoinwithCoupon) this.target;
        activity.onItemAction(position, data);
        break;
      }
    }
  }

  @Override
  public final void onChanged(Object data) {
    // The observed data must be a JSONObject; it is passed with the feed activity to a static
    // handler on FeedsActivity.
    FeedsActivity.handleFeedJson((FeedsActivity) this.target,
            (JSONObject) data);
  }

  @Override
  public final void onActivityResult(Object data) {
    DorleLiaWebViewActivity activity = (DorleLiaWebViewActivity) this.target;
    a_2 activityResult = (a_2) data;
    LoadingDialog loadingDialog = DorleLiaWebViewActivity.loadingDialog;
    Objects.requireNonNull(activity);
    int resultCode = activityResult.a_4;
    // RESULT_OK delivers the chosen files; any other result answers filePathCallback with null.
    if (resultCode == Activity.RESULT_OK) {
      try {
        Intent intentAttch = activityResult.b;
        // On success the chosen files are delivered only when the pending request code is 100; any
        // other request code leaves filePathCallback pending.
        if (activity.requestCode == 100) {
          if (activity.filePathCallback != null) {
            activity.filePathCallback.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult
                    (resultCode, intentAttch));
            // Clearing the callback after answering it means the web view's file request is
            // answered once; a later result finds it null and does nothing.
            activity.filePathCallback = null;
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (activity.filePathCallback != null) {
      // A cancelled or failed pick answers with null, which the web view takes as no file chosen,
      // and then clears the callback.
      activity.filePathCallback.onReceiveValue(null);
      activity.filePathCallback = null;
    }
  }
}
