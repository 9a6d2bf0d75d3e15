/*
 * After-sale screen for one order. The order object arrives as the serializable "list" extra, and
 * its getFu() items are listed with WholeAdapters. The return-goods button passes the same order
 * to ReturngoodsActivity with "tui" set to "1". The exchange button opens a custom dialog whose
 * dial button hands the dialog's phone number to the system dialer. The back button closes the
 * screen.
 */
package com.alteto.zjh.renrenbang.ercikaifa.activity;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.adapter.WholeAdapters;
import com.alteto.zjh.renrenbang.ercikaifa.bean.WholeBean;

public class AftersaleActivity extends AppCompatActivity implements View.OnClickListener {
   private ImageView tuihuo , huanhuo;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private WholeAdapters wholeAdapters;
    /**
     * The order passed in by the caller. It is forwarded unchanged to ReturngoodsActivity.
     */
    private WholeBean.DataBean list;
    private ImageView  fanhui;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aftersale);
        tuihuo = (ImageView) findViewById(R.id.aftersale_image3);
        huanhuo = (ImageView) findViewById(R.id.aftersale_image5);
        recyclerView = (RecyclerView) findViewById(R.id.aftersale_recyclerview);
        fanhui = (ImageView) findViewById(R.id.aftersale_fanhui);
        // The "list" extra is required. If it is absent, list is null and building the adapter on
        // the next lines throws.
        list = (WholeBean.DataBean) getIntent().getSerializableExtra("list");
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        wholeAdapters = new WholeAdapters(list.getFu(), this);
        recyclerView.setAdapter(wholeAdapters);

        tuihuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            Intent intent=new Intent(AftersaleActivity.this , ReturngoodsActivity.class);
                intent.putExtra("list",list);
                // "tui" is set to "1" for this entry point. The receiving screen reads it together
                // with the order.
                intent.putExtra("tui","1");
                startActivity(intent);
            }
        });

        huanhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 显示 对话框
                LayoutInflater layoutInflater = getLayoutInflater();
                // The dialog layout is inflated without a parent, because the AlertDialog supplies
                // its own container through setView.
                View dialogs = layoutInflater.inflate(R.layout.alertdialog_layout, null);
                final TextView haoma = (TextView) dialogs.findViewById(R.id.alertdialog_haoma);
                final  TextView bodaButton = (TextView) dialogs.findViewById(R.id.alertdialog_boda);
                final TextView cancelButton = (TextView) dialogs.findViewById(R.id.alertdialog_quxiao);
               final AlertDialog dialog = new AlertDialog.Builder(AftersaleActivity.this)
                        .setView(dialogs)
                        .show();
                // Replacing the window background lets the custom drawable show instead of the
                // default dialog frame.
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialogbg);
                Display defaultDisplay = getWindowManager().getDefaultDisplay();

                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                Point point = new Point();
                defaultDisplay.getSize(point);
                // The dialog width is set to 70% of the display width and truncated to an int. For
                // example, a 1080 px wide display gives (int)(1080 * 0.7) = 756 px.
                layoutParams.width=(int) (point.x* 0.7);
                // The changed attributes are applied to the already shown window, so the new width
                // takes effect at once.
                dialog.getWindow().setAttributes(layoutParams);

                bodaButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL only opens the dialer with the number filled in. The user
                        // still has to place the call.
                        Intent intent=new Intent(Intent.ACTION_DIAL);
                        // The number comes from the dialog layout's TextView and is prefixed with
                        // "tel:" to form the URI.
                        intent.setData(Uri.parse("tel:"+haoma.getText().toString()));
                        startActivity(intent);
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only closes the dialog and leaves the after-sale screen open.
                        dialog.dismiss();
                    }
                });
            }
        });

        // Back uses the activity's own onClick. The other two buttons have their own inner
        // listeners.
        fanhui.setOnClickListener(this); // 返回
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.aftersale_fanhui:
                finish();
                break;
        }
    }
}
