/*
 * Runs the app on Robolectric with native graphics and replays a steps file named by the steps
 * system property. After each step it prints the current activity, its texts and the latest toast.
 * Without the property it only starts the launcher and prints the first screen. step splits a line
 * into words and maps each command to a Device action, while open builds an intent or hosts a
 * fragment and shot draws the decor view to a PNG. A failing step is printed and the replay goes
 * on, and Device is stopped in every case.
 */
package com.alteto.zjh.renrenbang;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * The start: runs the app on Robolectric from its launcher activity and plays a steps file
 * (-Dsteps=FILE), one line a step: click ID (or click text:WORDS), type ID TEXT, wait MS,
 * swipe ID down|up, back, shot NAME,
 * open CLASS [key=value ...] (value Class{json}: a parcelable bean, e.g.
 * homepagelist=model.HomepageResults$InfoBean{"id":3,...}); a typed text sms:MOBILE:PURPOSE stands for the code the server
 * sent (purpose register or change). After each step it prints the screen shown and its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void run() throws Exception {
        Device device = new Device();
        try {
            device.startLauncher();
            show(device, "start");
            String steps = System.getProperty("steps");
            if (steps == null) {
                return;
            }
            for (String line : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                // Blank lines and lines starting with # are skipped, so steps files can hold
                // comments.
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                try {
                    step(device, line);
                } catch (Exception e) {
                    System.out.println("step failed: " + e);
                    e.printStackTrace(System.out);
                }
                show(device, line);
            }
        } finally {
            device.stop();
        }
    }

    private void step(Device device, String line) throws Exception {
        // The limit of 3 keeps the rest of the line whole, so typed text may hold spaces: "type
        // et_content a b" gives [type, et_content, a b]. A one-word click, wait, swipe or shot
        // line makes w[1] throw, and run prints the failure.
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "click":
                device.click(w[1]);
                break;
            case "type":
                // A type line with no text types the empty string.
                device.type(w[1], typed(device, w.length > 2 ? w[2] : ""));
                break;
            case "wait":
                device.waitMs(Long.parseLong(w[1]));
                break;
            case "swipe":
                // Any third word other than down swipes up; a missing third word throws.
                device.swipe(w[1], "down".equals(w[2]));
                break;
            case "back":
                device.back();
                break;
            case "pick":
                device.pickPicture();
                break;
            case "shot":
                shot(device.current(), w[1]);
                break;
            case "open":
                // Split again with no limit, because open takes any number of key=value pairs.
                open(device, line.split("\\s+"));
                break;
            default:
                System.out.println("unknown step: " + line);
        }
    }

    /** "sms:MOBILE:PURPOSE" stands for the last code the server sent to that mobile. */
    private static String typed(Device device, String text) {
        if (text.startsWith("sms:")) {
            // p[1] is the mobile and p[2] the purpose; a text with fewer than three parts throws.
            String[] p = text.split(":");
            return device.server.smsCode(p[1], p[2]);
        }
        return text;
    }

    /** Opens a screen that nothing in the app opens; a fragment goes into a plain FragmentActivity. */
    private void open(Device device, String[] w) throws Exception {
        // A name with a dot is loaded as given; a bare simple name is first resolved by findClass.
        Class<?> cls = Class.forName(w[1].contains(".") ? w[1] : findClass(w[1]));
        Bundle extras = new Bundle();
        for (int i = 2; i < w.length; i++) {
            String[] kv = w[i].split("=", 2);
            // json > 0 needs a class name before the brace, so a value starting with a brace stays
            // a plain string. For example, homepagelist=model.HomepageResults$InfoBean{"id":3}
            // loads com.alteto.zjh.renrenbang.model.HomepageResults$InfoBean and parses {"id":3}
            // into it. A pair with no = leaves kv with one element, and kv[1] throws.
            int json = kv[1].indexOf('{');
            if (json > 0) {
                // key=Class{json}: a parcelable bean of the app, e.g. a help request.
                Class<?> bean = Class.forName("com.alteto.zjh.renrenbang." + kv[1].substring(0, json));
                extras.putParcelable(kv[0], (android.os.Parcelable) new com.google.gson.Gson().fromJson(kv[1].substring(json), bean));
            } else {
                extras.putString(kv[0], kv[1]);
            }
        }
        // Activities are started with the extras. Anything else is cast to a support Fragment, and
        // a class that is neither fails at that cast.
        if (Activity.class.isAssignableFrom(cls)) {
            device.start(new Intent(Device.app(), cls).putExtras(extras));
        } else {
            FragmentActivity host = (FragmentActivity) device.start(new Intent(Device.app(), FragmentActivity.class));
            Fragment f = (Fragment) cls.newInstance();
            f.setArguments(extras);
            // commitNow adds the fragment synchronously into the host's content view before the
            // screen is printed.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
            device.settle();
        }
    }

    private static String findClass(String simple) {
        // Packages are tried in this order and the first class that loads wins; the empty entry is
        // the app's root package. If none loads, the simple name comes back and Class.forName in
        // open then throws.
        for (String pkg : new String[]{"activity", "fragment", "ercikaifa.activity", "ercikaifa.fragment", ""}) {
            String name = "com.alteto.zjh.renrenbang." + (pkg.isEmpty() ? "" : pkg + ".") + simple;
            try {
                Class.forName(name);
                return name;
            } catch (ClassNotFoundException ignored) {
            }
        }
        return simple;
    }

    private void show(Device device, String step) {
        Activity a = device.current();
        System.out.println("== " + step + " -> " + (a == null ? "(no screen)" : a.getClass().getSimpleName()));
        if (a != null) {
            List<String> texts = device.texts();
            System.out.println("   " + String.join(" | ", texts));
        }
        // The toast record is reset after each print, so a toast is reported once, at the step
        // that showed it.
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
    }

    private void shot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        // Width and height are floored at 1 because createBitmap throws on a zero size, as for a
        // view not yet laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved target/screens/" + name + ".png");
    }
}
