/*
 * Exercises the recycling screens with a fresh user for every test. logIn sets the city, registers
 * a new phone number and stores its login under "login" in Hawk, so each test starts with an empty
 * basket and no contact. Helpers then seed basket items or a default contact straight through
 * SoundModel before a screen is opened from MainActivity. Clicks idle the main looper, and lists
 * are laid out by hand so their rows exist. Results are checked on screen and again by asking the
 * server.
 */
package com.galtano.okay.recycle;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.galtano.okay.App.text;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.galtano.okay.App;
import com.galtano.okay.R;
import com.galtano.okay.StandIn;
import com.galtano.okay.activity.BagActivity;
import com.galtano.okay.activity.BasketActivity;
import com.galtano.okay.activity.DoubleActivity;
import com.galtano.okay.activity.MainActivity;
import com.galtano.okay.activity.MapActivity;
import com.galtano.okay.activity.WastrelActivity;
import com.galtano.okay.adapter.BasketAdapter;
import com.galtano.okay.adapter.WastrelRightAdapter;
import com.galtano.okay.data.dto.BasketBean;
import com.galtano.okay.data.dto.BagQuery;
import com.galtano.okay.data.dto.BasketPost;
import com.galtano.okay.data.dto.ContactAdd;
import com.galtano.okay.data.dto.LarClientUser;
import com.galtano.okay.data.dto.LoginData;
import com.galtano.okay.data.dto.LoginPost;
import com.galtano.okay.data.dto.MapBean;
import com.galtano.okay.data.dto.MapPost;
import com.galtano.okay.data.dto.RecyclingMaterial;
import com.galtano.okay.data.dto.RegisterPost;
import com.galtano.okay.data.dto.WastrelOrderBean;
import com.galtano.okay.data.dto.WastrelOrderPost;
import com.galtano.okay.data.model.SoundModel;
import com.galtano.okay.dialog.DateDialog;
import com.galtano.okay.fragment.BookingFragment;
import com.galtano.okay.fragment.ConfirmFragment;
import com.galtano.okay.toolkit.BottomTab;
import com.orhanobut.hawk.Hawk;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** J21-J25: the recycling home, recyclables into the basket, the basket and booking, bags, the map. */
@RunWith(RobolectricTestRunner.class)
public class RecycleTest {
    /**
     * Counts registrations across the tests in this class, so each test registers its own phone
     * number.
     */
    private static int phones;
    private LoginData user;

    @Before
    public void logIn() throws Exception {
        App.city();
        // The counter, padded to two digits, ends the number, and the stored login is what every
        // screen and helper below reads.
        user = register("139555009" + String.format("%02d", phones++));
        Hawk.put("login", user);
    }

    @Test
    public void theHomeShowsItsTabsAndTheBasketCount() {
        // The item is saved before the home opens, so the badge must read "1" from the server's
        // basket on the first load.
        basket("m11");
        WastrelActivity home = openHome();
        assertTrue(StandIn.await(() -> "1".equals(badge(home))));
        assertEquals(4, ((RecyclerView) home.findViewById(R.id.rv_wastrel_left)).getAdapter().getItemCount());
        // tab reads which activity a tab starts without launching it, so all four tabs can be
        // checked on one home.
        assertEquals(DoubleActivity.class.getName(), tab(home, R.id.tab_activity));
        assertEquals(BagActivity.class.getName(), tab(home, R.id.tab_bag));
        assertEquals(MapActivity.class.getName(), tab(home, R.id.tab_around));
        assertEquals(BasketActivity.class.getName(), tab(home, R.id.tab_basket));
    }

