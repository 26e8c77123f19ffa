/*
 * Robolectric test that drags the curved wheel picker with hand-made touch events, lets the main
 * looper run the settle, and checks which item the selection listener reports. Item spacing comes
 * from an attribute set built in code. The view is measured and laid out by hand at 400 by 800 px.
 */
package com.galtano.okay.toolkit;

import android.app.Application;
import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galtano.okay.R;
import com.galtano.okay.toolkit.core.AbstractWheelPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WheelCurvedPickerTest {

    @Test
    public void dragUpSettlesOnTheItemTurnedToTheMiddle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelCurvedPicker wheel = new WheelCurvedPicker(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.wheel_item_space, "200px").build());
        wheel.setData(Arrays.asList("08:00", "09:00", "10:00", "11:00", "12:00", "13:00"));
        List<String> selected = new ArrayList<>();
        wheel.setOnWheelChangeListener(new AbstractWheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolling(float deltaX, float deltaY) {
            }

            @Override
            public void onWheelSelected(int index, String data) {
                selected.add(index + " " + data);
            }

            @Override
            public void onWheelScrollStateChanged(int state) {
            }
        });
        wheel.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 400, 800);

        // About 60 degrees up on a wheel of radius about 270 px: two items of 30 degrees.
        long t = SystemClock.uptimeMillis();
        touch(wheel, t, 0, MotionEvent.ACTION_DOWN, 600);
        touch(wheel, t, 50, MotionEvent.ACTION_MOVE, 480);
        touch(wheel, t, 100, MotionEvent.ACTION_MOVE, 360);
        // Holding at 360 from 100 ms to 400 ms leaves the velocity tracker only still samples at
        // release, so the wheel settles rather than flinging further.
        touch(wheel, t, 400, MotionEvent.ACTION_MOVE, 360);
        touch(wheel, t, 450, MotionEvent.ACTION_UP, 360);
        // Three seconds of looper time let the settle run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Two items up from index 0 gives index 2, 10:00. A single entry means neither setData nor
        // the drag reported a selection.
        assertEquals(Arrays.asList("2 10:00"), selected);
    }

    private static void touch(View view, long down, long after, int action, int y) {
        // x = 200 is the horizontal middle of the 400 px wide view; every event shares one down
        // time, as the events of one gesture must.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + after, action, 200, y, 0));
    }
}
