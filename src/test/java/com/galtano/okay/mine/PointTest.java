/*
 * Checks the points screen of the account tab: the current and spent totals, the earned and spent
 * tabs with one row per record, and the menu that opens the mall tab of MainActivity. Expected
 * values come from getPoint after an optional purchase, so they match the account as the screen
 * loads it. rows counts the adapter items of whichever tab fragment already has a view.
 */
package com.galtano.okay.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.galtano.okay.App;
import com.galtano.okay.R;
import com.galtano.okay.StandIn;
import com.galtano.okay.activity.MainActivity;
import com.galtano.okay.activity.PointActivity;
import com.galtano.okay.data.dto.PointBean;
import com.galtano.okay.data.model.SoundModel;
import com.galtano.okay.fragment.AcquirePointFragment;
import com.galtano.okay.fragment.ConsumePointFragment;
import com.galtano.okay.toolkit.BottomTabGroup;
import com.galtano.okay.util.ExtensionsKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J14: my points from the account tab, the earned and spent tabs, the mall behind the menu. */
@RunWith(RobolectricTestRunner.class)
public class PointTest {

    /**
     * Returns -1 while no fragment of that class has a view yet; the expected counts are at least
     * 1, so awaits comparing with them keep waiting.
     */
    static int rows(PointActivity a, Class<? extends Fragment> tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (tab.isInstance(f) && f.getView() != null)
                return ((RecyclerView) f.getView().findViewById(R.id.rv_recycler)).getAdapter().getItemCount();
        return -1;
    }

    @Test
    public void pointsShownWithBothTabs() {
        App.login();
        // points spent on a goods of the mall, while they last
        if (App.get(SoundModel.INSTANCE.getPoint(ExtensionsKt.getCustomerId())).getData().getLarClientUser().getNowPoints() >= 100)
            RecordTest.buy("g1", "环保购物袋");
        // Read after the purchase so the totals include it.
        PointBean.DataEntity data = App.get(SoundModel.INSTANCE.getPoint(ExtensionsKt.getCustomerId())).getData();
        PointBean.DataEntity.LarClientUserEntity user = data.getLarClientUser();
        PointActivity a = Screens.fromAccount(R.id.ll_point_account);
        TextView now = a.findViewById(R.id.tv_current_point);
        assertTrue(StandIn.await(() -> now.getText().toString().equals(String.valueOf(user.getNowPoints()))));
        // The spent total shown is history minus current; for example 350 earned with 250 left
        // shows 100.
        assertEquals(String.valueOf(user.getHistoryPoints() - user.getNowPoints()),
                ((TextView) a.findViewById(R.id.tv_consume_point)).getText().toString());

        TabLayout tabs = a.findViewById(R.id.tl_point);
        assertEquals(2, tabs.getTabCount());
        assertEquals("获得积分", tabs.getTabAt(0).getText().toString());
        assertEquals("消费积分", tabs.getTabAt(1).getText().toString());
        int earned = data.getOrderManagers().size(), spent = data.getIntegralConsumptions().size();
        // Both lists must be non-empty, otherwise a tab showing nothing would still pass.
        assertTrue(earned >= 1 && spent >= 1);
        assertTrue("earned points not shown", StandIn.await(() -> rows(a, AcquirePointFragment.class) == earned));
        assertTrue("spent points not shown", StandIn.await(() -> rows(a, ConsumePointFragment.class) == spent));

        a.findViewById(R.id.tv_menu).performClick();
        MainActivity mall = App.next(a);
        // The menu leads to MainActivity with the mall tab checked in its bottom bar.
        assertEquals(R.id.tab_mall, ((BottomTabGroup) mall.findViewById(R.id.bottom_bar_main)).getCheckedId());
    }
}
