/*
 * Lets a user list a new product. The category list is fetched when the screen opens, a bottom
 * wheel picks one category, and the shelve button checks seven text fields before passing them to
 * the presenter. getTypes replaces mList with the fetched categories, and the picker reads mList
 * when tapped, so the wheel is empty until that reply arrives. The selected category id is kept in
 * scId and goes into the upload call.
 */
package com.alteto.zjh.renrenbang.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.model.TypeInfo;
import com.alteto.zjh.renrenbang.model.UploadingGoodsInfo;
import com.alteto.zjh.renrenbang.present.UploadingGoodsPresent;
import com.alteto.zjh.renrenbang.utils.ToastUtils;
import com.alteto.zjh.renrenbang.view.PickViewUtil;

import java.util.ArrayList;

public class UploadingGoodsActivity extends XActivity<UploadingGoodsPresent> {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_commodity)
    EditText etCommodity;
    @BindView(R.id.et_stock)
    EditText etStock;
    @BindView(R.id.et_originalprice)
    EditText etOriginalprice;
    @BindView(R.id.et_presentprice)
    EditText etPresentprice;
    @BindView(R.id.et_size)
    EditText etSize;
    @BindView(R.id.et_weight)
    EditText etWeight;
    /**
     * Category choices for the wheel; it starts empty and is replaced as a whole by getTypes.
     */
    private ArrayList<TypeInfo.InfoBean> mList = new ArrayList<>();
    /**
     * Id of the picked category as text; it stays null when no category is chosen and is then sent
     * as null.
     */
    private String scId;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the form first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getP().getType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_uploading_goods;
    }

    @Override
    public UploadingGoodsPresent newP() {
        return new UploadingGoodsPresent();
    }

    public static void launch(Activity activity){
        Router
                .newIntent(activity)
                .to(UploadingGoodsActivity.class)
                .launch();
    }

    @OnClick({R.id.ll_pickview,R.id.rl_ontheshelf})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_pickview:
                    // postion is the wheel index into mList; the toast echoes the chosen name and
                    // scId keeps the matching id.
                    PickViewUtil.alertBottomWheelOption(context, mList, new PickViewUtil.OnWheelViewClick() {
                        @Override
                        public void onClick(View view, int postion) {
                            ToastUtils.showShort(context,mList.get(postion).getC_name());
                            scId = "" + mList.get(postion).getId();
                        }
                    });
                    break;
                case R.id.rl_ontheshelf:
                    // Fields are checked top to bottom, and the first empty one stops the upload
                    // with its own prompt; only emptiness is checked, so a lone space passes.
                    if (TextUtils.isEmpty(etTitle.getText().toString())){
                        ToastUtils.showShort(context,"请输入商品标题");
                        return;
                    }
                    if (TextUtils.isEmpty(etCommodity.getText().toString())){
                        ToastUtils.showShort(context,"请输入商品描述");
                        return;
                    }
                    if (TextUtils.isEmpty(etStock.getText().toString())){
                        ToastUtils.showShort(context,"请输入商品库存");
                        return;
                    }
                    if (TextUtils.isEmpty(etOriginalprice.getText().toString())){
                        ToastUtils.showShort(context,"请输入商品原价");
                        return;
                    }
                    if (TextUtils.isEmpty(etPresentprice.getText().toString())){
                        ToastUtils.showShort(context,"请输入商品现价");
                        return;
                    }
                    if (TextUtils.isEmpty(etSize.getText().toString())){
                        ToastUtils.showShort(context,"请输入商品尺寸");
                        return;
                    }
                    if (TextUtils.isEmpty(etWeight.getText().toString())){
                        ToastUtils.showShort(context,"请输入商品重量");
                        return;
                    }
                    // The store is the user's own; the screen picks no picture.
                    getP().uploadingGoods(getSharedPreferences("User", MODE_PRIVATE).getString("userid", ""), scId,
                            etTitle.getText().toString(), etCommodity.getText().toString(), etOriginalprice.getText().toString(),
                            etPresentprice.getText().toString(), etStock.getText().toString(), etSize.getText().toString(),
                            etWeight.getText().toString(), "1", "");

                    break;
            }
        }

    /**
     * The upload reply's code is read, but nothing is shown or done with it.
     */
    public void showData(UploadingGoodsInfo uploadingGoodsInfo) {
        uploadingGoodsInfo.getCode();

    }

    /**
     * Every network failure shows the same generic toast.
     */
    public void showError(NetError error) {
        ToastUtils.showShort(context, "网络错误");

    }

    /**
     * On code 0, copies the entries into a fresh list and swaps it in; other codes keep the
     * previous categories.
     */
    public void getTypes(TypeInfo typeInfo) {
        if (typeInfo.getCode() == 0) {
            ArrayList<TypeInfo.InfoBean> list = new ArrayList<>();
            for (int i = 0; i < typeInfo.getInfo().size(); i++) {
                list.add(typeInfo.getInfo().get(i));
            }
            mList = list;
        }
    }
}
