/*
 * Builds a new bottom sheet in code on each call: a bar with cancel and confirm buttons above a
 * NumberPicker whose values 0 to n−1 show the category names in list order. The picked value
 * therefore indexes directly into the list the caller passed. The dialog is local to the call and
 * is closed by either button or by a tap outside. Nothing is kept between calls.
 */
package com.alteto.zjh.renrenbang.view;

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
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alteto.zjh.renrenbang.model.TypeInfo;

import java.util.ArrayList;

/**
 * Bottom wheel picker over a list of categories (their c_name). "确定" hands the chosen index to
 * the listener and closes the sheet; "取消" only closes it. An empty or missing list shows nothing.
 */
public class PickViewUtil {

    public static void alertBottomWheelOption(Context context, ArrayList<TypeInfo.InfoBean> list,
                                              final OnWheelViewClick onWheelViewClick) {
        // With no entries the picker's maximum would be −1, so no sheet is shown.
        if (list == null || list.isEmpty()) {
            return;
        }
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            String name = list.get(i).getC_name();
            // A null name shows as an empty row, so the array stays aligned with the list.
            names[i] = name == null ? "" : name;
        }

        final Dialog dialog = new Dialog(context);
        // Requested before any content is set, as the window requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barButton(context, "取消", Gravity.START | Gravity.CENTER_VERTICAL);
        TextView sure = barButton(context, "确定", Gravity.END | Gravity.CENTER_VERTICAL);
        bar.addView(cancel);
        bar.addView(sure);
        root.addView(bar);

        final NumberPicker picker = new NumberPicker(context);
        // Keeps the picker's inner text field from taking focus, so no keyboard opens and values
        // can only be chosen by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The names are set before the range, and there is exactly one name for each value from 0
        // to n−1.
        picker.setDisplayedValues(names);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        // The wheel stops at the first and last names instead of wrapping around.
        picker.setWrapSelectorWheel(false);
        root.addView(picker, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the callback runs, and the callback gets the index; e.g.
                // picking the third name passes 2.
                dialog.dismiss();
                if (onWheelViewClick != null) {
                    onWheelViewClick.onClick(v, picker.getValue());
                }
            }
        });

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        dialog.show();
    }

    private static TextView barButton(Context context, String text, int gravity) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#1E88E5"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(gravity);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                context.getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        // Zero width with weight 1 gives each of the two buttons half of the bar.
        tv.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return tv;
    }

    public interface OnWheelViewClick {
        void onClick(View view, int postion);
    }
}
