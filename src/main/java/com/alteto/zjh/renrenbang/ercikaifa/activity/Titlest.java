/*
 * A plus/minus quantity control for one cart row that changes the row's quantity locally, notifies
 * its listener and sends a one-step increase or decrease request for that row. chuan must be
 * called before any click to bind the row list and position, and setTitleinterface must be called
 * too, because both click paths use the bound row and call getch without a check. Server replies
 * are only shown as toasts.
 */
package com.alteto.zjh.renrenbang.ercikaifa.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.adapter.ShoppingAdapters;
import com.alteto.zjh.renrenbang.ercikaifa.bean.JiarugwcBean;
import com.alteto.zjh.renrenbang.ercikaifa.bean.ShoppingCartBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.utils.Api;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;

import java.util.HashMap;
import java.util.List;

public class Titlest extends RelativeLayout implements View.OnClickListener, IView {

    private TextView leftbut;
    private TextView rightbut;
    private EditText editText;
    /**
     * Local copy of the row's quantity, seeded by chuan and written back to the row's goods_num on
     * each click.
     */
    private int num;
    private Presenter presenter;
    private SharedPreferences sharedPreferences;
    private ShoppingAdapters myadapters;
    private List<ShoppingCartBean.DataBean> list;
    private int postion;
    private Context context;

    public Titlest(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // Inflates add_sub_view into this layout, so the buttons and the field below are found
        // inside it.
        LayoutInflater.from(context).inflate(R.layout.add_sub_view, this);
        leftbut = (TextView) findViewById(R.id.btnDecrease);
        rightbut = (TextView) findViewById(R.id.btnIncrease);
        editText = (EditText) findViewById(R.id.etAmount);
        leftbut.setOnClickListener(this);
        rightbut.setOnClickListener(this);
        presenter = new Presenter(this);
        sharedPreferences = context.getSharedPreferences("User", Context.MODE_PRIVATE);
    }

    public void chuan(ShoppingAdapters shoppingAdapters, List<ShoppingCartBean.DataBean> list, int postion) {
        this.myadapters = shoppingAdapters;
        this.list = list;
        this.postion = postion;
        num = list.get(postion).getGoods_num();
        editText.setText(num + "");


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnDecrease:
                // At 1 no request is sent, but the lines after the if still rewrite the field and
                // the row and call getch, so the listener runs in both cases.
                if (num > 1) {
                    num--;
                    HashMap<String, String> map = new HashMap<>();
                    map.put("user_id", sharedPreferences.getString("userid", ""));
                    // The request carries only the user id and the cart row id, not the new
                    // quantity.
                    map.put("gou_id", list.get(postion).getId() + "");
                    presenter.getgwcjian(Api.gwcjian, map, JiarugwcBean.class);
                } else {
                    Toast.makeText(context, "亲，不能再减了！", Toast.LENGTH_SHORT).show();
                }
                editText.setText(num + "");
                list.get(postion).setGoods_num(num);
                titleinterface.getch();

                break;
            case R.id.btnIncrease:
                // Plus has no upper bound, and it updates the row and the listener before the
                // request is sent.
                num++;
                editText.setText(num + "");
                list.get(postion).setGoods_num(num);
                titleinterface.getch();
                HashMap<String, String> map = new HashMap<>();
                map.put("user_id", sharedPreferences.getString("userid", ""));
                map.put("gou_id", list.get(postion).getId() + "");
                presenter.getgwcjia(Api.gwcjia, map, JiarugwcBean.class);
                break;
        }
    }

    public interface Titleinterface {
        void getch();
    }

    /**
     * Notified after each quantity change; it is null until setTitleinterface is called.
     */
    Titleinterface titleinterface;

    public void setTitleinterface(Titleinterface titleinterface) {
        this.titleinterface = titleinterface;
    }

    @Override
    public void onsuccess(Object object) {
        // Replies to both the increase and the decrease requests arrive as JiarugwcBean and only
        // show their message; the local quantity is changed in onClick whatever the reply says.
        if (object instanceof JiarugwcBean) {
            JiarugwcBean jiarugwcBean = (JiarugwcBean) object;
            Toast.makeText(context, jiarugwcBean.getMsg(), Toast.LENGTH_LONG).show();
        }
    }
}