    @Test
    public void twoRecyclablesPutInTheBasketRaiseTheBadgeToTwo() {
        WastrelActivity home = openHome();
        RecyclerView right = home.findViewById(R.id.rv_wastrel_right);
        assertTrue(StandIn.await(() -> right.getAdapter().getItemCount() == 4));
        // A fresh user's basket is empty, and the badge then shows an empty string rather than
        // "0".
        assertEquals("", badge(home));
        // The right list, and then its first row's nested list, are laid out by hand so the nested
        // rows exist to be tapped.
        RecyclerView papers = layOut(layOut(right).getChildAt(0).findViewById(R.id.rv_wastrel_nested));
        click(papers.getChildAt(0));
        assertTrue(StandIn.await(() -> "1".equals(badge(home))));
        click(papers.getChildAt(1));
        assertTrue(StandIn.await(() -> "2".equals(badge(home))));
        // Each tap saved one item on the server, so the server's basket also holds two.
        assertEquals(2, App.get(SoundModel.INSTANCE.getBasket(user.getCustomerId())).getData().size());
    }

    @Test
    public void theBasketDeletesOneAndBooksTheOtherWithContactDateAndPhoto() throws Exception {
        // The contact is added first so that booking can fill in the user's default contact.
        contact();
        basket("m11");
        basket("m21");
        BasketActivity basket = openBasket();
        RecyclerView rows = basket.findViewById(R.id.rv_basket);
        assertTrue(StandIn.await(() -> rows.getAdapter().getItemCount() == 2));
        click(basket.findViewById(R.id.tv_menu));
        click(layOut(rows).getChildAt(0).findViewById(R.id.cb_cart));
        // Delete removes the ticked first row on the server, and the list drops to the one row
        // left.
        click(basket.findViewById(R.id.btn_delete_basket));
        assertTrue(StandIn.await(() -> App.get(SoundModel.INSTANCE.getBasket(user.getCustomerId())).getData().size() == 1));
        assertEquals(1, rows.getAdapter().getItemCount());

        click(basket.findViewById(R.id.tv_menu));
        click(layOut(rows).getChildAt(0).findViewById(R.id.cb_cart));
        // With the remaining row ticked, ensure moves on to booking, which shows the seeded
        // contact's name.
        click(basket.findViewById(R.id.btn_ensure_basket));
        assertTrue(StandIn.await(() -> "小李".equals(text(basket, R.id.tv_name_booking))));

        BookingFragment booking = (BookingFragment) basket.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Parcel saved = Parcel.obtain(); // as when the pickers put the screen in the background
        // Writing the arguments to a parcel throws if they hold anything that cannot be parcelled,
        // so this checks they survive being saved.
        booking.getArguments().writeToParcel(saved, 0);
        saved.recycle();

        click(basket.findViewById(R.id.tv_date_booking));
        // The date dialog is found by the "express" tag it was shown under.
        DateDialog date = (DateDialog) basket.getSupportFragmentManager().findFragmentByTag("express");
        Spinner days = date.getView().findViewById(R.id.spinner_time_picker);
        assertTrue(StandIn.await(() -> days.getAdapter() != null && days.getAdapter().getCount() > 0));
        // The first day is chosen by calling the spinner's listener itself, with no row view.
        days.getOnItemSelectedListener().onItemSelected(days, null, 0, 0);
        click(date.getView().findViewById(R.id.btn_sure_date));
        String when = text(basket, R.id.tv_date_booking);
        // The field then holds the day and the time joined by a space, which the confirmation
        // check later rebuilds.
        assertTrue(when, when.trim().contains(" "));

        click(basket.findViewById(R.id.iv_uploaded));
        IntentForResult pick = shadowOf(basket).getNextStartedActivityForResult();
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        // The picker's result hands back the file's uri, and the wait ends once the booking's
        // image url starts with "http".
        shadowOf(basket).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue("uploaded", StandIn.await(() -> booking.getImageUrl().startsWith("http")));

        click(basket.findViewById(R.id.btn_submit_booking));
        assertTrue(StandIn.await(() -> basket.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ConfirmFragment));
        // The confirmation shows date and time in separate fields; joined with a space, they must
        // match what was picked.
        assertEquals(when, text(basket, R.id.tv_date_success) + " " + text(basket, R.id.tv_time_success));
        List<WastrelOrderBean.DataEntity.ResultEntity> orders = App.get(SoundModel.INSTANCE.getWastrel(
                new WastrelOrderPost(user.getToken(), 1, 10, new WastrelOrderPost.Params(user.getCustomerId())))).getData().getResult();
        assertEquals(1, orders.size());
        // The order holds the recyclable that was not deleted.
        assertEquals("塑料瓶", orders.get(0).getChildOrders().get(0).getRecyclingMaterial().getGoodsName());
        // Booking also empties the basket on the server.
        assertEquals(0, App.get(SoundModel.INSTANCE.getBasket(user.getCustomerId())).getData().size());
    }

