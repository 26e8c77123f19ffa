/*
 * Drives MainActivity and CityActivity under Robolectric. It covers the four bottom tabs and the
 * city picker a fresh start opens, a picked city stored in Hawk under "city" and shown after
 * resume, the login the order tab opens for a logged-out user, and the download dialog
 * VersionUpdateHandler shows for a newer version. Tests after the first two call App.city first,
 * so the city picker is not what opens next. Each test builds its own activity.
 */
package com.galtano.okay.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.galtano.okay.App;
import com.galtano.okay.R;
import com.galtano.okay.StandIn;
import com.galtano.okay.activity.CityActivity;
import com.galtano.okay.activity.LoginActivity;
import com.galtano.okay.activity.MainActivity;
import com.galtano.okay.activity.VersionUpdateHandler;
import com.galtano.okay.data.dto.VersionBean;
import com.google.gson.Gson;
import com.galtano.okay.data.dto.CityData;
import com.orhanobut.hawk.Hawk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J1 the start from the launcher, its tabs, the login they ask for and the version check; J2 the city picker. */
@RunWith(RobolectricTestRunner.class)
public class FrameTest {

    @Test
    public void startsWithItsFourTabsAndAsksForACityFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("首页", tab(main, R.id.tab_home).getText().toString());
        assertEquals("商城", tab(main, R.id.tab_mall).getText().toString());
        assertEquals("订单", tab(main, R.id.tab_order).getText().toString());
        assertEquals("我的", tab(main, R.id.tab_account).getText().toString());
        // No city is stored yet, so the first activity the start launches is CityActivity.
        assertEquals(CityActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPickedCityIsKeptAndShownOnTheHomeScreen() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        CityActivity city = App.next(main.get());
        RecyclerView cities = city.findViewById(R.id.rv_activity);
        // Waits for three city rows; row 1 is then expected to read 上海市.
        assertTrue(StandIn.await(() -> cities.getChildCount() == 3));
        assertEquals("上海市", ((TextView) cities.getChildAt(1).findViewById(R.id.tv_city)).getText().toString());
        cities.getChildAt(1).performClick();
        assertTrue(city.isFinishing());
        // The click itself stores the picked city and finishes the picker. Pause and resume then
        // make the home screen read the city back.
        assertEquals("上海市", Hawk.<CityData>get("city").getRegionName());
        main.pause().resume();
        assertEquals("上海市", ((TextView) main.get().findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void aLoggedOutOrderTabAsksForTheLoginEveryTime() {
        App.city();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs twice, so a cancelled login must not stop the next click from asking again.
        for (int i = 0; i < 2; i++) {
            tab(main, R.id.tab_order).performClick();
            // Idled so the click's posted work runs and starts the login intent before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent login = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            // A cancelled login must leave the home tab checked, not the order tab.
            shadowOf(main).receiveResult(login, Activity.RESULT_CANCELED, null);
            assertEquals(R.id.tab_home, main.<com.galtano.okay.toolkit.BottomTabGroup>findViewById(R.id.bottom_bar_main).getCheckedId());
        }
    }

    @Test
    public void aNewerVersionOffersItsDownload() {
        App.city();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gson's fromJson on a string reads leniently, which accepts the unquoted keys and single
        // quotes. versionNo 2 is the version the handler is expected to treat as newer.
        VersionBean newer = new Gson().fromJson("{code: 200, data: {versionNo: 2, url: 'http://127.0.0.1/okay.apk'}}", VersionBean.class);
        new VersionUpdateHandler<VersionBean>(main).call(newer);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // Confirming must hand the download URL to the system as a VIEW intent.
        offer.findViewById(R.id.confirm_button).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/okay.apk", view.getDataString());
    }

    /**
     * Each tab view holds its label in a child with id tab_btn.
     */
    private static TextView tab(Activity main, int id) {
        return main.findViewById(id).findViewById(R.id.tab_btn);
    }
}
