package com.alteto.zjh.renrenbang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alteto.zjh.renrenbang.activity.DisclaimerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.AppServer;

/**
 * The phone for the start and the tests: the server replacement on this machine with the proxy
 * setting pointed at it, a GPS fix, a user who taps Allow on every permission request, and the
 * activity stack as Android would keep it.
 */
public class Device {
    public static final double LAT = 35.5967;
    public static final double LON = 116.9911;

    public final AppServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Activities started for a result, with the intent that started them. */
    private final Map<ActivityController<? extends Activity>, Intent> forResult = new HashMap<>();
    /** Whether the user taps Allow on permission requests (else Deny). */
    public boolean allow = true;
    private final java.util.Set<Object> answered =
            java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<Object, Boolean>());

    public Device() {
        freshProcess();
        Robolectric.setupContentProvider(ScanningMediaProvider.class, android.provider.MediaStore.AUTHORITY);
        server = AppServer.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        gpsFix();
    }

    private double lat = LAT;
    private double lon = LON;

    private long nextFix;

    /** The phone is carried elsewhere: the GPS reports the new place from now on. */
    public void moveTo(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
        gpsFix();
    }

    /** The GPS reports where the phone is, as it does every second on a real phone. */
    private void gpsFix() {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(fix);
    }

    private static Map<java.lang.reflect.Field, Object> initialStatics;

    /**
     * Each start is a new app process: the app's static fields get back the values they had when
     * first loaded, and EventBus loses the subscribers of earlier runs. Robolectric keeps loaded
     * classes from one test to the next, a phone does not keep them across processes.
     */
    private static void freshProcess() {
        try {
            if (initialStatics == null) {
                initialStatics = new HashMap<>();
                java.nio.file.Path root = java.nio.file.Paths.get("target/classes");
                for (String pkg : new String[]{"com/alteto", "com/orange"}) {
                    try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(root.resolve(pkg))) {
                        for (java.nio.file.Path f : (Iterable<java.nio.file.Path>) files::iterator) {
                            String name = root.relativize(f).toString();
                            if (name.endsWith(".class")) {
                                remember(name.substring(0, name.length() - 6).replace('/', '.'));
                            }
                        }
                    }
                }
                // The location SDK is part of the process too.
                java.net.URL sdk = Device.class.getClassLoader().getResource("com/amap/api/location/AMapLocationClient.class");
                try (java.util.jar.JarFile jar = ((java.net.JarURLConnection) sdk.openConnection()).getJarFile()) {
                    for (java.util.jar.JarEntry e : java.util.Collections.list(jar.entries())) {
                        if (e.getName().endsWith(".class")) {
                            remember(e.getName().substring(0, e.getName().length() - 6).replace('/', '.'));
                        }
                    }
                }
            } else {
                for (Map.Entry<java.lang.reflect.Field, Object> e : initialStatics.entrySet()) {
                    // The application object kept when first loaded is this process's application now.
                    e.getKey().set(null, e.getValue() instanceof android.app.Application ? app() : e.getValue());
                }
            }
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void remember(String className) {
        try {
            Class<?> c = Class.forName(className, true, Device.class.getClassLoader());
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (java.lang.reflect.Modifier.isStatic(m) && !java.lang.reflect.Modifier.isFinal(m)) {
                    f.setAccessible(true);
                    initialStatics.put(f, f.get(null));
                }
            }
        } catch (Throwable ignored) {
            // A class that cannot load here holds no state of this run.
        }
    }

    /** A login as DisclaimerActivity stores it (agreement not shown again), at the device's position. */
    public static void storeLogin(String userid, String mobile) {
        app().getSharedPreferences("User", Context.MODE_PRIVATE).edit().putBoolean("isLogin", true)
                .putInt("disclaimer", DisclaimerActivity.REMINDER_NO).putString("userid", userid)
                .putString("mobile", mobile).putString("lat", "" + LAT).putString("lon", "" + LON).commit();
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity, as the phone's home screen does. */
    public Activity startLauncher() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(main, 0);
        String name = found.get(0).activityInfo.name;
        return start(new Intent(main).setClassName(app(), name));
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        if (!stack.isEmpty()) {
            top().pause();
        }
        stack.add(c);
        c.setup();
        settle();
        return current();
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    public Activity current() {
        return stack.isEmpty() ? null : top().get();
    }

    /**
     * Runs what is due on the main thread, answers permission requests with Allow, opens the
     * activities that were started and drops the finished ones, until nothing changes.
     */
    public void settle() throws ClassNotFoundException {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                Activity a = c.get();
                org.robolectric.shadows.ShadowActivity sa = shadowOf(a);
                org.robolectric.shadows.ShadowActivity.PermissionsRequest req = sa.getLastRequestedPermission();
                if (req != null && answered.add(req)) {
                    if (allow) {
                        sa.grantPermissions(req.requestedPermissions);
                    }
                    int[] results = new int[req.requestedPermissions.length];
                    java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                    a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
                    if (!allow) {
                        // The permission dialog closes and the screen comes back.
                        c.pause().resume();
                    }
                    changed = true;
                }
                Intent next = sa.getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    org.robolectric.shadows.ShadowActivity.IntentForResult asked = sa.peekNextStartedActivityForResult();
                    boolean wantsResult = asked != null && asked.intent.filterEquals(next);
                    if (wantsResult) {
                        sa.getNextStartedActivityForResult();
                    }
                    start(next);
                    if (wantsResult) {
                        forResult.put(top(), next);
                    }
                    changed = true;
                }
            }
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                if (c.get().isFinishing()) {
                    boolean wasTop = c == top();
                    int below = stack.indexOf(c) - 1;
                    Intent request = forResult.remove(c);
                    if (request != null && below >= 0) {
                        // The result goes back to the activity that asked for it.
                        org.robolectric.shadows.ShadowActivity finished = shadowOf(c.get());
                        shadowOf(stack.get(below).get()).receiveResult(request, finished.getResultCode(), finished.getResultIntent());
                    }
                    c.pause().stop().destroy();
                    stack.remove(c);
                    if (wasTop && !stack.isEmpty()) {
                        top().restart().start().resume();
                    }
                    changed = true;
                }
            }
            changed |= startServices();
            if (!changed) {
                return;
            }
        }
    }

    private final Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new HashMap<>();

    /** Runs the services the app started, as Android would: created once, then each start command. */
    @SuppressWarnings("unchecked")
    private boolean startServices() throws ClassNotFoundException {
        boolean started = false;
        for (Intent i; (i = shadowOf((android.app.Application) app()).getNextStartedService()) != null; started = true) {
            String name = i.getComponent().getClassName();
            org.robolectric.android.controller.ServiceController<? extends android.app.Service> c = services.get(name);
            if (c == null) {
                c = Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(name), i).create();
                services.put(name, c);
            }
            c.withIntent(i).startCommand(0, services.size());
        }
        return started;
    }

    /** Lets real time pass, moving Robolectric's clock with it, so timers and replies arrive. */
    public void waitMs(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            // Fixes come five times a second; the location manager drops those faster than a listener asked for.
            if (android.os.SystemClock.elapsedRealtime() >= nextFix) {
                gpsFix();
                nextFix = android.os.SystemClock.elapsedRealtime() + 200;
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawFrame();
            settle();
        }
        settle();
    }

    /** Lets time pass until the condition holds, at most maxMs; whether it came to hold. */
    public boolean waitUntil(java.util.function.BooleanSupplier done, long maxMs) throws Exception {
        long end = System.currentTimeMillis() + maxMs;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            waitMs(100);
        }
        return true;
    }

    private android.graphics.Bitmap frame;

    /** Draws the screen as the display would, which moves running scroll animations on. */
    private void drawFrame() {
        Activity a = current();
        if (a == null) {
            return;
        }
        View decor = a.getWindow().getDecorView();
        if (decor.getWidth() <= 0 || decor.getHeight() <= 0) {
            return;
        }
        if (frame == null || frame.getWidth() != decor.getWidth() || frame.getHeight() != decor.getHeight()) {
            frame = android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        }
        decor.draw(new android.graphics.Canvas(frame));
    }

    /** Set when the app asked to end its process (System.exit) on a key press. */
    public boolean exited;

    private static volatile boolean trapExit;

    /** Turns the app's System.exit during a key press into a SecurityException, so the run goes on. */
    private static synchronized void trapExits() {
        if (!(System.getSecurityManager() instanceof ExitTrap)) {
            System.setSecurityManager(new ExitTrap());
        }
    }

    private static class ExitTrap extends SecurityManager {
        @Override
        public void checkPermission(java.security.Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            if (trapExit) {
                throw new SecurityException("exit " + status);
            }
        }
    }

    /** The back key: it goes to an open dialog first, then to the screen. */
    public void back() throws Exception {
        trapExits();
        trapExit = true;
        try {
            backKey();
        } catch (SecurityException e) {
            exited = true;
        } finally {
            trapExit = false;
        }
        settle();
    }

    private void backKey() {
        android.view.KeyEvent down = new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK);
        android.view.KeyEvent up = new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            d.dispatchKeyEvent(down);
            d.dispatchKeyEvent(up);
        } else {
            current().dispatchKeyEvent(down);
            current().dispatchKeyEvent(up);
        }
    }

    /** The open popup window's view, first in a list of the windows to look in. */
    private static List<View> popup() {
        List<View> roots = new ArrayList<>();
        android.widget.PopupWindow p = shadowOf((android.app.Application) app()).getLatestPopupWindow();
        if (p != null && p.isShowing()) {
            roots.add(p.getContentView().getRootView());
        }
        return roots;
    }

    /**
     * The camera or gallery the current screen asked for a picture answers as the user's pick does:
     * the camera with a small photo written to the output it was given, or else in "data", the gallery
     * with the media store's Uri of a picture it holds.
     */
    public void pickPicture() throws Exception {
        org.robolectric.shadows.ShadowActivity sa = shadowOf(current());
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = sa.getNextStartedActivityForResult();
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF8BC34A);
        Intent answer = new Intent();
        android.net.Uri output = asked.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // A camera without an output, and a crop asked for return-data, hand the picture back in
        // "data"; a camera given an output writes the photo there; the gallery hands back a new picture of its own.
        if (output == null && (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.intent.getAction()) || asked.intent.getBooleanExtra("return-data", false))) {
            answer.putExtra("data", photo);
        } else {
            if (output == null) {
                android.content.ContentValues v = new android.content.ContentValues();
                v.put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.nanoTime() + ".png");
                v.put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/png");
                output = app().getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
                answer.setData(output);
            }
            try (java.io.OutputStream out = app().getContentResolver().openOutputStream(output)) {
                photo.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        sa.receiveResult(asked.intent, Activity.RESULT_OK, answer);
        settle();
    }

    /**
     * The view with this id name that the user sees: in the open dialog first, then the screen.
     * A view below the fold of a scrolling list is scrolled to, as the user would.
     */
    public View find(String idName) {
        int id = idName.startsWith("android:")
                ? app().getResources().getIdentifier(idName.substring(8), "id", "android")
                : app().getResources().getIdentifier(idName, "id", app().getPackageName());
        List<View> roots = popup();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) {
            roots.add(d.getWindow().getDecorView());
        }
        roots.add(current().getWindow().getDecorView());
        for (boolean scroll : new boolean[]{false, true}) {
            for (View root : roots) {
                View v = shown(root, id, scroll);
                if (v != null) {
                    if (scroll) {
                        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
                        shadowOf(Looper.getMainLooper()).idle();
                    }
                    return v;
                }
            }
        }
        throw new IllegalArgumentException("no view " + idName + " shown on " + current().getClass().getSimpleName());
    }

    private static View shown(View v, int id, boolean belowFold) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() == id && (belowFold ? inColumn(v) : onScreen(v))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = shown(g.getChildAt(i), id, belowFold);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Shown and in the window's width (not on a pager's page beside the current one). */
    private static boolean inColumn(View v) {
        if (!v.isShown()) {
            return false;
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[0] < v.getRootView().getWidth() && at[0] + v.getWidth() > 0;
    }

    /**
     * Taps the view with this id name, or with "text:WORDS" the view showing those words (a row of
     * a list is tapped as a list item).
     */
    public void click(String idName) throws Exception {
        if (idName.startsWith("text:")) {
            View v = withText(idName.substring(5));
            for (View child = v; child.getParent() instanceof View; child = (View) child.getParent()) {
                if (child.getParent() instanceof android.widget.AdapterView) {
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) child.getParent();
                    int pos = list.getPositionForView(child);
                    list.performItemClick(child, pos, list.getItemIdAtPosition(pos));
                    settle();
                    return;
                }
            }
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            v.performClick();
        } else {
            find(idName).performClick();
        }
        settle();
    }

    /** Drags a finger 400 px down (pull to refresh) or up (load more) across the view. */
    public void swipe(String idName, boolean down) throws Exception {
        View v = find(idName);
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float from = down ? v.getHeight() / 4f : v.getHeight() * 3 / 4f;
        float to = down ? from + 400 : from - 400;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            float y = from + (to - from) * i / 10;
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 176, android.view.MotionEvent.ACTION_UP, x, to, 0));
        settle();
    }

    private View withText(String text) {
        List<View> roots = popup();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) {
            roots.add(d.getWindow().getDecorView());
        }
        roots.add(current().getWindow().getDecorView());
        for (View root : roots) {
            View v = withText(root, text);
            if (v != null) {
                return v;
            }
        }
        throw new IllegalArgumentException("no \"" + text + "\" shown on " + current().getClass().getSimpleName());
    }

    private static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && onScreen(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void type(String idName, String text) throws Exception {
        ((EditText) find(idName)).setText(text);
        settle();
    }

    /** The texts shown on the screen (and on an open dialog), in order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(current().getWindow().getDecorView(), out);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing() && d.getWindow() != null) {
            collect(d.getWindow().getDecorView(), out);
        }
        return out;
    }

    /** Shown and inside the window, so not on a pager's page beside the current one. */
    private static boolean onScreen(View v) {
        if (!v.isShown()) {
            return false;
        }
        if (inDialog(v)) {
            return true;
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View root = v.getRootView();
        return at[0] < root.getWidth() && at[0] + v.getWidth() > 0
                && at[1] < root.getHeight() && at[1] + v.getHeight() > 0;
    }

    /**
     * A dialog's window is placed by the window manager; Robolectric lays out one moved to the bottom
     * (an action sheet) with its content pushed out of the window, where a device shows it.
     */
    private static boolean inDialog(View v) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.getWindow() != null && v.getRootView() == d.getWindow().getDecorView();
    }

    /** Robolectric gives a WebView no size, so only where it starts is looked at. */
    private static boolean atColumn(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[0] >= 0 && at[0] < v.getRootView().getWidth();
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof android.webkit.WebView && v.isShown() && atColumn(v)) {
            out.add("[web page " + ((android.webkit.WebView) v).getUrl() + "]");
        }
        if (v instanceof TextView && onScreen(v)) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                String line = t.toString().replace('\n', ' ');
                out.add(line.length() > 60 ? line.substring(0, 60) + "…" : line);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    public void stop() {
        for (org.robolectric.android.controller.ServiceController<? extends android.app.Service> c : services.values()) {
            c.destroy();
        }
        server.stop();
    }
}
