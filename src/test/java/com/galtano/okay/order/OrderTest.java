/*
 * Places express, delivery and buy-for-me orders through the home screen's forms and checks what
 * the backend recorded, using SoundModel directly for setup and for reading results. setUp
 * registers a new user each time, so order lists start empty and the first result of a query is
 * the order just placed. The helpers open a home entry, wait for a fragment, confirm the date
 * dialog, catch an activity started for a result and answer it, and find a usable coupon.
 * Robolectric does not deliver results between activities, so every picker's reply is sent back
 * with receiveResult.
 */
package com.galtano.okay.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.galtano.okay.App.text;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import com.galtano.okay.App;
import com.galtano.okay.R;
import com.galtano.okay.StandIn;
import com.galtano.okay.activity.ContactActivity;
import com.galtano.okay.activity.CouponActivity;
import com.galtano.okay.activity.DelegateActivity;
import com.galtano.okay.activity.DeliveryActivity;
import com.galtano.okay.activity.ExpressActivity;
import com.galtano.okay.activity.MainActivity;
import com.galtano.okay.activity.PayMethodActivity;
import com.galtano.okay.activity.ShopActivity;
import com.galtano.okay.data.dto.*;
import com.galtano.okay.data.model.SoundModel;
import com.galtano.okay.fragment.ConfirmFragment;
import com.galtano.okay.fragment.DeliveryFragment;
import com.galtano.okay.fragment.ExpressFragment;
import com.galtano.okay.fragment.PayErrorFragment;
import com.orhanobut.hawk.Hawk;
import com.pingplusplus.android.PaymentActivity;
import java.io.IOException;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;
import rx.schedulers.TestScheduler;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** J26-J28: the express, delivery and buy-for-me forms from the home screen, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * The same SoundModel the app uses; the test calls it to create data and to read orders back.
     */
    private final SoundModel m = SoundModel.INSTANCE;
    private String token, customerId;
    /**
     * Ann is made the default contact, so every form starts with her as sender.
     */
    private Contact ann;

    /** A new user of its own (coupons and orders of no other test), logged in, in 北京市, with Ann as the default contact. */
    @Before
    public void setUp() throws IOException {
        // nextInt(89999999) plus 10000000 gives 10000000 to 99999998, so the number always has 11
        // digits and starts with 137.
        String phone = "137" + (10000000 + new Random().nextInt(89999999));
        App.get(m.getCode(phone));
        // The code sent to the phone is read back through StandIn.smsCode so registration can
        // complete.
        App.get(m.register(new RegisterPost(phone, StandIn.smsCode(phone), "pw", "")));
        LoginData login = App.get(m.login(new LoginPost(phone, "pw", "test"))).getData();
        // The login data is stored in Hawk under the key login before any screen starts.
        Hawk.put("login", login);
        token = login.getToken();
        customerId = login.getCustomerId();
        App.city();
        ann = contact("Ann", "39.9087", 1);
    }

    /**
     * Creates a contact, then looks it up by name, since addContact's answer is not used to get it
     * back; isDefault 1 makes it the default.
     */
    private Contact contact(String name, String latitude, int isDefault) {
        App.get(m.addContact(new ContactAdd(token, name, "13900000001", "东长安街", "北京市", "1号", latitude, "116.3975",
                isDefault, new LarClientUser(customerId))));
        // Page 1 with size 1000 lets the lookup see all of this new user's contacts.
        ContactQuery beijing = new ContactQuery(token, 1, 1000, new ContactQuery.Params("110100", 1));
        for (Contact c : App.get(m.queryContact(customerId, beijing)).getData().getUsableResult())
            if (c.getUserName().equals(name)) return c;
        // Reached only when the new contact is not among the usable results; the message is its
        // name.
        throw new AssertionError(name);
    }

    /** Starts the app and taps a service entry of the home screen. */
    private <T extends Activity> T open(int entry) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home entries are not present as soon as setup returns, hence the wait.
        assertTrue(StandIn.await(() -> main.findViewById(entry) != null));
        main.findViewById(entry).performClick();
        return App.next(main);
    }

    private static boolean shows(AppCompatActivity a, int container, Class<? extends Fragment> cls) {
        // True once the fragment in container is of class cls.
        return StandIn.await(() -> cls.isInstance(a.getSupportFragmentManager().findFragmentById(container)));
    }

    /** Confirms the first day and time the date dialog (under tag) offers; answers the text the form shows. */
    private static String pickDate(AppCompatActivity a, String tag, int shown) {
        // The dialog fragment is added after the click, so it is looked up by tag only after the
        // wait.
        assertTrue(StandIn.await(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null));
        View dialog = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getView();
        Spinner days = dialog.findViewById(R.id.spinner_time_picker);
        assertTrue(StandIn.await(() -> days.getAdapter() != null));
        // The confirm button is pressed on every check until the form's field gets text, covering
        // a dialog whose day list is not ready on the first press.
        assertTrue(StandIn.await(() -> {
            dialog.findViewById(R.id.btn_sure_date).performClick();
            return !text(a, shown).isEmpty();
        }));
        return text(a, shown);
    }

    /** The next start of an activity of class cls for a result (earlier starts of others passed over). */
    private static Intent asked(Activity a, Class<?> cls) {
        return asked(a, cls, () -> { });
    }

    /** The same, doing step until it comes. */
    private static Intent asked(Activity a, Class<?> cls, Runnable step) {
        AtomicReference<Intent> got = new AtomicReference<>();
        assertTrue(cls.getName(), StandIn.await(() -> {
            step.run();
            // getNextStartedActivityForResult removes each start it returns, so starts of other
            // classes are dropped along the way and cannot be answered later.
            ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
            // Compares the started component's class name, so the intent must name its target
            // explicitly.
            if (next != null && next.intent.getComponent().getClassName().equals(cls.getName())) got.set(next.intent);
            return got.get() != null;
        }));
        return got.get();
    }

    /** Answers the picker of class picker the form started, in choose mode, with data. */
    private static void answer(Activity a, Class<?> picker, Intent data) {
        Intent asked = asked(a, picker);
        // Each picker must be started in choose mode, the mode in which it returns its pick.
        assertEquals("choose", asked.getStringExtra("type"));
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, data);
    }

    private CouponData coupon(String amount) {
        for (CouponData c : App.get(m.getCoupon(new CouponPost(token, customerId))).getData())
            if (c.getAmount().equals(amount) && c.getUseType().equals("可用")) return c;
        throw new AssertionError(amount);
    }

    /** Sender (default), company, goods type, date and coupon set, the clause agreed: placed, listed. */
    @Test
    public void expressOrderIsPlacedAndListed() {
        ExpressActivity a = open(R.id.tv_express_main);
        // The sender name Ann shows the default contact has loaded; the company spinner is awaited
        // separately for its own list.
        assertTrue(StandIn.await(() -> text(a, R.id.tv_name_express).equals("Ann")));
        Spinner companies = a.findViewById(R.id.spinner_company_express);
        assertTrue(StandIn.await(() -> companies.getAdapter() != null));
        // Selection 1 of each spinner is what the backend must later report as company 中通快递 and
        // goods type 衣物.
        companies.setSelection(1);
        ((Spinner) a.findViewById(R.id.spinner_goods_type_express)).setSelection(1);
        a.findViewById(R.id.ll_date_express).performClick();
        String date = pickDate(a, "express", R.id.tv_time_express);
        a.findViewById(R.id.ll_coupon_express).performClick();
        // The coupon screen's reply is built here with the coupon worth 10, and the form must then
        // show 10 off.
        answer(a, CouponActivity.class, new Intent().putExtra("coupon", coupon("10")));
        assertEquals("10", text(a, R.id.tv_price_off_express));
        ((CheckBox) a.findViewById(R.id.cb_clause_express)).setChecked(true);
        a.findViewById(R.id.btn_submit_express).performClick();

        assertTrue(shows(a, R.id.fl_content_main, ConfirmFragment.class));
        ExpressOrderBean.DataEntity.ResultEntity order = App.get(m.getExpress(new OrderPost(token, 1, 10,
                new OrderPost.Params(customerId)))).getData().getResult().get(0);
        assertEquals("中通快递", order.getExpressCompanyName());
        assertEquals("衣物", order.getGoodsType());
        // The schedule time is the tail of the text the form showed, so the date text must end
        // with it.
        assertTrue(date.endsWith(order.getScheduleTime()));
        // Placing the order uses up the coupon, so no usable coupon of 10 is left.
        assertTrue(App.get(m.getCoupon(new CouponPost(token, customerId))).getData().stream()
                .noneMatch(c -> c.getAmount().equals("10") && c.getUseType().equals("可用")));
    }

    /** Without the clause ticked the order is not sent and the form says so. */
    @Test
    public void expressOrderWantsTheClause() {
        ExpressActivity a = open(R.id.tv_express_main);
        assertTrue(StandIn.await(() -> text(a, R.id.tv_name_express).equals("Ann")
                && ((Spinner) a.findViewById(R.id.spinner_company_express)).getAdapter() != null));
        a.findViewById(R.id.ll_date_express).performClick();
        pickDate(a, "express", R.id.tv_time_express);
        a.findViewById(R.id.btn_submit_express).performClick();

        // The refusal appears as a snackbar, whose text view exists only once it is shown.
        assertTrue(StandIn.await(() -> a.findViewById(android.support.design.R.id.snackbar_text) != null));
        assertEquals("请同意快递条款", text(a, android.support.design.R.id.snackbar_text));
        // The submit button stays enabled, so the clause can be ticked and the order tried again.
        assertTrue(a.findViewById(R.id.btn_submit_express).isEnabled());
        // The user is new, so zero express orders proves nothing was sent.
        assertEquals(0, App.get(m.getExpress(new OrderPost(token, 1, 10, new OrderPost.Params(customerId))))
                .getData().getResult().size());
    }

    /**
     * Half a kilo from Ann (default) to Cai, 0.01° of latitude north (about 1.1 km), is under the first kilo and 3 km:
     * the base fee, no less. To Bob, 0.09° north, the route's length prices the order, which is placed.
     */
    @Test
    public void deliveryOrderIsPricedByItsRoute() {
        // Bob lies 0.09° and Cai 0.01° north of Ann's 39.9087; both join the book without being
        // default.
        Contact bob = contact("Bob", "39.9987", 0), cai = contact("Cai", "39.9187", 0);
        DeliveryActivity a = open(R.id.tv_delivery_main);
        // The rates arrive apart from the sender: a route priced before them shows no fee.
        assertTrue(StandIn.await(() -> text(a, R.id.tv_name_delivery_sender).equals("Ann") && ((DeliveryFragment)
                a.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).getBaseFee() > 0));
        // One tap of minus sets the half kilo the pricing in the method's comment assumes.
        a.findViewById(R.id.btn_cart_edit_minus).performClick();
        a.findViewById(R.id.ll_select_receiver_contact).performClick();
        answer(a, ContactActivity.class, new Intent().putExtra("contact", cai));
        // Cai's route is under 3 km, so the fee is the base 10.
        assertTrue(StandIn.await(() -> text(a, R.id.tv_estimate_fee).equals("10")));
        a.findViewById(R.id.ll_receiver_delivery).performClick();
        answer(a, ContactActivity.class, new Intent().putExtra("contact", bob));
        assertEquals("Bob", text(a, R.id.tv_name_delivery_receiver));

        // The route length is the arc of 0.09° on a 6371 km sphere: 6371 × 0.0015708 ≈ 10.008 km.
        double km = 6371 * Math.toRadians(0.09);
        // 10 + (10.008 − 3) × 1.5 = 20.51, which the int cast cuts to 20.
        int price = (int) (10 + (km - 3) * 1.5); // the stand-in's rates: base 10, 2/kg over 1 (none for half a kilo), 1.5/km over 3
        assertTrue(StandIn.await(() -> text(a, R.id.tv_estimate_fee).equals(String.valueOf(price))));
        // 10.008 km is shown with one decimal as 10.0.
        assertEquals(new java.text.DecimalFormat("0.0").format(km), text(a, R.id.tv_distance_delivery));
        assertEquals(String.valueOf(price), text(a, R.id.tv_total_delivery));
        ((EditText) a.findViewById(R.id.et_goods_name_delivery)).setText("书");
        ((RadioButton) a.findViewById(R.id.rb_pay_send)).setChecked(true);
        a.findViewById(R.id.ll_date_delivery).performClick();
        pickDate(a, "delivery", R.id.tv_time_delivery);
        a.findViewById(R.id.btn_submit_delivery).performClick();

        assertTrue(shows(a, R.id.fragment_container, ConfirmFragment.class));
        DeliveryOrderBean.DataEntity.ResultEntity order = App.get(m.getDelivery(new OrderPost(token, 1, 10,
                new OrderPost.Params(customerId)))).getData().getResult().get(0);
        OrderDetail.DataEntity detail = App.get(m.getDetail(new DetailPost(token, Long.parseLong(order.getOrderNo()),
                Long.parseLong(customerId), 2))).getData();
        // The stored distance must be within 0.05 km of the computed arc.
        assertEquals(km, Double.parseDouble(detail.getDistance()), 0.05);
        assertEquals("Bob", detail.getAddresseeUserName());
        // Checking rb_pay_send is recorded as the pay way 寄付.
        assertEquals("寄付", detail.getPayWay());
    }

    /** Left before their answers come, the express and delivery forms take none of them, nor the route's. */
    @Test
    public void formsLeftBeforeTheirAnswersTakeNone() {
        Contact bob = contact("Bob", "39.9987", 0);
        // Requests now wait on this TestScheduler until triggerActions runs them, so a form can be
        // destroyed before its answers arrive.
        TestScheduler requests = App.holdRequests();
        ActivityController<ExpressActivity> express = Robolectric.buildActivity(ExpressActivity.class).setup();
        ExpressFragment form = (ExpressFragment) express.get().getSupportFragmentManager().findFragmentById(R.id.fl_content_main);
        // The express activity is destroyed with its requests still held.
        express.pause().stop().destroy();
        // triggerActions runs the queued actions, and idling the main looper then runs whatever
        // they posted, so a late answer would reach the form at this point.
        requests.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        // The destroyed form's company list must stay empty.
        assertTrue("companies taken", form.getExpressList().isEmpty());

        ActivityController<DeliveryActivity> delivery = Robolectric.buildActivity(DeliveryActivity.class).setup();
        // Released at once here so the sender loads and the form can be used.
        requests.triggerActions();
        assertTrue(StandIn.await(() -> text(delivery.get(), R.id.tv_name_delivery_sender).equals("Ann")));
        delivery.get().findViewById(R.id.ll_select_receiver_contact).performClick();
        // Answering with Bob starts the route request, which stays held.
        shadowOf(delivery.get()).receiveResult(asked(delivery.get(), ContactActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("contact", bob));
        delivery.pause().stop().destroy();
        // The route's answer arrives after destroy; the test passes if handling it throws nothing.
        requests.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A shop picked, goods and date set: the order goes to payment; unpaid shows PayErrorFragment, paid again the confirmation. */
    @Test
    public void delegateOrderIsPaid() {
        DelegateActivity a = open(R.id.tv_buyme_main);
        assertTrue(StandIn.await(() -> text(a, R.id.tv_name_delegate).equals("Ann")
                && ((Spinner) a.findViewById(R.id.spinner_type_delegate)).getAdapter() != null));
        // a tap opens the shops once a category is picked
        Intent asked = asked(a, ShopActivity.class, () -> a.findViewById(R.id.ll_shop_delegate).performClick());
        // The form passes s1 as dicId to the shop list.
        assertEquals("s1", asked.getStringExtra("dicId"));
        // The shop screen is built from the caught intent, so it runs with the extras the form
        // gave it.
        ShopActivity shops = Robolectric.buildActivity(ShopActivity.class, asked).setup().get();
        RecyclerView grid = shops.findViewById(R.id.rv_shop);
        // Two shops are expected; tapping the first makes it the form's shop, 社区超市.
        assertTrue(StandIn.await(() -> grid.getChildCount() == 2));
        grid.getChildAt(0).performClick();
        assertTrue(shops.isFinishing());
        // The shop screen's own result code and intent are passed back to the form.
        shadowOf(a).receiveResult(asked, shadowOf(shops).getResultCode(), shadowOf(shops).getResultIntent());
        assertEquals("社区超市", text(a, R.id.tv_shop_delegate));
        ((EditText) a.findViewById(R.id.et_goods_delegate)).setText("牛奶");
        ((EditText) a.findViewById(R.id.et_estimate_delegate)).setText("20");
        a.findViewById(R.id.ll_date_delegate).performClick();
        pickDate(a, "delegate", R.id.tv_time_delegate);
        a.findViewById(R.id.btn_submit_delegate).performClick();

        PayMethodActivity pay = App.next(a);
        assertTrue(StandIn.await(() -> pay.findViewById(R.id.ll_paymethod_zfb) != null));
        pay.findViewById(R.id.ll_paymethod_zfb).performClick();
        // No answer has been prepared for this first payment, and it must end unpaid with
        // PayErrorFragment shown.
        pay(pay);
        assertTrue(shows(pay, R.id.rl_fragment, PayErrorFragment.class));
        assertEquals("30.0", text(pay, R.id.tv_pay_error_money)); // 20 of goods and the stand-in's service fee of 10

        DelegateOrderBean.DataEntity.ResultEntity order = App.get(m.getDelegate(new OrderPost(token, 1, 10,
                new OrderPost.Params(customerId)))).getData().getResult().get(0);
        // The unpaid order is saved with state 未付款, and its number and schedule time start a
        // repay.
        assertEquals("未付款", order.getOrderState());
        PayMethodActivity repay = Robolectric.buildActivity(PayMethodActivity.class, new Intent()
                .putExtra("repay", new RePayBean(order.getOrderNo(), "", order.getScheduleTime()))).setup().get();
        repay.findViewById(R.id.ll_paymethod_zfb).performClick();
        // Set before the second run, which must end on the confirmation.
        PaymentActivity.answerForTests("success");
        pay(repay);
        assertTrue(shows(repay, R.id.rl_fragment, ConfirmFragment.class));
    }

    /** Runs the payment screen pay started and hands its answer back. */
    private static void pay(PayMethodActivity pay) {
        Intent asked = asked(pay, PaymentActivity.class);
        // PaymentActivity is built from the pay screen's own intent, and whatever result it set is
        // handed back to that screen.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, asked).setup().get();
        shadowOf(pay).receiveResult(asked, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
    }
}
