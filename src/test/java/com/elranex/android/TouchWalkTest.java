/*
 * Walks from the launcher to the home screen with canned replies, sending real down and up
 * MotionEvents through each window's root view, as a finger would. Before each touch, checkControl
 * repeats the hit test that the views would use (reached), and touch requires it to land on
 * exactly the view under test. Views below the screen's edge are first dragged in by dragUp. Each
 * touch that starts a screen is taken with Started.next by checkStarted, which consumes that
 * intent, so the next check cannot see a stale one. The main looper is idled after every dispatch.
 */
package com.elranex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.elranex.android.Login.Activity.LoginTestBase;
import com.elranex.android.Login.Activity.LoginWithOtp;
import com.elranex.android.Login.Activity.SignInActivity;
import com.elranex.android.Login.Activity.SplashScreen;
import com.elranex.android.home.Activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The way in by touch on a phone of 360 x 740 dp: from the launcher through sign-in to the home
 * screen, its bars and its drawer. On each screen every control that the code listens to is more
 * than 0 px, lies on the screen (or in a list that scrolls) and takes a touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TouchWalkTest extends LoginTestBase {
    @Test
    public void eachControlOnTheWayInIsReachedByTouch() throws Exception {
        // Replies are registered before the launcher screen is built.
        reply("version/get_version", "{\"status\":\"true\",\"data\":{\"version\":\"1\",\"min_version\":\"1\",\"force_update\":\"0\","
                + "\"break_from\":\"0\",\"break_to\":\"0\",\"is_otp_login\":\"1\"}}");
        reply("users/search_user", "{\"status\":\"false\"}");
        reply("users/login_with_otp", "{\"status\":\"true\",\"time\":100,\"data\":{\"is_new\":\"0\",\"id\":\"7\",\"name\":\"Asha\","
                + "\"mobile\":\"9876543210\",\"jwt\":\"J7\",\"preferences\":[{\"sub_cat\":\"12\"}]}}");
        reply("course/get_master_data", "{\"status\":\"true\",\"data\":{\"master_cat\":[{\"id\":\"2\",\"cat\":\"Banking\"}],"
                + "\"all_cat\":[{\"id\":\"11\",\"name\":\"SSC\",\"master_type\":\"2\",\"parent_id\":\"2\"},"
                + "{\"id\":\"12\",\"name\":\"IBPS PO\",\"master_type\":\"2\",\"parent_id\":\"2\"}]}}");
        reply("course/get_courses", "{\"status\":\"true\",\"data\":[{\"id\":\"5\",\"title\":\"IBPS PO 2025\",\"mrp\":\"999\",\"courseSp\":\"499\",\"validity\":\"365\"},"
                + "{\"id\":\"6\",\"title\":\"SSC CGL\",\"mrp\":\"0\",\"courseSp\":\"0\",\"validity\":\"0\"}]}");

        Activity splash = Robolectric.buildActivity(SplashScreen.class, RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())).setup().get();
        // Lets work that the splash posts with a delay of up to 5 seconds run before its started
        // screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        LoginWithOtp login = Robolectric.buildActivity(LoginWithOtp.class, Started.next(splash)).setup().get();
        checkControls(login.getWindow().getDecorView());
        // The field is touched before its text is set, so the touch check covers it as an entry
        // point.
        touch(login.emailEditText);
        login.emailEditText.setText("9876543210");
        touch(login.findViewById(R.id.next));
        SignInActivity otp = Robolectric.buildActivity(SignInActivity.class, awaitStarted(login, SignInActivity.class.getName())).setup().get();
        checkControls(otp.getWindow().getDecorView());
        // Each of the six boxes gets one digit.
        for (int box : new int[]{R.id.otpBox1, R.id.otpBox2, R.id.otpBox3, R.id.otpBox4, R.id.otpBox5, R.id.otpBox6}) {
            ((EditText) otp.findViewById(box)).setText("1");
        }
        touch(otp.findViewById(R.id.verifyOtp));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, awaitStarted(otp, HomeActivity.class.getName())).setup().get();
        // Waits until both courses from the get_courses reply are laid out as rows.
        await(() -> home.courseRecyclerView.getChildCount() == 2);
        checkControls(home.getWindow().getDecorView());
        // the second course lies past the list's edge: a finger drags it in
        touch(home.courseRecyclerView.getChildAt(1));
        checkStarted(home);
        for (int bar : new int[]{R.id.liveTestTV, R.id.liveClassTV, R.id.myLibraryTV, R.id.feedsTV, R.id.downloadsTV, R.id.searchTV, R.id.notificationTV}) {
            touch(home.findViewById(bar));
            checkStarted(home);
        }
        // The drawer is reopened before every entry, not once, because the previous entry may have
        // closed it.
        for (int entry : new int[]{R.id.profileTV, R.id.referTV, R.id.historyTV, R.id.allCoursesTV, R.id.myCoursesTV, R.id.scorecardTV,
                R.id.practiceTV, R.id.purchaseHistoryTV, R.id.scanQrTV, R.id.couponsTV, R.id.createTestTV, R.id.askDoubtTV, R.id.liveQuizTV, R.id.settingsTV}) {
            openDrawer(home);
            touch(home.findViewById(entry));
            checkStarted(home);
        }
        openDrawer(home);
        touch(home.findViewById(R.id.setCodeTV));
        // The dialog has its own window, so its controls are checked against the dialog's root,
        // not the home screen's.
        checkControls(home.setCodeDialog.getWindow().getDecorView());
        touch(home.setCodeDialog.findViewById(R.id.cancelBtn));
        openDrawer(home);
        // No started screen is followed after this touch; the home window is checked again
        // instead.
        touch(home.findViewById(R.id.chatbotTV));
        checkControls(home.getWindow().getDecorView());
    }

    /** The menu opens the drawer (an entry that starts a screen closes it); its entries are checked open. */
    private static void openDrawer(HomeActivity home) {
        // The drawer is taken to be the parent of drawerLL. isShown is false when that view or any
        // of its ancestors is not visible.
        View drawer = (View) home.findViewById(R.id.drawerLL).getParent();
        // The menu is touched only when the drawer is hidden, so a drawer that is already open is
        // left as it is.
        if (!drawer.isShown()) touch(home.findViewById(R.id.menuIV));
        checkControls(drawer);
    }

    /** Starts the screen that the last touch started and checks its controls. */
    private void checkStarted(Activity from) throws Exception {
        Intent started = Started.next(from);
        assertNotNull("a touch on " + from.getClass().getSimpleName() + " started nothing", started);
        // The class is loaded from the intent's component, and the same intent is passed in so its
        // extras reach the new screen.
        Activity screen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        checkControls(screen.getWindow().getDecorView());
    }

    /** A finger down and up at the view's centre; the view must be the one that takes it. */
    private static void touch(View view) {
        // Makes at most 10 drags of 200 px, up to 2000 px. It stops as soon as the view's centre
        // is above the root's bottom edge.
        for (int drags = 0; centre(view)[1] >= view.getRootView().getHeight() && drags < 10; drags++) {
            dragUp(view);
        }
        // Stricter than checkControl, which also accepts a descendant. A clickable child at the
        // centre of a clickable row fails here, because the child, not the row, would take the
        // touch.
        assertEquals(name(view) + " takes no touch at its centre", view, checkControl(view));
        int[] at = centre(view);
        long time = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        // Both events share the same down time, and the up event comes 50 ms later. View posts its
        // click on ACTION_UP, and the idle below runs it.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drags the list that holds the view up by 200 px. */
    private static void dragUp(View view) {
        // Climbs parents until scrolls accepts one, so the view must lie inside such a container.
        View list = view;
        while (!scrolls(list)) list = (View) list.getParent();
        int[] at = centre(list);
        long time = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        // Ten moves of 20 px each raise the finger step by step to 200 px above the start. Moving
        // the finger up scrolls the content up and brings in rows lying below.
        for (int moved = 20; moved <= 200; moved += 20) {
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + moved, MotionEvent.ACTION_MOVE, at[0], at[1] - moved, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP, at[0], at[1] - 200, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void checkControls(View view) {
        checkControls(view, false);
    }

    /** In a list or page that scrolls, a control needs only its size: a finger brings it in. */
    private static void checkControls(View view, boolean scrolled) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only views with a click listener, or EditTexts, count as controls here. A view that is
        // merely clickable is not checked, though reached still accepts it as a touch target.
        if (view.hasOnClickListeners() || view instanceof EditText) {
            if (scrolled) assertTrue(name(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            else checkControl(view);
        }
        if (view instanceof ViewGroup) {
            // Once any ancestor scrolls, every descendant is checked only for size. The scrolling
            // container itself is still checked in full.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) checkControls(((ViewGroup) view).getChildAt(i), scrolled || scrolls(view));
        }
    }

    /** Checks the control's size and place and returns the view that a touch at its centre reaches. */
    private static View checkControl(View view) {
        assertTrue(name(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = centre(view);
        View root = view.getRootView();
        // The centre is in the root's coordinates and must fall inside 0 to width-1 and 0 to
        // height-1.
        assertTrue(name(view) + " lies off the screen", at[0] < root.getWidth() && at[1] < root.getHeight() && at[0] >= 0 && at[1] >= 0);
        View reached = reached(root, at[0], at[1]);
        // reached is null when nothing takes the touch, and name then reports "nothing".
        assertTrue(name(view) + " is covered by " + name(reached), reached == view || isInside(reached, view));
        return reached;
    }

    /** The topmost shown view that takes touches at the point, as the views dispatch it. */
    private static View reached(View view, int x, int y) {
        // x and y are relative to this view. A point outside its bounds reaches nothing in it.
        if (view.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            // Children are tried from last to first, so a later sibling that overlaps an earlier
            // one takes the touch first.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View child = ((ViewGroup) view).getChildAt(i);
                // Converts to the child's coordinates. In a parent scrolled by 30 px, with a child
                // whose top is 100, y = 150 becomes 150 + 30 - 100 = 80.
                View reached = reached(child, x + view.getScrollX() - child.getLeft(), y + view.getScrollY() - child.getTop());
                if (reached != null) return reached;
            }
        }
        // Reached when no child took the point: the view answers for itself only if it is
        // clickable, has a click listener, or is an EditText. Otherwise it returns null so the
        // caller tries the next sibling.
        return view.isClickable() || view.hasOnClickListeners() || view instanceof EditText ? view : null;
    }

    private static int[] centre(View view) {
        // The halves are integers, so a width of 101 gives 50.
        int[] at = {view.getWidth() / 2, view.getHeight() / 2};
        // Climbs until the parent is no longer a View, adding each left and top offset and
        // subtracting each parent's scroll. For example, a view 40 px tall at top 300 in a list
        // scrolled by 100 has a centre at y = 20 + 300 - 100 = 220, plus the offsets of higher
        // levels.
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            at[0] += v.getLeft() - parent.getScrollX();
            at[1] += v.getTop() - parent.getScrollY();
        }
        return at;
    }

    private static boolean scrolls(View view) {
        // The androidx types are matched by class-name prefix, so a subclass whose own name lacks
        // the prefix is not matched. The platform types are matched with instanceof, which covers
        // their subclasses.
        return view instanceof ScrollView || view instanceof HorizontalScrollView || view instanceof AbsListView
                || view.getClass().getName().startsWith("androidx.recyclerview") || view.getClass().getName().startsWith("androidx.core.widget.NestedScrollView")
                || view.getClass().getName().startsWith("androidx.viewpager");
    }

    private static boolean isInside(View view, View parent) {
        // Starts from the view's parent, so a view is not inside itself, and a null view gives
        // false.
        for (Object v = view == null ? null : view.getParent(); v instanceof View; v = ((View) v).getParent()) {
            if (v == parent) return true;
        }
        return false;
    }

    private static String name(View view) {
        if (view == null) return "nothing";
        // A view with no id gives "". Otherwise the id is shown in hex, and the resource entry
        // name replaces the hex when one is found.
        String id = view.getId() == View.NO_ID ? "" : "#" + Integer.toHexString(view.getId());
        try {
            id = "#" + view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            // an id made in code
        }
        return view.getContext().getClass().getSimpleName() + " " + view.getClass().getSimpleName() + id;
    }
}
