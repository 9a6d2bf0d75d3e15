/*
 * Watches each gesture: once the content sits at the top and the finger moves down, the view stops
 * scrolling and instead enlarges the header image's layout height by half the finger's travel. On
 * release it restores that height with a short animation. The image's natural height is read on
 * the first pull and kept as the target of every spring-back; setImageView clears it so that a new
 * image is measured again. Nothing is stretched until an image has been set.
 */
package com.alteto.zjh.renrenbang.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * ScrollView with a stretchy header: pulling down while scrolled to the top makes the image given
 * to setImageView taller, and on release it springs back to its own height.
 */
public class PersonalScrollView extends ScrollView {

    /** The header grows by this share of the finger's travel. */
    private static final float PULL_RATIO = 0.5f;

    private ImageView imageView;
    private int imageHeight;
    /**
     * The point the current pull is measured from; it moves along with the finger until a pull
     * starts.
     */
    private float startY;
    /**
     * True while the header is being stretched, so moves are consumed instead of scrolling the
     * content.
     */
    private boolean pulling;

    public PersonalScrollView(Context context) {
        super(context);
    }

    public PersonalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
        this.imageHeight = 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A drag that starts on a child reaches onTouchEvent without its ACTION_DOWN.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startY = ev.getY();
            pulling = false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (imageView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pulling) {
                    // Only a downward move at the very top starts a pull; a move anywhere else in
                    // the content scrolls normally.
                    if (getScrollY() == 0 && ev.getY() > startY) {
                        // Start stretching from where the finger is now.
                        pulling = true;
                        startY = ev.getY();
                        // Read only once, so a later pull never takes an already stretched height
                        // as the natural one.
                        if (imageHeight == 0) {
                            imageHeight = imageView.getHeight();
                        }
                    } else {
                        startY = ev.getY();
                        break;
                    }
                }
                // E.g. a finger 100 px below the start gives an image 50 px taller.
                float distance = (ev.getY() - startY) * PULL_RATIO;
                if (distance < 0) {
                    // Moving back above the start ends the pull at the natural height and hands
                    // the gesture back to normal scrolling.
                    setImageHeight(imageHeight);
                    pulling = false;
                    break;
                }
                setImageHeight(imageHeight + (int) distance);
                // Consuming the move keeps the scroll view from scrolling while the header
                // stretches.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    springBack();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void springBack() {
        // Animates from the current, stretched height back to the natural one over 200 ms.
        ValueAnimator animator = ValueAnimator.ofInt(imageView.getHeight(), imageHeight);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setImageHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setImageHeight(int height) {
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // Views without layout params and heights of zero or less are skipped.
        if (lp == null || height <= 0) {
            return;
        }
        lp.height = height;
        imageView.setLayoutParams(lp);
    }
}
