/*
 * Covers the points mall from the launcher: the goods lists for points and cash and the user's
 * points. It also covers adding to the cart from the list and from an item's page, the cart's
 * totals, checks and delete, and check-out through contact, date and login to the success screen.
 * openMall sets the city, logs in if asked and clears the server cart, so each test counts lines
 * from zero. The cart and points helpers read the server through SoundModel so the screen can be
 * compared with it. row measures and lays a list out at a fixed size before asking for a holder.
 */
package com.galtano.okay.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.galtano.okay.App.text;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;
import com.galtano.okay.App;
import com.galtano.okay.R;
import com.galtano.okay.StandIn;
import com.galtano.okay.activity.CartActivity;
import com.galtano.okay.activity.LoginActivity;
import com.galtano.okay.activity.MainActivity;
import com.galtano.okay.data.dto.CartBean;
import com.galtano.okay.data.dto.CartPost;
import com.galtano.okay.data.dto.Contact;
import com.galtano.okay.data.dto.ContactAdd;
import com.galtano.okay.data.dto.ContactQuery;
import com.galtano.okay.data.dto.LarClientUser;
import com.galtano.okay.data.model.SoundModel;
import com.galtano.okay.dialog.DateDialog;
import com.galtano.okay.fragment.CartFragment;
import com.galtano.okay.fragment.EnsureFragment;
import com.galtano.okay.fragment.SucceedFragment;
import com.galtano.okay.util.ExtensionsKt;
import com.orhanobut.hawk.Hawk;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J17-J20: the points mall, an item's detail, the cart and its check-out, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    /**
     * Set by openMall; the tests read the mall tab and the points label from it.
     */
    private MainActivity main;

    /** Starts the app (logged in or not, with an empty cart) and opens the mall tab. */
    private RecyclerView openMall(boolean login) {
        App.city();
        if (login) {
            App.login();
            // Every existing line id is joined with commas into one deleteCart call. An empty cart
            // sends no request.
            List<String> ids = new ArrayList<>();
            for (CartBean.DataEntity line : cart()) ids.add(line.getId());
            if (!ids.isEmpty()) App.get(SoundModel.INSTANCE.deleteCart(String.join(",", ids)));
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mall).findViewById(R.id.tab_btn).performClick();
        // Three points goods are expected in the first list shown.
        assertTrue(StandIn.await(() -> main.findViewById(R.id.rv_mall) != null
                && ((RecyclerView) main.findViewById(R.id.rv_mall)).getAdapter().getItemCount() == 3));
        return main.findViewById(R.id.rv_mall);
    }

    private static List<CartBean.DataEntity> cart() {
        return App.get(SoundModel.INSTANCE.getCart(ExtensionsKt.getCustomerId())).getData();
    }

    private static int points() {
        // Points are read from the server, so the screen can be checked against them and a
        // check-out's cost measured.
        return App.get(SoundModel.INSTANCE.getPoint(ExtensionsKt.getCustomerId())).getData().getLarClientUser().getNowPoints();
    }

    /** Row i of a list, laid out as the screen would. */
    private static View row(RecyclerView list, int i) {
        // Laid out at exactly 1080 by 1920, so the holder for position i exists before it is
        // looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static Fragment shown(AppCompatActivity activity, int container) {
        // Pending fragment transactions run first; otherwise a fragment just committed would not
        // yet be found in the container.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    /** Adds the first points goods (100 points) from the mall list, which opens the cart of that many lines. */
    private CartActivity addFirstGoodsFromList(RecyclerView goods, int lineCount) {
        row(goods, 0).findViewById(R.id.iv_mall_cart).performClick();
        // The cart opens only after the add's request answers, so the next started activity is
        // awaited.
        assertTrue(StandIn.await(() -> shadowOf(main).peekNextStartedActivity() != null));
        CartActivity cart = App.next(main);
        RecyclerView lines = cart.findViewById(R.id.rv_cart);
        assertTrue(StandIn.await(() -> lines.getAdapter().getItemCount() == lineCount));
        return cart;
    }

    @Test
    public void mallListsPointsAndCashGoodsAndMyPoints() {
        RecyclerView goods = openMall(true);
        assertEquals("环保购物袋", text(row(goods, 0), R.id.tv_mall_name));
        assertEquals("100积分", text(row(goods, 0), R.id.tv_mall_price) + text(row(goods, 0), R.id.tv_mall_unit));
        TextView myPoints = main.findViewById(R.id.tv_point);
        assertTrue(StandIn.await(() -> myPoints.getVisibility() == View.VISIBLE));
        // The shown points must equal the server's.
        assertEquals(String.valueOf(points()), myPoints.getText().toString());

        // The cash tab swaps the same list to the two cash goods.
        main.findViewById(R.id.rb_money).performClick();
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals("大米五公斤", text(row(goods, 0), R.id.tv_mall_name));
        assertEquals("39.90元", text(row(goods, 0), R.id.tv_mall_price) + text(row(goods, 0), R.id.tv_mall_unit));
    }

    @Test
    public void loggedOutTheMallHidesPointsAndAddingAsksForLogin() {
        RecyclerView goods = openMall(false);
        assertEquals(View.GONE, main.findViewById(R.id.tv_point).getVisibility());
        row(goods, 0).findViewById(R.id.iv_mall_cart).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cartHoldsGoodsFromListAndDetailWithTotalsAndDeletes() {
        RecyclerView goods = openMall(true);
        addFirstGoodsFromList(goods, 1);

        main.findViewById(R.id.rb_money).performClick();
        row(goods, 0).performClick();
        Activity present = App.next(main);
        // The rice's page shows its cash price. Plus then ensure adds two of it, which brings the
        // page's cart count to 3 with the bag already in the cart.
        assertEquals("39.90", text(present, R.id.tv_price_present));
        present.findViewById(R.id.btn_cart_plus).performClick();
        present.findViewById(R.id.btn_present_ensure).performClick();
        assertTrue(StandIn.await(() -> text(present, R.id.tv_present_count).equals("3")));

        present.findViewById(R.id.iv_present_cart).performClick();
        CartActivity cart = App.next(present);
        RecyclerView lines = cart.findViewById(R.id.rv_cart);
        assertTrue(StandIn.await(() -> lines.getAdapter().getItemCount() == 2));
        assertEquals("大米五公斤", text(row(lines, 1), R.id.tv_cart_name));
        assertEquals("2", text(row(lines, 1), R.id.tv_cart_number));
        // Checking all gives 100 points for the bag and 79.8 for two rice at 39.90.
        cart.findViewById(R.id.cb_all_cart).performClick();
        assertEquals("100.0", text(cart, R.id.tv_sum_point_cart));
        assertEquals("79.8", text(cart, R.id.tv_sum_money_cart));

        // one more of the bag, then the rice unchecked: the totals follow the rows
        row(lines, 0).findViewById(R.id.btn_cart_plus).performClick();
        // Two bags at 100 points each.
        assertEquals("200.0", text(cart, R.id.tv_sum_point_cart));
        row(lines, 1).findViewById(R.id.cb_cart).performClick();
        // With the rice unchecked, the cash total drops to 0.0 and the check-all box clears.
        assertEquals("0.0", text(cart, R.id.tv_sum_money_cart));
        assertFalse(((CheckBox) cart.findViewById(R.id.cb_all_cart)).isChecked());

        // Menu then delete removes the checked bag line and leaves the unchecked rice, both on
        // screen and on the server. The points total falls to 0.0.
        cart.findViewById(R.id.tv_menu).performClick();
        cart.findViewById(R.id.btn_delete_cart).performClick();
        assertEquals(1, lines.getAdapter().getItemCount());
        assertEquals("0.0", text(cart, R.id.tv_sum_point_cart));
        assertTrue(StandIn.await(() -> cart.findViewById(R.id.snackbar_text) != null));
        assertEquals(1, cart().size());
        assertEquals("大米五公斤", cart().get(0).getCommodity().getShopName());
    }

    @Test
    public void aRecycledCartRowLeavesTheLineItShowedBefore() {
        RecyclerView goods = openMall(true);
        // A g2 line is saved directly on the server, so the cart opens with two lines.
        App.get(SoundModel.INSTANCE.saveToCart(Collections.singletonList(new CartPost(new CartPost.Commodity("g2"), 1,
                ExtensionsKt.getCustomerId(), ExtensionsKt.getToken()))));
        CartActivity cart = addFirstGoodsFromList(goods, 2);
        RecyclerView lines = cart.findViewById(R.id.rv_cart);
        row(lines, 0).findViewById(R.id.cb_cart).performClick();
        assertEquals("300.0", text(cart, R.id.tv_sum_point_cart));

        // the checked row's holder shows the unchecked line now, as a scrolled list reuses it
        lines.getAdapter().bindViewHolder(lines.findViewHolderForAdapterPosition(0), 1);

        assertTrue(((CartFragment) shown(cart, R.id.fragment_container)).peekList().get(0).getChecked());
        assertEquals("300.0", text(cart, R.id.tv_sum_point_cart));
    }

    @Test
    public void checkOutWithContactAndDateShowsSuccessAndEmptiesCart() {
        RecyclerView goods = openMall(true);
        CartActivity cart = addFirstGoodsFromList(goods, 1);
        // Points are read before ordering, so the bag's 100-point cost can be checked afterwards.
        int before = points();
        cart.findViewById(R.id.cb_all_cart).performClick();
        cart.findViewById(R.id.btn_ensure_cart).performClick();
        assertTrue(shown(cart, R.id.fragment_container) instanceof EnsureFragment);
        // The ensure screen loads its contact from the server, so the name is awaited.
        assertTrue(StandIn.await(() -> text(cart, R.id.tv_check_name).equals("演示用户")));
        assertEquals("100", text(cart, R.id.tv_ensure_point));

        // another contact, picked from the contact list
        cart.findViewById(R.id.ll_check_contact).performClick();
        // The contact picker is started for a result with type choose. Its answer is faked below
        // with a contact added on the server.
        Intent pick = shadowOf(cart).getNextStartedActivityForResult().intent;
        assertEquals("choose", pick.getStringExtra("type"));
        String customer = ExtensionsKt.getCustomerId(), token = ExtensionsKt.getToken();
        App.get(SoundModel.INSTANCE.addContact(new ContactAdd(token, "李四", "13900000000", "东城区", "北京市", "2号",
                "39.9", "116.4", 0, new LarClientUser(customer))));
        Contact other = null;
        // Looked up among the usable contacts for city 110100, where the new contact is expected
        // to be listed.
        for (Contact c : App.get(SoundModel.INSTANCE.queryContact(customer, new ContactQuery(token, 1, 1000,
                new ContactQuery.Params("110100", 1)))).getData().getUsableResult()) if (c.getUserName().equals("李四")) other = c;
        shadowOf(cart).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("contact", other));
        assertTrue(StandIn.await(() -> text(cart, R.id.tv_check_name).equals("李四")));

        // no date yet: the order is not sent
        cart.findViewById(R.id.btn_check_ensure).performClick();
        // Without a date, the send is refused with the field_loss message.
        assertTrue(StandIn.await(() -> cart.findViewById(R.id.snackbar_text) != null));
        assertEquals(cart.getString(R.string.field_loss), text(cart, R.id.snackbar_text));

        cart.findViewById(R.id.tv_ensure_date).performClick();
        cart.getSupportFragmentManager().executePendingTransactions();
        DateDialog dates = (DateDialog) cart.getSupportFragmentManager().findFragmentByTag("ensure");
        // The dialog's view and its spinner adapter are awaited. The spinner is then laid out and
        // the looper idled, so the date takes the range 09:00-11:00 as asserted below.
        assertTrue(StandIn.await(() -> dates.getView() != null
                && ((Spinner) dates.getView().findViewById(R.id.spinner_time_picker)).getAdapter() != null));
        View spinner = dates.getView().findViewById(R.id.spinner_time_picker);
        spinner.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        spinner.layout(0, 0, 600, 100);
        shadowOf(Looper.getMainLooper()).idle();
        dates.getView().findViewById(R.id.btn_sure_date).performClick();
        String date = text(cart, R.id.tv_ensure_date);
        assertTrue(date, date.matches("\\d{4}-\\d{2}-\\d{2} 09:00-11:00"));

        // logged out meanwhile: the login opens, and back from it the order can be sent
        Object login = Hawk.get("login");
        Hawk.delete("login");
        cart.findViewById(R.id.btn_check_ensure).performClick();
        Intent next;
        // Started activities are drained until the login one, since other intents may have been
        // started before it.
        do next = shadowOf(cart).getNextStartedActivity(); while (next != null && !next.getComponent().getClassName().equals(LoginActivity.class.getName()));
        assertTrue("login asked", next != null);
        // The send button must stay clickable after the login detour, so the order can still be
        // sent.
        assertTrue(cart.findViewById(R.id.btn_check_ensure).isClickable());
        Hawk.put("login", login);

        cart.findViewById(R.id.btn_check_ensure).performClick();
        assertTrue(StandIn.await(() -> shown(cart, R.id.vg_frame_content) instanceof SucceedFragment));
        assertEquals(date.substring(0, 10), text(cart, R.id.tv_succeed_date));
        assertEquals("李四", text(cart, R.id.tv_succeed_contact));
        assertTrue(cart().isEmpty());
        // Success shows the date without its time and the picked contact, empties the server cart
        // and takes 100 points.
        assertEquals(before - 100, points());

        cart.findViewById(R.id.btn_succeed_close).performClick();
        assertTrue(cart.isFinishing());
        // Removes the contact this test added from the server.
        App.get(SoundModel.INSTANCE.delContact(other.getId()));
    }

    @Test
    public void checkOutWithNothingCheckedShowsTheMessage() {
        RecyclerView goods = openMall(true);
        CartActivity cart = addFirstGoodsFromList(goods, 1);
        // With nothing checked, ensure must show a message, stay on the cart and keep its button
        // enabled.
        cart.findViewById(R.id.btn_ensure_cart).performClick();
        assertTrue(StandIn.await(() -> cart.findViewById(R.id.snackbar_text) != null));
        assertFalse(shown(cart, R.id.fragment_container) instanceof EnsureFragment);
        assertTrue(cart.findViewById(R.id.btn_ensure_cart).isEnabled());
    }
}
