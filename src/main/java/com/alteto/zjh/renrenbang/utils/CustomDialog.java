/*
 * Builds three dialogs from inflated layouts: two bottom action sheets and a centered
 * confirm/cancel alert. Both sheets follow the same steps: inflate the layout, wrap it in an
 * ActionSheetDialogStyle dialog, set the shared window animation, stretch the window to full
 * width, place it with a y offset equal to the display height, and allow dismissal by an outside
 * tap. The sheets are returned unshown, but the alert is shown first and then resized. Each method
 * casts the context to Activity to read the display, so a non-Activity context throws
 * ClassCastException.
 */
package com.alteto.zjh.renrenbang.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alteto.zjh.renrenbang.R;

/**
 * Holds only static factory methods and keeps no state between calls.
 */
public class CustomDialog {

    /**
     * Wires maleListener, femaleListener, allListener and cancelListener in that order to the three
     * choices and the cancel row.
     * The dialog is returned unshown, and the listeners must dismiss it themselves.
     */
    public static Dialog createScreenDialog(Context context, View.OnClickListener maleListener, View.OnClickListener femaleListener, View.OnClickListener allListener,View.OnClickListener cancelListener) {

        // With a null parent, the root view gets its size from the layout params passed to
        // setContentView below rather than from its XML.
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_category, null);
        final Dialog menuDialog = new Dialog(
                context, R.style.ActionSheetDialogStyle);
        TextView nan = (TextView) view.findViewById(R.id.tv_nansheng);
        TextView nv = (TextView) view.findViewById(R.id.tv_nvsheng);
        TextView all = (TextView) view.findViewById(R.id.tv_all);
        TextView cancel = (TextView) view.findViewById(R.id.abroad_choose_cancel);

        // Full width with wrap-content height makes the sheet span the screen and be only as tall
        // as its rows.
        menuDialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = menuDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.style_inner_map_dialog_animation);
        // getAttributes returns the window's own parameter object, so the edits below change the
        // window itself.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        //放到屏幕底部
        lp.y = ((Activity)context).getWindowManager().getDefaultDisplay().getHeight();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Pushes the edited parameters to the window in case it is already attached.
        menuDialog.onWindowAttributesChanged(lp);
        // A tap outside the sheet cancels it with no listener being called.
        menuDialog.setCanceledOnTouchOutside(true);
        nan.setOnClickListener(maleListener);
        nv.setOnClickListener(femaleListener);
        all.setOnClickListener(allListener);
        cancel.setOnClickListener(cancelListener);
        return menuDialog;
    }
    /**
     * Builds the same bottom sheet as createScreenDialog with the picture-choice layout. No click
     * listener is set on any of its views, and the dialog is returned unshown.
     */
    public static Dialog createSelectPicDialog(Context context, int byTakePhotoId, int buyAlbumId) {

        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_selectpic, null);
        final Dialog menuDialog = new Dialog(
                context, R.style.ActionSheetDialogStyle);
        menuDialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = menuDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.style_inner_map_dialog_animation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        //放到屏幕底部
        lp.y = ((Activity)context).getWindowManager().getDefaultDisplay().getHeight();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        menuDialog.onWindowAttributesChanged(lp);
        menuDialog.setCanceledOnTouchOutside(true);
        return menuDialog;
    }
    /**
     * 弹出确定/取消对话框
     * @param context
     * @param cancelable 对话框是否可取消
     * @param dialogTitle 对话框的标题文本
     * @param dialogDesc 对话框的详细文本
     * @param okBtnText 确定按钮文本
     *  @param cancelBtnTextNo 取消按钮文本
     * @param okBtnLsn 确定按钮的事件监听器
     * @param cancelBtnLsn 取消按钮的事件监听器
     */
    public static Dialog showOkCancelAlertDialog(Context context, boolean cancelable,
                                                 String dialogTitle, String dialogDesc, String okBtnText, String cancelBtnTextNo,
                                                 View.OnClickListener okBtnLsn, View.OnClickListener cancelBtnLsn) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.alertdialog_ok_cancel_layout, null);
        TextView title = (TextView) view.findViewById(R.id.dialogTitle);
        TextView desc = (TextView) view.findViewById(R.id.dialogContent);
        title.setText(dialogTitle);
        desc.setText(dialogDesc);

        final View okBtn = view.findViewById(R.id.sure_btn);
        View cancelBtn = view.findViewById(R.id.cancel_btn);

        TextView sureBtnTv = (TextView)view.findViewById(R.id.sure_btn_tv);
        TextView cancelBtnTv = (TextView)view.findViewById(R.id.cancel_btn_tv);

        Dialog okCancelDialog;

        if (!TextUtils.isEmpty(dialogTitle) && title != null)
            title.setText(dialogTitle);
        if (!TextUtils.isEmpty(dialogDesc) && desc != null)
            desc.setText(dialogDesc);
        // Button labels are replaced only when the argument is non-empty, so passing null or an
        // empty string keeps the label text from the layout.
        if (!TextUtils.isEmpty(okBtnText) && sureBtnTv != null) {
            sureBtnTv.setText(okBtnText);
        }
        if (!TextUtils.isEmpty(cancelBtnTextNo) && cancelBtnTv != null) {
            cancelBtnTv.setText(cancelBtnTextNo);
        }
       // Listeners go on the container views rather than their label TextViews. Neither listener
       // is wrapped to dismiss the dialog.
       okBtn.setOnClickListener(okBtnLsn);
        cancelBtn.setOnClickListener(cancelBtnLsn);
        okCancelDialog = new Dialog(context, R.style.Dialog);
        okCancelDialog.getWindow().setContentView(view);
        // With cancelable false, neither the back key nor an outside tap can close the dialog, so
        // one of the listeners has to dismiss it.
        okCancelDialog.setCancelable(cancelable);
        // The dialog is already visible when its width is changed, and setAttributes applies the
        // new width to the live window.
        okCancelDialog.show();
        //获取并设置窗口的属性
        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = okCancelDialog.getWindow().getAttributes();
        float densityPixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,  context.getResources().getDisplayMetrics());

        // On a 1080px-wide screen at density 3.0, 30dp is 90px, so the dialog is 990px wide.
        lp.width = (int) (display.getWidth() - densityPixel); //窗口宽度为屏幕宽度减去30dp
        okCancelDialog.getWindow().setAttributes(lp); //将属性设置给窗体

        return okCancelDialog;
    }


}
