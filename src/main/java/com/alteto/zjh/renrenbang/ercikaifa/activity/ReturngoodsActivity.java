/*
 * Lets the user ask for a return on one order: it reads the order passed in the intent, lists its
 * goods, takes a reason from a bottom popup, a free-text note and an optional photo, and sends
 * them to Api.ddsqth through Presenter. The photo goes from a camera or gallery pick through a
 * crop request into onActivityResult, which shows the cropped bitmap and saves it to PATH_FILE,
 * the path the submit button sends as tui_image. The one popupWindow field is shared by the reason
 * popup and the photo popup, so opening either replaces the reference to the other. Presenter
 * answers through onsuccess, which shows the server's message in a toast.
 */
package com.alteto.zjh.renrenbang.ercikaifa.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alteto.zjh.renrenbang.App;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.adapter.WholeAdapters;
import com.alteto.zjh.renrenbang.ercikaifa.bean.JiarugwcBean;
import com.alteto.zjh.renrenbang.ercikaifa.bean.WholeBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.utils.Api;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * Implements IView so that Presenter can hand the parsed server reply back to onsuccess.
 */
public class ReturngoodsActivity extends AppCompatActivity implements IView {

    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private WholeAdapters wholeAdapters;
    private Button button;
    private ImageView fanhui;
    private TextView liyou;
    private Presenter presenter;
    private SharedPreferences sharedPreferences;
    private ImageView imageView;
    private EditText editText;
    /**
     * The order passed in as a serializable extra: its getFu list feeds the goods adapter, and its
     * order id is sent when the return is submitted.
     */
    private WholeBean.DataBean list;
    private TextView xiangxi;
    private TextView name;
    private TextView phone;
    private ImageView image;
    private PopupWindow popupWindow;
    private final int REQUEST_PICK = 200;  //相册请求码
    /**
     * Used both as the permission request code and as the camera request code; onActivityResult
     * tells the camera result apart from the other two by this value.
     */
    private final int REQUEST_CAMEAR = 100;  //相机请求码
    /**
     * Both crop requests use this one code, so a single branch in onActivityResult handles the
     * cropped bitmap whether the source was the camera or the gallery.
     */
    private final int REQUEST_PICTRUE = 300;
    /**
     * The camera writes the full-size shot to path. The cropped result is saved to PATH_FILE, and
     * that path is sent as tui_image, and the file there is uploaded with it.
     */
    private final String path = Environment.getExternalStorageDirectory() + "/image.png";
    private final String PATH_FILE = Environment.getExternalStorageDirectory() + "/file.png";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_returngoods);
        //绑定ID
        recyclerView = (RecyclerView) findViewById(R.id.return_goods_recyclerview);
        button = (Button) findViewById(R.id.return_goods_but);
        liyou = (TextView) findViewById(R.id.return_goods_yuanyin);
        imageView = (ImageView) findViewById(R.id.return_goods_image4);
        editText = (EditText) findViewById(R.id.return_goods_juti);
        name = (TextView) findViewById(R.id.return_goods_text4);
        phone = (TextView) findViewById(R.id.return_goods_text6);
        xiangxi = (TextView) findViewById(R.id.return_goods_text5);
        sharedPreferences = getSharedPreferences("User", Context.MODE_PRIVATE);
        presenter = new Presenter(this);
        fanhui = (ImageView) findViewById(R.id.return_goods_fanhui);
        //得到传过来的值
        Intent intent = getIntent();
        String tui = intent.getStringExtra("tui");
        // tui must be present and parse as a whole number, or parseInt throws; the order is read
        // only when it equals 1, and later steps call list.getFu() and list.getOrder_id().
        if (Integer.parseInt(tui) == 1) {
            list = (WholeBean.DataBean) intent.getSerializableExtra("list");
        }
        image = (ImageView) findViewById(R.id.return_goods_image2);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNoneEffect(view);
            }
        });

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Each row of the list is one entry of the order's getFu list, bound by WholeAdapters.
        wholeAdapters = new WholeAdapters(list.getFu(), this);
        recyclerView.setAdapter(wholeAdapters);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //退货
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All values go as strings: the order id through + "", the reason from liyou, the
                // note from the edit box.
                HashMap<String, String> map = new HashMap<>();
                map.put("order_id", list.getOrder_id() + "");
                map.put("tui_text", liyou.getText().toString());
                map.put("tui_order", editText.getText().toString());
                // Sends the file path string, not the image bytes; the file there exists only
                // after a crop result has been saved.
                map.put("tui_image", PATH_FILE);
                presenter.getthsq(Api.ddsqth, map, JiarugwcBean.class);
            }
        });
        //选择图片
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Permissions are asked for only on API 23 and up; requestPermissions returns at
                // once, so the photo popup below opens while the system dialog is still showing.
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] permissions = new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_NETWORK_STATE,
                            Manifest.permission.ACCESS_WIFI_STATE,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.INTERNET,
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_APN_SETTINGS,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_NETWORK_STATE
                    };
                    ActivityCompat.requestPermissions(ReturngoodsActivity.this, permissions, REQUEST_CAMEAR);
                }
                getpop();
            }
        });
    }


    //底部弹出框
    private void showNoneEffect(View v) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_item, null, false);
        // The true makes the popup focusable.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        final TextView textView1 = view.findViewById(R.id.pop_text1);
        final TextView textView2 = view.findViewById(R.id.pop_text2);
        final TextView textView3 = view.findViewById(R.id.pop_text3);
        final TextView textView4 = view.findViewById(R.id.pop_text4);
        TextView quxiao = view.findViewById(R.id.pop_text5);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // Must run after popupWindow is assigned above, because it dims the window and attaches
        // the dismiss listener to that popup.
        addBackground();
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_returngoods, null);
        popupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);

        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                liyou.setText(textView1.getText().toString());
                // Brings the window back to full opacity before dismiss; the dismiss listener from
                // addBackground sets the same 1.0, so the order of the two does not matter.
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
                popupWindow.dismiss(); //弹框消失
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                liyou.setText(textView2.getText().toString());
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
                popupWindow.dismiss(); //弹框消失
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                liyou.setText(textView3.getText().toString());
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
                popupWindow.dismiss(); //弹框消失
            }
        });
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                liyou.setText(textView4.getText().toString());
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
                popupWindow.dismiss(); //弹框消失
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
                popupWindow.dismiss(); //弹框消失
            }
        });

    }

    /**
     * Dims the whole activity window to 70% opacity while a popup is open, and restores 1.0 on any
     * dismissal, including a tap outside or the back key.
     */
    private void addBackground() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        //pop的消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
    }

    @Override
    public void onsuccess(Object object) {
        if (object instanceof JiarugwcBean) {
            JiarugwcBean jiarugwcBean = (JiarugwcBean) object;
            Toast.makeText(this, jiarugwcBean.getMsg(), Toast.LENGTH_LONG).show();
        }
    }

    //选择图片弹出框
    private void getpop() {
        View view = View.inflate(this, R.layout.action_my_pop_item, null);
        Button but2 = (Button) view.findViewById(R.id.pop_but2); //相册
        Button but1 = (Button) view.findViewById(R.id.pop_but1); //相机
        Button but3 = (Button) view.findViewById(R.id.pop_but3); //取消
        // The popup is created focusable, then widened to the full screen width.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置事件
        //相册
        but2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_PICK with an image type returns the chosen image as a content Uri in
                // data.getData(), which the gallery branch of onActivityResult passes to the crop
                // screen.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK);
                popupWindow.dismiss();
            }
        });
        //相机
        but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //指明存储图片或视频的地址URL
                //指定图片的输出地址
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
                startActivityForResult(intent, REQUEST_CAMEAR);
                popupWindow.dismiss();
            }
        });
        //取消
        but3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断是哪个类型的请求码
        if (requestCode == REQUEST_CAMEAR) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
            intent.putExtra("CROP", false);  //设置是否裁剪
            //设置裁剪区域中宽高比的比例
            intent.putExtra("aspectX", 7); // 输出图片的宽度比例
            intent.putExtra("aspectY", 10); // 输出图片的高度比例，如需要1：1，改为1
            intent.putExtra("outputX", 100); // 输出的图片的宽度
            intent.putExtra("outputY", 100); // 输出的图片的高度
            intent.putExtra("return-data", true); // 是否需要返回
            // return-data true makes the crop screen put the bitmap itself into the result under
            // "data", read by the REQUEST_PICTRUE branch.
            startActivityForResult(intent, REQUEST_PICTRUE);

        }
        // 取消选择时没有返回数据
        if (requestCode == REQUEST_PICK && data != null) {
            Intent innt = new Intent("com.android.camera.action.CROP");
            innt.setDataAndType(data.getData(), "image/*");
            innt.putExtra("CROP", false);  //设置是否裁剪
            //设置裁剪区域中宽高比的比例
            innt.putExtra("aspectX", 1); // 输出图片的宽度比例
            innt.putExtra("aspectY", 1); // 输出图片的高度比例
            innt.putExtra("outputX", 100); // 输出的图片的宽度
            innt.putExtra("outputY", 100); // 输出的图片的高度
            innt.putExtra("return-data", true); // 是否需要返回
            startActivityForResult(innt, REQUEST_PICTRUE);
        }
        if (requestCode == REQUEST_PICTRUE && data != null) {
            // The crop bitmap arrives as the "data" parcelable extra because return-data was set.
            Bitmap pic = data.getParcelableExtra("data");

            imageView.setImageBitmap(pic);
            try {
                //保存图片到sd卡
                App.saveBitmap(pic, PATH_FILE, 50);
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("TAG", e.getMessage());
            }
        }

    }
}
