/*
 * Screen for entering a new delivery address and sending it to the server. The user types a name,
 * phone and street address, and picks the province, city and district from a wheel picker. The
 * picker fills the region text and the postcode text. Pressing the add button collects these
 * values, plus the stored user id, into a form map and hands it to the Presenter. The Presenter
 * reports back through onsuccess, and the screen closes only when the server answers with code
 * "201".
 */
package com.alteto.zjh.renrenbang.ercikaifa.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lljjcoder.citypickerview.widget.CityPicker;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.bean.JiarugwcBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.utils.Api;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;

import java.util.HashMap;

/**
 * The screen acts as the click listener for its own buttons and as the IView that the Presenter
 * calls back with parsed results.
 */
public class AddAddresssActivity extends AppCompatActivity implements View.OnClickListener, IView {
    private ImageView fanhui;
    private ImageView dingwei;
    private EditText name;
    private EditText phone;
    private TextView dizhi;
    private EditText address;
    private TextView youbian;
    private TextView tianjia;
    private SharedPreferences sharedPreferences;
    private Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addaddresss);
        name = (EditText) findViewById(R.id.add_addresss_name);
        phone = (EditText) findViewById(R.id.add_addresss_phone);
        dizhi = (TextView) findViewById(R.id.add_addresss_dezhi);
        address = (EditText) findViewById(R.id.add_addresss_address);
        fanhui = (ImageView) findViewById(R.id.add_addresss_fanhui);
        dingwei = (ImageView) findViewById(R.id.add_addresss_dingwei);
        youbian = (TextView) findViewById(R.id.add_addresss_youbian);
        tianjia = (TextView) findViewById(R.id.add_addresss_tianjia);
        fanhui.setOnClickListener(this);
        dingwei.setOnClickListener(this);
        tianjia.setOnClickListener(this);
        // The "User" preferences file is only read here. The "userid" entry is looked up at submit
        // time, so a value saved after this screen opened is still used.
        sharedPreferences = getSharedPreferences("User", MODE_PRIVATE);
        // The Presenter is given this activity as its view, so results of gettjshdz come back
        // through onsuccess.
        presenter = new Presenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.add_addresss_dingwei:
                initCityPicker();
                break;
            case R.id.add_addresss_fanhui:
                finish();
                break;
            case R.id.add_addresss_tianjia:
                // Every field is sent as plain text, and empty fields are sent as empty strings.
                // Nothing is checked on this screen before the request is made.
                HashMap<String,String> map=new HashMap<>();
                map.put("address_id","");
                map.put("name",name.getText().toString());
                map.put("phone",phone.getText().toString());
                // "ssq" takes whatever the region TextView shows. Only the city picker fills it,
                // so if the picker was never used, the layout's initial text is sent.
                map.put("ssq",dizhi.getText().toString());
                map.put("address",address.getText().toString());
                // If no user id has been stored, an empty string is sent as user_id.
                map.put("user_id",sharedPreferences.getString("userid",""));
                presenter.gettjshdz(Api.tjshdz,map,JiarugwcBean.class);
                break;

        }
    }

    /**
     * Builds and shows a three-level picker that starts on the preset province, city and district.
     * Its selection is written into the region and postcode views; nothing else reads it.
     */
    private void initCityPicker(){
        //添加默认的配置，不需要自己定义
        CityPicker cityPicker = new CityPicker.Builder(AddAddresssActivity.this)
                .textSize(14)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#696969")
                .cancelTextColor("#696969")
                .province("山东省")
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
        // The listener is attached after show(), which still works because a selection only
        // happens when the user confirms later.
        cityPicker.show();
        //监听选择点击事件及返回结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                String province = citySelected[0];
                //城市
                String city = citySelected[1];
                //区县
                String district = citySelected[2];
                //邮编
                youbian.setText(citySelected[3]);
                // Each part is trimmed and the parts are joined without separators. For example,
                // "山东省 ", "济宁市" and "任城区" become "山东省济宁市任城区".
                dizhi.setText(province.trim() + city.trim() + district.trim());
            }
        });
    }

    @Override
    public void onsuccess(Object bean) {
        if (bean instanceof JiarugwcBean){
            if (((JiarugwcBean) bean).getCode().equals("201")) {
                Toast.makeText(AddAddresssActivity.this, "添加成功", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }
}
