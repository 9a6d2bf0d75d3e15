/*
 * Draws a progress bar by resizing this layout's width inside a RelativeLayout parent. Callers set
 * the full width, total and current progress through the chained setters, then call build(), which
 * clamps the values, works out pixels per step and either sets the width at once or animates it
 * from the previous progress. The previous progress is kept between builds by the animation
 * listener, and cancelAnimation() stops a running animation.
 */
package com.alteto.zjh.renrenbang.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alteto.zjh.renrenbang.R;

/**
 * 进度条
 */
public class MineProgressLinearLayout extends LinearLayout{

    /**
     * Widths are in the same unit as the setLayoutWidth argument; preProgress starts at 0 and has
     * no setter.
     */
    private int widthRelative,
            totalProgress,//总进度
            nowProgress,//当前进度
            preProgress,//前一次的进度
            progressIntervalWidth,//当前进度所对应的宽度
            spaceInterval;//每个间隔所对应的宽度

    private ValueAnimator valueAnimator;

    private RelativeLayout.LayoutParams parentLayoutParams;

    public MineProgressLinearLayout(Context context) {
        super(context);
    }

    public MineProgressLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MineProgressLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MineProgressLinearLayout setLayoutWidth(int widthRelative){
        this.widthRelative = widthRelative;
        return this;
    }

    public MineProgressLinearLayout setNowProgress(int nowProgress){
        this.nowProgress = nowProgress;
        return this;
    }

    public MineProgressLinearLayout setTotalProgress(int totalProgress){
        this.totalProgress = totalProgress;
        return this;
    }

    public void build(){
        reSetWidthData();
    }

    private void reSetWidthData(){
        if (totalProgress == 0) {
            //如果总进度为0，不显示
            setVisibility(GONE);
            return;
        }
        //当前进度和前一次的进度都不超过总进度
        if (totalProgress < nowProgress) nowProgress = totalProgress;
        if (totalProgress < preProgress) preProgress = totalProgress;
        // Integer division: with width 300 and total 7 each step is 42 pixels, so full progress
        // reaches 294, not 300.
        spaceInterval = widthRelative / totalProgress;//进度间隔所对应的像素
        progressIntervalWidth = spaceInterval * nowProgress;//当前进度所对应的像素

        // This cast needs the parent to be a RelativeLayout; the same params object is later
        // reused by the animation listener.
        parentLayoutParams = (RelativeLayout.LayoutParams)getLayoutParams();

        if (nowProgress == 0 || preProgress == nowProgress) {
            //如果当前进度为0，或者进度没有变化，则直接显示当前位置
            parentLayoutParams.width = progressIntervalWidth;
            setLayoutParams(parentLayoutParams);
        }else {
            //有进度变化，同时显示动画
            TextView textView = (TextView) getChildAt(0);
            // Requires the first child to be a TextView laid out inside this LinearLayout.
            LinearLayout.LayoutParams tvLayoutParams = (LinearLayout.LayoutParams)textView.getLayoutParams();

            //给第一个子Tv设置绝对宽度
            tvLayoutParams.width = widthRelative;
            textView.setLayoutParams(tvLayoutParams);

            //设置背景图
            setBackgroundResource(R.drawable.shape_progressbar_face);
            //开启动画
            startAnimation();
        }
    }

    /**
     * 动画实现
     */
    private void startAnimation(){
        //int动画
        valueAnimator = ValueAnimator.ofInt(preProgress * spaceInterval, nowProgress * spaceInterval);
        // Animates from the old to the new step width over one second, e.g. steps 2 to 5 at 42
        // pixels goes from 84 to 210.
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                parentLayoutParams.width = (Integer) animator.getAnimatedValue();
                setLayoutParams(parentLayoutParams);
                //给preProgress赋值为nowProgress，防止多次变换动画时会回到初始位置
                preProgress = nowProgress ;
            }
        });
        valueAnimator.start();
    }

    /**
     * 取消动画
     */
    public void cancelAnimation(){
        // Clearing the field lets a later build start a fresh animator; when no animation exists,
        // nothing happens.
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
    }
}
