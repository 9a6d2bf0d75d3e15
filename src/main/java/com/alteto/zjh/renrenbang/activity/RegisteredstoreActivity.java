/*
 * Lets a user apply for a store. The user fills text fields and picks two gallery pictures, and
 * each picture is uploaded as soon as it is picked. Each pick returns through onActivityResult,
 * which makes a readable local file and hands it to the presenter. uploading records which picture
 * the request belongs to, so successUpload can store the server path in storePicPath or
 * licensePath and show a preview. submit() requires six fields and both paths, then sends
 * everything together with the user id and the coordinates read from the "User" preferences.
 * showData closes the screen when the server returns code 0.
 */
package com.alteto.zjh.renrenbang.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.model.FileuploadInfo;
import com.alteto.zjh.renrenbang.model.RegisterstoreInfo;
import com.alteto.zjh.renrenbang.present.RegisterstorePresent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 注册店铺: fills the store form, uploads a store picture and a business licence picked from the
 * gallery, then applies for the store with the uploaded picture paths.
 */
public class RegisteredstoreActivity extends XActivity<RegisterstorePresent> {
    /**
     * The two codes tag both the gallery request and the upload in flight, so they must differ
     * from each other.
     */
    private static final int REQ_STOREPIC = 2001;//店铺图片
    private static final int REQ_LICENSE = 2002;//营业执照

