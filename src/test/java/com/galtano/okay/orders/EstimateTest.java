/*
 * Rates one finished order end to end. It opens order "902" from the second list and sees it
 * finished with an empty rating. It then rates it from the detail and submits, rebuilds the detail
 * to see the rating, and finds submit disabled on a second visit.
 */
package com.galtano.okay.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import com.galtano.okay.App;
import com.galtano.okay.R;
import com.galtano.okay.StandIn;
import com.galtano.okay.activity.EstimateActivity;
import com.galtano.okay.activity.ExpressDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J31: a finished order is rated from its detail; the rating shows there and cannot be given twice. */
@RunWith(RobolectricTestRunner.class)
public class EstimateTest {

    @Test
    public void aFinishedOrderIsRatedOnce() {
        Orders.login();
        Orders.open();
        Orders.row(Orders.page(1), 1, "902").performClick();
        Activity detail = App.next(Orders.main.get());
        assertTrue(StandIn.await(() -> App.text(detail, R.id.tv_status_express_detail).equals("已完成")));
        assertEquals("", App.text(detail, R.id.tv_appraise_express));

        detail.findViewById(R.id.ll_appraise_express).performClick();
        EstimateActivity estimate = App.next(detail);
        assertTrue(StandIn.await(() -> App.text(estimate, R.id.tv_name_estimate).equals("李师傅")));
        assertEquals("13900000002", App.text(estimate, R.id.tv_phone_estimate));
        ((ViewGroup) estimate.findViewById(R.id.rb_rate_estimate)).getChildAt(3).performClick();
        // The fourth child of the rating bar was tapped just above; the rebuilt detail later shows
        // that choice as "80%".
        estimate.findViewById(R.id.btn_submit_estimate).performClick();
        assertTrue(StandIn.await(estimate::isFinishing));

        // A new ExpressDetailActivity built from the first one's intent loads the same order
        // again, so it shows what the server now holds.
        Activity again = Robolectric.buildActivity(ExpressDetailActivity.class, detail.getIntent()).setup().get();
        assertTrue(StandIn.await(() -> App.text(again, R.id.tv_appraise_express).equals("80%")));
        again.findViewById(R.id.ll_appraise_express).performClick();
        EstimateActivity second = App.next(again);
        assertTrue(StandIn.await(() -> !second.findViewById(R.id.btn_submit_estimate).isEnabled()));
    }
}
