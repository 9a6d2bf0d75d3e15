// Stand-in for the XDroidMVP library (not served): hands out the image loader, which uses Glide.
package cn.droidlover.xdroidmvp.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ILFactory {
    private static ILoader loader;

    public static synchronized ILoader getLoader() {
        if (loader == null) {
            loader = new GlideLoader();
        }
        return loader;
    }

    private static class GlideLoader implements ILoader {
        @Override
        public void loadNet(ImageView target, String url, Options options) {
            // Glide fits the picture to the view's scale type, so setting it first is enough.
            if (options != null && options.scaleType != null) {
                target.setScaleType(options.scaleType);
            }
            Glide.with(target.getContext()).load(url).into(target);
        }
    }
}