    @BindView(R.id.et_storename)
    EditText etStorename;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.et_type)
    EditText etType;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_truename)
    EditText etTruename;
    @BindView(R.id.et_wx)
    EditText etWx;
    @BindView(R.id.et_zhifubao)
    EditText etZhifubao;
    @BindView(R.id.iv_storepic)
    ImageView ivStorepic;
    @BindView(R.id.registeredstore_fanhui)
    ImageView fanhui;

    String uid;//用户id
    String locationlon;//本地经度
    String locationLat;//纬度
    String storePicPath;//上传后的店铺图片路径
    String licensePath;//上传后的营业执照路径
    /**
     * Which picture the upload in flight belongs to (REQ_STOREPIC or REQ_LICENSE); successUpload
     * stores the returned path under it.
     */
    int uploading;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Each value falls back to an empty string when the preference is missing, and the
        // location is read only once per screen.
        SharedPreferences sp = getSharedPreferences("User", MODE_PRIVATE);
        uid = sp.getString("userid", "");
        locationLat = sp.getString("lat", "");
        locationlon = sp.getString("lon", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_registeredstore;
    }

    @Override
    public RegisterstorePresent newP() {
        return new RegisterstorePresent();
    }

    public static void launch(Activity activity) {
        Router.newIntent(activity).to(RegisteredstoreActivity.class).launch();
    }

    @OnClick({R.id.registeredstore_fanhui, R.id.rl_changeheadportrait, R.id.tv_submission, R.id.iv_addbusinesslicense})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.registeredstore_fanhui:
                this.finish();
                break;
            case R.id.rl_changeheadportrait:
                pickImage(REQ_STOREPIC);
                break;
            case R.id.iv_addbusinesslicense:
                pickImage(REQ_LICENSE);
                break;
            case R.id.tv_submission:
                submit();
                break;
        }
    }

    /**
     * ACTION_PICK on the external images collection opens a gallery chooser; the answer returns to
     * onActivityResult with the same requestCode.
     */
    private void pickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or an answer without a uri, changes nothing and keeps any earlier
        // picture.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        if (requestCode != REQ_STOREPIC && requestCode != REQ_LICENSE) {
            return;
        }
        Uri uri = data.getData();
        // The resolver's type, such as image/png, is sent with the upload; image/jpeg is used when
        // the provider gives none.
        String mime = getContentResolver().getType(uri);
        if (mime == null) {
            mime = "image/jpeg";
        }
        // The name prefix only makes the cache copy's file name readable; for example, a store
        // pick becomes store_<millis>.jpg.
        String path = localPath(uri, requestCode == REQ_STOREPIC ? "store" : "license");
        if (path == null) {
            getvDelegate().toastShort("无法读取所选图片");
            return;
        }
        // This is set before the request starts, so the answer is filed under the most recent
        // pick.
        uploading = requestCode;
        getP().doFileupload(path, mime);
    }

    /**
     * A file the upload can read: the path of a file: uri, otherwise a copy of the picked content
     * in the cache directory (readable with the grant the gallery gave with its answer).
     */
    private String localPath(Uri uri, String name) {
        // A file: uri already names a readable path, so no copy is made.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The timestamp in the name keeps a new pick from overwriting a copy that an earlier
        // upload may still be reading.
        File out = new File(getCacheDir(), name + "_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            // A provider may return null instead of throwing, which is treated the same as a read
            // failure.
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop; each chunk of up to
            // 8192 bytes is written as read.
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
        } catch (IOException e) {
            // Any read or write failure makes onActivityResult show "cannot read" instead of
            // uploading.
            return null;
        }
        return out.getAbsolutePath();
    }

    private void submit() {
        // Checks run in form order, so only the first missing item is reported.
        if (TextUtils.isEmpty(etStorename.getText().toString().trim())) {
            getvDelegate().toastShort("请输入店铺名称");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            getvDelegate().toastShort("请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(etId.getText().toString().trim())) {
            getvDelegate().toastShort("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(etType.getText().toString().trim())) {
            getvDelegate().toastShort("请输入经营类型");
            return;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            getvDelegate().toastShort("请输入店铺地址");
            return;
        }
        if (TextUtils.isEmpty(etTruename.getText().toString().trim())) {
            getvDelegate().toastShort("请输入真实姓名");
            return;
        }
        // The paths come only from successUpload, so a picture counts as given only after its
        // upload has succeeded.
        if (storePicPath == null) {
            getvDelegate().toastShort("请上传店铺图片");
            return;
        }
        if (licensePath == null) {
            getvDelegate().toastShort("请上传营业执照");
            return;
        }
        // The values go by position: uid, autor(店铺图片), real_name, wx, zfb, shop_name,
        // tel_phone, id_num, industry_type, long, lat, shop_address, shop_license(营业执照).
        getP().doRegisterstore(uid, storePicPath,
                etTruename.getText().toString().trim(),
                etWx.getText().toString().trim(),
                etZhifubao.getText().toString().trim(),
                etStorename.getText().toString().trim(),
                etPhone.getText().toString().trim(),
                etId.getText().toString().trim(),
                etType.getText().toString().trim(),
                locationlon, locationLat,
                etAddress.getText().toString().trim(),
                licensePath);
    }

    public void successUpload(FileuploadInfo fileuploadInfo) {
        // A non-zero code or a missing path leaves the earlier path and preview in place.
        if (fileuploadInfo.getCode() != 0 || fileuploadInfo.getInfo() == null) {
            getvDelegate().toastShort("图片上传失败");
            return;
        }
        String path = fileuploadInfo.getInfo();
        // The returned path is relative; it is appended to a fixed server address to load the
        // preview.
        if (uploading == REQ_STOREPIC) {
            storePicPath = path;
            ILFactory.getLoader().loadNet(ivStorepic, "http://203.0.113.10" + path, null);
        } else if (uploading == REQ_LICENSE) {
            licensePath = path;
            // The licence view is looked up at this point because it is not a bound field; the
            // instanceof check also skips the preview when the view is missing.
            View license = findViewById(R.id.iv_addbusinesslicense);
            if (license instanceof ImageView) {
                ILFactory.getLoader().loadNet((ImageView) license, "http://203.0.113.10" + path, null);
            }
        }
        getvDelegate().toastShort("图片上传成功");
    }

    public void showData(RegisterstoreInfo registerstoreInfo) {
        getvDelegate().toastShort(registerstoreInfo.getMsg());
        // The server message is shown in every case, but the screen closes only on code 0, so a
        // rejected form stays open for correction.
        if (registerstoreInfo.getCode() == 0) {
            this.finish();
        }
    }

    public void showError(NetError error) {
        getvDelegate().toastShort("网络错误：" + error.getMessage());
    }
}
