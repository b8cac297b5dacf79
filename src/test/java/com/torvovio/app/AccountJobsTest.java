/*
 * Drives the account screens under Robolectric against the backend that AppTestBase starts. Each
 * test makes its accounts through register, customer or engineer, then types into and clicks the
 * real screens. It then waits for the toasts, dialogs and started activities the app answers with.
 * assertLoggedIn is the shared check after every successful login path: it reads the session back
 * through SPUtils and the raw preferences file, matches the user id against getUserInfo for the
 * stored token, and opens the started MainActivity. Backend-wide or global state that a test
 * changes, the published version or the Rx error handler, is put back in a finally block.
 */
package com.torvovio.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.torvovio.app.ui.activity.MainActivity;
import com.torvovio.app.ui.activity.login.LoginActivity;
import com.torvovio.app.ui.activity.login.ModifyPassWordActivity;
import com.torvovio.app.ui.activity.login.RegisteredActivity;
import com.torvovio.app.ui.activity.login.SettledChooseActivity;
import com.torvovio.app.ui.activity.my.SettingActivity;
import com.torvovio.app.ui.fragment.MyFragment;
import com.torvovio.app.utlis.SPUtils;
import com.torvovio.standin.BackendServer;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/** The account: login, SMS login, register, reset, update, re-login, and the 我的 page. */
public class AccountJobsTest extends AppTestBase {

    /** Checks what a login (by password, code, register or reset) stores, and that MainActivity opened. */
    private static void assertLoggedIn(Activity screen, String phone) {
        SPUtils sp = SPUtils.getInstance();
        // The flag is read from the preferences file itself rather than through SPUtils, the same
        // way the logout test later checks that the key is gone.
        assertTrue(prefs().getBoolean("c_user_login_status", false));
        String token = sp.getString("c_user_token");
        assertEquals(phone, sp.getString("user_phone"));
        // The stored id must equal the id the backend returns for the stored token, so a token
        // belonging to another account fails here.
        assertEquals(user(token).get("id").getAsInt(), sp.getInt("user_id"));
        assertTrue(sp.getString("c_user_json").contains(phone));
        // next asserts that the screen's last started intent targets MainActivity and launches it,
        // which also consumes that intent.
        next(screen, MainActivity.class);
    }

