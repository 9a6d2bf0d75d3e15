/*
 * Builds the whole sheet in code: a grey vertical column of white rows (a title, three payment
 * rows and a separated cancel row), docked to the bottom of the screen at full width. A tap on a
 * payment row only forwards that row's code to the listener set through SetOnCLickListen, so the
 * caller decides when to dismiss. The cancel row and a tap outside cancel the dialog.
 */
package com.alteto.zjh.renrenbang.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom sheet for choosing how to pay. Tapping a row reports "1" (WeChat Pay), "2" (Alipay) or
 * "3" (wallet) to the listener, which closes the dialog itself; "取消" just closes it.
 */
public class DialogIos extends Dialog {

    /**
     * Null until SetOnCLickListen is called; taps on payment rows are dropped while it is null.
     */
    private OnclickItemListen onclickItemListen;

    public DialogIos(Context context) {
        super(context);
        // Must come before setContentView below, as a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The grey shows through the one-pixel gaps between the white rows and serves as their
        // dividers.
        root.setBackgroundColor(Color.parseColor("#F2F2F2"));

        TextView title = row(context, "请选择支付方式", Color.parseColor("#999999"));
        root.addView(title);
        addItem(root, context, "微信支付", "1");
        addItem(root, context, "支付宝支付", "2");
        addItem(root, context, "钱包支付", "3");

        TextView cancel = row(context, "取消", Color.parseColor("#333333"));
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // An 8 dp band of grey sets the cancel row apart from the payment rows.
        cancelParams.topMargin = dp(context, 8);
        cancel.setLayoutParams(cancelParams);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        root.addView(cancel);

        setContentView(root);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // The transparent window background removes the default dialog frame, so the rows
            // reach the screen edges.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    public void SetOnCLickListen(OnclickItemListen onclickItemListen) {
        this.onclickItemListen = onclickItemListen;
    }

    private void addItem(LinearLayout root, Context context, String text, final String value) {
        TextView item = row(context, text, Color.parseColor("#1E88E5"));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One pixel, not dp, so the divider stays a hairline at any density.
        params.topMargin = 1;
        item.setLayoutParams(params);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickItemListen != null) {
                    // value is captured separately for each row, so each row reports its own code.
                    onclickItemListen.OnitemClick(value);
                }
            }
        });
        root.addView(item);
    }

    private static TextView row(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        int pad = dp(context, 14);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /**
     * Converts dp to pixels and truncates; e.g. 14 dp at density 2.75 is 38.5, which gives 38.
     */
    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public interface OnclickItemListen {
        void OnitemClick(String value);
    }
}