    @Test
    public void aBookingWithoutAContactShowsTheFieldMessage() {
        // No contact is added, so the booking's contact fields stay empty.
        basket("m31");
        BasketActivity basket = openBasket();
        RecyclerView rows = basket.findViewById(R.id.rv_basket);
        assertTrue(StandIn.await(() -> rows.getAdapter().getItemCount() == 1));
        click(layOut(rows).getChildAt(0).findViewById(R.id.cb_cart));
        click(basket.findViewById(R.id.btn_ensure_basket));
        // The booking fragment is in place once its submit button can be found.
        assertTrue(StandIn.await(() -> basket.findViewById(R.id.btn_submit_booking) != null));
        click(basket.findViewById(R.id.btn_submit_booking));
        // The field message shows in a snackbar, and the booking stays on screen.
        assertTrue(StandIn.await(() -> "请填写完整信息".equals(text(basket, R.id.snackbar_text))));
        assertTrue(basket.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof BookingFragment);
    }

    @Test
    public void aRecycledBasketRowLeavesThePreviousItemsCheckAlone() {
        basket("m11");
        basket("m21");
        List<BasketBean.DataEntity> items = App.get(SoundModel.INSTANCE.getBasket(user.getCustomerId())).getData();
        items.get(1).setChecked(true);
        // The adapter works on the server's list with a listener that does nothing, outside any
        // screen.
        BasketAdapter adapter = new BasketAdapter(items, unit -> Unit.INSTANCE);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // Binding the same holder to row 0 and then row 1 is what a scrolled list does. The rebind
        // must show item 1's check without writing it into item 0.
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertFalse(items.get(0).getChecked());
        assertTrue(((CheckBox) row.itemView.findViewById(R.id.cb_cart)).isChecked());
    }

    @Test
    public void aBagRequestWithTheDefaultContactShowsTheConfirmation() {
        // The bag form shows the default contact, so one is added before the bag screen opens.
        contact();
        WastrelActivity home = openHome();
        home.findViewById(R.id.tab_bag).findViewById(R.id.tab_btn).performClick();
        BagActivity bag = App.next(home);
        assertTrue(StandIn.await(() -> "小李".equals(text(bag, R.id.tv_name_bag))));
        click(bag.findViewById(R.id.btn_submit_bag));
        assertTrue(StandIn.await(() -> bag.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof ConfirmFragment));
        assertTrue(text(bag, R.id.tv_date_success).length() > 0);
        // One bag request is stored on the server for this user.
        assertEquals(1, App.get(SoundModel.INSTANCE.getBag(new BagQuery(1, 10, new BagQuery.Params(user.getCustomerId()))))
                .getData().getResult().size());
    }

    @Test
    public void theMapShowsEveryStationAndCollectorAndAMarkerOpensItsCard() {
        // The stations and collectors are read from the server first, so the marker count can be
        // compared with them.
        MapBean.DataEntity held = App.get(SoundModel.INSTANCE.getMap(new MapPost(110100))).getData();
        WastrelActivity home = openHome();
        home.findViewById(R.id.tab_around).findViewById(R.id.tab_btn).performClick();
        // Robolectric records the started intent without launching it, so the map screen is built
        // from that intent and kept as a controller so it can be destroyed later.
        ActivityController<MapActivity> screen = Robolectric.buildActivity(MapActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        MapActivity map = screen.get();
        BaiduMap baidu = ((MapView) map.findViewById(R.id.mv_baidu)).getMap();
        int count = held.getRecoveryCar().size() + held.getRecoveryHouse().size();
        assertTrue(count > 0);
        assertTrue(StandIn.await(() -> baidu.getMarkers().size() == count));

        Marker house = null;
        // Each marker's extra info carries its type, name and phone, which the card and the dial
        // are checked against.
        for (Marker m : baidu.getMarkers()) if ("house".equals(m.getExtraInfo().getString("type"))) house = m;
        baidu.performMarkerClick(house);
        View card = baidu.getInfoWindow().getView();
        assertEquals("姓名：" + house.getExtraInfo().getString("houseName"), ((TextView) card.findViewById(R.id.tv_name_marker)).getText().toString());
        click(card.findViewById(R.id.tv_phone_marker));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        Intent dial = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + house.getExtraInfo().getString("housePhone"), dial.getDataString());
        // A tap on the map closes the card.
        baidu.performMapClick(null);
        assertEquals(null, baidu.getInfoWindow());

        screen.pause().stop().destroy(); // the map lets go of its location layer and markers
        assertFalse(baidu.isMyLocationEnabled());
        assertTrue(baidu.getMarkers().isEmpty());
    }

