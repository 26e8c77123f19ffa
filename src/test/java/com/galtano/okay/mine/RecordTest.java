/*
 * Checks the shopping and recycling-bag records of the account tab after placing one order of each
 * through SoundModel. buy runs the cart calls: it adds one item of the goods id, reads the cart
 * back and submits every cart line whose goods has the given name. PointTest reuses buy to spend
 * points. Each record test then opens its screen and waits for at least one row.
 */
package com.galtano.okay.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galtano.okay.App;
import com.galtano.okay.R;
import com.galtano.okay.StandIn;
import com.galtano.okay.activity.BagRecordActivity;
import com.galtano.okay.activity.BuyListActivity;
import com.galtano.okay.data.dto.BagSave;
import com.galtano.okay.data.dto.CartBean;
import com.galtano.okay.data.dto.CartPost;
import com.galtano.okay.data.dto.LarClientUserAddress;
import com.galtano.okay.data.dto.SubmitCart;
import com.galtano.okay.data.model.SoundModel;
import com.galtano.okay.util.ExtensionsKt;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J15, J16: the shopping and recycling-bag records from the account tab, after an order of each. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    /** Orders one of the mall's goods (id, name) as the cart does, through SoundModel. */
    static void buy(String goods, String name) {
        SoundModel m = SoundModel.INSTANCE;
        App.login();
        String id = ExtensionsKt.getCustomerId(), token = ExtensionsKt.getToken();
        // Adds quantity 1 of the goods id; the cart call's response code is not checked.
        App.get(m.saveToCart(Collections.singletonList(new CartPost(new CartPost.Commodity(goods), 1, id, token))));
        // Filtering by shop name picks the lines to order, so every line with that name, including
        // any left from earlier runs, goes into the one order.
        List<CartBean.DataEntity> line = App.get(m.getCart(id)).getData().stream()
                .filter(l -> l.getCommodity().getShopName().equals(name)).collect(Collectors.toList());
        assertEquals(200, App.get(m.orderCart(new SubmitCart(id, "2030-01-01", 110100, token,
                new LarClientUserAddress("900"), line))).getCode());
    }

    @Test
    public void buyListShowsTheOrder() {
        buy("g4", "大米五公斤");
        BuyListActivity a = Screens.fromAccount(R.id.tv_buy_account);
        Screens.list(a, R.id.rv_activity, 1);
        // The first order listed must be the one just placed, and its first line the goods bought.
        assertEquals("大米五公斤", a.getList().get(0).getShoppingCarts().get(0).getCommodity().getShopName());
        // The order id must appear as visible text on screen, not only in the list data.
        assertTrue(StandIn.await(() -> Screens.shows(a, a.getList().get(0).getOrderId())));
    }

    @Test
    public void bagRecordsShowTheOrder() {
        App.login();
        String id = ExtensionsKt.getCustomerId();
        // A bag order is saved directly so the record screen has at least one entry to show.
        assertEquals(200, App.get(SoundModel.INSTANCE.saveBag(new BagSave(new LarClientUserAddress("900"),
                "android", "", id, "110100"))).getCode());
        BagRecordActivity a = Screens.fromAccount(R.id.tv_bag_account);
        Screens.list(a, R.id.rv_activity, 1);
        // A new bag order is listed with the state text 待配送.
        assertTrue(StandIn.await(() -> Screens.shows(a, "待配送")));
    }
}
