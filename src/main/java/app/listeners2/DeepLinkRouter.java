/*
 * Routes unrelated callbacks through one object whose target is cast to a different type in each
 * method: PaidFragment, SplashScreen, FeedVideoPlayer, FeedsActivity or
 * PurchaseActivityCoinwithCoupon. An instance therefore works only for the callback that matches
 * the object it was built with; any other call throws ClassCastException. onSuccess does the real
 * work. It turns a dynamic link into a deep-link type and parameters on the splash screen and, for
 * course links, in shared preferences. The other methods forward to their target.
 */
package app.listeners2;

import android.net.Uri;
import android.util.Base64;

import com.elranex.android.Login.Activity.SplashScreen;
import com.elranex.android.Payment.PurchaseActivityCoinwithCoupon;
import com.elranex.android.feeds.activity.FeedVideoPlayer;
import com.elranex.android.feeds.activity.FeedsActivity;
import com.elranex.android.home.Fragment.PaidFragment;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.prefs.PrefsManager;
import app.purchase.CheckChangeListener;
import app.payment.clicks.BatchListAdapter;

import org.json.JSONObject;

public final class DeepLinkRouter implements com.google.android.gms.tasks.OnSuccessListener, CheckChangeListener, zk.h_2, c1.l_2 {
	public final Object target;

	public DeepLinkRouter(Object target) {
		this.target = target;
	}

