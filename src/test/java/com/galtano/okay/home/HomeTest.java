/*
 * Checks the launcher's home tab against StandIn. It covers the banner dots and the first ten ads,
 * the eleventh ad loaded when the scroll view reaches its bottom, and a timed-out page load
 * retried at the next bottom. It also covers an ad's web page and the entry buttons that open
 * their screens or the login. launch is shared with DoubleTest, and start waits for the first page
 * before any test runs.
 */
package com.galtano.okay.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.galtano.okay.App;
import com.galtano.okay.R;
import com.galtano.okay.StandIn;
import com.galtano.okay.activity.DelegateActivity;
import com.galtano.okay.activity.DeliveryActivity;
import com.galtano.okay.activity.ExpressActivity;
import com.galtano.okay.activity.LoginActivity;
import com.galtano.okay.activity.MainActivity;
import com.galtano.okay.activity.WastrelActivity;
import com.galtano.okay.toolkit.MyScrollView;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.galtano.okay.application.TestSoundApp;

/** J8: the home tab of the launcher, against the stand-in (北京市: 3 banners, 11 ads, 10 a page). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity main;
    private RecyclerView ads;

    /** The launcher with a city picked. */
    static MainActivity launch() {
        App.city();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Before
    public void start() {
        main = launch();
        ads = main.findViewById(R.id.rv_main);
        // Ten is the first page's size; the eleventh ad only arrives with the next page.
        assertTrue(StandIn.await(() -> ads.getAdapter().getItemCount() == 10 && ads.getChildCount() > 0));
    }

    @Test
    public void bannerAndFirstPageOfAdsShowAndTheBottomLoadsTheNext() {
        // The dot row appears only once the banners load, so its presence is awaited before
        // counting one dot per banner.
        assertTrue(StandIn.await(() -> main.findViewById(R.id.ll_dot) != null));
        assertEquals(3, ((LinearLayout) main.findViewById(R.id.ll_dot)).getChildCount());
        assertEquals("旧衣回收周", ((TextView) ads.getChildAt(0).findViewById(R.id.tv_ad)).getText().toString());

        toBottom();
        assertTrue(StandIn.await(() -> ads.getAdapter().getItemCount() == 11));
    }

    @Test
    public void aPageWithoutAnAnswerLoadsAtTheNextBottom() {
        toBottom();
        // The bottom's request has not been answered before the main looper idles, so advancing
        // CLOCK by 2 s times it out first.
        TestSoundApp.CLOCK.advanceTimeBy(2, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle(); // the failure reaches the screen
        // Scrolling back up and down again makes a fresh bottom, where the failed page must be
        // asked for again rather than skipped.
        main.findViewById(R.id.sv_root).scrollTo(0, 0);
        toBottom();
        assertTrue(StandIn.await(() -> ads.getAdapter().getItemCount() == 11));
    }

    @Test
    public void anAdOpensItsPage() {
        ads.getChildAt(0).performClick();
        Activity web = App.next(main);
        WebView page = (WebView) ((FrameLayout) web.findViewById(R.id.fragment_normal)).getChildAt(0);
        // Ad row 0 must open StandIn's detail page 11 in the web screen.
        assertEquals(StandIn.start() + "common/detail/11", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theEntriesOpenTheirScreensOrTheLoginFirst() {
        assertOpens(R.id.tv_wastrel_main, WastrelActivity.class);
        assertOpens(R.id.tv_express_main, LoginActivity.class);
        assertOpens(R.id.tv_buyme_main, LoginActivity.class);
        assertOpens(R.id.tv_delivery_main, LoginActivity.class);
        App.login();
        assertOpens(R.id.tv_express_main, ExpressActivity.class);
        assertOpens(R.id.tv_buyme_main, DelegateActivity.class);
        assertOpens(R.id.tv_delivery_main, DeliveryActivity.class);
    }

    private void assertOpens(int entry, Class<? extends Activity> screen) {
        main.findViewById(entry).performClick();
        // App.next takes the activity the click started, so its class names the screen that
        // opened.
        assertEquals(screen, App.next(main).getClass());
    }

    private void toBottom() {
        MyScrollView root = main.findViewById(R.id.sv_root);
        // Scrolling by the content's full height brings the scroll view to its bottom, which is
        // what triggers the next page.
        root.scrollTo(0, root.getChildAt(0).getHeight());
    }
}
