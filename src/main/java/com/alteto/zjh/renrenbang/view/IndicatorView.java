/*
 * Sizes itself to fit exactly the dots it holds and draws them as a centred row. setIndicatorCount
 * changes that size and so requests a new layout, while setCurrentIndicator only repaints. A
 * single dot is still measured but not drawn.
 */
package com.alteto.zjh.renrenbang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots, centred in the view; the dot of the current page is drawn in the accent
 * colour. One page or none draws nothing.
 */
public class IndicatorView extends View {

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int count;
    private int current;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Dot radius 3 dp and gap 8 dp, converted once with the display density.
        radius = 3 * density;
        spacing = 8 * density;
        normalPaint.setColor(Color.parseColor("#CCCCCC"));
        selectedPaint.setColor(Color.parseColor("#1E88E5"));
    }

    public void setIndicatorCount(int count) {
        this.count = Math.max(0, count);
        // Keeps the selected dot inside the new range, falling back to the first dot.
        if (current >= this.count) {
            current = 0;
        }
        requestLayout();
        invalidate();
    }

    public void setCurrentIndicator(int position) {
        // An out-of-range position is ignored, leaving the old selection in place.
        if (position < 0 || position >= count) {
            return;
        }
        current = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // E.g. 4 dots at density 2 (radius 6, gap 16): 4 × 12 + 3 × 16 = 96 px wide and 12 px
        // tall, plus padding.
        int wantedWidth = (int) (count * 2 * radius + Math.max(0, count - 1) * spacing)
                + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 1) {
            return;
        }
        float rowWidth = count * 2 * radius + (count - 1) * spacing;
        // Centre of the first dot: the left edge of the centred row plus one radius.
        float x = (getWidth() - rowWidth) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x, y, radius, i == current ? selectedPaint : normalPaint);
            x += 2 * radius + spacing;
        }
    }
}