	/**
	 * Stores the list on the fragment's course data, then shows it through the static adapter,
	 * reversed when the sort label is "Last Read".
	 */
	public void updatePaidCourses(List list, String str) {
		PaidFragment fragment = (PaidFragment) target;
		fragment.courseData.setPaid_course(list);
		BatchListAdapter adapter = PaidFragment.adapter;
		// Throws NullPointerException if the static adapter is unset, after setPaid_course has
		// already run.
		Objects.requireNonNull(adapter);
		// Matching ignores case, and str must be non-null. The reversal is done in place on the
		// caller's list, so [a, b, c] is shown as [c, b, a].
		if (str.equalsIgnoreCase("Last Read")) Collections.reverse(list);
		adapter.batches = list;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onSuccess(Object link) {
		// Reads the deep link out of the dynamic-link result, picks one link type by key priority
		// and writes that type and its parameters into splash-screen fields.
		SplashScreen screen = (SplashScreen) target;
		com.google.firebase.dynamiclinks.PendingDynamicLinkData linkData = (com.google.firebase.dynamiclinks.PendingDynamicLinkData) link;
		int requestCode = SplashScreen.REQUEST_CODE;
		Objects.requireNonNull(screen);
		Uri data = null;
		// A null result, or one without a link, leaves data null, and then no screen field is
		// touched.
		if (linkData != null) {
			com.google.firebase.dynamiclinks.internal.DynamicLinkData payload = linkData.a;
			if (payload != null) {
				String deepLink = payload.b;
				if (deepLink != null) data = Uri.parse(deepLink);
			}
			// The query may arrive Base64-encoded in the "data" parameter
			if (data != null && data.getBooleanQueryParameter("data", false)) {
				// Flag 0 is Base64.DEFAULT. The decoded text becomes the whole query, so its keys
				// replace the outer link's keys for every check below. A "data" value of "0" or
				// "false" counts as absent and is not decoded.
				// Text that is not valid Base64 leaves the outer link as it is.
				try {
					byte[] decoded = Base64.decode(data.getQueryParameter("data"), 0);
					data = Uri.parse("https://online.learning.example/?" + new String(decoded, StandardCharsets.UTF_8));
				} catch (IllegalArgumentException e) {
					// keep the outer link
				}
			}
		}
		// Branches are tried in a fixed order and only the first match applies. For example,
		// "?postid=7&refer_code=AB" sets deepLinkType "referCode" and referCode "AB", while postId
		// keeps its old value. A key whose value is "false" or "0" counts as absent, so
		// "refer_code=0" falls through to the next test.
		if (data != null) {
			String value;
			if (data.getBooleanQueryParameter("refer_code", false)) {
				value = data.getQueryParameter("refer_code");
				screen.referCode = value;
				value = "referCode";
				screen.deepLinkType = value;
			} else if (data.getBooleanQueryParameter("postid", false)) {
				value = data.getQueryParameter("postid");
				screen.postId = value;
				value = "post";
				screen.deepLinkType = value;
			} else if (data.getBooleanQueryParameter("ucstore", false)) {
				// The "ucstore" key selects this branch, but the stored value comes from the
				// separate "storeurl" key, which gives null if absent.
				value = data.getQueryParameter("storeurl");
				screen.storeUrl = value;
				value = "ucstore";
				screen.deepLinkType = value;
			} else if (data.getBooleanQueryParameter("maincouseid", false)) {
				// Course ids are saved with commit, which writes synchronously, so the preferences
				// are stored before onSuccess returns.
				value = "course";
				screen.deepLinkType = value;
				String courseId = data.getQueryParameter("maincouseid");
				String isCombo = data.getQueryParameter("iscombo");
				String parentCourseId = data.getQueryParameter("parentcourseid");
				PrefsManager.getInstance().editor.putString("maincourseid", courseId).commit();
				PrefsManager.getInstance().editor.putString("iscombo", isCombo).commit();
				// Without a parent course id, both the screen field and the stored preference
				// become "" instead of keeping an older value.
				if (parentCourseId == null) {
					value = "";
					screen.parentId = value;
					PrefsManager.getInstance().editor.putString("parentcourseid", "").commit();
				} else {
					screen.parentId = parentCourseId;
					PrefsManager.getInstance().editor.putString("parentcourseid", parentCourseId).commit();
				}
			} else if (data.getBooleanQueryParameter("maincouseidlive", false)) {
				// This branch and the three after it fill the same seven fields. They differ only
				// in the type name and the key read for the course id.
				value = "video";
				screen.deepLinkType = value;
				value = data.getQueryParameter("maincouseidlive");
				screen.courseId = value;
				value = data.getQueryParameter("fieldid");
				screen.fieldId = value;
				value = data.getQueryParameter("topicid");
				screen.topicId = value;
				value = data.getQueryParameter("tile_type");
				screen.tileType = value;
				// linkId comes from the whole link text, which after Base64 decoding is the
				// rebuilt link, not the outer one.
				value = screen.extractLinkId(data.toString());
				screen.linkId = value;
				value = data.getQueryParameter("tileid");
				screen.tileId = value;
				value = data.getQueryParameter("parentid");
				screen.parentId = value;
			} else if (data.getBooleanQueryParameter("maincouseidjw", false)) {
				value = "jwvideo";
				screen.deepLinkType = value;
				value = data.getQueryParameter("maincouseidjw");
				screen.courseId = value;
				value = data.getQueryParameter("fieldid");
				screen.fieldId = value;
				value = data.getQueryParameter("topicid");
				screen.topicId = value;
				value = data.getQueryParameter("tile_type");
				screen.tileType = value;
				value = screen.extractLinkId(data.toString());
				screen.linkId = value;
				value = data.getQueryParameter("tileid");
				screen.tileId = value;
				value = data.getQueryParameter("parentid");
				screen.parentId = value;
			} else if (data.getBooleanQueryParameter("mainpdfid", false)) {
				value = "pdf";
				screen.deepLinkType = value;
				value = data.getQueryParameter("mainpdfid");
				screen.courseId = value;
				value = data.getQueryParameter("fieldid");
				screen.fieldId = value;
				value = data.getQueryParameter("topicid");
				screen.topicId = value;
				value = data.getQueryParameter("tile_type");
				screen.tileType = value;
				value = screen.extractLinkId(data.toString());
				screen.linkId = value;
				value = data.getQueryParameter("tileid");
				screen.tileId = value;
				value = data.getQueryParameter("parentid");
				screen.parentId = value;
			} else if (data.getBooleanQueryParameter("testcourseid", false)) {
				value = "test";
				screen.deepLinkType = value;
				value = data.getQueryParameter("testcourseid");
				screen.courseId = value;
				value = data.getQueryParameter("fieldid");
				screen.fieldId = value;
				value = data.getQueryParameter("topicid");
				screen.topicId = value;
				value = data.getQueryParameter("tile_type");
				screen.tileType = value;
				value = screen.extractLinkId(data.toString());
				screen.linkId = value;
				value = data.getQueryParameter("tileid");
				screen.tileId = value;
				value = data.getQueryParameter("parentid");
				screen.parentId = value;
			} else {
				// From here the tests only check getQueryParameter for null, so a key present with
				// any value, even "" or "0", selects its branch.
				String param = data.getQueryParameter("master_cat");
				if (param != null) {
					value = "category";
					screen.deepLinkType = value;
					value = data.getQueryParameter("master_cat");
					screen.masterCategory = value;
					value = data.getQueryParameter("main_cat");
					screen.mainCategory = value;
					value = data.getQueryParameter("sub_cat");
					screen.subCategory = value;
				} else {
					param = data.getQueryParameter("q_id");
					if (param != null) {
						value = "pdflinktest";
						screen.deepLinkType = value;
						value = data.getQueryParameter("q_id");
						screen.questionId = value;
						value = data.getQueryParameter("version");
						screen.version = value;
					} else {
						// The menuName value itself becomes deepLinkType. When no key matches at
						// all, deepLinkType keeps whatever it held before.
						value = data.getQueryParameter("menuName");
						if (value != null) {
							String menuName = data.getQueryParameter("menuName");
							screen.deepLinkType = menuName;
						}
					}
				}
			}
			// Runs for every non-null link, matched or not, so parentId is never null afterwards.
			if (screen.parentId == null) {
				screen.parentId = "";
			}
		}
	}

	@Override
	public void b(int position, Object item) {
		// Casts the item to zk.i_2 and passes the player, position and item to FeedVideoPlayer's
		// static handler.
		FeedVideoPlayer player = (FeedVideoPlayer) target;
		zk.i_2 menuItem = (zk.i_2) item;
		FeedVideoPlayer.onMenuItemSelected(player, position, menuItem);
	}

	@Override
	public void onChanged(Object result) {
		// The result must be a JSONObject; it is handed with the activity to FeedsActivity's
		// static handler.
		FeedsActivity activity = (FeedsActivity) target;
		JSONObject json = (JSONObject) result;
		FeedsActivity.handleFeedJson(activity, json);
	}

	@Override
	public void onCheckChanged(boolean isChecked) {
		((PurchaseActivityCoinwithCoupon) target).onCheckChanged(isChecked);
	}
}
