/*
 * Reaches the promotions screen the way a user does: from the launcher, through the recycling
 * screen's activity tab. It then checks the list against StandIn's two promotions. Setup returns
 * only after both rows exist, so each test can touch row 1 and the menu directly.
 */
package com.galtano.okay.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.galtano.okay.App;
import com.galtano.okay.R;
import com.galtano.okay.StandIn;
import com.galtano.okay.activity.MainActivity;
import com.galtano.okay.toolkit.BottomTab;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J9: the promotions of the city (北京市: 2), from the recycling screen's tab, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DoubleTest {
    private Activity promotions;
    private RecyclerView list;

    @Before
    public void start() {
        // HomeTest.launch stores a city before building the launcher, so no city picker opens
        // first.
        MainActivity main = HomeTest.launch();
        main.findViewById(R.id.tv_wastrel_main).performClick();
        Activity wastrel = App.next(main);
        ((BottomTab) wastrel.findViewById(R.id.tab_activity)).getButton().performClick();
        promotions = App.next(wastrel);
        list = promotions.findViewById(R.id.rv_activity);
        // Both the adapter count and the laid-out children are awaited, because rows are clicked
        // by child index.
        assertTrue(StandIn.await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2));
    }

    @Test
    public void thePromotionsListAndOneOpensItsPage() {
        assertEquals("回收满十公斤送袋", ((TextView) list.getChildAt(1).findViewById(R.id.tv_act)).getText().toString());
        list.getChildAt(1).performClick();
        Activity web = App.next(promotions);
        WebView page = (WebView) ((FrameLayout) web.findViewById(R.id.fragment_normal)).getChildAt(0);
        // StandIn.start returns the server's base address, which the page URL must begin with.
        assertEquals(StandIn.start() + "common/detail/22", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theMenuReturnsToTheHomeScreen() {
        promotions.findViewById(R.id.tv_menu).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(promotions).getResultCode());
        // The menu finishes the screen with RESULT_OK and an int extra type of 3.
        assertEquals(3, shadowOf(promotions).getResultIntent().getIntExtra("type", 0));
    }
}
