package com.alteto.zjh.renrenbang;

import android.app.Application;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The application. Screens outside an Activity reach the shared preferences through
 * getApplication().
 */
public class App extends Application {
    private static App application;
    /** Set to 0 before a WeChat payment of the specialty mall starts. */
    public static int isShop;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static App getApplication() {
        return application;
    }

    /**
     * Writes the bitmap as a JPEG of the given quality to path, creating the folder if needed.
     */
    public static void saveBitmap(Bitmap bitmap, String path, int quality) throws IOException {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } finally {
            out.close();
        }
    }
}
