/*
 * Shared helpers for the order tests: they log in, place orders on the server through SoundModel,
 * and drive the order tab of MainActivity. token and id read the login kept in Hawk under "login",
 * so login must run before place. open builds MainActivity and must run before page, row, more,
 * detail or back, which all work on the static main it sets. page selects a tab and polls for the
 * visible page's list with rows laid out. more, row, detail and back build on it to page on, find
 * a row by order number, open the newest order, and reload after a resume.
 */
package com.galtano.okay.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.galtano.okay.App;
import com.galtano.okay.R;
import com.galtano.okay.StandIn;
import com.galtano.okay.activity.MainActivity;
import com.galtano.okay.data.dto.*;
import com.galtano.okay.data.model.SoundModel;
import com.galtano.okay.fragment.OrderFragment;
import com.galtano.okay.toolkit.BottomTab;
import com.orhanobut.hawk.Hawk;
import java.time.Duration;
import java.util.Collections;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Orders of the demo user placed through the stand-in, and the order tab of the app opened from its start. */
final class Orders {
    /**
     * The single SoundModel instance every helper and test calls the server through.
     */
    static final SoundModel M = SoundModel.INSTANCE;
    static final String CONTACT = "900"; // the demo user's seeded contact
    /** Per page (0 recycling, 1 express, 2 buy-for-me, 3 delivery): a row's order number and state. */
    static final int[] ROW_NO = {R.id.tv_order_wastrel_order, R.id.tv_order_express_order, R.id.tv_no_delegate_order, R.id.tv_order_delivery_order};
    static final int[] ROW_STATE = {R.id.tv_status_wastrel_order, R.id.tv_status_express_order, R.id.tv_status_delegate_order, R.id.tv_status_delivery_order};
    /** Per page: the detail screen's order state. */
    static final int[] STATE = {R.id.tv_status_wastrel_detail, R.id.tv_status_express_detail, R.id.tv_status_delegate_detail, R.id.tv_status_delivery_detail};

    /**
     * Set by open; the other tab helpers read it, so they work on the activity from the latest
     * open.
     */
    static ActivityController<MainActivity> main;

    static void login() {
        App.login();
        App.city();
    }

    static String token() {
        return Hawk.<LoginData>get("login").getToken();
    }

    static String id() {
        return Hawk.<LoginData>get("login").getCustomerId();
    }

    /** Places a waiting order of page's kind (a buy-for-me one unpaid unless free). */
    static void place(int page, boolean free) {
        // Both come from the login stored in Hawk, so place fails unless login ran first.
        String token = token(), id = id();
        Response answer;
        if (page == 0) {
            // A recycling order is built from the basket. One recyclable is saved with amount 4,
            // then the whole basket is read back and submitted with the order.
            App.get(M.saveToBasket(Collections.singletonList(new BasketPost(new RecyclingMaterial("m11"), 4, id, token))));
            answer = App.get(M.orderWastrel(new SubmitBasket("演示用户", 2, "android", "13800000000", id, 110100, token,
                    new LarClientUserAddress(CONTACT), Collections.singletonList(new RecyclingImg("")), App.get(M.getBasket(id)).getData())));
        } else if (page == 1) {
            // Express and unpaid buy-for-me orders check their own answer code and return early,
            // so they never reach the shared check at the end.
            assertEquals(200, App.get(M.orderExpress(new ExpressPost(token, "android", 110100, id, CONTACT, "e2", "文件", "2",
                    "2030-01-02", "09:00-12:00", "", "", "轻放"))).getCode());
            return;
        } else if (page == 2 && !free) {
            assertEquals(200, App.get(M.orderDelegate(new DelegatePost(token, "android", 110100, id, CONTACT, "s1", "sh1", "milk",
                    "2030-01-02", "09:00-11:00", "20", "1", "5", "", "", "25", "1", ""))).getCode());
            return;
        } else if (page == 2) {
            // A free buy-for-me order goes through freeBuy with the same goods, shop and price
            // fields as the unpaid one.
            answer = App.get(M.freeBuy(new FreeBuy(token, 110100, "android", id, CONTACT, "s1", "sh1", "milk",
                    "2030-01-02", "09:00-11:00", "20", "1", "5", "", "", "25", "1", "")));
        } else {
            answer = App.get(M.orderDelivery(new DeliveryPost(token, "android", 110100, id, CONTACT, CONTACT, "box", "3", "5",
                    "2030-01-02", "09:00-11:00", "17", "1", "", "", "", "17")));
        }
        // Only recycling, free buy-for-me and delivery orders reach this check.
        assertEquals(200, answer.getCode());
    }

