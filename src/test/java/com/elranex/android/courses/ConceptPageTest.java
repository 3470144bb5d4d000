/*
 * Opens a purchased course's content tile, taps a concept row and follows it into the concept
 * page. The page loads the link from the meta-source reply. The test then checks the text-zoom
 * steps and their lower limit, and that a pull to refresh with no network stops refreshing and
 * shows a toast.
 */
package com.elranex.android.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.R;
import com.elranex.android.Started;
import com.elranex.android.courses.Activity.Concept_newActivity;
import com.elranex.android.courses.Fragment.SingleStudy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** A concept row of a course opens its page, whose text grows and shrinks; a pull offline says so. */
@RunWith(RobolectricTestRunner.class)
public class ConceptPageTest extends LoginTestBase {
    @Test
    public void conceptPageZoomsAndRefreshes() throws Exception {
        // A purchased course with one content tile, whose list holds two file_type 2 rows.
        write("data_model/course_deprecated/get_course_detail.json", "{\"status\":\"true\",\"data\":{\"courseDetail\":"
                + "{\"id\":\"25\",\"title\":\"Physics Pro\",\"isPurchased\":\"1\"},\"tiles\":[{\"id\":\"7\",\"type\":\"content\",\"title\":\"Notes\"}]}}");
        write("data_model/course/get_master_data.json", "{\"status\":\"true\",\"data\":{\"list\":["
                + "{\"id\":\"70\",\"title\":\"Friction\",\"file_type\":\"2\"},{\"id\":\"71\",\"title\":\"Work\",\"file_type\":\"2\"}]}}");
        write("data_model/meta_distributer/on_request_meta_source.json", "{\"status\":\"true\",\"data\":{\"link\":\"http://concepts/71.html\"}}");
        // openFirstTile opens the course and its first tile, and hands back the study fragment.
        SingleStudy study = openFirstTile();
        // Three children: one that comes before the two item rows, plus the two rows.
        await(() -> study.itemsRecycler.getChildCount() == 3);
        // Child 2 is the second item, Work (id 71).
        study.itemsRecycler.getChildAt(2).performClick();
        Intent page = Started.next(study.getActivity());
        assertEquals(Concept_newActivity.class.getName(), page.getComponent().getClassName());
        Concept_newActivity concept = Robolectric.buildActivity(Concept_newActivity.class, page).setup().get();
        // The URL is loaded asynchronously, after the meta-source request.
        await(() -> "http://concepts/71.html".equals(shadowOf(concept.webView).getLastLoadedUrl()));
        // The shadow WebView loads nothing, so the test calls onPageFinished itself to take the
        // loader down.
        shadowOf(concept.webView).getWebViewClient().onPageFinished(concept.webView, "http://concepts/71.html");
        assertEquals(View.GONE, concept.loader.getVisibility());

        for (int i = 0; i < 3; i++) {
            concept.findViewById(R.id.zoomInIV).performClick();
        }
        // Each zoom step moves the text zoom by 2: 100 + 3 × 2 = 106.
        assertEquals(106, concept.webView.getSettings().getTextZoom());
        for (int i = 0; i < 3; i++) {
            concept.findViewById(R.id.zoomOutIV).performClick();
        }
        // three steps out come back to where it began
        assertEquals(100, concept.webView.getSettings().getTextZoom());
        // Three more steps out would reach 94, but the zoom stops at 96: 100, 98, 96, 96.
        for (int i = 0; i < 3; i++) {
            concept.findViewById(R.id.zoomOutIV).performClick();
        }
        // the text shrinks to 12 and no further
        assertEquals(96, concept.webView.getSettings().getTextZoom());

        // A null active network makes the connectivity check report that the device is offline.
        shadowOf((ConnectivityManager) concept.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Sets refreshing first, so the assert below shows the handler clearing it.
        concept.swipeRefreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(concept.swipeRefreshLayout, "listener")).onRefresh();
        // The refresh listener, read by reflection from the layout's listener field and called
        // directly, stopped the spinner.
        assertFalse(concept.swipeRefreshLayout.isRefreshing());
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }
}
