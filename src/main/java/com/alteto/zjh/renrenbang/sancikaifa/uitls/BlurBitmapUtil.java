/*
 * Blurs a bitmap with RenderScript's intrinsic Gaussian blur and is reached through a lazily
 * created singleton. blurBitmap scales the source to the requested size and copies it as the
 * output bitmap. It then wraps both in Allocations, runs the blur from input to output and copies
 * the result back into the output bitmap.
 */
package com.alteto.zjh.renrenbang.sancikaifa.uitls;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurBitmapUtil {

    private static BlurBitmapUtil sInstance;

    private BlurBitmapUtil() {

    }

    public static BlurBitmapUtil instance() {
        if (sInstance == null) {
            synchronized (BlurBitmapUtil.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (sInstance == null) {
                    sInstance = new BlurBitmapUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * @param context 上下文对象
     * @param bitmap  需要模糊的图片
     * @param radius  模糊半径
     * @return 模糊处理后的图片
     */
    @TargetApi(17)
    public Bitmap blurBitmap(Context context, Bitmap bitmap, float radius, int width, int height) {
        // 计算图片缩小后的长宽
        int scaleWidth = width;
        // width and height are used as given; for example, a 1080x1920 source with 108x192 blurs
        // and returns a 108x192 bitmap.
        int scaleHeight = height;

        // 将缩小后的图片做为预渲染的图片。
        Bitmap inputBitmap = Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, false);
        // 创建一张渲染后的输出图片。
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        // 创建RenderScript内核对象
        RenderScript rs = RenderScript.create(context);
        // 创建一个模糊效果的RenderScript的工具对象
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        // 由于RenderScript并没有使用VM来分配内存, 所以需要使用Allocation类来创建和分配内存空间。
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

        // 设置渲染的模糊程度, 25f是最大模糊度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // setRadius throws for a radius of 0 or below, so callers must keep radius above 0.
            blurScript.setRadius(radius);
        }
        // 设置blurScript对象的输入内存
        blurScript.setInput(tmpIn);
        // 将输出数据保存到输出内存中
        blurScript.forEach(tmpOut);

        // 将输出内存中的数据复制到输出图片中
        tmpOut.copyTo(outputBitmap);
        return outputBitmap;
    }
}