    /** The app started logged in, on the order tab. */
    static OrderFragment open() {
        // setup creates, starts and resumes the activity before the order tab's bottom button is
        // clicked.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomTab) main.get().findViewById(R.id.tab_order)).getButton().performClick();
        // The OrderFragment may not be in place right after the click, so the container is polled
        // until it holds one.
        assertTrue(StandIn.await(() -> fragment() != null));
        return fragment();
    }

    private static OrderFragment fragment() {
        Fragment shown = main.get().getSupportFragmentManager().findFragmentById(R.id.fragment_main);
        // Any other fragment in the container, or none, gives null, which the wait in open treats
        // as not shown yet.
        return shown instanceof OrderFragment ? (OrderFragment) shown : null;
    }

    /** Shows page of the order tab; answers its list once the first rows are laid out. */
    static RecyclerView page(int page) {
        OrderFragment orders = fragment();
        ((TabLayout) orders.getView().findViewById(R.id.tl_order)).getTabAt(page).select();
        // The one-element array lets the lambda hand the found list back out to this method.
        RecyclerView[] list = new RecyclerView[1];
        java.util.function.BooleanSupplier shown = () -> {
            // Only the child fragment that is visible to the user and has a view is taken, so the
            // list comes from the selected page and not from another page kept alive.
            for (Fragment f : orders.getChildFragmentManager().getFragments())
                if (f.getUserVisibleHint() && f.getView() != null) list[0] = f.getView().findViewById(R.id.rv_recycler);
            // The wait needs rows as well as the list, so callers can read getChildAt(0) straight
            // away.
            return list[0] != null && list[0].getChildCount() > 0;
        };
        // On a busy machine a page's first answer can outlast the app's two-second timeout: come back to the app once.
        if (!StandIn.await(shown)) main.pause().resume();
        // A second wait after the single resume; if the page is still empty, the test fails here.
        assertTrue(StandIn.await(shown));
        return list[0];
    }

    /** Scrolls list to its end as a user does; answers whether more rows came. */
    static boolean more(RecyclerView list) {
        // The count at entry; any rise after scrolling counts as a new page.
        int before = list.getAdapter().getItemCount();
        list.scrollToPosition(before - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Jumping near the end, stepping back one screen and then smooth-scrolling two screens
        // forward makes the list reach its end through a real scroll. Each idle lets the main
        // looper run that scroll and the load it triggers.
        list.scrollBy(0, -list.getHeight());
        list.smoothScrollBy(0, 2 * list.getHeight());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // If no rows arrive before the wait gives up, the answer is false.
        return StandIn.await(() -> list.getAdapter().getItemCount() > before);
    }

    /** The row of page's list showing orderNo (paging on as needed), scrolled into view. */
    static View row(RecyclerView list, int page, String orderNo) {
        // more is called only once i reaches the loaded count, so pages load only as needed. When
        // more answers false, the loop ends and the order is reported missing.
        for (int i = 0; i < list.getAdapter().getItemCount() || more(list); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Scrolling to i and idling first lays the row out before its holder is asked for.
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (App.text(row, ROW_NO[page]).equals(orderNo)) return row;
        }
        throw new AssertionError(orderNo + " is not listed");
    }

    /** Opens the newest order of page from its row; answers the detail screen. */
    static <T extends android.app.Activity> T detail(int page) {
        // This opens the first row, so the order to open must be the last one placed for that
        // page.
        page(page).getChildAt(0).performClick();
        return App.next(main.get());
    }

    /** The list of page shown again after the user comes back to the app. */
    static RecyclerView back(int page) {
        // A pause and resume makes the tab load its lists again, so a change made on a detail
        // screen shows up.
        main.pause().resume();
        return page(page);
    }
}
