/*
 * Robolectric tests that call EventTracker and read back, through ShadowLog, what each analytics
 * sink logged under its own tag. logs gathers one tag's messages in order. The first test opens
 * the refer-and-earn screen against a scripted reward reply. The second calls logAddToLibrary
 * directly. The third shows that a parse failure inside logAddressVisit stops the calls partway.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.elranex.android.home.ServerTest;
import com.elranex.android.referearn.activity.ReferEarnActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** A screen's EventTracker call reaches Firebase Analytics, Facebook app events and the SDK. */
@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest extends ServerTest {
    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void referEarnScreenVisitReachesEachSinkWithItsNameAndParameters() throws Exception {
        reply("user_reward/get_reward_points", "{\"status\":\"true\",\"data\":{\"total_earned_point\":\"120\",\"referral_code\":\"ASHA42\"}}");
        Robolectric.buildActivity(ReferEarnActivity.class).setup();
        // The event carries values from the reward reply, which arrives asynchronously, so the
        // test waits for the first FA line before reading.
        await(() -> !logs("FA").isEmpty());

        String fa = logs("FA").get(0);
        // Current_Points=120 is the reply's total_earned_point, which shows the reply's data
        // reached the event.
        assertTrue(fa, fa.startsWith("Logging event: name=view_refer_earn") && fa.contains("Current_Points=120") && fa.contains("UserId=42"));
        String fb = logs("AppEvents").get(0);
        assertTrue(fb, fb.startsWith("logEvent: view_refer_earn") && fb.contains("UserPhoneNumber=9000000042"));
        // Filtering on the event name drops any other MoEngage lines. Exactly one trackEvent line,
        // with all three parameters, must remain.
        assertEquals(List.of("Core_CoreController trackEvent() : view_refer_earn {Current_Points=120, UserId=42, UserPhoneNumber=9000000042}"),
                logs("MoEngage").stream().filter(m -> m.contains("view_refer_earn")).collect(Collectors.toList()));
    }

    @Test
    public void libraryAddIsAlsoAFreeTransactionOnAppsFlyer() {
        new EventTracker(screen).logAddToLibrary("u7", "98", "new", "SSC", "Maths", "c1");

        // Two FA lines come from one call: the library-add event, then transaction_success_free.
        // So a library add is also logged as a free transaction, with revenue 0.0 on AppsFlyer.
        assertEquals(2, logs("FA").size());
        assertTrue(logs("FA").get(1), logs("FA").get(1).startsWith("Logging event: name=transaction_success_free"));
        String af = logs("AppsFlyer").get(0);
        assertTrue(af, af.startsWith("logEvent: transaction_success") && af.contains("af_revenue=0.0") && af.contains("af_payment_info_available=free"));
    }

    @Test
    public void unreadablePriceStopsTheAddressVisitBeforeTheSdkEvent() {
        EventTracker tracker = new EventTracker(screen);
        // The call throws NumberFormatException partway. The counts below show FA and AppEvents
        // were each logged once, and nothing for address_visit reached MoEngage.
        assertThrows(NumberFormatException.class, () -> tracker.logAddressVisit("u7", "98", "new", "Maths", "free", "SSC"));

        assertEquals(1, logs("FA").size());
        assertEquals(1, logs("AppEvents").size());
        assertTrue(logs("MoEngage").stream().noneMatch(m -> m.contains("address_visit")));
    }
}
