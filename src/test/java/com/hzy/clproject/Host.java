package com.hzy.clproject;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.talrinex.common.Config;
import com.talrinex.data.common.preference.PreferencesRepository;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stub.backend.BackendServer;
import stub.backend.State;

/**
 * Does the phone's part for tests and the start command: starts the backend replacement, launches
 * the app as the launcher does, starts each activity the app asks for, and passes on taps, typing
 * and back presses. It drives no job by itself.
 */
public class Host {

    private static BackendServer sBackend;
    // Set by the start command: frames come only as the phone's clock runs (the choreographer is
    // paused), and each round of settling lets one frame's time pass
    static boolean sFramesFollowClock;

    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final java.util.Map<Activity, Integer> requestCodes = new java.util.HashMap<>();
    // The system picker the app opened last (an intent no activity of the app answers)
    private Intent picker;

    public static BackendServer backend() {
        return backend(0);
    }

    public static synchronized BackendServer backend(int port) {
        if (sBackend == null) {
            try {
                sBackend = BackendServer.start(port);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return sBackend;
    }

    /**
     * Runs while the backend replacement is stopped, then starts a fresh one on the same port (the
     * app keeps its base URL).
     */
    public static synchronized void whileBackendDown(Runnable run) {
        int port = backend().port();
        sBackend.stop();
        try {
            run.run();
        } finally {
            sBackend = BackendServer.start(port);
        }
    }

    /**
     * A new app process: settings point at the backend replacement and nothing is stored yet.
     */
    public Host() {
        Config.sApiUrl = backend().baseUrl();
        Config.ImageUrl = Config.sApiUrl + "api/v3/file/download?key=";
        try {
            Field instance = PreferencesRepository.class.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The user allowed the permissions the splash screen asks for (the fine location brings the
        // coarse one with it, as on a phone)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Set-up: a member registered on the backend replacement with the SMS code it issued, password
     * "abc123".
     */
    public static State.User signUp(String mobile) {
        post("api/v3/auth/send/regist/smsVerificationCode.json", "{\"mobile\":\"" + mobile + "\"}");
        String code = backend().state.lastSmsCode(mobile);
        post("api/v3/auth/validate/regist/registCustomer/smsVerificationCode.json",
                "{\"mobile\":\"" + mobile + "\",\"pwd\":\"abc123\",\"verifyCode\":\"" + code + "\"}");
        return backend().state.userByMobile(mobile);
    }

    /**
     * Set-up: launches the app (consent given), signs a new member up and logs in through the
     * login screen that the life tab opens. Home is on top afterwards.
     */
    public State.User launchLoggedIn(String mobile) {
        launch().tap("同意");
        return logIn(mobile);
    }

    /**
     * Set-up: signs a new member up and logs in through the life tab's login screen, from home.
     */
    public State.User logIn(String mobile) {
        State.User user = signUp(mobile);
        tap(R.id.user_menu).tap(R.id.llLogin);
        type(R.id.edtMobile, mobile).type(R.id.edtPwd, "abc123");
        ((android.widget.CheckBox) current().findViewById(R.id.check)).setChecked(true);
        tap(R.id.loginView);
        return user;
    }

    private static void post(String path, String json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(backend().baseUrl() + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            String reply = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!reply.contains("\"code\":200")) {
                throw new IllegalStateException(path + ": " + reply);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Taps the app's icon: the MAIN/LAUNCHER intent.
     */
    public Host launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivityAdv.class.getName());
        return start(intent);
    }

    public Host start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return settle();
    }

    public Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T current(Class<T> type) {
        return (T) current();
    }

    /**
     * Lets the app run until it waits for nothing: main-looper tasks, replies from the backend,
     * activities it starts or finishes.
     */
    public Host settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int quiet = 0; quiet < 8; ) {
            if (sFramesFollowClock) {
                looper.idleFor(ShadowChoreographer.getFrameDelay());
            } else {
                looper.idle();
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // the same start, with its request code (-1 when no result is asked for)
            int requestCode = next == null ? -1 : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult().requestCode;
            if (next != null && next.getComponent() == null) {
                picker = next;
            } else if (next != null) {
                start(next);
                requestCodes.put(current(), requestCode);
                quiet = 0;
                continue;
            }
            if (!stack.isEmpty() && current().isFinishing()) {
                ActivityController<? extends Activity> top = stack.remove(stack.size() - 1);
                top.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    ActivityController<? extends Activity> below = stack.get(stack.size() - 1).restart();
                    Integer code = requestCodes.remove(top.get());
                    if (code != null && code >= 0) {
                        shadowOf(below.get()).receiveResult(top.get().getIntent(),
                                shadowOf(top.get()).getResultCode(), shadowOf(top.get()).getResultIntent());
                    }
                    below.resume();
                }
                quiet = 0;
                continue;
            }
            quiet = looper.isIdle() && callsInFlight() == 0 ? quiet + 1 : 0;
            sleep(25);
        }
        return this;
    }

    /**
     * Lets time pass on the phone's clock, for delayed tasks.
     */
    public Host advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        return settle();
    }

    public Host waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            settle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("the app never reached the expected state; it shows " + texts());
        }
        return this;
    }

    public Host tap(int id) {
        return tap(view(id));
    }

    public Host tap(String text) {
        return tap(view(text));
    }

    /**
     * Taps a view, or the row or button that holds it.
     */
    public Host tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        return settle();
    }

    /**
     * Presses a view long, or the row that holds the text.
     */
    public Host press(View view) {
        while (!view.isLongClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        return settle();
    }

    public Host type(int id, String text) {
        ((EditText) view(id)).setText(text);
        return this;
    }

    /**
     * Sets the phone's position, as an emulator's location control does.
     */
    public Host locate(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        return settle();
    }

    /**
     * Answers the system picker that the app opened last, as a phone's gallery does: with the
     * picture file the person chose.
     */
    public Host pick(java.io.File picture) {
        shadowOf(current()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        return settle();
    }

    /**
     * Ends the app as a person closes it, then starts it again from the launcher: stored data
     * stays, and so does the backend.
     */
    public Host restart() {
        stack.get(stack.size() - 1).pause().stop();
        while (!stack.isEmpty()) {
            stack.remove(stack.size() - 1).destroy();
        }
        return new Host().launch();
    }

    /**
     * The view with this id, the topmost window first.
     */
    public View view(int id) {
        return view(view -> view.getId() == id, "no view " + current().getResources().getResourceEntryName(id));
    }

    /**
     * The view that shows this text, the topmost window first.
     */
    public View view(String text) {
        return view(showing(text), "nothing shows \"" + text + "\"");
    }

    private static Predicate<View> showing(String text) {
        return view -> view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText());
    }

    // The first match in the topmost window that has one; one on the screen comes first (a
    // pager's other pages are shown, but off the screen)
    private View view(Predicate<View> match, String none) {
        List<View> found = new ArrayList<>();
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0 && found.isEmpty(); i--) {
            found = matches(windows.get(i), match);
        }
        for (View view : found) {
            if (view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())) {
                return view;
            }
        }
        if (found.isEmpty()) {
            throw new AssertionError(none + " in " + texts());
        }
        return found.get(0);
    }

    // The views under root that match, in tree order
    private static List<View> matches(View root, Predicate<View> match) {
        List<View> found = new ArrayList<>();
        if (match.test(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(matches(((ViewGroup) root).getChildAt(i), match));
            }
        }
        return found;
    }

    /**
     * The windows on screen, bottom first: the current activity's, then the popup windows and
     * dialogs that it shows.
     */
    public List<View> windows() {
        View decor = current().getWindow().getDecorView();
        List<View> windows = new ArrayList<>(List.of(decor));
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root != decor && root.isShown() && activity(root.getContext()) == current()) {
                windows.add(root);
            }
        }
        return windows;
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Presses the phone's back key: it goes down and up through the activity, as on a phone.
     */
    public Host back() {
        current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        current().dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0, 0, 0, 0, KeyEvent.FLAG_TRACKING));
        return settle();
    }

    public boolean shows(String text) {
        return windows().stream().anyMatch(window -> !matches(window, showing(text)).isEmpty());
    }

    /**
     * The texts a person sees on the current screen.
     */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        windows().forEach(window -> collect(window, texts));
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    // Requests of the app's HttpMgr still waiting for the backend
    private static int callsInFlight() {
        try {
            Field instance = com.talrinex.data.http.HttpMgr.class.getDeclaredField("INSTANCE");
            Field client = com.talrinex.data.http.HttpMgr.class.getDeclaredField("mOkHttpClient");
            instance.setAccessible(true);
            client.setAccessible(true);
            Object mgr = instance.get(null);
            return mgr == null ? 0 : ((okhttp3.OkHttpClient) client.get(mgr)).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
