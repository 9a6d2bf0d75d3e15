/*
 * Runs the form for applying to join as a local-specialty seller, and prefills it with any earlier
 * application fetched from the server on creation. A shop category is picked from a list that the
 * Presenter delivers to onsuccess, the region is picked in a CityPicker, and a store photo and a
 * business-licence photo come from camera or gallery. The shared field pickTarget tells the single
 * TakePhotoUtil callback which image the result belongs to, and onActivityResult must forward
 * results for that callback to fire. The submit button sends every field through TuTeRuZhuPersent,
 * and RuZhuCall handles the reply.
 */
package com.alteto.zjh.renrenbang.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.kongzue.takephoto.TakePhotoUtil;
import com.lidroid.xutils.ViewUtils;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.longsh.optionframelibrary.OptionBottomDialog;
import com.squareup.okhttp.Request;
import com.alteto.zjh.renrenbang.App;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.callback.LocalspecialtyCallback;
import com.alteto.zjh.renrenbang.ercikaifa.bean.JiarugwcBean;
import com.alteto.zjh.renrenbang.ercikaifa.bean.ShopBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.utils.Api;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;
import com.alteto.zjh.renrenbang.model.LocalspecialtyInfo;
import com.alteto.zjh.renrenbang.sancikaifa.bean.Result;
import com.alteto.zjh.renrenbang.sancikaifa.exception.ApiException;
import com.alteto.zjh.renrenbang.sancikaifa.net.DataCall;
import com.alteto.zjh.renrenbang.sancikaifa.persent.TuTeRuZhuPersent;
import com.alteto.zjh.renrenbang.sancikaifa.uitls.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements IView so the Presenter created in onCreate can hand its parsed results back through
 * onsuccess.
 */
public class LocalspecialtyActivity extends AppCompatActivity implements IView{
    private TextView textView;
    private PopupWindow popupWindow;
    private ImageView imageView;
    private Presenter presenter;
    private LinearLayout fen;
    private ImageView dianpu,zhizhao,dingwei;
    private Button button;
    private TextView dizhi;
    private EditText edittext1,edittext2,edittext3,edittext4,edittext5,edittext6;
    /**
     * Id of the chosen shop category, sent as check_state; it stays 0 until an item is picked in
     * the dialog built by changeFace.
     */
    private int ids;
    private ImageView fanhui;
    private ShopBean shopBean;
    /**
     * Which image the next photo pick fills: 0 for the store picture, 1 for the licence. It is set
     * by the image's click listener before the popup opens, because a single photo callback serves
     * both images.
     */
    private int pickTarget;
    private final int REQUEST_PICK = 200;
    private final int REQUEST_CAMEAR = 100;
    private final int REQUEST_PICTRUE = 300;
    private SharedPreferences sharedPreferences;
    private int tutecanstate;
    // 拍照所得的路径
    private final String path = Environment
            .getExternalStorageDirectory() + "/image.png";
    private final String PATH_FILE = Environment
            .getExternalStorageDirectory() + "/file.png";
    private final String PATH_FILES = Environment
            .getExternalStorageDirectory() + "/file.png";

    /**
     * Local path resolved from the picked store photo in onGetPhotos; it stays an empty string if
     * no photo is picked, and is passed as is on submit.
     */
    private String dianpu_path="";

    /**
     * Same as dianpu_path, but for the business-licence photo picked with pickTarget 1.
     */
    private String zhizhao_path="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_localspecialty);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        ViewUtils.inject(this);

        fen = (LinearLayout) findViewById(R.id.my_localspecialty_fen);
        imageView = (ImageView) findViewById(R.id.my_locals_image);

        // Asks the server whether this user already has an application, so the form can be filled
        // from it when the reply arrives.
        initok();

        textView = (TextView) findViewById(R.id.my_locals_shoptype);
        dingwei = (ImageView) findViewById(R.id.localspecialty_dingwei);
        dizhi = (TextView) findViewById(R.id.localspecialty_dezhi);
        fanhui = (ImageView) findViewById(R.id.my_locals_fanhui);
        dianpu = (ImageView) findViewById(R.id.iv_storepic);
        zhizhao = (ImageView) findViewById(R.id.iv_addbusinesslicense);
        button = (Button) findViewById(R.id.tutechan_my_tijiao);
        edittext1 = (EditText) findViewById(R.id.tutechan_my_edittext1);
        edittext2 = (EditText) findViewById(R.id.tutechan_my_edittext2);
        edittext3 = (EditText) findViewById(R.id.tutechan_my_edittext3);
        edittext4 = (EditText) findViewById(R.id.tutechan_my_edittext4);
        edittext5 = (EditText) findViewById(R.id.tutechan_my_edittext5);
        edittext6 = (EditText) findViewById(R.id.tutechan_my_edittext6);

