/*
 * Fills each of the four order lists past one page and walks them. Eleven orders of each kind are
 * placed, so the first load shows 10 rows and reaching the end must bring more. For every page it
 * checks the newest row's state and that a reload interrupted by a scroll keeps 10 rows. It then
 * checks that paging adds rows, and that tapping the newest row starts that page's detail screen
 * with its order number.
 */
package com.galtano.okay.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import com.galtano.okay.App;
import com.galtano.okay.R;
import com.galtano.okay.StandIn;
import com.galtano.okay.activity.DelegateDetailActivity;
import com.galtano.okay.activity.DeliveryDetailActivity;
import com.galtano.okay.activity.ExpressDetailActivity;
import com.galtano.okay.activity.WastrelDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J29: the order tab's four lists show the user's orders, newest first, page on at their end, and a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderListsTest {
    /**
     * Indexed by page, in the same order as Orders.ROW_NO and Orders.ROW_STATE.
     */
    private static final Class<?>[] DETAIL = {WastrelDetailActivity.class, ExpressDetailActivity.class,
            DelegateDetailActivity.class, DeliveryDetailActivity.class};

    @Test
    public void eachListShowsItsOrdersPagesAndOpensTheirDetails() {
        Orders.login();
        for (int i = 0; i < 11; i++) for (int page = 0; page < 4; page++) Orders.place(page, false);
        Orders.open();
        for (int page = 0; page < 4; page++) {
            RecyclerView list = Orders.page(page);
            assertEquals(10, list.getAdapter().getItemCount());
            // Orders placed with free false leave buy-for-me unpaid and every other kind waiting.
            assertEquals(page == 2 ? "未付款" : "等待接单", App.text(list.getChildAt(0), Orders.ROW_STATE[page]));
            String newest = App.text(list.getChildAt(0), Orders.ROW_NO[page]);
            if (page == 1) assertEquals("2", App.text(list.getChildAt(0), R.id.tv_weight_express_order)); // its goods' weight

            Orders.main.pause().resume(); // back in the app, the list reloads: scrolled before the answer, it stays whole
            list.scrollBy(0, list.getHeight());
            assertTrue(StandIn.await(() -> list.getAdapter().getItemCount() == 10));

            // Only 10 of the 11 orders load at first, so reaching the end must add at least one
            // more row.
            assertTrue(Orders.more(list));
            assertTrue(list.getAdapter().getItemCount() > 10);

            // After paging, the newest row can be off screen; Orders.row finds it again by its
            // number and scrolls it into view.
            list.scrollToPosition(0);
            Orders.row(list, page, newest).performClick();
            Intent opened = shadowOf(Orders.main.get()).getNextStartedActivity();
            assertEquals(DETAIL[page].getName(), opened.getComponent().getClassName());
            assertEquals(newest, opened.getStringExtra("orderNum"));
        }
    }
}
