/*
 * Shows the given text as a short toast in the given context.
 */
package com.alteto.zjh.renrenbang.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for the screens.
 */
public class ToastUtils {
    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
