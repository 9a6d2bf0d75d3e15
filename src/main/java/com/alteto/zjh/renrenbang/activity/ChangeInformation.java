/*
 * Shows the user's profile fields and lets each one be edited on a separate text-entry screen.
 * onClick starts EditTextActivity for the tapped row, and onActivityResult writes the returned
 * "text" extra into the matching TextView. The avatar row opens a picture-selection dialog
 * instead. The shown code only updates these TextViews and has no presenter.
 */
package com.alteto.zjh.renrenbang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.utils.Constant;
import com.alteto.zjh.renrenbang.utils.CustomDialog;
import com.alteto.zjh.renrenbang.utils.PersonalScrollView;

/**
 * 修改个人资料
 */
public class ChangeInformation extends XActivity {
    @BindView(R.id.tv_changenickname)
    TextView tvChangenickname;//昵称
    @BindView(R.id.tv_changeage)
    TextView tvChangeage;//年龄
    @BindView(R.id.tv_location)
    TextView tvLoaction;//地区
    @BindView(R.id.tv_education)
    TextView tvEducation;//学历
    @BindView(R.id.tv_occupation)
    TextView tvOccupation;//职业
    @BindView(R.id.tv_height)
    TextView tvHeight;//身高
    @BindView(R.id.tv_income)
    TextView tvIncome;//收入
    @BindView(R.id.tv_experience)
    TextView tvExperience;//家庭关系
    @BindView(R.id.tv_autograph)
    TextView tvAutograph;//签名
    @BindView(R.id.tv_requirement)
    TextView tvRequirement;//标签
    @BindView(R.id.iv_head)
    ImageView ivHead;//头像
    @BindView(R.id.scv_personal)
    PersonalScrollView scvPersonal;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on ivHead already being bound when initData runs, so the scroll view gets a live
        // ImageView.
        scvPersonal.setImageView(ivHead);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_information;
    }

    @Override
    public Object newP() {
        // No presenter is created, so this screen must not call getP().
        return null;
    }

    /**
     * Every row except the avatar opens EditTextActivity. The "type" extra and the request code
     * use the same Constant code (1001 to 1010), so each result maps back to its own field. Adding a
     * row needs a new code in Constant, used here and in a matching case in onActivityResult.
     */
    @OnClick({R.id.ll_changeage, R.id.ll_changenickname, R.id.ll_location, R.id.ll_education, R.id.ll_occupation, R.id.ll_height, R.id.ll_income, R.id.ll_experience, R.id.ll_requirement, R.id.ll_autograph, R.id.rl_changeheadportrait})
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(context, EditTextActivity.class);
        switch (view.getId()) {
            case R.id.ll_changenickname:
                intent.putExtra("type", Constant.REQ_CODE_NICENAME);
                startActivityForResult(intent, Constant.REQ_CODE_NICENAME);
                break;
            case R.id.ll_changeage:
                intent.putExtra("type", Constant.REQ_CODE_AGE);
                startActivityForResult(intent, Constant.REQ_CODE_AGE);
                break;
            case R.id.ll_location:
                intent.putExtra("type", Constant.REQ_CODE_LOCATION);
                startActivityForResult(intent, Constant.REQ_CODE_LOCATION);
                break;
            case R.id.ll_education:
                intent.putExtra("type", Constant.REQ_CODE_EDUCATION);
                startActivityForResult(intent, Constant.REQ_CODE_EDUCATION);
                break;
            case R.id.ll_occupation:
                intent.putExtra("type", Constant.REQ_CODE_OCCUPATION);
                startActivityForResult(intent, Constant.REQ_CODE_OCCUPATION);
                break;
            case R.id.ll_height:
                intent.putExtra("type", Constant.REQ_CODE_HEIGHT);
                startActivityForResult(intent, Constant.REQ_CODE_HEIGHT);
                break;
            case R.id.ll_income:
                intent.putExtra("type", Constant.REQ_CODE_INCOME);
                startActivityForResult(intent, Constant.REQ_CODE_INCOME);
                break;
            case R.id.ll_experience:
                intent.putExtra("type", Constant.REQ_CODE_EXPERIENCE);
                startActivityForResult(intent, Constant.REQ_CODE_EXPERIENCE);
                break;
            case R.id.ll_autograph:
                intent.putExtra("type", Constant.REQ_CODE_AUTOGRAPH);
                startActivityForResult(intent, Constant.REQ_CODE_AUTOGRAPH);
                break;
            case R.id.ll_requirement:
                intent.putExtra("type", Constant.REQ_CODE_REQUIREMENT);
                startActivityForResult(intent, Constant.REQ_CODE_REQUIREMENT);
                break;
            case R.id.rl_changeheadportrait://头像
                // The avatar row does not start EditTextActivity.
                CustomDialog.createSelectPicDialog(context, 1, 2).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or backed-out edit returns here without touching the form; this also keeps
        // the getStringExtra calls below from running on a result that may carry no Intent.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request codes that match no case, such as codes from other screens, are ignored. For
        // example, a result with REQ_CODE_HEIGHT writes its text into tvHeight.
        switch (requestCode) {
            case Constant.REQ_CODE_NICENAME:
                // If the "text" extra is missing, getStringExtra gives null and setText shows an
                // empty field.
                tvChangenickname.setText(data.getStringExtra("text"));
                break;
            case Constant.REQ_CODE_AGE:
                tvChangeage.setText(data.getStringExtra("text"));
                break;
            case Constant.REQ_CODE_LOCATION:
                tvLoaction.setText(data.getStringExtra("text"));
                break;
            case Constant.REQ_CODE_EDUCATION:
                tvEducation.setText(data.getStringExtra("text"));
                break;
            case Constant.REQ_CODE_OCCUPATION:
                tvOccupation.setText(data.getStringExtra("text"));
                break;
            case Constant.REQ_CODE_HEIGHT:
                tvHeight.setText(data.getStringExtra("text"));
                break;
            case Constant.REQ_CODE_INCOME:
                tvIncome.setText(data.getStringExtra("text"));
                break;
            case Constant.REQ_CODE_EXPERIENCE:
                tvExperience.setText(data.getStringExtra("text"));
                break;
            case Constant.REQ_CODE_AUTOGRAPH:
                tvAutograph.setText(data.getStringExtra("text"));
                break;
            case Constant.REQ_CODE_REQUIREMENT:
                tvRequirement.setText(data.getStringExtra("text"));
                break;
        }
    }



}