    /**
     * Opens the preferences file by its name, so a test can tell a removed key (contains is false)
     * from a key holding a default value.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("torvovio_sp", Context.MODE_PRIVATE);
    }


    @Test
    public void passwordLoginStoresSessionAndWrongPasswordStays() {
        String phone = newPhone();
        register(phone);
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.password, "999999");
        // The count taken before the click proves the wrong password produced exactly one toast,
        // not a refusal followed by a second message.
        int toasts = ShadowToast.shownToastCount();
        click(login, R.id.bt_login);
        waitForToast("密码错误");
        assertEquals("one refusal, one message", toasts + 1, ShadowToast.shownToastCount());
        // A refused login must start no screen and keep the form open for another try.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());

        // register gave the account the password 123456, so only this second attempt matches.
        type(login, R.id.password, "123456");
        click(login, R.id.bt_login);
        waitForToast("登录成功");
        assertTrue(login.isFinishing());
        assertLoggedIn(login, phone);
    }

    @Test
    public void smsCodeLogin() {
        String phone = newPhone();
        register(phone);
        LoginActivity login = launch(LoginActivity.class);
        // tv_reg switches the form to code login; its text then offers the way back to password
        // login, and the get_code button appears.
        click(login, R.id.tv_reg);
        assertEquals("密码登录", text(login, R.id.tv_reg));
        assertEquals(View.VISIBLE, login.findViewById(R.id.get_code).getVisibility());
        type(login, R.id.et_phone, phone);
        click(login, R.id.get_code);
        waitForToast("短信已发送成功,请注意查收");
        // After sending, the button shows a countdown such as "59  s", with two spaces before the
        // s, and is not clickable while it shows.
        assertTrue(text(login, R.id.get_code), text(login, R.id.get_code).matches("\\d+  s"));
        assertFalse(login.findViewById(R.id.get_code).isClickable());

        // In code mode the password field takes the code; smsCode reads the latest code the
        // backend printed for this phone from the captured console.
        type(login, R.id.password, smsCode(phone));
        click(login, R.id.bt_login);
        waitForToast("登录成功");
        assertLoggedIn(login, phone);
    }

    @Test
    public void registerFromLoginScreen() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.bt_reg);
        RegisteredActivity reg = next(login, RegisteredActivity.class);
        String phone = newPhone();
        type(reg, R.id.et_name, phone);
        click(reg, R.id.reg_getcode);
        waitForToast("短信已发送成功,请注意查收");
        // Submitting without a code must be refused first; then a 5-character password is refused
        // as shorter than 6, and the 6 letters pass.
        click(reg, R.id.bt_reg);
        waitForToast("请输入短信验证码");
        type(reg, R.id.input_code, smsCode(phone));
        type(reg, R.id.password, "12345");
        click(reg, R.id.bt_reg);
        waitForToast("请输入6位或以上密码");
        type(reg, R.id.password, "abcdef");
        click(reg, R.id.bt_reg);
        waitForToast("注册成功");
        assertLoggedIn(reg, phone);
        // api fails the test unless the backend accepts the new password, which proves the account
        // was saved with it.
        api("getLogin", null, "{\"phone\":\"" + phone + "\",\"password\":\"abcdef\"}");
    }

    @Test
    public void resetForgottenPassword() {
        String phone = newPhone();
        register(phone);
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_modify);
        ModifyPassWordActivity reset = next(login, ModifyPassWordActivity.class);
        type(reset, R.id.et_name, phone);
        click(reset, R.id.reg_getcode);
        waitForToast("短信已发送成功,请注意查收");
        type(reset, R.id.input_code, smsCode(phone));
        type(reset, R.id.password, "654321");
        // The confirmation differs only in its last digit, so the form must refuse it as a
        // mismatch.
        type(reset, R.id.confirm_password, "654320");
        click(reset, R.id.bt_paw);
        waitForToast("二次密码不一致");
        type(reset, R.id.confirm_password, "654321");
        click(reset, R.id.bt_paw);
        waitForToast("修改成功");
        assertLoggedIn(reset, phone);
        // The reset password must now log in through the API.
        api("getLogin", null, "{\"phone\":\"" + phone + "\",\"password\":\"654321\"}");
    }

    @Test
    public void updateDialogDownloadsAndInstalls() throws Exception {
        byte[] apk = "new apk".getBytes("UTF-8");
        try {
            // Publishes a newer version with its apk bytes; the test expects LoginActivity to show
            // an AlertDialog with the title and these notes when it opens.
            BackendServer.publishAppVersion("2.0.0", 200, "修复若干问题", apk);
            LoginActivity login = launch(LoginActivity.class);
            waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            View decor = dialog.getWindow().getDecorView();
            assertTrue(findByText(decor, TextView.class, "发现新版本") != null);
            assertEquals("修复若干问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            // The installer intent is read from the application's shadow, not the activity's, and
            // appears only after the download, hence the wait.
            click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            waitUntil("installer", () -> app.peekNextStartedActivity() != null);
            Intent install = app.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The installer must be granted read access to the content URI, and reading that URI
            // back must give exactly the published bytes.
            assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            // Not closed: closing a ParcelFileDescriptor needs --add-opens java.io under Robolectric.
            InputStream in = login.getContentResolver().openInputStream(install.getData());
            assertArrayEquals(apk, in.readAllBytes());

            // A signed-in user opening MainActivity must get the dialog too; comparing with the
            // first dialog ensures a new one was shown.
            signIn(customer());
            launch(MainActivity.class);
            waitUntil("update dialog on start", () -> ShadowDialog.getLatestDialog() != dialog
                    && ShadowDialog.getLatestDialog() instanceof AlertDialog);
            assertEquals("修复若干问题", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        } finally {
            // Version 1.0.0 with code 0 and no apk puts the backend back, so later tests open
            // their screens without an update dialog.
            BackendServer.publishAppVersion("1.0.0", 0, "", new byte[0]);
        }
    }

    @Test
    public void unknownTokenOpensLogin() {
        JsonObject user = customer();
        // Overwriting the token makes signIn store a session the backend does not know;
        // MainActivity is expected to send the user to LoginActivity.
        user.addProperty("token", "bogus-token");
        signIn(user);
        MainActivity main = launch(MainActivity.class);
        // The redirect follows a backend answer, so it is waited for instead of read at once.
        waitUntil("login screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        next(main, LoginActivity.class);
    }

    @Test
    public void orderTabsOpenOnlyForEngineers() {
        signIn(engineer());
        MainActivity engineerMain = launch(MainActivity.class);
        ViewPager pager = engineerMain.findViewById(R.id.main_viewpager);
        // For an engineer, tab 工单 is page 2 and 接单 is page 1, and neither tab starts another
        // screen.
        tapMainTab(engineerMain, "工单");
        assertEquals(2, pager.getCurrentItem());
        tapMainTab(engineerMain, "接单");
        assertEquals(1, pager.getCurrentItem());
        assertNull(shadowOf(engineerMain).getNextStartedActivity());

        signIn(customer());
        MainActivity customerMain = launch(MainActivity.class);
        ViewPager customerPager = customerMain.findViewById(R.id.main_viewpager);
        // Setting the page directly bypasses the tab's click listener; a customer must still be
        // pushed back to page 0 and sent to SettledChooseActivity.
        customerPager.setCurrentItem(1); // a swipe to 接单
        idle();
        assertEquals(0, customerPager.getCurrentItem());
        next(customerMain, SettledChooseActivity.class);
    }

    @Test
    public void aPageWhoseViewIsGoneIgnoresTheAnswerOnItsWay() throws InterruptedException {
        signIn(customer());
        MainActivity main = launch(MainActivity.class);
        MyFragment my = fragment(main, MyFragment.class);
        FragmentManager pages = main.getSupportFragmentManager();
        // Detaching first makes the following attach build a fresh view.
        pages.beginTransaction().detach(my).commitNow();
        pages.beginTransaction().attach(my).commitNow(); // the new view asks for the user
        pages.beginTransaction().detach(my).commitNow(); // and is gone before the answer comes
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add); // what would crash the app
        try {
            // The sleep gives the HTTP answer time to arrive off the main thread; idle then
            // delivers it to a page that has no view.
            Thread.sleep(1000);
            idle();
        } finally {
            RxJavaPlugins.reset();
        }
        // Comparing the list's text puts any caught errors into the failure message.
        assertEquals("[]", crashes.toString());
        // Attached once more, the page must still load and show the user, here the customer's
        // remark 客户.
        pages.beginTransaction().attach(my).commitNow();
        waitUntil("the user on the page again", () -> "客户".equals(text(main, R.id.remark)));
    }

    @Test
    public void myPageShowsUserCallsServiceAndLogsOut() {
        signIn(customer());
        MainActivity main = launch(MainActivity.class);
        tapMainTab(main, "我的");
        waitUntil("profile", () -> "客户".equals(text(main, R.id.remark)));
        assertEquals("13900000000", text(main, R.id.nickname)); // the profile's contact number

        // With CALL_PHONE granted, the dialog's confirm button is expected to start the call
        // itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(main, R.id.btn_customer_service);
        // The customer-service click shows its dialog at once, so it is read without waiting.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("TEL: 400-000-0000", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        click(dialog.findViewById(R.id.tv_confirm));
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());

        click(main, R.id.btn_options);
        SettingActivity setting = next(main, SettingActivity.class);
        // Logout must open LoginActivity, finish MainActivity, leave the token empty and remove
        // the login flag entirely rather than set it to false.
        click(setting, R.id.btn_logout);
        next(setting, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("c_user_token"));
        assertFalse(prefs().contains("c_user_login_status"));
    }
}
