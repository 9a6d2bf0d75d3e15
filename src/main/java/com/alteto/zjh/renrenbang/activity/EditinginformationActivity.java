/*
 * Edits a user's profile and avatar. initData asks the presenter for the profile by mobile number,
 * and showAccountinfo fills the form and keeps the sex and avatar path. Picking a picture copies
 * it to a local file and uploads it, and showUpdownphoto swaps in the avatar path the server
 * returns. 保存 checks the nickname and birthday, then sends every field with uid and the current
 * avatar path; showChangeAccountinfo closes the screen on code 0.
 */
package com.alteto.zjh.renrenbang.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.model.AccountDetailInfo;
import com.alteto.zjh.renrenbang.model.PhotoInfo;
import com.alteto.zjh.renrenbang.model.SimpleInfo;
import com.alteto.zjh.renrenbang.present.EditinginformationPresent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 编辑资料: loads the profile by mobile, lets the user change it and the avatar, and saves it.
 */
public class EditinginformationActivity extends XActivity<EditinginformationPresent> {
    /**
     * Extra keys written by launch() and read in initData().
     */
    public static final String PARAM_UID = "uid";
    public static final String PARAM_MOBILE = "mobile";
    /**
     * Request code that matches the gallery pick to its answer in onActivityResult.
     */
    private static final int REQ_AVATAR = 3001;
    /** The birthday is typed and shown in this form. */
    private static final String BIRTH_PATTERN = "yyyy-MM-dd";

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.et_signature)
    EditText etSignature;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.et_single)
    EditText etSingle;
    @BindView(R.id.et_blood)
    EditText etBlood;
    @BindView(R.id.et_birth)
    EditText etBirth;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_hometown)
    EditText etHometown;
    @BindView(R.id.et_job)
    EditText etJob;

    String uid;//用户id
    String mobile;//手机号
    String avatar;//头像路径（服务器上的相对路径）
    /** The sex as loaded, kept when neither button is checked: "1" 男, "2" 女. */
    String sex;

    @Override
    public void initData(Bundle savedInstanceState) {
        // uid may be absent; showAccountinfo then takes it from the loaded profile.
        uid = getIntent().getStringExtra(PARAM_UID);
        mobile = getIntent().getStringExtra(PARAM_MOBILE);
        // The profile is read by mobile (GET user/detail?mobile=).
        getP().getAccountmsg(mobile);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_editinginformation;
    }

    @Override
    public EditinginformationPresent newP() {
        return new EditinginformationPresent();
    }

    public static void launch(Activity activity, String uid, String mobile) {
        Router.newIntent(activity)
                .to(EditinginformationActivity.class)
                .putString(PARAM_UID, uid)
                .putString(PARAM_MOBILE, mobile)
                .launch();
    }

    @OnClick({R.id.editinginformation_back, R.id.rl_avatar, R.id.bt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.editinginformation_back:
                this.finish();
                break;
            case R.id.rl_avatar:
                // ACTION_PICK on the external images collection lets the user choose one picture;
                // the answer comes back to onActivityResult under REQ_AVATAR.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, REQ_AVATAR);
                break;
            case R.id.bt_save:
                save();
                break;
        }
    }

    private void save() {
        // A blank nickname stops the save before anything else is checked.
        if (TextUtils.isEmpty(etNickname.getText().toString().trim())) {
            getvDelegate().toastShort("请输入昵称");
            return;
        }
        Date birth = null;
        String birthText = etBirth.getText().toString().trim();
        if (!TextUtils.isEmpty(birthText)) {
            try {
                // Non-lenient parsing rejects out-of-range fields such as month 13 or a day past
                // the end of the month, where lenient parsing would roll them forward; a failure
                // shows the expected form and aborts the save. parse(String) reads from the start
                // of the text, so anything after a valid date is ignored.
                SimpleDateFormat format = new SimpleDateFormat(BIRTH_PATTERN, Locale.US);
                format.setLenient(false);
                birth = format.parse(birthText);
            } catch (ParseException e) {
                getvDelegate().toastShort("生日格式应为 " + BIRTH_PATTERN);
                return;
            }
        }
        // With neither button checked, sex keeps what showAccountinfo loaded, or stays null if no
        // profile has loaded.
        if (rbMale.isChecked()) {
            sex = "1";
        } else if (rbFemale.isChecked()) {
            sex = "2";
        }
        // The values go by position: id, nick_name, signature, sex, single, blood, birth, height,
        // hometown, job, (dropped), avatar.
        getP().changeAccountmsg(uid,
                etNickname.getText().toString().trim(),
                etSignature.getText().toString().trim(),
                sex,
                etSingle.getText().toString().trim(),
                etBlood.getText().toString().trim(),
                birth,
                etHeight.getText().toString().trim(),
                etHometown.getText().toString().trim(),
                etJob.getText().toString().trim(),
                null,
                avatar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, a cancelled pick or an answer without a uri is ignored.
        if (requestCode != REQ_AVATAR || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        String mime = getContentResolver().getType(uri);
        // When the resolver knows no type for the uri, the upload is labelled image/jpeg.
        if (mime == null) {
            mime = "image/jpeg";
        }
        File file = localFile(uri);
        if (file == null) {
            getvDelegate().toastShort("无法读取所选图片");
            return;
        }
        // A part map key carries the file name too, so the server sees a file part "resource".
        Map<String, RequestBody> map = new HashMap<>();
        // For a file named avatar_123.jpg the key is resource"; filename="avatar_123.jpg, so a
        // header built as form-data; name="key" reads name="resource"; filename="avatar_123.jpg".
        map.put("resource\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse(mime), file));
        getP().postPhoto(map);
    }

    /**
     * The picked picture as a file: the file of a file: uri, otherwise a copy of the content in
     * the cache directory (readable with the grant the gallery gave with its answer).
     */
    private File localFile(Uri uri) {
        // A file: uri needs no copy; its path is used as given.
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // Each copy gets a new name from the current time in milliseconds and a .jpg suffix,
        // whatever type the picture has.
        File out = new File(getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8 KB chunks; read returns -1 at the end of the stream, which ends the
            // loop.
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
        } catch (IOException e) {
            // Any read or write failure yields null, which onActivityResult reports with a toast.
            return null;
        }
        return out;
    }

    public void showAccountinfo(AccountDetailInfo accountDetailInfo) {
        // A non-zero code or missing info only shows the message, and the form stays as it is.
        if (accountDetailInfo.getCode() != 0 || accountDetailInfo.getInfo() == null) {
            getvDelegate().toastShort(accountDetailInfo.getMsg());
            return;
        }
        AccountDetailInfo.InfoBean info = accountDetailInfo.getInfo();
        if (TextUtils.isEmpty(uid)) {
            // Filled from the profile only when the intent gave none; id 57 becomes "57".
            uid = info.getId() + "";
        }
        etNickname.setText(info.getNick_name());
        etSignature.setText(info.getSignature());
        sex = info.getSex();
        // A sex other than "1" or "2" leaves both buttons unchecked.
        rbMale.setChecked("1".equals(sex));
        rbFemale.setChecked("2".equals(sex));
        etSingle.setText(info.getSingle());
        etBlood.setText(info.getBlood());
        etBirth.setText(birthText(info.getBirth()));
        etHeight.setText(info.getHeight());
        etHometown.setText(info.getHometown());
        etJob.setText(info.getJob());
        // The stored avatar path is kept, so a save without a new upload sends the same path back.
        avatar = info.getAvatar();
        if (!TextUtils.isEmpty(avatar)) {
            // The relative path is appended to a fixed host to form the image URL.
            ILFactory.getLoader().loadNet(ivAvatar, "http://203.0.113.10" + avatar, null);
        }
    }

    /**
     * The birthday goes out as Date.toString() (what Retrofit sends for a Date field), so a stored
     * one comes back in that form; it is shown as yyyy-MM-dd. Anything else is shown as it is.
     */
    private String birthText(String birth) {
        if (TextUtils.isEmpty(birth)) {
            return "";
        }
        try {
            // Parses the Date.toString() shape (weekday, month name, day, time, zone, year) with
            // English names, then formats the result as yyyy-MM-dd in the device's default time
            // zone.
            Date date = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(birth);
            return new SimpleDateFormat(BIRTH_PATTERN, Locale.US).format(date);
        } catch (ParseException e) {
            // Text in any other shape, such as a value already in yyyy-MM-dd form, is returned
            // unchanged.
            return birth;
        }
    }

    public void showChangeAccountinfo(SimpleInfo simpleInfo) {
        // The server's message is always shown; the screen closes only on code 0, so after a
        // failed save the edits stay in the form.
        getvDelegate().toastShort(simpleInfo.getMsg());
        if (simpleInfo.getCode() == 0) {
            this.finish();
        }
    }

    public void showUpdownphoto(PhotoInfo photoInfo) {
        if (photoInfo.getCode() != 0 || photoInfo.getInfo() == null) {
            getvDelegate().toastShort("头像上传失败");
            return;
        }
        // The new path replaces the loaded one only in memory; save() sends it along with the
        // other fields.
        avatar = photoInfo.getInfo();
        ILFactory.getLoader().loadNet(ivAvatar, "http://203.0.113.10" + avatar, null);
        getvDelegate().toastShort("头像已上传，保存后生效");
    }

    public void showError(NetError error) {
        getvDelegate().toastShort("网络错误：" + error.getMessage());
    }
}
