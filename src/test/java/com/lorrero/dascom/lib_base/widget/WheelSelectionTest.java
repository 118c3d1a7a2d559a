/*
 * Checks which item WheelView selects and what two wheel dialogs return. wheelOf puts a text
 * adapter over a string array and records each (old, new) pair the changing listener reports. It
 * then mounts the wheel in a FrameLayout as the content view and idles the looper, so the wheel
 * has been laid out before a test reads its size. The tests set items directly, drag with
 * synthetic MotionEvents, and open BaseWheelDialog and CityDialog to check their values or whether
 * they are showing.
 */
package com.lorrero.dascom.lib_base.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.widget.wheel.AbstractWheelTextAdapter;
import com.lorrero.dascom.lib_base.widget.wheel.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The wheel pickers: what is selected, how a drag moves the selection, what a dialog returns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelSelectionTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Returns a laid-out wheel; changes gets one int[]{old, new} per listener call, and the
     * adapter reads from the same array for both count and text.
     */
    private WheelView wheelOf(final String[] items, List<int[]> changes) {
        WheelView wheel = new WheelView(activity);
        wheel.setViewAdapter(new AbstractWheelTextAdapter(activity, R.layout.temp_wheel_text, R.id.question_wheel_textView) {
            @Override
            public int getItemsCount() {
                return items.length;
            }

            @Override
            protected CharSequence getItemText(int index) {
                return items[index];
            }
        });
        wheel.addChangingListener((w, oldValue, newValue) -> changes.add(new int[]{oldValue, newValue}));
        FrameLayout root = new FrameLayout(activity);
        root.addView(wheel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        // Idling runs the layout pass, so getWidth and getHeight are non-zero for the drag test.
        shadowOf(Looper.getMainLooper()).idle();
        return wheel;
    }

    @Test
    public void settingAnItemReportsTheChangeAndOutOfRangeIsIgnored() {
        List<int[]> changes = new ArrayList<>();
        WheelView wheel = wheelOf(new String[]{"a", "b", "c", "d"}, changes);

        wheel.setCurrentItem(2);
        // With four items the valid indexes are 0 to 3, so 9 here and -1 next are expected to be
        // dropped without a change report.
        wheel.setCurrentItem(9);
        wheel.setCurrentItem(-1);

        assertEquals(2, wheel.getCurrentItem());
        // Only one change is reported, from the starting item 0 to 2.
        assertEquals(1, changes.size());
        assertArrayEquals(new int[]{0, 2}, changes.get(0));
    }

    @Test
    public void draggingUpByTwoRowsSelectsTwoItemsFurtherAndStopsOnARow() {
        List<int[]> changes = new ArrayList<>();
        String[] items = new String[20];
        for (int i = 0; i < items.length; i++) {
            items[i] = "item " + i;
        }
        WheelView wheel = wheelOf(items, changes);
        // The test treats the wheel as five rows tall; a 500-pixel wheel, for example, would give
        // 100-pixel rows.
        int itemHeight = wheel.getHeight() / 5;

        long down = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        // The finger goes down at the wheel's centre.
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // slow, small steps so it is a drag and not a fling
        int steps = 40;
        // Forty moves 50 ms apart span two seconds; each one rises by i/40 of 2.25 rows, so at i =
        // 20 the finger is 1.125 rows above where it started.
        for (int i = 1; i <= steps; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 50, MotionEvent.ACTION_MOVE,
                    x, y - (2 * itemHeight + itemHeight / 4f) * i / steps, 0));
        }
        // Lifted 500 ms after the last move at the final point, so the release carries almost no
        // velocity.
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + steps * 50 + 500, MotionEvent.ACTION_UP,
                x, y - (2 * itemHeight + itemHeight / 4f), 0));
        // Two seconds let the wheel settle on the nearest row: 2.25 rows of travel round to 2.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));

        assertEquals(2, wheel.getCurrentItem());
        // The last report is 1 → 2 rather than 0 → 2 because the wheel passes item 1 on the way,
        // with a change reported for each item.
        assertArrayEquals(new int[]{1, 2}, changes.get(changes.size() - 1));
    }

    @Test
    public void wheelDialogReturnsTheValuesItWasShownWith() {
        String[] hours = {"08", "09", "10"};
        String[] minutes = {"00", "15", "30", "45"};
        BaseWheelDialog dialog = new BaseWheelDialog(activity, hours, minutes, null);

        // Expected to select hours index 1 ("09") and minutes index 3 ("45").
        dialog.show(1, 3, 0);

        // The third slot is null, matching the null given as the third list.
        assertArrayEquals(new String[]{"09", "45", null}, dialog.getFinalValue(0));
    }

    @Test
    public void cityDialogWithoutACityListOpensWithEmptyWheelsAndConfirmCloses() {
        CityDialog dialog = new CityDialog(activity, 1080, 1920, 2, 1);

        // No city list is supplied, yet show is expected to open the dialog rather than throw.
        dialog.show(2, 1);
        assertTrue(dialog.isShowing());

        // Clicking the confirm view is expected to dismiss the dialog.
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
    }
}
