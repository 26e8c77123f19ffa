/*
 * Checks the detail screens of the four order kinds against orders placed through Orders. Each
 * test logs in first and places its orders on the server before the tab is opened, so each order
 * is the newest and Orders.detail can open it from the first row. A waiting order is cancelled
 * from the detail's menu button, and the change is then read again in the list after the app comes
 * back to the foreground. On finished order "901" the menu only closes the screen. An unpaid
 * buy-for-me order's pay button starts the payment screen for a result.
 */
package com.galtano.okay.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.galtano.okay.App;
import com.galtano.okay.R;
import com.galtano.okay.StandIn;
import com.galtano.okay.data.dto.RePayBean;
import com.galtano.okay.data.dto.WastrelDetailPost;
import com.galtano.okay.data.misc.Constant;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J30: an order's detail shows its fields; a waiting order is cancelled, a finished one is not; the salesman is called; an unpaid buy-for-me order is paid again. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    @Before
    public void setUp() {
        Orders.login();
    }

    @Test
    public void eachDetailShowsItsOrder() {
        // Placed with free false, the buy-for-me order stays unpaid, so its detail starts as "未付款"
        // while the other three wait.
        for (int page = 0; page < 4; page++) Orders.place(page, false);
        Orders.open();

        Activity wastrel = Orders.detail(0);
        assertTrue(StandIn.await(() -> App.text(wastrel, R.id.tv_status_wastrel_detail).equals("等待接单")));
        assertEquals("预约回收", App.text(wastrel, R.id.tv_biz_type_wastrel));
        assertEquals("北京市 东城区东长安街 1号", App.text(wastrel, R.id.tv_address_wastrel_detail));
        RecyclerView items = wastrel.findViewById(R.id.rv_wastrel_detail);
        // The only item row is the recyclable Orders.place saved to the basket with amount 4.
        assertEquals("4公斤", App.text(items.getChildAt(0), R.id.tv_amount_wastrel_detail_item));

        Activity express = Orders.detail(1);
        assertTrue(StandIn.await(() -> App.text(express, R.id.tv_status_express_detail).equals("等待接单")));
        assertEquals("中通快递", App.text(express, R.id.tv_company_express_detail));
        assertEquals("文件", App.text(express, R.id.tv_type_express_detail));
        assertEquals("轻放", App.text(express, R.id.tv_description_express_detail));

        Activity delegate = Orders.detail(2);
        assertTrue(StandIn.await(() -> App.text(delegate, R.id.tv_status_delegate_detail).equals("未付款")));
        assertEquals("社区超市", App.text(delegate, R.id.tv_shop_delegate_detail));
        assertEquals("milk", App.text(delegate, R.id.tv_goods_name_delegate_detail));
        assertEquals("25.00", App.text(delegate, R.id.tv_total_delegate_detail));

        Activity delivery = Orders.detail(3);
        assertTrue(StandIn.await(() -> App.text(delivery, R.id.tv_status_delivery_detail).equals("等待接单")));
        assertEquals("box", App.text(delivery, R.id.tv_goods_name_delivery_detail));
        assertEquals("演示用户", App.text(delivery, R.id.tv_receiver_name_delivery_detail));
        assertEquals("17.00", App.text(delivery, R.id.tv_total_delivery_detail));
    }

    @Test
    public void cancellingAWaitingOrderChangesItsStateInDetailAndList() {
        // Placed with free true, the buy-for-me order needs no payment, so all four start waiting
        // and each can be cancelled.
        for (int page = 0; page < 4; page++) Orders.place(page, true);
        Orders.open();
        for (int page = 0; page < 4; page++) {
            // state is the detail's state label for this page, and row is the same label in the
            // list row.
            int state = Orders.STATE[page], row = Orders.ROW_STATE[page];
            Activity detail = Orders.detail(page);
            assertTrue(StandIn.await(() -> App.text(detail, state).equals("等待接单")));
            // A free buy-for-me order has nothing to pay, so its pay button stays hidden.
            if (page == 2) assertEquals(View.GONE, detail.findViewById(R.id.btn_delegate_pay).getVisibility());
            detail.findViewById(R.id.tv_menu).performClick();
            assertTrue(StandIn.await(() -> App.text(detail, state).equals("已取消")));
            // After the cancel the menu button is disabled, so the same order cannot be cancelled
            // a second time from this screen.
            assertFalse(detail.findViewById(R.id.tv_menu).isEnabled());

            // The list is read only after a pause and resume. The cancelled order is still the
            // newest, so it is checked in the first row.
            RecyclerView list = Orders.back(page);
            assertTrue(StandIn.await(() -> list.getChildAt(0) != null && App.text(list.getChildAt(0), row).equals("已取消")));
        }
    }

    @Test
    public void aFinishedOrderOffersNoCancelAndCallsItsSalesman() {
        Orders.open();
        // Order "901" is not placed by this test; Orders.row finds it on the recycling list,
        // paging on until it is listed.
        Orders.row(Orders.page(0), 0, "901").performClick();
        Activity detail = App.next(Orders.main.get());
        assertTrue(StandIn.await(() -> App.text(detail, R.id.tv_status_wastrel_detail).equals("已完成")));

        detail.findViewById(R.id.tv_salesman_phone_wastrel_detail).performClick();
        // Calling goes through a confirmation dialog, and only its confirm button starts the dial
        // intent checked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        // On a finished order the menu just closes the screen. The server is then asked directly,
        // to show the order is still finished and was not cancelled.
        detail.findViewById(R.id.tv_menu).performClick();
        assertTrue(detail.isFinishing());
        // The detail is fetched straight through SoundModel with the stored token and customer id,
        // without any screen.
        assertEquals("已完成", App.get(Orders.M.getWastrelDetail(new WastrelDetailPost(Orders.token(), 901,
                Long.parseLong(Orders.id())))).getData().getOrderStatusName());
    }

    @Test
    public void anUnpaidBuyForMeOrderIsPaidAgain() {
        // Placed with free false, so the order is unpaid, which is what makes the pay button
        // appear.
        Orders.place(2, false);
        Orders.open();
        Activity detail = Orders.detail(2);
        View pay = detail.findViewById(R.id.btn_delegate_pay);
        assertTrue(StandIn.await(() -> pay.getVisibility() == View.VISIBLE));
        pay.performClick();
        // The payment screen must be started for a result with Constant.REQ_RET_HOME as its
        // request code.
        ShadowActivity.IntentForResult repay = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals("com.galtano.okay.activity.PayMethodActivity", repay.intent.getComponent().getClassName());
        assertEquals(Constant.REQ_RET_HOME, repay.requestCode);
        RePayBean bean = repay.intent.getParcelableExtra("repay");
        // The parcelled bean carries the order number shown on this detail and the schedule date
        // given when Orders.place made the order.
        assertEquals(App.text(detail, R.id.tv_order_num_delegate), bean.getId());
        assertEquals("2030-01-02", bean.getScheduleDate());
    }
}
