package com.ralmelor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralmelor.android.common.luanch.LaunchActivity;
import com.ralmelor.android.common.net.RetrofitClient;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.index.search.SearchHistoryActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Base of the app's tests: the backend replacement runs on a free loopback port for the whole
 * test JVM, is reset before each test, and the "IPch" setting points the app at it before
 * Constant loads. Helpers drive the real screens and wait on the paused main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static Backend backend;

    private static final int[] KEYS = {R.id.common_key_0, R.id.common_key_1, R.id.common_key_2, R.id.common_key_3,
            R.id.common_key_4, R.id.common_key_5, R.id.common_key_6, R.id.common_key_7, R.id.common_key_8, R.id.common_key_9};

    @Before
    public void pointAppAtBackend() throws Exception {
        if (backend == null) {
            backend = Backend.start(0);
        }
        backend.reset();
        prefs().edit().putString("IPch", backend.url()).commit();
        // ButterKnife takes clicks again from a post, which a test that ended right after a click leaves unrun.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // FileProvider keeps its roots, which name the data directory of the test that shared a file first.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Requests are enqueued where they are subscribed, so OkHttp's dispatcher counts each from then on.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
    }

    /** Lets no reply land in the next test. */
    @After
    public void finishRequests() {
        settle();
    }

    /** Waits until no request is in flight and every reply has reached its screen. */
    protected static void settle() {
        Dispatcher calls = dispatcher();
        BooleanSupplier quiet = () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0;
        waitUntil("requests done", () -> {
            if (!quiet.getAsBoolean()) {
                return false;
            }
            idle();
            return quiet.getAsBoolean();
        });
    }

    /** OkHttp's dispatcher behind the app's API client (the Retrofit instance its proxy holds). */
    private static Dispatcher dispatcher() {
        Object api = Proxy.getInvocationHandler(RetrofitClient.getInstance().getApi());
        try {
            for (Field field : api.getClass().getDeclaredFields()) {
                if (field.getType() == Retrofit.class) {
                    field.setAccessible(true);
                    return ((OkHttpClient) ((Retrofit) field.get(api)).callFactory()).dispatcher();
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no Retrofit behind the API");
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(SPUtils.FILE_NAME, 0);
    }

    /** Signs in as the seeded account the way LoginActivity does, without its screen. */
    protected static JsonObject signIn(String username) {
        JsonObject account = backend.store().find("accounts", "username", username);
        String token = backend.store().newToken(account);
        prefs().edit().putString("AaccessToken", token).putBoolean("ISLOGIN", true)
                .putString("userid", account.get("id").getAsString()).putInt("SPPRIVACY", 1001).commit();
        return account;
    }

    /** MainActivity as LaunchActivity opens it once the privacy terms were agreed. */
    protected static MainActivity launchMain() {
        prefs().edit().putInt("SPPRIVACY", 1001).commit();
        return next(start(LaunchActivity.class), MainActivity.class);
    }

    /** The record the server added last to a collection. */
    protected static JsonObject last(String collection) {
        JsonArray records = backend.store().array(collection);
        return records.get(records.size() - 1).getAsJsonObject();
    }

    protected static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, intent(type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return controller(type, intent).get();
    }

    /** The screen created and resumed, once its first requests are answered; with its controller (to pause and resume it). */
    protected static <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle();
        return controller;
    }

    /** Runs steps while the backend holds its answers, then lets them land: none may fail on the main thread. */
    protected static void assertAnswersLandQuietlyAfter(Runnable steps) {
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            synchronized (backend.store()) {
                steps.run();
            }
            settle();
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals(new ArrayList<>(), crashes);
    }

    /** Runs the main looper until condition holds, failing after ten seconds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Like waitUntil, but lets the looper's clock run on too (animations, delayed posts). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        waitUntil(what, () -> {
            idleFor(100);
            return condition.getAsBoolean();
        });
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The intent the given activity started last, checked to be for type. */
    protected static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The activity the given one started last, created and resumed. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        return start(type, started(from, type));
    }

    /** The first visible view under root showing exactly text, or null. */
    protected static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks and runs what the click posted (ButterKnife takes one click per looper turn). */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View root, int id) {
        click(root.findViewById(id));
    }

    /** Clicks the view showing text, or its nearest parent that takes clicks (list rows, tabs, chips). */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners() && !view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static int items(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    protected static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pulls the list up for its next page through the layout's footer and waits until loaded. */
    protected static void loadMore(SmartRefreshLayout refresh, String what, BooleanSupplier loaded) {
        assertTrue("load more is off", refresh.autoLoadMore());
        idleFor(1000);
        waitUntil(what, loaded);
        idleFor(1000);
    }

    /** Searches from the screen's search box through the search history screen, as a user does. */
    protected static SearchHistoryActivity searchFor(ActivityController<?> controller, int box, String keyword) {
        click(controller.get(), box);
        controller.pause();
        SearchHistoryActivity history = next(controller.get(), SearchHistoryActivity.class);
        type(history, R.id.et_search_history, keyword);
        click(history, R.id.tv_search_history_go);
        assertTrue(history.isFinishing());
        controller.resume();
        return history;
    }

    protected static View content(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static View dialogView() {
        return latestDialog().getWindow().getDecorView();
    }

    /** The content of the showing dialog (popup, prompt) that shows text, once there is one. */
    protected static View dialogWith(String text) {
        View[] found = new View[1];
        waitFor("dialog with " + text, () -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null) {
                    found[0] = dialog.getWindow().getDecorView();
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Types digits on the pay keypad (password or SMS code) once it shows. */
    protected static void typeCode(String digits) {
        waitFor("pay keypad", () -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(KEYS[0]) != null);
        for (char digit : digits.toCharArray()) {
            latestDialog().findViewById(KEYS[digit - '0']).performClick();
        }
        idle();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
