package com.alteto.zjh.renrenbang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.utils.Constant;

/**
 * One field of 修改资料 edited: started for a result with the int extra "type" (Constant's codes 1001
 * to 1010), titled by that type; 保存 hands the text back under the String extra "text" with
 * RESULT_OK, 返回 leaves without a result. No presenter is created for it.
 */
public class EditTextActivity extends XActivity {
    @BindView(R.id.tv_edit_title)
    TextView tvEditTitle;
    @BindView(R.id.et_edit_text)
    EditText etEditText;

    @Override
    public void initData(Bundle savedInstanceState) {
        int type = getIntent().getIntExtra("type", Constant.REQ_CODE_NICENAME);
        tvEditTitle.setText(getResources().getStringArray(R.array.edit_text_titles)[type - Constant.REQ_CODE_NICENAME]);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_text;
    }

    @OnClick({R.id.edit_text_back, R.id.bt_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_text_back:
                this.finish();
                break;
            case R.id.bt_save:
                setResult(RESULT_OK, new Intent().putExtra("text", etEditText.getText().toString()));
                this.finish();
                break;
        }
    }

    @Override
    public Object newP() {
        return null;
    }
}
