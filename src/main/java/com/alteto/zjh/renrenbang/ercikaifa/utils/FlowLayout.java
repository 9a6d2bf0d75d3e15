/*
 * Lays children out left to right and wraps to a new row when the next child would pass the right
 * edge. onMeasure measures the children, then compute gives each one a Rect that it stores in the
 * child's tag and returns the total size; onLayout only reads those tags back. onLayout therefore
 * depends on a preceding measure pass, and any other use of the children's tags is overwritten.
 */
package com.alteto.zjh.renrenbang.ercikaifa.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class FlowLayout extends ViewGroup {
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children must be measured first because compute reads their measured sizes.
        measureChildren(widthMeasureSpec,heightMeasureSpec);
        //获取父容器自身宽度，和模式
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heigntMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        //计算自己的宽高
        Map<String,Integer> result = compute(width - getPaddingRight());

        if (widthMode != MeasureSpec.EXACTLY){
            if (widthMode == MeasureSpec.AT_MOST){
                //如果是最大最小值，我们将宽度 设置所有控件的宽度、高度总和
                width = result.get("allChildWidth");
            }else {
                //不限制大小，就传递0
                width = 0;
            }

        }
        // For AT_MOST the computed height is used even if it exceeds the size given in the spec.
        if (heigntMode != MeasureSpec.EXACTLY){
            //最大值和不限制大小（如在滚动容器里），高度都是所有控件的高度
            height = result.get("allChildHeight");

        }
        setMeasuredDimension(width,height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        for (int index = 0; index < getChildCount(); index++){
            View child = getChildAt(index);
            Rect rect = (Rect) getChildAt(index).getTag();
            // The rect is relative to this layout, as child.layout expects.
            child.layout(rect.left,rect.top,rect.right,rect.bottom);
        }
    }

    //子控件用带外边距的布局参数（XML 里的和未给参数的都是），compute 要读外边距
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * 计算控件即将悬停的位置
     *
     * @param width
     * @return
     */
    private Map<String, Integer> compute(int width) {
        //定义第一行 所有控件的宽度
        int allWidth = getPaddingLeft();
        //定义所有控件 多行（排除第一行）的高度
        int allHeight = getPaddingTop();
        //定义 一个变量，判断是否只有一行
        boolean isLine = true;
        //定义变量，获取最大行高
        int maxHeight = 0;

        //遍历所有控件 测量后的宽高
        for (int i = 0; i < getChildCount(); i++){
            // If the very first child is wider than width it takes the wrap branch with maxHeight
            // 0, so it stays on the top row but isLine becomes false.
            View child = getChildAt(i);
            //获取控件宽高，以及外边距参数
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The cast relies on generateLayoutParams and generateDefaultLayoutParams giving every
            // child MarginLayoutParams.
            MarginLayoutParams margin = (MarginLayoutParams) child.getLayoutParams();
            //获取该控件在摆放位置上的 宽、高
            int lo_width = childWidth + margin.leftMargin + margin.rightMargin;
            // Example with no padding, width 300 and margin-free children of widths 100, 150 and
            // 80, each 40 high: the first two fill 250, the third would reach 330 so it wraps and
            // gets top 40; the result is width 300 (multi-row) and height 80.
            int lo_height = childHeight + margin.topMargin + margin.bottomMargin;

            //处理折行
            //如果摆放控件后，当前行的宽度比父容器的宽度大，则折行显示
            if ((allWidth + lo_width) > width){
                //重置 所有控件的宽度
                allWidth = getPaddingLeft() + getPaddingRight();
                //累加 行高
                allHeight += maxHeight;
                //重置 最大行高
                maxHeight = lo_height;
                //重置 是否一行
                isLine = false;
            }
            //当前行的最大行高（折行的控件只算在新的一行里）
            maxHeight = Math.max(maxHeight,lo_height);
            //摆放控件
            allWidth += lo_width;

            //把控件的 不包含外边距控件高度 + 悬停在的位置记录到tag中
            Rect rect = new Rect(allWidth-lo_width+margin.leftMargin,allHeight+margin.topMargin,
                    allWidth-margin.rightMargin,allHeight+lo_height-margin.bottomMargin);

            child.setTag(rect);
        }
        Map<String,Integer> map = new HashMap<>();
        if (isLine){
            //如果是一行，则子容器总宽度
            map.put("allChildWidth",allWidth);
        }else {
            //如果是多行，子容器总宽度就为 父容器宽度
            map.put("allChildWidth",width);
        }
        //子容器总高度
        map.put("allChildHeight",allHeight+maxHeight+getPaddingBottom());
        // Total height is the finished rows plus the last row's tallest child plus bottom padding.
        return map;
    }
}