    @Test
    public void aReusedRowOfACheckedRecyclableTakesNoTap() {
        WastrelActivity home = openHome();
        RecyclerView right = home.findViewById(R.id.rv_wastrel_right);
        assertTrue(StandIn.await(() -> right.getAdapter().getItemCount() == 4));
        RecyclerView papers = layOut(layOut(right).getChildAt(0).findViewById(R.id.rv_wastrel_nested));
        // This tap checks the first recyclable.
        click(papers.getChildAt(0));
        // the second row's holder shows the checked first recyclable now, as a scrolled list reuses it
        RecyclerView.ViewHolder second = papers.findViewHolderForAdapterPosition(1);
        papers.getAdapter().bindViewHolder(second, 0);
        // The tap lands on a holder now bound to the already checked first item. The second item,
        // which the holder showed before, must stay unchecked.
        click(second.itemView.findViewById(R.id.ll_wastrel_right));
        assertFalse(((WastrelRightAdapter) papers.getAdapter()).get_list().get(1).getChecked());
    }

    private static LoginData register(String phone) throws Exception {
        App.get(SoundModel.INSTANCE.getCode(phone));
        // Registering needs the SMS code requested just before, read back through StandIn.smsCode.
        App.get(SoundModel.INSTANCE.register(new RegisterPost(phone, StandIn.smsCode(phone), "pw", "")));
        return App.get(SoundModel.INSTANCE.login(new LoginPost(phone, "pw", "test"))).getData();
    }

    private void basket(String material) {
        // Saves one unit of the given material to the current user's basket.
        App.get(SoundModel.INSTANCE.saveToBasket(asList(new BasketPost(new RecyclingMaterial(material), 1, user.getCustomerId(), user.getToken()))));
    }

    private void contact() {
        // Adds a contact for the current user, whose name the booking and bag screens later show.
        App.get(SoundModel.INSTANCE.addContact(new ContactAdd(user.getToken(), "小李", "13955500999", "东城区", "北京市", "2号", "39.9", "116.4", 1,
                new LarClientUser(user.getCustomerId()))));
    }

    private static WastrelActivity openHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait's result is ignored; the click below needs the view to be there.
        StandIn.await(() -> main.findViewById(R.id.tv_wastrel_main) != null);
        click(main.findViewById(R.id.tv_wastrel_main));
        // App.next hands back the activity the click started.
        return App.next(main);
    }

    private static BasketActivity openBasket() {
        WastrelActivity home = openHome();
        home.findViewById(R.id.tab_basket).findViewById(R.id.tab_btn).performClick();
        return App.next(home);
    }

    /** The activity a tab of the home starts. */
    private static String tab(WastrelActivity home, int id) {
        home.findViewById(id).findViewById(R.id.tab_btn).performClick();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    private static String badge(WastrelActivity home) {
        // The badge is the hint text on the basket tab.
        return ((BottomTab) home.findViewById(R.id.tab_basket)).getHintView().getText().toString();
    }

    private static RecyclerView layOut(View list) {
        // Measured with a zero, unspecified spec and laid out at 480 by 1600 pixels, the list
        // creates rows for its first items without a window.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return (RecyclerView) list;
    }

    private static void click(View view) {
        view.performClick();
        // Idling the main looper runs whatever the click posted before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
