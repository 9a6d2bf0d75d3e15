// Stand-in for the XBanner library (not served): an image banner. It holds a ViewPager (child 0)
// with one ImageView page per model given to setData, and a row of page points (child 1). Pages
// are bound through the XBannerAdapter set with loadImage/setmAdapter (the latest one wins) when
// the pager creates them, so data and adapter may come in either order. While attached and with
// auto-play on, it moves to the next page every page-change duration.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout pointsLayout;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<?> models = new ArrayList<Object>();
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener itemClickListener;
    private boolean autoPlay = true;
    private int pageChangeDuration = 5000;
    private boolean attached;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = models.size();
            if (count > 1) {
                // After the last page this jumps straight back to page 0, whereas the library's
                // pager loops round to the first page as if it were the next one.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            schedulePlay();
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pointsLayout = new LinearLayout(context);
        pointsLayout.setGravity(Gravity.CENTER);
        int pad = dp(8);
        pointsLayout.setPadding(pad, pad, pad, pad);
        addView(pointsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCurrentPoint(position);
            }
        });
    }

    /**
     * The tips list is ignored here, while the library shows each page's tip text in a bar along
     * the bottom of the banner.
     */
    public void setData(List<?> models, List<String> tips) {
        this.models = models == null ? new ArrayList<Object>() : models;
        pointsLayout.removeAllViews();
        for (int i = 0; i < this.models.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.setMargins(dp(3), 0, dp(3), 0);
            pointsLayout.addView(point, lp);
        }
        resetPages();
    }

    public void loadImage(XBannerAdapter adapter) {
        setmAdapter(adapter);
    }

    public void setmAdapter(XBannerAdapter adapter) {
        bannerAdapter = adapter;
        resetPages();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        autoPlay = autoPlayAble;
        schedulePlay();
    }

    public void setPageChangeDuration(int duration) {
        pageChangeDuration = duration;
        schedulePlay();
    }

    public void setPointsIsVisible(boolean visible) {
        pointsLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The transformer argument is ignored and the plain slide always shows, whereas the library
     * applies the chosen Transformer's page animation.
     */
    public void setPageTransformer(Transformer transformer) {
        // Default is the pager's own slide, which needs no transformer.
        viewPager.setPageTransformer(false, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        schedulePlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    private void resetPages() {
        // A new adapter makes the pager create (and so bind) its pages again.
        viewPager.setAdapter(new BannerPagerAdapter());
        showCurrentPoint(viewPager.getCurrentItem());
        schedulePlay();
    }

    private void schedulePlay() {
        handler.removeCallbacks(nextPage);
        if (attached && autoPlay && models.size() > 1 && pageChangeDuration > 0) {
            handler.postDelayed(nextPage, pageChangeDuration);
        }
    }

    private void showCurrentPoint(int position) {
        for (int i = 0; i < pointsLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            pointsLayout.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(XBanner.this, models.get(position), v, position);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (bannerAdapter != null) {
                bannerAdapter.loadBanner(XBanner.this, models.get(position), imageView, position);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
