/*
 * Exercises SoundModel's calls end to end against the StandIn server started before each test:
 * registration and login, contacts, cart and basket, and the express, delegate and recycling
 * orders. Each test first calls register, which fills the phone, token and id fields that later
 * requests carry. Helpers such as addContact, detail and cancel therefore rely on register having
 * run. Answers are read through App.get for the assertions. One test holds requests instead and
 * drives TestSoundApp.CLOCK to check the timeout path and the thread its error lands on.
 */
package com.galtano.okay.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.galtano.okay.App.get;

import android.os.Looper;
import com.galtano.okay.App;
import com.galtano.okay.StandIn;
import com.galtano.okay.application.TestSoundApp;
import com.galtano.okay.data.dto.*;
import com.galtano.okay.data.model.SoundModel;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server calls of the app, through SoundModel against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SoundModelTest {
    /**
     * SoundModel.INSTANCE, taken in setUp after StandIn.start.
     */
    private SoundModel m;
    /**
     * Set only by register. Token and id go into the request bodies built by the helpers below,
     * and phone goes into the login checks.
     */
    private String token, id, phone;

    @Before
    public void setUp() {
        // Started before the model is touched in each test.
        StandIn.start();
        m = SoundModel.INSTANCE;
    }

    /** Registers a new user with the code the stand-in sent, and logs in. */
    private void register() throws IOException {
        // A random number under 139, from 13910000000 up to 13999999998, so repeated runs rarely
        // register a phone that already exists.
        phone = "139" + (10000000 + new Random().nextInt(89999999));
        assertEquals(200, get(m.getCode(phone)).getCode());
        String code = StandIn.smsCode(phone);
        // A code other than the sent one must be refused first. 000000 serves as the wrong code
        // unless the sent code is itself 000000, in which case 1 is used.
        assertNotEquals(200, get(m.register(new RegisterPost(phone, code.equals("000000") ? "1" : "000000", "pw", ""))).getCode());
        assertEquals(200, get(m.register(new RegisterPost(phone, code, "pw", ""))).getCode());
        LoginData login = get(m.login(new LoginPost(phone, "pw", "uuid"))).getData();
        token = login.getToken();
        id = login.getCustomerId();
    }

    /** Adds a contact in the given city, default when asked, and answers its id. */
    private String addContact(String name, String city, int isDefault) {
        assertEquals(200, get(m.addContact(new ContactAdd(token, name, "13900000009", "Road 1", city, "2F",
                "39.9", "116.4", isDefault, new LarClientUser(id)))).getCode());
        // City 0 matches no contact, so every contact comes back in the disabled list and the new
        // one is found there whatever its city.
        ContactQuery all = new ContactQuery(token, 1, 1000, new ContactQuery.Params("0", 0)); // city 0: none usable
        ContactBean.DataBean found = get(m.queryContact(id, all)).getData();
        for (Contact c : found.getDisableResult()) if (c.getUserName().equals(name)) return c.getId();
        // Reached only when no contact carries the name, which becomes the failure message.
        throw new AssertionError(name);
    }

    /** A call without an answer fails after two seconds, on the main thread as its answers come. */
    @Test
    public void aCallWithoutAnAnswerFailsOnTheMainThread() throws InterruptedException {
        // With requests held no answer comes, so only the 2-second timeout can end the call.
        App.holdRequests();
        AtomicReference<Thread> failedOn = new AtomicReference<>();
        m.getCity().subscribe(cities -> { }, e -> failedOn.set(Thread.currentThread()));
        // The clock is advanced from its own thread, as an io thread would be, so the error has to
        // be moved to the main looper rather than delivered where the timeout fired.
        Thread timer = new Thread(() -> TestSoundApp.CLOCK.advanceTimeBy(2, TimeUnit.SECONDS));
        timer.start();
        timer.join();
        // Polled through StandIn.await because the error is posted to the main looper and reaches
        // the subscriber only later.
        assertTrue(StandIn.await(() -> failedOn.get() != null));
        assertEquals(Looper.getMainLooper().getThread(), failedOn.get());
    }

    @Test
    public void account() throws IOException {
        register();
        // A wrong password must fail with a non-empty message, an unknown phone must fail too, and
        // getUser must refuse a blank token.
        ResponseResult<LoginData> wrong = get(m.login(new LoginPost(phone, "other", "uuid")));
        assertNotEquals(200, wrong.getCode());
        assertNotEquals("", wrong.getMessage());
        assertNotEquals(200, get(m.login(new LoginPost("13000000000", "pw", "uuid"))).getCode());
        assertEquals(phone, get(m.getUser(new UserPost(token, id))).getData().getPhone());
        assertNotEquals(200, get(m.getUser(new UserPost("", id))).getCode());
    }

    @Test
    public void contacts() throws IOException {
        register();
        String ann = addContact("Ann", "北京市", 1), bob = addContact("Bob", "上海市", 0);
        // With city 110100 and flag 1, the query is expected to put Ann in the usable list and Bob
        // in the disabled one.
        ContactQuery beijing = new ContactQuery(token, 1, 1000, new ContactQuery.Params("110100", 1));
        ContactBean.DataBean found = get(m.queryContact(id, beijing)).getData();
        assertEquals(ann, found.getUsableResult().get(0).getId());
        assertEquals(bob, found.getDisableResult().get(0).getId());
        assertEquals(ann, get(m.queryDefaultContact(id, beijing)).getData().getId());
        // Making Bob default (the 1 before the user) moves the default away from Ann, as the
        // second queryDefaultContact shows, even though Bob's city still differs from the query's.
        assertEquals(200, get(m.updateContact(new ContactUpdate(token, bob, "Bob", "13900000008", "Road 3", "上海市",
                "", "31.2", "121.4", 1, new LarClientUser(id)))).getCode());
        assertEquals("Road 3", get(m.getContact(bob)).getData().getAddress());
        assertEquals(bob, get(m.queryDefaultContact(id, beijing)).getData().getId());
        assertEquals(200, get(m.delContact(ann)).getCode());
        // A deleted contact's lookup must yield null data.
        assertNull(get(m.getContact(ann)).getData());
    }

    @Test
    public void cartAndBasket() throws IOException {
        register();
        // Saves g1 twice and g4 once, then one more g1. The cart must keep two lines, with g1's
        // numbers summed to 3, so a repeated save adds to its existing line instead of making a
        // new one.
        assertEquals(200, get(m.saveToCart(Arrays.asList(new CartPost(new CartPost.Commodity("g1"), 2, id, token),
                new CartPost(new CartPost.Commodity("g4"), 1, id, token)))).getCode());
        get(m.saveToCart(Collections.singletonList(new CartPost(new CartPost.Commodity("g1"), 1, id, token))));
        List<CartBean.DataEntity> cart = get(m.getCart(id)).getData();
        assertEquals(2, cart.size());
        assertEquals(3, cart.get(0).getNumber());
        assertEquals(200, get(m.deleteCart(cart.get(1).getId())).getCode());
        assertEquals(1, get(m.getCart(id)).getData().size());

        get(m.saveToBasket(Collections.singletonList(new BasketPost(new RecyclingMaterial("m11"), 5, id, token))));
        List<BasketBean.DataEntity> basket = get(m.getBasket(id)).getData();
        assertEquals("纸类", basket.get(0).getRecyclingMaterial().getRecyclingTypeId().getTypeName());
        assertEquals(5, basket.get(0).getNumber());
        assertEquals(200, get(m.deleteBasket(basket.get(0).getId())).getCode());
        assertTrue(get(m.getBasket(id)).getData().isEmpty());
        // The same save with an empty token must be refused.
        assertNotEquals(200, get(m.saveToCart(Collections.singletonList(new CartPost(new CartPost.Commodity("g1"), 1, id, "")))).getCode());
    }

    /**
     * The order number and id arrive as strings but DetailPost takes longs. The type picks the
     * order kind: 1 for express and 3 for delegate in the tests below.
     */
    private OrderDetail.DataEntity detail(String orderNo, int type) {
        return get(m.getDetail(new DetailPost(token, Long.parseLong(orderNo), Long.parseLong(id), type))).getData();
    }

    /**
     * A second cancel of the same order must be refused, so each order is cancelled exactly once
     * here.
     */
    private void cancel(long orderId, int type) {
        assertEquals(200, get(m.cancelOrder(new CancelOrder(token, orderId, type, "r", id))).getCode());
        assertNotEquals(200, get(m.cancelOrder(new CancelOrder(token, orderId, type, "r", id))).getCode());
    }

    /**
     * Page 1, 10 rows, of this user's orders; each order test reads its new order as row 0.
     */
    private OrderPost firstPage() {
        return new OrderPost(token, 1, 10, new OrderPost.Params(id));
    }

    @Test
    public void expressOrder() throws IOException {
        register();
        String sender = addContact("Ann", "北京市", 1);
        assertEquals(200, get(m.orderExpress(new ExpressPost(token, "android", 110100, id, sender, "e1", "文件", "1",
                "2030-01-02", "09:00-12:00", "", "", ""))).getCode());
        String orderNo = get(m.getExpress(firstPage())).getData().getResult().get(0).getOrderNo();
        OrderDetail.DataEntity order = detail(orderNo, 1);
        assertEquals("顺丰速运", order.getExpressCompanyName());
        assertEquals("等待接单", order.getOrderState());
        // Evaluating an order still in the 等待接单 state must be refused.
        assertNotEquals(200, get(m.evaluate(new EvaluateUpdate(token, 1, order.getId(), 5))).getCode());
        cancel(order.getId(), 1);
        assertEquals("已取消", detail(orderNo, 1).getOrderState());
    }

    @Test
    public void delegateOrderStaysUnpaid() throws IOException {
        register();
        String to = addContact("Ann", "北京市", 1);
        DelegateBean charge = get(m.orderDelegate(new DelegatePost(token, "android", 110100, id, to, "s1", "sh1", "milk",
                "2030-01-02", "09:00-11:00", "20", "1", "5", "", "", "25", "1", "")));
        // The charge's amount is expected to be 2500 for this post.
        assertEquals(2500, charge.getData().getAmount());
        DelegateOrderBean.DataEntity.ResultEntity row = get(m.getDelegate(firstPage())).getData().getResult().get(0);
        assertEquals("未付款", row.getOrderState());
        assertEquals("社区超市", row.getShopName());
        // Confirming payment of an unpaid order must fail, while asking to pay again must answer
        // with that same order number.
        assertNotEquals(200, get(m.ensurePayment(new EnsurePost(token, row.getOrderNo()))).getCode());
        assertEquals(row.getOrderNo(), get(m.rePayOrder(new RePayPost(token, row.getOrderNo(), "1"))).getData().getOrderNo());
        // The detail lookup turns the order number into the id that cancel needs.
        cancel(detail(row.getOrderNo(), 3).getId(), 3);
    }

    @Test
    public void wastrelOrder() throws IOException {
        register();
        String address = addContact("Ann", "北京市", 1);
        get(m.saveToBasket(Collections.singletonList(new BasketPost(new RecyclingMaterial("m32"), 3, id, token))));
        // The basket's lines, read back from the server, go into the order, and submitting must
        // empty the basket.
        assertEquals(200, get(m.orderWastrel(new SubmitBasket("Ann", 2, "android", phone, id, 110100, token,
                new LarClientUserAddress(address), Collections.singletonList(new RecyclingImg("")), get(m.getBasket(id)).getData()))).getCode());
        assertTrue(get(m.getBasket(id)).getData().isEmpty());
        WastrelOrderBean.DataEntity.ResultEntity row = get(m.getWastrel(new WastrelOrderPost(token, 1, 10,
                new WastrelOrderPost.Params(id)))).getData().getResult().get(0);
        assertEquals(3, row.getChildOrders().get(0).getNumber());
        WastrelOrderDetail.DataEntity order = get(m.getWastrelDetail(new WastrelDetailPost(token,
                Long.parseLong(row.getOrderId()), Long.parseLong(id)))).getData();
        assertEquals("废铁", order.getChildOrders().get(0).getRecyclingMaterial().getGoodsName());
        // Type 4 marks a recycling order; its id comes as a string here.
        cancel(Long.parseLong(order.getId()), 4);
    }
}
