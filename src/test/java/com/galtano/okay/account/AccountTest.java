/*
 * Tests that drive MainActivity and LoginActivity through their views against the StandIn server.
 * click and type first wait up to five seconds for the view, and click then idles the main looper
 * so posted work runs. Users are made through SoundModel with the SMS code read from the server's
 * log, and login state lives under Hawk's "login" key. Each test registers its own phone number,
 * since the server runs once per JVM and is shared by every test.
 */
package com.galtano.okay.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.galtano.okay.App.text;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.galtano.okay.App;
import com.galtano.okay.R;
import com.galtano.okay.StandIn;
import com.galtano.okay.activity.AuthActivity;
import com.galtano.okay.activity.AuthService;
import com.galtano.okay.activity.LoginActivity;
import com.galtano.okay.activity.MainActivity;
import com.galtano.okay.activity.SearchActivity;
import com.galtano.okay.activity.WebActivity;
import com.galtano.okay.application.TestSoundApp;
import com.galtano.okay.data.dto.LoginData;
import com.galtano.okay.data.dto.LoginPost;
import com.galtano.okay.data.dto.RegisterPost;
import com.galtano.okay.data.model.SoundModel;
import com.galtano.okay.fragment.AccountFragment;
import com.galtano.okay.fragment.PersonalFragment;
import com.orhanobut.hawk.Hawk;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J3-J7 and J33: log in, register, reset, the account centre, the profile, AuthActivity. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The main screen each test starts from, built fresh in start.
     */
    private MainActivity main;

    @Before
    public void start() {
        // A city is kept before MainActivity is built, so it starts with one already picked.
        App.city();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.tv_register_login);
        type(login, R.id.et_phone_register, "13955500001");
        click(login, R.id.btn_send_code_register);
        // The "ok" snack shows the code was sent; only then can smsCode expect to find it in the
        // log.
        assertTrue(StandIn.await(() -> "ok".equals(snack(login))));
        type(login, R.id.et_code_register, StandIn.smsCode("13955500001"));
        type(login, R.id.et_password_register, "pw1");
        click(login, R.id.btn_register_submit);
        // After registering, the screen returns to the login form; waiting for its button shows
        // that.
        assertTrue("login screen back", StandIn.await(() -> login.findViewById(R.id.btn_login) != null));

        logIn(login, "13955500001", "pw1");
        assertTrue(StandIn.await(login::isFinishing));
        // Robolectric does not pass a finished activity's result back, so the test hands RESULT_OK
        // to main itself.
        shadowOf(main).receiveResult(login.getIntent(), Activity.RESULT_OK, null);
        assertTrue(StandIn.await(() -> "13955500001".equals(text(main, R.id.tv_phone_account))));
        assertEquals("200", text(main, R.id.tv_point_account));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity login = openLogin();
        logIn(login, "13800000000", "not-it");
        assertTrue(StandIn.await(() -> "wrong password".equals(snack(login))));
        // A refused login leaves the form usable, keeps nothing in Hawk and sets no OK result.
        assertTrue("can try again", login.findViewById(R.id.btn_login).isEnabled());
        assertFalse(login.isFinishing());
        assertFalse(Hawk.contains("login"));
        assertEquals("not logged in", Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
    }

    @Test
    public void aLoginWithoutAnAnswerSaysSoAndCanBeTriedAgain() {
        LoginActivity login = openLogin();
        // Holding requests after the screen is built parks only the login request; it never goes
        // out, since nothing here triggers the returned scheduler.
        App.holdRequests();
        logIn(login, "13800000000", "123456");
        // The button is off while the login is outstanding.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        // With no answer coming, only the app's clock moving two seconds on can end the wait, and
        // the failure snack must follow.
        TestSoundApp.CLOCK.advanceTimeBy(2, TimeUnit.SECONDS);
        assertTrue(StandIn.await(() -> "登录失败".equals(snack(login))));
        assertTrue("can try again", login.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void resetThePasswordThenLogInWithTheNewOne() throws Exception {
        // The user is made with "old" through SoundModel, so only the reset path runs through the
        // screens.
        register("13955500002", "old");
        LoginActivity login = openLogin();
        click(login, R.id.tv_forget_login);
        type(login, R.id.et_phone_forget, "13955500002");
        click(login, R.id.btn_send_code_forget);
        assertTrue(StandIn.await(() -> "ok".equals(snack(login))));
        type(login, R.id.et_code_forget, StandIn.smsCode("13955500002"));
        type(login, R.id.et_password_forget, "new");
        click(login, R.id.btn_reset_password);
        // A successful reset logs the user in and closes the login screen.
        assertTrue("logged in by the reset", StandIn.await(login::isFinishing));
        assertTrue(Hawk.contains("login"));

        // Dropping the login and building a new LoginActivity checks both passwords from a
        // logged-out start.
        Hawk.delete("login");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The old password must now be refused before the new one is tried.
        logIn(again, "13955500002", "old");
        assertTrue(StandIn.await(() -> "wrong password".equals(snack(again))));
        logIn(again, "13955500002", "new");
        assertTrue(StandIn.await(again::isFinishing));
        assertTrue(Hawk.contains("login"));
    }

    @Test
    public void theAccountCentreShowsPointsAndBadgeAndLogOutReturnsToLoggedOutTabs() throws Exception {
        // Keeping a login first makes the account tab show the account centre instead of starting
        // LoginActivity, as the end of this test shows.
        Hawk.put("login", register("13955500003", "pw"));
        tab(R.id.tab_account);
        assertTrue(StandIn.await(() -> "200".equals(text(main, R.id.tv_point_account))));
        assertEquals("2", text(main, R.id.tv_badge_number));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_badge_number).getVisibility());
        click(main, R.id.ll_version_account);
        // The version row answers with a toast, so the test waits for the latest toast text.
        assertTrue(StandIn.await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast())));
        click(main, R.id.tv_about_account);
        WebActivity about = App.next(main);
        assertEquals("关于示例乐园", text(about, R.id.tv_title));
        // The WebView is the first child of the fragment_normal container, and its last loaded URL
        // must equal getWebUrl(4).
        assertEquals(SoundModel.INSTANCE.getWebUrl(4), shadowOf((WebView) ((ViewGroup) about.findViewById(R.id.fragment_normal)).getChildAt(0)).getLastLoadedUrl());

        click(main, R.id.btn_logout_account);
        // Logging out asks for confirmation first; the dialog's confirm button is pressed
        // directly.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // Logging out replaces the account fragment; the wait ends once another fragment holds
        // fragment_main.
        StandIn.await(() -> !(main.getSupportFragmentManager().findFragmentById(R.id.fragment_main) instanceof AccountFragment));
        assertFalse(Hawk.contains("login"));
        assertEquals(R.id.tab_home, ((com.galtano.okay.toolkit.BottomTabGroup) main.findViewById(R.id.bottom_bar_main)).getCheckedId());
        tab(R.id.tab_account);
        // Logged out again, the account tab starts LoginActivity instead of opening.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editTheProfileAndSeeItAfterAReload() throws Exception {
        Hawk.put("login", register("13955500004", "pw"));
        tab(R.id.tab_account);
        click(main, R.id.tv_personal_account);
        // The phone showing means the profile has loaded from the server.
        assertTrue(StandIn.await(() -> "13955500004".equals(text(main, R.id.tv_phone_personal))));
        type(main, R.id.et_name_personal, "小王");
        type(main, R.id.et_address_detail_personal, "2号楼");

        click(main, R.id.tv_address_personal);
        SearchActivity search = App.next(main);
        type(search, R.id.et_top, "故宫");
        RecyclerView rv = search.findViewById(R.id.rv_search);
        assertTrue(StandIn.await(() -> rv.getAdapter().getItemCount() > 0));
        // Robolectric lays nothing out by itself, so the list is measured and given a 480×800 box
        // to create its first row before that row is clicked.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        rv.getChildAt(0).performClick();
        // The search's result intent is handed to main, which fills the address from it.
        shadowOf(main).receiveResult(search.getIntent(), Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("北京市故宫博物院", text(main, R.id.tv_address_personal));

        PersonalFragment personal = (PersonalFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_main);
        IntentForResult crop = crop();
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtras(new Bundle())); // a crop that gave no picture
        // With no picture in the crop, the loading bar stays hidden and no upload starts.
        assertEquals(View.GONE, main.findViewById(R.id.pb_personal_loading).getVisibility());
        assertFalse(personal.getUploadState().equals("isUpload"));
        crop = crop();
        Bitmap head = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        // This crop answer carries an 80×80 bitmap under "data", which starts the upload.
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", head));
        // The upload state turns into the picture's URL once the upload succeeds.
        assertTrue("uploaded", StandIn.await(() -> personal.getUploadState().startsWith("http")));
        String url = personal.getUploadState();

        // Saving sends the profile and goes back to the account fragment.
        click(main, R.id.btn_save_personal);
        assertTrue("back to the account", StandIn.await(() ->
                main.getSupportFragmentManager().findFragmentById(R.id.fragment_main) instanceof AccountFragment));
        // Opening the profile again reloads it, so the name, address, detail and picture URL must
        // come back as saved.
        click(main, R.id.tv_personal_account);
        assertTrue(StandIn.await(() -> "小王".equals(text(main, R.id.et_name_personal))));
        assertEquals("北京市故宫博物院", text(main, R.id.tv_address_personal));
        assertEquals("2号楼", text(main, R.id.et_address_detail_personal));
        PersonalFragment reloaded = (PersonalFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_main);
        assertEquals(url, reloaded.getUploadState());

        // The first tap on av_home leaves the profile for the account centre.
        click(main, R.id.av_home);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_main) instanceof AccountFragment);
        click(main, R.id.av_home); // the profile page has left: home again
        assertEquals(R.id.tab_home, ((com.galtano.okay.toolkit.BottomTabGroup) main.findViewById(R.id.bottom_bar_main)).getCheckedId());
    }

    @Test
    public void authActivityAddsItsAccountWhenTheHostAddsOne() {
        Application app = RuntimeEnvironment.getApplication();
        Intent entry = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.getPackageName());
        // The manifest must declare exactly one service in this package for the authenticator
        // intent.
        assertEquals(1, app.getPackageManager().queryIntentServices(entry, 0).size());

        // addAccount answers with a bundle whose KEY_INTENT starts AuthActivity; the account is
        // checked after that activity has run.
        Bundle added = new AuthService.Authenticator(app).addAccount(null, "type", null, null, null);
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, added.getParcelable(AccountManager.KEY_INTENT)).setup().get();
        assertEquals("username", AccountManager.get(app).getAccountsByType("type")[0].name);
        assertNull("no password kept", AccountManager.get(app).getPassword(AccountManager.get(app).getAccountsByType("type")[0]));
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertEquals("username", shadowOf(auth).getResultIntent().getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
    }

    /** A new user of the stand-in, registered with its SMS code and logged in. */
    private static LoginData register(String phone, String password) throws Exception {
        App.get(SoundModel.INSTANCE.getCode(phone));
        App.get(SoundModel.INSTANCE.register(new RegisterPost(phone, StandIn.smsCode(phone), password, "")));
        return App.get(SoundModel.INSTANCE.login(new LoginPost(phone, password, "test"))).getData();
    }

    /** Taps the profile's picture and picks one; answers the crop that asks for. */
    private IntentForResult crop() {
        // The picture tap starts a picker for a result; answering it with a content URI makes the
        // fragment start the crop, whose request is returned.
        click(main, R.id.iv_head_personal);
        IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /**
     * With no login kept, the account tab starts LoginActivity, which App.next builds.
     */
    private LoginActivity openLogin() {
        tab(R.id.tab_account);
        return App.next(main);
    }

    /** Taps a bottom tab as a user does: on its button. */
    private void tab(int id) {
        // The tab's inner button takes the click, and idling runs whatever the click posted to the
        // main looper.
        main.findViewById(id).findViewById(R.id.tab_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void logIn(Activity login, String phone, String password) {
        type(login, R.id.et_phone_login, phone);
        type(login, R.id.et_password_login, password);
        click(login, R.id.btn_login);
    }

    /**
     * Waits up to five seconds for the view to appear, then clicks and idles the main looper so
     * the click's posted work runs.
     */
    private static void click(Activity activity, int id) {
        StandIn.await(() -> activity.findViewById(id) != null);
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits like click but does not idle; setText alone changes the field.
     */
    private static void type(Activity activity, int id, String text) {
        StandIn.await(() -> activity.findViewById(id) != null);
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads the Snackbar's text anywhere in the window; null while none is shown.
     */
    private static String snack(Activity activity) {
        return text(activity, R.id.snackbar_text);
    }
}
