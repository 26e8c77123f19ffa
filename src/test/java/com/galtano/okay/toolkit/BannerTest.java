/*
 * Robolectric tests that drive Banner through setImages, its click listener and its
 * package-visible handler and scrollTask fields. Each test builds a bare Activity and parses
 * banner JSON with Gson. It then moves the paused main looper's clock forward so the auto-scroll
 * can run, and checks the pager's page and the dot drawables. Dots are compared by ConstantState,
 * because each getDrawable call gives a new Drawable object.
 */
package com.galtano.okay.toolkit;

import android.app.Application;
import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galtano.okay.R;
import com.galtano.okay.data.dto.BannerData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerTest {

    @Test
    public void bannersShowTheirPagesAndDotsAndScroll() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Banner banner = new Banner(activity);
        banner.setImages(banners("[{\"fileUrl\":\"http://127.0.0.1/1.png\"},{\"fileUrl\":\"http://127.0.0.1/2.png\"}]"));

        ViewPager pager = (ViewPager) banner.findViewById(R.id.vp);
        LinearLayout dots = (LinearLayout) banner.findViewById(R.id.ll_dot);
        assertEquals(1, banner.getChildCount());
        // Two images are expected to give four pager pages, with the pager opening on page 1
        // rather than page 0.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(2, dots.getChildCount());
        assertEquals(1, pager.getCurrentItem());

        // idleFor moves the main looper's clock forward and runs every post due within 2100 ms.
        // The test expects exactly one scroll in that time, so a fixed period of 1000 ms would
        // carry the pager to 3 and fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(2, pager.getCurrentItem());
        // Page 2 is expected to light dot 1, one behind the page index.
        assertEquals(dot(activity, R.drawable.dot_grey), dot(dots, 0));
        assertEquals(dot(activity, R.drawable.dot_orange), dot(dots, 1));
    }

    @Test
    public void bannersSetAgainReplaceTheFirstScrollOnceAndReportATap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Banner banner = new Banner(activity);
        activity.setContentView(banner);
        banner.setImages(banners("[{\"fileUrl\":\"http://127.0.0.1/1.png\"},{\"fileUrl\":\"http://127.0.0.1/2.png\"},{\"fileUrl\":\"http://127.0.0.1/3.png\"}]"));
        // If the first call's scroll task were still queued beside the second's, the 2.1 s idle
        // below would move the pager twice, to 3.
        banner.setImages(banners("[{\"fileUrl\":\"http://127.0.0.1/4.png\"},{\"fileUrl\":\"http://127.0.0.1/5.png\"}]"));
        assertEquals(1, banner.getChildCount());
        ViewPager pager = (ViewPager) banner.findViewById(R.id.vp);
        LinearLayout dots = (LinearLayout) banner.findViewById(R.id.ll_dot);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(dot(activity, R.drawable.dot_orange), dot(dots, 1));

        // A one-element array lets the lambda write to it; it starts at 0, so a listener that
        // never fires fails the check.
        int[] tapped = {0};
        banner.setOnItemClickListener((view, position) -> tapped[0] = position);
        pager.getChildAt(0).performClick();
        assertEquals(2, tapped[0]);

        activity.setContentView(new View(activity)); // off screen: no more scrolls; back on: scrolling again
        assertFalse(banner.handler.hasCallbacks(banner.scrollTask));
        activity.setContentView(banner);
        assertTrue(banner.handler.hasCallbacks(banner.scrollTask));
    }

    private static List<BannerData> banners(String json) {
        // The anonymous TypeToken subclass keeps the element type, so Gson builds BannerData
        // objects rather than generic maps.
        return new Gson().fromJson(json, new TypeToken<List<BannerData>>() { }.getType());
    }

    private static Object dot(LinearLayout dots, int i) {
        return ((ImageView) dots.getChildAt(i)).getDrawable().getConstantState();
    }

    private static Object dot(Activity activity, int id) {
        return activity.getResources().getDrawable(id).getConstantState();
    }
}
