/*
 * Loads the user's cart through ShopCarPresent and shows it in a ListView. The user can tick
 * items, change quantities, delete rows and go on to order confirmation. showData installs the
 * server's list as shoppingCartBeanList and gives that list to the adapter; later changes edit the
 * list in place and then call notifyDataSetChanged. Quantity changes and deletions are sent to the
 * presenter and applied locally without waiting for the reply. The shown total and the total
 * passed to checkout both come from totalPrice, which is current only after statistics has run.
 */
package com.alteto.zjh.renrenbang.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.adapter.NewShopCarAdapter;
import com.alteto.zjh.renrenbang.adapter.ScAdapter;
import com.alteto.zjh.renrenbang.model.ShopCarInfo;
import com.alteto.zjh.renrenbang.model.SimpleInfo;
import com.alteto.zjh.renrenbang.present.ShopCarPresent;

import java.util.ArrayList;
import java.util.List;

/**
 * Shopping cart screen. Checkbox and quantity callbacks from NewShopCarAdapter update the items,
 * then statistics() keeps the total price and checkout count in step.
 */
public class ShopCarActivity extends XActivity<ShopCarPresent> implements NewShopCarAdapter.CheckInterface, NewShopCarAdapter.ModifyCountInterface {
    @BindView(R.id.xrv_shopcarlist)
    ListView xrvShopcarlist;
    @BindView(R.id.tv_totalprice)
    TextView tvTotalprice;
    @BindView(R.id.tv_gopay)
    TextView tvGopay;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.all_checkBox)
    CheckBox allCheckbox;
    @BindView(R.id.tv_shoppingcatNum)
    TextView tvShoppingcatNum;
    /**
     * showData points this at the same list as shoppingCartBeanList; setActionBarEditor works on
     * it.
     */
    private List<ShopCarInfo.InfoBean> groups = new ArrayList<>();
    /**
     * True while the edit toggle shows 完成; it starts false, so the first tap switches to 完成.
     */
    private boolean flag = false;
    private NewShopCarAdapter shopCarAdapter;

    private ScAdapter scAdapter;
    private double mtotalPrice = 0.00; //商品总价
    private int mtotalCount = 0;    //商品总数量
    private ArrayList<ShopCarInfo.InfoBean> mDatas;
    private boolean mSelect;

    private NewShopCarAdapter shoppingCartAdapter;
    /**
     * Starts empty, so select-all and checkout work before the first load; showData replaces it
     * with the server's list.
     */
    private List<ShopCarInfo.InfoBean> shoppingCartBeanList = new ArrayList<>();
    /**
     * Only statistics sets this; lementOnder passes it to checkout as a string.
     */
    private double totalPrice = 0.00;// 购买的商品总价
    private int totalCount = 0;// 购买的商品总数量
    Double totalprice;
    String uid;

    @Override
    public void initData(Bundle savedInstanceState) {
        SharedPreferences sp = getSharedPreferences("User", MODE_PRIVATE);
        uid = sp.getString("userid", "");
        getP().getShopCarlist(uid);
    }

    @Override
    public ShopCarPresent newP() {
        return new ShopCarPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopcar;
    }

    @OnClick({R.id.tv_edit, R.id.tv_gopay, R.id.all_checkBox})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // Nothing to edit until the cart has loaded.
                if (shoppingCartAdapter == null) {
                    break;
                }
                // Each tap flips the mode, and the label and the adapter's isShow flag are set to
                // match.
                flag = !flag;
                if (flag) {
                    tvEdit.setText("完成");
                    shoppingCartAdapter.isShow(false);//完成状态隐藏删除购物车
                } else {
                    tvEdit.setText("编辑");
                    shoppingCartAdapter.isShow(true);
                }
                break;
            case R.id.tv_gopay:
                lementOnder();
                break;
            case R.id.all_checkBox:
                // With an empty cart no rows change, but statistics still runs and shows 0.0 and
                // 结算(0).
                if (shoppingCartBeanList.size() != 0) {
                    // The checkbox has already toggled when the click arrives, so its new state is
                    // applied to every item.
                    if (allCheckbox.isChecked()) {
                        for (int i = 0; i < shoppingCartBeanList.size(); i++) {
                            shoppingCartBeanList.get(i).setChoosed(true);
                        }
                        shoppingCartAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < shoppingCartBeanList.size(); i++) {
                            shoppingCartBeanList.get(i).setChoosed(false);
                        }
                        shoppingCartAdapter.notifyDataSetChanged();
                    }
                }
                statistics();
                break;
        }
    }

    /**
     * Flips the action-bar editor flag of every item in groups, then redraws through
     * shopCarAdapter.
     */
    private void setActionBarEditor() {
        for (int i = 0; i < groups.size(); i++) {
            ShopCarInfo.InfoBean group = groups.get(i);
            if (group.isActionBarEditor())
                group.setActionBarEditor(false);
            else
                group.setActionBarEditor(true);
        }
        shopCarAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the edit label from flag alone and leaves the adapter unchanged.
     */
    private void setVisiable() {
        if (flag)
            tvEdit.setText("完成");
        else
            tvEdit.setText("编辑");
    }

    public static void launch(Activity context) {
        Router.newIntent(context).to(ShopCarActivity.class).launch();
    }

    /**
     * Only a code of 0 is handled; any other code leaves the current cart and adapter as they
     * were. Each successful load builds a new adapter, with this activity as the target for both
     * checkbox and quantity callbacks.
     */
    public void showData(ShopCarInfo shopCarInfo) {
        if (shopCarInfo.getCode() == 0) {
            mDatas = new ArrayList<>();
            // groups and shoppingCartBeanList both refer to the response's list, and mDatas is a
            // separate list holding the same items.
            groups = shopCarInfo.getInfo();
            for (int i = 0; i < shopCarInfo.getInfo().size(); i++) {
                mDatas.add(shopCarInfo.getInfo().get(i));
            }

            shoppingCartBeanList = shopCarInfo.getInfo();
            shoppingCartAdapter = new NewShopCarAdapter(this);
            shoppingCartAdapter.setCheckInterface(this);
            shoppingCartAdapter.setModifyCountInterface(this);
            xrvShopcarlist.setAdapter(shoppingCartAdapter);
            // This is the list the activity later edits in place before each notifyDataSetChanged.
            shoppingCartAdapter.setShoppingCartBeanList(shoppingCartBeanList);
        }
    }

    /**
     * Only confirms success with a toast; childDelete has already removed the row locally.
     */
    public void showDeleteData(SimpleInfo simpleInfo) {
        if (simpleInfo.getCode() == 0) {
            getvDelegate().toastShort("删除成功");
        }
    }

    public void showChangeShopcarData(SimpleInfo simpleInfo) {

    }

    /**
     * A null error, or a type not listed below, shows nothing.
     */
    public void showError(NetError error) {
        if (error != null) {
            switch (error.getType()) {
                case NetError.AuthError:
                    getvDelegate().toastShort("身份验证异常");
                    break;
                case NetError.BusinessError:
                    getvDelegate().toastShort("业务异常");
                    break;
                case NetError.NoConnectError:
                    getvDelegate().toastShort("网络无连接");
                    break;
                case NetError.OtherError:
                    getvDelegate().toastShort("其他异常");
                    break;
                case NetError.ParseError:
                    getvDelegate().toastShort("数据解析异常");
                    break;
                case NetError.NoDataError:
                    getvDelegate().toastShort("数据为空");
                    break;
            }
        }
    }

    /**
     * 立即购买
     */
    private void lementOnder() {
        // Collects the ticked items in cart order.
        ArrayList<ShopCarInfo.InfoBean> bueList = new ArrayList<>();
        for (ShopCarInfo.InfoBean amountParent : shoppingCartBeanList) {
            if (amountParent.isChoosed()) {
                bueList.add(amountParent);
            }
        }

        if (bueList.size() > 0) {
            // The price string is built from totalPrice, so 12.5 becomes "12.5"; it reflects the
            // selection as of the last statistics call.
            SureOrderActivity.launch(context, bueList, "" + totalPrice);
        } else {
            getvDelegate().toastShort("请选择您的商品再进行结算");
        }
    }

    /**
     * 单选
     *
     * @param groupPosition 组元素的位置
     * @param isChecked
     */
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // groupPosition indexes shoppingCartBeanList directly, so it must come from an adapter
        // built on that same list.
        ShopCarInfo.InfoBean group = shoppingCartBeanList.get(groupPosition);
        group.setChoosed(isChecked);
        // Keeps select-all in step: it is ticked only when every item is ticked, and unticking any
        // one item clears it.
        if (isAllCheck())
            allCheckbox.setChecked(true);
        else
            allCheckbox.setChecked(false);
        shoppingCartAdapter.notifyDataSetChanged();
        statistics();// 处理价格
    }

    /**
     * @return 判断组元素是否全选
     */
    private boolean isAllCheck() {

        // An empty cart counts as all checked.
        for (ShopCarInfo.InfoBean group : shoppingCartBeanList) {
            if (!group.isChoosed())
                return false;
        }
        return true;
    }

    /**
     * 统计操作
     */
    public void statistics() {
        // Both totals are rebuilt from scratch on every call, so any change to selection or
        // quantities needs only one call here afterwards.
        totalCount = 0;
        totalPrice = 0.00;
        for (int i = 0; i < shoppingCartBeanList.size(); i++) {
            ShopCarInfo.InfoBean group = shoppingCartBeanList.get(i);
            if (group.isChoosed()) {
                // Counts ticked items, not units: two ticked items with quantities 3 and 1 show
                // 结算(2).
                totalCount++;
                // The unit price arrives as a string and is parsed here; price "2.5" with quantity
                // 4 adds 10.0. A non-numeric string throws NumberFormatException.
                double param = Double.parseDouble(group.getPresent());
                int gmount = group.getG_num();
                totalPrice += param * gmount;
            }
        }
        // Shown the way Java prints a double, such as 10.0, with no fixed number of decimal
        // places.
        tvTotalprice.setText("" + totalPrice);
        tvGopay.setText("结算(" + totalCount + ")");
    }

    /**
     * 增加
     *
     * @param groupPosition 组元素位置
     * @param showCountView 用于展示变化后数量的View
     * @param isChecked     子元素选中与否
     */
    @Override
    public void doIncrease(int groupPosition, View showCountView, boolean isChecked) {
        ShopCarInfo.InfoBean group = shoppingCartBeanList.get(groupPosition);
        int currentCount = group.getG_num();
        // No upper limit is applied to the quantity.
        currentCount++;
        group.setG_num(currentCount);
        // Sends the new count with the item id and its t_gid; the local count is already changed
        // and does not wait for the reply.
        getP().changeShopcargoods(uid, group.getId() + "", currentCount + "", group.getT_gid() + "");
        ((TextView) showCountView).setText(currentCount + "");
        shoppingCartAdapter.notifyDataSetChanged();
        statistics();
    }

    /**
     * 删减
     *
     * @param groupPosition 组元素位置
     * @param showCountView 用于展示变化后数量的View
     * @param isChecked     子元素选中与否
     */
    @Override
    public void doDecrease(int groupPosition, View showCountView, boolean isChecked) {
        ShopCarInfo.InfoBean group = shoppingCartBeanList.get(groupPosition);
        int currentCount = group.getG_num();
        // doDecrease never lowers a quantity below 1: at 1 the tap is ignored, and nothing is sent
        // or recounted.
        if (currentCount == 1)
            return;
        currentCount--;
        group.setG_num(currentCount);
        getP().changeShopcargoods(uid, group.getId() + "", currentCount + "", group.getT_gid() + "");
        ((TextView) showCountView).setText(currentCount + "");
        shoppingCartAdapter.notifyDataSetChanged();
        statistics();//统计总价，件数
    }

    /**
     * 删除
     */
    @Override
    public void childDelete(int position) {
        // The id is read before remove, because remove shifts the later items down and position
        // would then point at the next row.
        getP().doDeletemerchandise(uid, shoppingCartBeanList.get(position).getId() + "");
        shoppingCartBeanList.remove(position);
        shoppingCartAdapter.notifyDataSetChanged();
        // Recounts, so a removed ticked item no longer adds to the totals.
        statistics();//统计总价，件数
    }
}
