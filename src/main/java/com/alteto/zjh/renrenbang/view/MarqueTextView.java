/*
 * A text view that reports itself as focused at all times, so focus-gated TextView behaviour such
 * as marquee scrolling runs without real focus.
 */
package com.alteto.zjh.renrenbang.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MarqueTextView extends AppCompatTextView{

    public MarqueTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueTextView(Context context) {
        super(context);
    }

    /**
     * Returns true whatever the actual focus state.
     */
    @Override
    public boolean isFocused()
    {
        return true;
    }
}
