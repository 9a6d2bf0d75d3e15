/*
 * Edits one saved shipping address passed in by the caller and can also make it the default
 * address. The caller must put the address into the intent as a Serializable AddressBean.DataBean
 * under the "list" extra. Its fields prefill the form, and its id and is_state are used when
 * saving. Tapping the save text always sends the edit request with the current form contents. If
 * the first radio button is checked and is_state is 0, it also sends a request to make this
 * address the default. Both responses come back to onsuccess as toasts, and the location icon
 * opens a city picker that fills the region and postal code.
 */
package com.alteto.zjh.renrenbang.ercikaifa.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.lljjcoder.citypickerview.widget.CityPicker;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.bean.AddressBean;
import com.alteto.zjh.renrenbang.ercikaifa.bean.JiarugwcBean;
import com.alteto.zjh.renrenbang.ercikaifa.bean.MorendizhiBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.utils.Api;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;

import java.util.HashMap;

public class ModifyaddressActivity extends AppCompatActivity implements View.OnClickListener,IView {
    private EditText name, phone, address;
    private TextView dizhi, youbian, tianjia;
    private ImageView dingwei, fanhui;
    private RadioButton radioButton1, radioButton2;
    private String dizhis, names, phones, addresss;
    private SharedPreferences sharedPreferences;
    private Presenter presenter;
    /**
     * This is the address being edited, read from the intent, and every save reuses its id.
     */
    private AddressBean.DataBean list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifyaddresss);
        // The caller must supply this extra, because the lines below use it without a null check.
        list = (AddressBean.DataBean) getIntent().getSerializableExtra("list");
        name = (EditText) findViewById(R.id.modify_addresss_name);
        phone = (EditText) findViewById(R.id.modify_addresss_phone);
        dizhi = (TextView) findViewById(R.id.modify_addresss_dezhi);
        address = (EditText) findViewById(R.id.modify_addresss_address);
        name.setText(list.getAddress_name());
        phone.setText(list.getAddress_phone());
        dizhi.setText(list.getAddress_ssq());
        address.setText(list.getAddress_address());
        fanhui = (ImageView) findViewById(R.id.modify_addresss_fanhui);
        dingwei = (ImageView) findViewById(R.id.modify_addresss_dingwei);
        youbian = (TextView) findViewById(R.id.modify_addresss_youbian);
        tianjia = (TextView) findViewById(R.id.modify_addresss_tianjia);
        radioButton1 = (RadioButton) findViewById(R.id.modify_addresss_radiobut1);
        radioButton2 = (RadioButton) findViewById(R.id.modify_addresss_radiobut2);
        fanhui.setOnClickListener(this);
        dingwei.setOnClickListener(this);
        tianjia.setOnClickListener(this);
        // The "User" preferences supply the user_id for both the edit request and the
        // default-address request.
        sharedPreferences=getSharedPreferences("User", Context.MODE_PRIVATE);
        presenter=new Presenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.modify_addresss_dingwei:
                initCityPicker();
                break;
            case R.id.modify_addresss_fanhui:
                finish();
                break;
            case R.id.modify_addresss_tianjia:
                // init runs before the radio check, so the edited fields are sent whether or not
                // the default request follows.
                init();
                if (radioButton1.isChecked()){
                    // Only is_state 0 leads to the default request. Any other value shows the
                    // "already the default" toast instead of sending anything.
                    if(list.getIs_state()==0){
                        HashMap<String,String>map=new HashMap<>();
                        map.put("user_id",sharedPreferences.getString("userid",""));
                        map.put("address_id",list.getAddress_id()+"");
                        presenter.getmrdz(Api.mrshdz,map,MorendizhiBean.class);
                    }else{
                        Toast.makeText(ModifyaddressActivity.this, "已经是默认地址了",Toast.LENGTH_LONG).show();
                    }
                }else if(radioButton2.isChecked()){
                    Toast.makeText(ModifyaddressActivity.this, "未设置默认地址",Toast.LENGTH_LONG).show();
                }

                break;
        }
    }

    /**
     * Builds the edit request from the current form text. The region value is read from the dizhi
     * text view, which holds either the original value or the picker's latest choice.
     */
    public void init(){
        HashMap<String,String>map=new HashMap<>();
        map.put("user_id",sharedPreferences.getString("userid",""));
        map.put("address_id",list.getAddress_id()+"");
        map.put("name",name.getText().toString());
        map.put("phone",phone.getText().toString());
        map.put("ssq",dizhi.getText().toString());
        map.put("address",address.getText().toString());
        presenter.getxgdz(Api.xgdz,map, JiarugwcBean.class);
    }

    private void initCityPicker() {
        // The picker opens on preset province, city and district values. Only the province wheel
        // wraps around, and it shows seven rows at a time.
        CityPicker cityPicker = new CityPicker.Builder(this)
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
        cityPicker.show();
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // The picker hands back the province, city, district and postal code in that
                // order. The region text is the first three values trimmed and joined with no
                // separator, so the presets give "山东省济宁市任城区".
                String province = citySelected[0];
                String city = citySelected[1];
                String district = citySelected[2];
                String code = citySelected[3];
                youbian.setText(code);
               dizhi.setText(province.trim() + city.trim() + district.trim());

            }
        });

    }

    @Override
    public void onsuccess(Object data) {
        // The edit result is a JiarugwcBean and the default-address result is a MorendizhiBean.
        // Both only show their message, and neither closes the screen.
        if(data instanceof JiarugwcBean){
            Toast.makeText(this, ((JiarugwcBean) data).getMsg(), Toast.LENGTH_LONG).show();

        }else if(data instanceof MorendizhiBean){
            Toast.makeText(this, ((MorendizhiBean) data).getMsg(), Toast.LENGTH_LONG).show();

        }
    }
}
