/*
 * Checks the coupon screen of the account tab against what getCoupon returns, and its choose mode
 * when opened from the express form. tap finds the first coupon in a given useType within the
 * activity's own list, waits for that row to be laid out and clicks it, returning the tapped
 * coupon. In choose mode a used coupon must leave the screen open with a message. A usable one
 * must finish it with RESULT_OK, and that result is fed back to the express form by hand.
 */
package com.galtano.okay.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.galtano.okay.App;
import com.galtano.okay.R;
import com.galtano.okay.StandIn;
import com.galtano.okay.activity.CouponActivity;
import com.galtano.okay.activity.MainActivity;
import com.galtano.okay.data.dto.CouponData;
import com.galtano.okay.data.dto.CouponPost;
import com.galtano.okay.data.model.SoundModel;
import com.galtano.okay.util.ExtensionsKt;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J12: my coupons from the account tab; in choose mode only a usable one goes back. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Test
    public void couponsListed() {
        CouponActivity a = Screens.fromAccount(R.id.ll_coupon_account);
        // The expected count comes straight from the API, so the screen must show exactly as many
        // rows as the account holds; with no coupons Screens.list returns at once and the count
        // must be 0.
        int n = App.get(SoundModel.INSTANCE.getCoupon(new CouponPost(ExtensionsKt.getToken(), ExtensionsKt.getCustomerId())))
                .getData().size();
        assertEquals(n, Screens.list(a, R.id.rv_activity, n).getAdapter().getItemCount());
    }

    /** Taps the row of the first coupon in state useType. */
    static CouponData tap(CouponActivity a, String useType) {
        List<CouponData> list = a.getList();
        // The index is taken from the activity's list so it matches the adapter position; get()
        // throws when no coupon is in that state.
        int i = list.indexOf(list.stream().filter(c -> c.getUseType().equals(useType)).findFirst().get());
        // Waiting for i + 1 rows makes sure position i exists before scrolling to it.
        RecyclerView rv = Screens.list(a, R.id.rv_activity, i + 1);
        rv.scrollToPosition(i);
        assertTrue(StandIn.await(() -> rv.findViewHolderForAdapterPosition(i) != null));
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        return list.get(i);
    }

    @Test
    public void usedCouponRefusedInChooseMode() {
        App.login();
        App.city();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(StandIn.await(() -> main.findViewById(R.id.tv_express_main) != null));
        main.findViewById(R.id.tv_express_main).performClick();
        Activity express = App.next(main);
        express.findViewById(R.id.ll_coupon_express).performClick();
        // peek leaves the start queued; the intent is kept so the coupon screen's result can be
        // delivered to the express form.
        Intent pick = shadowOf(express).peekNextStartedActivityForResult().intent;
        CouponActivity a = App.next(express);
        // Rows load after the screen opens, so tapping waits until the list has data.
        assertTrue(StandIn.await(() -> a.getList().size() > 0));

        tap(a, "已使用");
        assertTrue(Screens.shows(a, "请选择可用的优惠券"));
        assertFalse(a.isFinishing());
        CouponData usable = tap(a, "可用");
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        shadowOf(express).receiveResult(pick, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        // The express form shows the chosen coupon's id in tv_coupon_express.
        assertEquals(usable.getId(), ((TextView) express.findViewById(R.id.tv_coupon_express)).getText().toString());
    }
}
