/*
 * Gives the screen tests one way to start, act and read. startApp resets shared state before
 * building MainActivity. click, tap and the other actions drain the main looper afterwards, so
 * posted work, dialogs and fragment changes are done before a test asserts. next turns a started
 * intent into a real activity.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.entity.DataCenter;
import tai.mengzhu.circle.view.BackGridView;

/** What the screen tests share: a fresh start, taps and clicks as a user makes them, and reads. */
public final class AppTestSupport {

    private AppTestSupport() {}

    /** DataCenter is a process-wide singleton; each test starts the app with a new one. */
    public static ActivityController<MainActivity> startApp() throws Exception {
        // Clearing the private static field by reflection drops the previous test's DataCenter, so
        // cups, plans and records cannot leak between tests; this must happen before the activity
        // is built.
        Field instance = DataCenter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    public static void idle() {
        // Runs everything due now on the main looper without moving the clock; delayed tasks wait
        // for passTime.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the clock run on by that many milliseconds. */
    public static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Comes back to the main screen, as after the page on top of it closed. */
    public static MainActivity backTo(ActivityController<MainActivity> main) {
        // Pause then resume replays onResume, which is what the main screen gets when a page on
        // top of it closes; the closed page itself is not torn down here.
        return main.pause().resume().get();
    }

    public static void click(View view) {
        // Fails, naming the view, when the view or any ancestor is hidden, so a test cannot press
        // something a user could not see.
        assertEquals("clickable on screen: " + view, true, view.isShown());
        view.performClick();
        idle();
    }

    /** Taps the grid at the intersection of row and col. */
    public static void tap(BackGridView grid, int row, int col) {
        // The padded content area is split evenly into cells. For example, 700 pixels of content
        // over 7 columns gives 100-pixel cells, and col 2 lands at the left padding plus 250.
        float cellWidth = (grid.getWidth() - grid.getPaddingLeft() - grid.getPaddingRight()) / (float) BackGridView.COLUMNS;
        float cellHeight = (grid.getHeight() - grid.getPaddingTop() - grid.getPaddingBottom()) / (float) BackGridView.ROWS;
        float x = grid.getPaddingLeft() + cellWidth * (col + 0.5f);
        float y = grid.getPaddingTop() + cellHeight * (row + 0.5f);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap with no movement.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The view on screen under root whose text is text (QMUI dialogs add a zero-width space). */
    public static TextView findText(View root, String text) {
        // The search is depth first in child order, and the first shown match wins.
        if (root instanceof TextView && root.isShown()
                && ((TextView) root).getText().toString().replace("\u200B", "").equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The latest dialog's view with that text; fails when there is none. */
    public static TextView inDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        TextView found = findText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no '" + text + "' in the latest dialog", found);
        return found;
    }

    /** Row position of a list, laid out. */
    public static View row(RecyclerView list, int position) {
        // Only rows that fit in 480 by at most 4000 pixels get a holder; for a position past them
        // the lookup returns null, and the last line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the activity that from asked for last, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each start is
        // consumed once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