        // These static settings apply to every later capture made through TakePhotoUtil, so they
        // are set before any pick can start; the block comment above onActivityResult describes
        // each one.
        TakePhotoUtil.ALLOW_MULTIPLE = false;//是否允许多张采集，仅适用于多选
        TakePhotoUtil.COMPRESSED_PICS = true;//是否压缩照片
        TakePhotoUtil.DEFAULT_QUALITY = 90;//默认压缩质量
        TakePhotoUtil.DEFAULT_MAX_WIDTH = 1080;//默认压缩后最大宽度
        TakePhotoUtil.DEFAULT_MAX_HEIGHT = 1080;//默认压缩后最大高度
        TakePhotoUtil.DEFAULT_PIC_TYPE = Bitmap.CompressFormat.JPEG;//默认压缩类型，png支持透明图片
        sharedPreferences=getSharedPreferences("User",MODE_PRIVATE);
        // The stored state is kept as a string and parsed; with no saved value it defaults to "0",
        // and a non-numeric value would make parseInt throw.
        tutecanstate=Integer.parseInt(sharedPreferences.getString("tutecanstate","0"));
        // Sets the button label for states 0 to 3. Every branch leaves the button enabled, and any
        // other value keeps the label from the layout.
        if (tutecanstate==1){
            button.setText("审核中");
            button.setEnabled(true);
        }else if (tutecanstate==2){
            button.setText("已通过审核");
            button.setEnabled(true);
        }else if(tutecanstate==3){
            button.setText("审核不通过");
            button.setEnabled(true);
        }else if (tutecanstate==0){
            button.setText("土特产入驻");
            button.setEnabled(true);
        }
        dingwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCityPicker();
            }
        });
        // Created before any click listener that uses it can fire; the category list it loads
        // comes back through onsuccess.
        presenter=new Presenter(this);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Loads the category list; a ShopBean result reaches onsuccess, which passes it to
                // changeFace to offer the choices.
                presenter.getspfls(Api.spfl,ShopBean.class);

            }
        });

        fen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                presenter.getspfls(Api.spfl,ShopBean.class);

            }
        });

        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dianpu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the store picture as the target before the popup opens, so onGetPhotos
                // puts the photo into dianpu.
                pickTarget = 0;
                getpop();
            }
        });

        zhizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the licence as the target, so the photo goes into zhizhao and
                // zhizhao_path.
                pickTarget = 1;
                getpop();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,String> map =new HashMap<>();
                final String user_id=   sharedPreferences.getString("userid","");
                map.put("user_id",sharedPreferences.getString("userid",""));
                map.put("check_state",ids+"");
                map.put("check_name",edittext1.getText().toString());
                map.put("check_path",PATH_FILES);
                map.put("check_phone",edittext2.getText().toString());
                map.put("check_username",edittext3.getText().toString());
                map.put("check_wei",edittext4.getText().toString());
                map.put("check_shenfenz",edittext5.getText().toString());
                map.put("check_ssq",dizhi.getText().toString());
                map.put("check_address",edittext6.getText().toString());
                map.put("check_yingye_path",PATH_FILES);
                // The session id saved under "spDemo" is sent as a PHPSESSID cookie string; it is
                // empty if none was saved.
                String sessionid = App.getApplication().getSharedPreferences("spDemo", Context.MODE_PRIVATE).getString("session_id", "");

                // Sends the form values in order. ids is 0 if no category was chosen, and either
                // image path is empty if its photo was not picked. RuZhuCall receives the outcome.
                new TuTeRuZhuPersent(new RuZhuCall()).reqeust("PHPSESSID=" + sessionid, user_id, ids + "", edittext1.getText().toString(), dianpu_path,edittext2.getText().toString(),
                        edittext3.getText().toString(),edittext4.getText().toString(),edittext5.getText().toString(),dizhi.getText().toString(),edittext6.getText().toString(),zhizhao_path);
            }
        });

        // Registered once on the shared TakePhotoUtil instance; both the gallery and the camera
        // buttons in getpop end up here after onActivityResult forwards the result.
        TakePhotoUtil.getInstance(LocalspecialtyActivity.this).setReturnPhoto(new TakePhotoUtil.ReturnPhoto() {
            @Override
            public void onGetPhotos(String[] paths) {

                // Only paths[0] is used, which matches ALLOW_MULTIPLE being false. The picked file
                // is shown in the targeted image, and its path is then resolved through a file Uri
                // for upload.
                if (pickTarget == 0) {
                    dianpu.setImageBitmap(TakePhotoUtil.getInstance(LocalspecialtyActivity.this).getBitmapFromUri(paths[0]));
                    File file = new File(paths[0]);
                    dianpu_path = StringUtils.getRealPathFromUri(LocalspecialtyActivity.this, Uri.fromFile(file));
                } else if (pickTarget == 1) {
                    zhizhao.setImageBitmap(TakePhotoUtil.getInstance(LocalspecialtyActivity.this).getBitmapFromUri(paths[0]));
                    File file = new File(paths[0]);
                    zhizhao_path = StringUtils.getRealPathFromUri(LocalspecialtyActivity.this, Uri.fromFile(file));
                }

                // Logs every returned path between two marker lines for debugging.
                Log.i(">>>", "onGetPhotos: ====================");
                for (String str : paths) {
                    Log.i("+", str);
                }
                Log.i(">>>", "onGetPhotos: ====================");
            }

            @Override
            public void onError(Exception e) {
                // Failures only show a toast and print the stack trace; the stored paths keep
                // their previous values.
                Toast.makeText(LocalspecialtyActivity.this, "发生错误，请在Logcat查看详情", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        });

    }


    private void initok() {
        String sessionid = App.getApplication().getSharedPreferences("spDemo", Context.MODE_PRIVATE).getString("session_id", "");
        String seid="PHPSESSID="+sessionid;
        // Audit-status query sent as a POST with the session cookie; LocalspecialtyCallback parses
        // the reply into a LocalspecialtyInfo.
        OkHttpUtils.post()
                .url("http://203.0.113.1/index.php/index/usercheck/isAudit")
                .addHeader("cookie",seid)
                .addParams("","")
                .build()
                .execute(new LocalspecialtyCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(LocalspecialtyInfo localspecialtyInfo) {
                        // Fills the form only when a reply exists, the server reports an earlier
                        // check (has_check == 1) and the activity has not been destroyed, because
                        // the reply can arrive after the user has left the screen.
                        if(localspecialtyInfo != null && localspecialtyInfo.getHas_check() == 1 && !isDestroyed()) {
                             setmsg(localspecialtyInfo);
                        }

                    }
                });
    }

    /**
     * Copies each saved field of the earlier application into its view; both images are loaded by
     * Glide from their preview paths. ids is not set here, so a resubmit still needs a category
     * chosen in the dialog.
     */
    private void setmsg(LocalspecialtyInfo localspecialtyInfo) {


        edittext1.setText(localspecialtyInfo.getInfo().getCheck_name());
        textView.setText(localspecialtyInfo.getInfo().getCheck_state_name());
        Glide.with(this).load(localspecialtyInfo.getInfo().getCheck_preview_path()).into(dianpu);
        edittext2.setText(localspecialtyInfo.getInfo().getCheck_phone());
        edittext3.setText(localspecialtyInfo.getInfo().getCheck_username());
        edittext4.setText(localspecialtyInfo.getInfo().getCheck_wei());
        edittext5.setText(localspecialtyInfo.getInfo().getCheck_shenfenz());
        dizhi.setText(localspecialtyInfo.getInfo().getCheck_ssq());
        edittext6.setText(localspecialtyInfo.getInfo().getCheck_address());
        Glide.with(this).load(localspecialtyInfo.getInfo().getCheck_yingye_preview_path()).into(zhizhao);

        Log.i("头像",localspecialtyInfo.getInfo().getCheck_preview_path());
        Log.i("营业执照",localspecialtyInfo.getInfo().getCheck_yingye_path());
    }

    /**
     * Handles the submit reply by string code: "201" shows the server message and closes the
     * screen, and "202" shows the message and keeps the form open. Other codes and failures give
     * no visible feedback.
     */
    class RuZhuCall implements DataCall<Result> {

        @Override
        public void success(Result data) {
            if (data.getCode().equals("201")) {
                Toast.makeText(LocalspecialtyActivity.this, "" + data.getMsg(), Toast.LENGTH_SHORT).show();
                finish();
            } else if (data.getCode().equals("202")) {
                Toast.makeText(LocalspecialtyActivity.this, "" + data.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void fail(ApiException e) {

        }

    }

    private void initCityPicker() {
        // The picker opens at a fixed default province, city and district; only the province wheel
        // wraps around.
        CityPicker cityPicker = new CityPicker.Builder(LocalspecialtyActivity.this)
                .textSize(14)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#696969")
                .cancelTextColor("#696969")
                .province(  "山东省")
                .city("济宁市")
                .district("任城区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        // The listener is attached right after show; it is in place before the user can confirm a
        // choice.
        cityPicker.show();
        //监听选择点击事件及返回结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {


                //省份
                String province = citySelected[0];
                //城市
                String city = citySelected[1];
                //地区
                String district = citySelected[2];
                //为TextView赋值
                dizhi.setText(province.trim() + city.trim() + district.trim());

            }

        });
    }


    @Override
    public void onsuccess(Object data) {
        // Sends each result by its type: a ShopBean opens the category choice, and a JiarugwcBean
        // closes the screen and shows its message.
        if(data instanceof ShopBean) {
            shopBean = (ShopBean) data;
            changeFace(shopBean);
        }else if(data instanceof JiarugwcBean){
            JiarugwcBean jiarugwcBean=(JiarugwcBean) data;
            finish();
            Toast.makeText(this,jiarugwcBean.getMsg(),Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Builds the labels in the same order as shopBean's data, so a clicked position indexes both
     * lists; for example, position 2 shows the third label and stores the third item's id in ids.
     */
    private void changeFace(final ShopBean shopBean) {
        final List<String>  stringList =new ArrayList<String>();
        for (int i=0;i<shopBean.getData().size();i++){
            stringList.add(shopBean.getData().get(i).getFen());
        }
        final OptionBottomDialog dialog = new OptionBottomDialog(this, stringList);
        dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen id is what submit sends as check_state, and the label is shown in
                // textView.
                ids=shopBean.getData().get(position).getId();
                textView.setText(stringList.get(position).toString());
                dialog.dismiss();
            }
        });

    }


    /**
     * Shows a full-width popup at the bottom with three buttons: gallery, camera and cancel. Each
     * one closes the popup, and the first two start a capture whose result reaches onGetPhotos
     * through onActivityResult.
     */
    private void getpop() {
        View view = View.inflate(this, R.layout.action_my_pop_item, null);
        Button but2 = (Button) view.findViewById(R.id.pop_but2);
        Button but1 = (Button) view.findViewById(R.id.pop_but1);
        Button but3 = (Button) view.findViewById(R.id.pop_but3);
        // The last argument makes the popup focusable, so it takes input while it is shown.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Replaces the WRAP_CONTENT width given above, so the popup spans the screen.
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        but2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开相册选取图片
                TakePhotoUtil.getInstance(LocalspecialtyActivity.this).doOpenGallery();
                popupWindow.dismiss();
            }
        });
        but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TakePhotoUtil.getInstance(LocalspecialtyActivity.this).doOpenCamera();
                popupWindow.dismiss();
            }
        });
        but3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }
    /*        1、多选：
	TakePhotoUtil.ALLOW_MULTIPLE
	2、是否对照片进行压缩：
	TakePhotoUtil.COMPRESSED_PICS
	3、压缩质量：0-100：
	TakePhotoUtil.DEFAULT_QUALITY
	4、压缩宽度：单位：PX：
	TakePhotoUtil.DEFAULT_MAX_WIDTH
 	5、压缩高度：单位：PX：
	TakePhotoUtil.DEFAULT_MAX_HEIGHT
	6、压缩之后的照片类型
	TakePhotoUtil.DEFAULT_PIC_TYPE*/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards camera and gallery results to TakePhotoUtil, which then calls the ReturnPhoto
        // registered in onCreate; without this, no picked photo would ever reach the form.
        TakePhotoUtil.getInstance(LocalspecialtyActivity.this).onActivityResult(requestCode, resultCode, data);
    }
}
