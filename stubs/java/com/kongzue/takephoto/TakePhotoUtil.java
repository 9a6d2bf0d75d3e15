// Stand-in for Kongzue TakePhoto (not served): picks a picture from the gallery or takes one with
// the camera app, for one activity. doOpenGallery / doOpenCamera start the system intents for a
// result; the activity passes its onActivityResult here, which resolves the picture to a file path and
// hands it to the ReturnPhoto (onGetPhotos, or onError when it cannot be read). getBitmapFromUri
// decodes such a file, scaled to fit DEFAULT_MAX_WIDTH x DEFAULT_MAX_HEIGHT and, with COMPRESSED_PICS,
// re-encoded as DEFAULT_PIC_TYPE at DEFAULT_QUALITY.
package com.kongzue.takephoto;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class TakePhotoUtil {

    public static boolean ALLOW_MULTIPLE = false;
    public static boolean COMPRESSED_PICS = false;
    public static int DEFAULT_QUALITY = 90;
    public static int DEFAULT_MAX_WIDTH = 1080;
    public static int DEFAULT_MAX_HEIGHT = 1080;
    public static Bitmap.CompressFormat DEFAULT_PIC_TYPE = Bitmap.CompressFormat.JPEG;

    private static final int REQUEST_GALLERY = 0x7a01;
    private static final int REQUEST_CAMERA = 0x7a02;
    private static final Map<Activity, TakePhotoUtil> INSTANCES = new WeakHashMap<>();

    private final Activity activity;
    private ReturnPhoto returnPhoto;

    public interface ReturnPhoto {
        void onGetPhotos(String[] paths);

        void onError(Exception e);
    }

    private TakePhotoUtil(Activity activity) {
        this.activity = activity;
    }

    /** One instance per activity, so a ReturnPhoto set once is still there when the result comes. */
    public static TakePhotoUtil getInstance(Activity activity) {
        synchronized (INSTANCES) {
            TakePhotoUtil util = INSTANCES.get(activity);
            if (util == null) {
                util = new TakePhotoUtil(activity);
                INSTANCES.put(activity, util);
            }
            return util;
        }
    }

    public void setReturnPhoto(ReturnPhoto returnPhoto) {
        this.returnPhoto = returnPhoto;
    }

    public void doOpenGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (ALLOW_MULTIPLE) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * Asks the camera app for a picture. No EXTRA_OUTPUT is given (a file:// Uri there is converted
     * through MediaStore for this app's target SDK, and a content Uri would need a FileProvider), so
     * the camera returns the picture as the "data" Bitmap extra, which onActivityResult saves to a file.
     */
    public void doOpenCamera() {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    /** Results of other requests, and cancelled picks, are ignored. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA) || resultCode != Activity.RESULT_OK) {
            return;
        }
        try {
            List<String> paths = new ArrayList<>();
            if (requestCode == REQUEST_CAMERA) {
                Bitmap photo = data == null ? null : (Bitmap) data.getParcelableExtra("data");
                if (photo == null) {
                    throw new IOException("The camera returned no picture");
                }
                File file = new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
                OutputStream out = new FileOutputStream(file);
                try {
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } finally {
                    out.close();
                }
                paths.add(file.getAbsolutePath());
            } else {
                ClipData clip = data == null ? null : data.getClipData();
                if (clip != null && ALLOW_MULTIPLE) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        paths.add(pathOf(clip.getItemAt(i).getUri()));
                    }
                } else if (data != null && data.getData() != null) {
                    paths.add(pathOf(data.getData()));
                } else {
                    throw new IOException("The gallery returned no picture");
                }
            }
            if (returnPhoto != null) {
                returnPhoto.onGetPhotos(paths.toArray(new String[0]));
            }
        } catch (Exception e) {
            if (returnPhoto != null) {
                returnPhoto.onError(e);
            }
        }
    }

    /** A file path for the picked picture: the file itself, the media store's path, or a cached copy. */
    private String pathOf(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            try {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst() && column >= 0 && cursor.getString(column) != null
                        && new File(cursor.getString(column)).isFile()) {
                    return cursor.getString(column);
                }
            } finally {
                cursor.close();
            }
        }
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot read " + uri);
        }
        File copy = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + ".img");
        OutputStream out = new FileOutputStream(copy);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return copy.getAbsolutePath();
    }

    /** Decodes the picture at this file path; null when it is not a picture. */
    public Bitmap getBitmapFromUri(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= DEFAULT_MAX_WIDTH
                || bounds.outHeight / (options.inSampleSize * 2) >= DEFAULT_MAX_HEIGHT) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(path, options);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.min(1f, Math.min((float) DEFAULT_MAX_WIDTH / bitmap.getWidth(),
                (float) DEFAULT_MAX_HEIGHT / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        if (COMPRESSED_PICS) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(DEFAULT_PIC_TYPE, DEFAULT_QUALITY, bytes);
            Bitmap compressed = BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size());
            if (compressed != null) {
                bitmap = compressed;
            }
        }
        return bitmap;
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try {
            InputStream in = new FileInputStream(path);
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
