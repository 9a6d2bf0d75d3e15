package com.alteto.zjh.renrenbang.utils;

import android.content.Context;

import java.util.regex.Pattern;

/**
 * Text checks for input fields.
 */
public class MyTextUtils {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for an 11-digit mainland mobile number; otherwise tells the user and returns false.
     */
    public static boolean isPhone(Context context, String phone) {
        if (phone != null && PHONE.matcher(phone.trim()).matches()) {
            return true;
        }
        ToastUtils.showShort(context, "请输入正确的手机号码");
        return false;
    }
}
