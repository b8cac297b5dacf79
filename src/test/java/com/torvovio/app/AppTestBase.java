package com.torvovio.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelectorActivity;
import com.torvovio.app.utlis.SPUtils;
import com.torvovio.standin.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the app under Robolectric against the stand-in backend (stubs/server), started once per
 * test JVM on the port of the app's base-URL setting. Preconditions (accounts, profiles, orders)
 * are made through the backend's API; what a test checks runs from its screen.
 */
@RunWith(AppTestBase.Runner.class)
public abstract class AppTestBase {
    /** Keeps the backend's classes out of Robolectric's sandboxes: one server for all of them. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("com.torvovio.standin").build();
        }
    }

    private static final ByteArrayOutputStream CONSOLE = new ByteArrayOutputStream();
    protected static String baseUrl;
    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();
    /** Robolectric's clock when the last test ended; each test starts it afresh at 100 ms. */
    private static long clockAtLastEnd;

    @Before
    public void startBackend() {
        if (baseUrl == null) {
            baseUrl = RuntimeEnvironment.getApplication().getString(R.string.base_url);
            PrintStream console = System.out;
            System.setOut(new PrintStream(new OutputStream() {
                @Override
                public void write(int b) {
                    synchronized (CONSOLE) {
                        CONSOLE.write(b);
                    }
                    console.write(b);
                }
            }, true));
        }
        BackendServer.startOnce(Uri.parse(baseUrl).getPort());
        // Utils.isFastClick keeps the last test's clicks: go on from where that test's clock ended.
        ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, clockAtLastEnd - SystemClock.elapsedRealtime())));
    }

    /** A phone number no earlier test used. */
    protected static String newPhone() {
        return "13" + String.format("%09d", (System.nanoTime() / 1000) % 1_000_000_000L);
    }

    /** Calls the backend directly (POST /api/method) and returns its data; fails on an error. */
    protected static JsonObject api(String method, String token, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + "api/" + method).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject envelope = new JsonParser().parse(body).getAsJsonObject();
            assertTrue(method + ": " + body, envelope.get("success").getAsBoolean());
            JsonObject wrapped = new JsonObject();
            wrapped.add("data", envelope.get("data"));
            return wrapped;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The last SMS code the backend printed for this phone. */
    protected static String smsCode(String phone) {
        String code = null;
        synchronized (CONSOLE) {
            Matcher m = Pattern.compile("SMS code for " + phone + ": (\\d+)").matcher(CONSOLE.toString());
            while (m.find()) {
                code = m.group(1);
            }
        }
        assertNotNull("no SMS code for " + phone, code);
        return code;
    }

    /** Registers a new account with password "123456"; returns the user with its token. */
    protected static JsonObject register(String phone) {
        api("getLoginCode", null, "{\"phone\":\"" + phone + "\"}");
        return api("getUserSave", null, "{\"phone\":\"" + phone + "\",\"captcha\":\"" + smsCode(phone)
                + "\",\"password\":\"123456\"}").getAsJsonObject("data");
    }

    /** A new account settled in as a company customer. */
    protected static JsonObject customer() {
        String token = register(newPhone()).get("token").getAsString();
        api("customerSave", token, "{\"userName\":\"测试企业\",\"certType\":\"1\",\"certNo\":\"91320000000000000X\","
                + "\"contacts\":\"张三\",\"contactTel\":\"13900000000\",\"contactPost\":\"经理\",\"province\":\"320000\","
                + "\"provinceName\":\"江苏省\",\"city\":\"320100\",\"cityName\":\"南京市\",\"county\":\"320102\","
                + "\"countyName\":\"玄武区\",\"address\":\"中山路1号\",\"attachReqs\":[]}");
        return user(token);
    }

    /** A new account settled in as an engineer. */
    protected static JsonObject engineer() {
        String token = register(newPhone()).get("token").getAsString();
        api("engineerSave", token, "{\"userName\":\"李工\",\"certNo\":\"11010519491231002X\",\"certType\":0,"
                + "\"province\":\"320000\",\"provinceName\":\"江苏省\",\"city\":\"320100\",\"cityName\":\"南京市\","
                + "\"county\":\"320102\",\"countyName\":\"玄武区\",\"address\":\"北京东路2号\",\"attachReqs\":[],\"expandReqs\":[]}");
        return user(token);
    }

    /** A device of the customer's: of the device type (ptypeDictId), in a county of 南京市 (gb code), with one photo. */
    protected static String equipment(String token, String name, int type, String county) {
        return api("equipmentSave", token, "{\"eqpName\":\"" + name + "\",\"ptypeDictId\":" + type + ",\"typeDictId\":201,"
                + "\"modelDictId\":2011,\"brandDictId\":904,\"province\":\"320000\",\"city\":\"320100\",\"area\":\""
                + county + "\",\"address\":\"中山路1号\",\"attachReqList\":[{\"attachName\":\"p.png\",\"attachType\":\"1\","
                + "\"showUrl\":\"" + baseUrl + "files/p.png\"}]}").get("data").getAsString();
    }

    /** An order on the device for the service (a serveType value), with one photo; returns its id. */
    protected static int order(String token, String eqpId, String description, String mtrType) {
        return api("applyRepair", token, "{\"eqpId\":" + eqpId + ",\"description\":\"" + description
                + "\",\"arrivalTime\":\"2030-01-15 09:30:00\",\"mtrType\":\"" + mtrType + "\",\"attachReqList\":[{"
                + "\"attachName\":\"o.png\",\"attachType\":\"1\",\"showUrl\":\"" + baseUrl + "files/o.png\"}]}")
                .get("data").getAsInt();
    }

    /** The engineer quotes the price, tax included, for 2 hours (for his group, when not 0); returns his user id. */
    protected static int quote(JsonObject engineer, int orderId, String price, int group) {
        api("engineerOrderQuotn", engineer.get("token").getAsString(), "{\"id\":" + orderId + ",\"expectPeriod\":2,"
                + "\"expectTime\":3,\"quotedPrice\":\"" + price + "\",\"remark\":\"可修\",\"taxFlag\":1,\"groupId\":" + group + "}");
        return engineer.get("id").getAsInt();
    }

    /** The customer chooses the engineer's quote. */
    protected static void choose(String token, int orderId, int engineerId) {
        api("chooseQuotUser", token, "{\"mtoId\":" + orderId + ",\"quotnUserId\":" + engineerId + "}");
    }

    /** The engineer starts the work he won. */
    protected static void startWork(JsonObject engineer, int orderId) {
        api("engineerOrderStart", engineer.get("token").getAsString(), "{\"id\":" + orderId + ",\"latitude\":\"0\",\"longitude\":\"0\"}");
    }

    /** The user record of a token, as getUserInfo answers it (token added). */
    protected static JsonObject user(String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + "api/getUserInfo").openConnection();
            c.setRequestProperty("token", token);
            String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject user = new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data");
            user.addProperty("token", token);
            return user;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Stores the session as LoginPresenter does after a login. */
    protected static void signIn(JsonObject user) {
        SPUtils sp = SPUtils.getInstance();
        sp.put("c_user_login_status", true);
        sp.put("c_user_token", user.get("token").getAsString());
        sp.put("user_id", user.get("id").getAsInt());
        sp.put("user_phone", user.get("phone").getAsString());
        sp.put("c_user_json", user.toString());
    }

    protected static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        SCREENS.add(controller);
        idle();
        return controller.get();
    }

    /** Closes the screens a test opened, so that none stays subscribed to the event bus. */
    @After
    public void closeScreens() {
        Collections.reverse(SCREENS);
        for (ActivityController<?> screen : SCREENS) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished or destroyed by the app itself
            }
        }
        SCREENS.clear();
        clockAtLastEnd = SystemClock.elapsedRealtime();
    }

    /** Opens the screen that `from` started last, with its intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(expected.getName()));
        return launch(expected, intent);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for 15 s at most. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            idle();
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    protected static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Clicks a view as a person would: after a pause, so that Utils.isFastClick lets it through. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The nearest view from v up that reacts to a click. */
    protected static View clickable(View v) {
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the text under root where a finger would: on the nearest view that reacts to clicks, or its list row. */
    protected static void tapText(View root, String text) {
        View v = findByText(root, TextView.class, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        if (v.hasOnClickListeners()) {
            click(v);
        } else {
            RecyclerView list = (RecyclerView) v.getParent();
            tapRow(list, list.getChildAdapterPosition(v), 0);
        }
    }

    /** Waits for the text on the screen, then taps it. */
    protected static void tapText(Activity screen, String text) {
        View decor = screen.getWindow().getDecorView();
        waitUntil(text, () -> {
            layout(decor);
            return findByText(decor, TextView.class, text) != null;
        });
        tapText(decor, text);
    }

    /** Lays the view out at the screen's width and the height given (6000 px: every row of a list). */
    protected static void layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    protected static void layout(View view) {
        layout(view, 6000);
    }

    /** Taps a tab of the main screen's bar, the last child of its root (WorkOrderFragment has a tab_layout too). */
    protected static void tapMainTab(Activity main, String title) {
        ViewGroup root = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        tapText(root.getChildAt(root.getChildCount() - 1), title);
    }

    protected static <F extends Fragment> F fragment(FragmentActivity host, Class<F> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a row of a list (or the child view `childId` in it) with touch events, as a finger would. */
    protected static void tapRow(RecyclerView list, int position, int childId) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        View target = childId == 0 ? holder.itemView : holder.itemView.findViewById(childId);
        int[] at = {target.getWidth() / 2, target.getHeight() / 2};
        for (View v = target; v != list; v = (View) v.getParent()) {
            at[0] += v.getLeft();
            at[1] += v.getTop();
        }
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
        idle();
    }

    /** Puts pictures in the device's pictures folder: solid images named name.png. */
    protected static void addPictures(String... names) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (String name : names) {
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawColor(Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Answers the gallery that `host` opened by ticking the pictures named (file names). */
    protected static void pickInGallery(Activity host, String... fileNames) {
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        assertTrue(intent.getComponent().getClassName().equals(PictureSelectorActivity.class.getName()));
        Activity gallery = launch(PictureSelectorActivity.class, intent);
        for (String name : fileNames) {
            click(findByText(gallery.getWindow().getDecorView(), CheckBox.class, name));
        }
        click(findByText(gallery.getWindow().getDecorView(), TextView.class, "确定"));
        shadowOf(host).receiveResult(intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        idle();
    }

    /** The first view of that type showing that text, under root. */
    protected static <V extends TextView> V findByText(View root, Class<V> type, String text) {
        if (type.isInstance(root) && text.equals(((TextView) root).getText().toString())) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = findByText(group.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
