// Stand-in for the XDroidMVP library (not served): the image loader interface and its options.
package cn.droidlover.xdroidmvp.imageloader;

import android.widget.ImageView;

public interface ILoader {

    void loadNet(ImageView target, String url, Options options);

    class Options {
        ImageView.ScaleType scaleType;

        public static Options defaultOptions() {
            return new Options();
        }

        public Options scaleType(ImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }
    }
}
