/*
 * Hands each request's url, optional parameter map and result class to a Model, and passes
 * whatever the Model returns through IModel.MyCallBack.onsuccess to one view held in a field. A
 * Presenter is built around a single view. Each constructor stores only its own argument and
 * creates a fresh Model, so every other view field stays null. Each request method is wired to a
 * fixed view field, so a caller should only use the methods whose target is the view it passed in.
 * Several methods share a target view, which then gets all of their replies through one onsuccess.
 * onDestroy drops most view references once the screen goes away.
 */
package com.alteto.zjh.renrenbang.ercikaifa.presenter;

import com.alteto.zjh.renrenbang.activity.LocalspecialtyActivity;
import com.alteto.zjh.renrenbang.activity.OrderdetailsActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.AddAddresssActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.AddressActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.CommentsActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.CommoditydetailsActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.ConfirmOrderActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.EvaluateActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.FundmanagementActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.IncomdetailsActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.ModifyaddressActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.OrderdetailssActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.ReturngoodsActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.SearchActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.ShoppingCartActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.SpecificationsActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.Titlest;
import com.alteto.zjh.renrenbang.ercikaifa.activity.TixianActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.TrackingordersActivity;
import com.alteto.zjh.renrenbang.ercikaifa.fragment.ApplyAftersaleFragment;
import com.alteto.zjh.renrenbang.ercikaifa.fragment.ClassifcationsFragment;
import com.alteto.zjh.renrenbang.ercikaifa.fragment.ClassificationFragment;
import com.alteto.zjh.renrenbang.ercikaifa.fragment.HomepageFragment;
import com.alteto.zjh.renrenbang.ercikaifa.fragment.StayDelivergoodsFragment;
import com.alteto.zjh.renrenbang.ercikaifa.fragment.StayReceivinggoodsFragment;
import com.alteto.zjh.renrenbang.ercikaifa.fragment.StayevluateFragment;
import com.alteto.zjh.renrenbang.ercikaifa.fragment.StaypaymentFragment;
import com.alteto.zjh.renrenbang.ercikaifa.fragment.WholeFragment;
import com.alteto.zjh.renrenbang.ercikaifa.fragment.WholesFragment;
import com.alteto.zjh.renrenbang.ercikaifa.model.IModel;
import com.alteto.zjh.renrenbang.ercikaifa.model.Model;
import com.alteto.zjh.renrenbang.fragment.ShopFragment;
import com.alteto.zjh.renrenbang.fragment.ShopMsgFragment;
import com.alteto.zjh.renrenbang.fragment.ShopNearByFragment;

import java.util.Map;

/**
 * The methods follow IPresenter. Each builds an anonymous callback that captures this instance and
 * reads its target field only when the reply arrives, not when the request is sent, so later
 * changes to the field, such as those in onDestroy, decide where a pending reply goes.
 */
public class Presenter implements IPresenter {


    /**
     * Created anew in every constructor, so presenters never share a Model. All request methods go
     * through it, and onDestroy leaves it in place.
     */
    private Model model;

    /**
     * One field per view type. Only the field matching the constructor that was used is set, and
     * each callback below calls onsuccess on a fixed one of these.
     */
    ShopNearByFragment shopNearByFragment;
    ShopMsgFragment shopMsgFragment;
    HomepageFragment homepageFragment;
    SearchActivity searchActivity;
    ClassificationFragment classificationFragment;
    CommoditydetailsActivity commoditydetailsActivity;
    ClassifcationsFragment classifcationsFragment;
    ShopFragment shopFragment;
    AddressActivity addressActivity;
    AddAddresssActivity addAddresssActivity;
    ModifyaddressActivity modifyaddressActivity;
    ShoppingCartActivity shoppingCartActivity;
    LocalspecialtyActivity localspecialtyActivity;
    WholeFragment wholeFragment;
    Titlest  titlest;
    ConfirmOrderActivity confirmOrderActivity;
    OrderdetailssActivity orderdetailssActivity;
    StaypaymentFragment staypaymentFragment;
    StayDelivergoodsFragment stayDelivergoodsFragment;
    StayReceivinggoodsFragment stayReceivinggoodsFragment;
    StayevluateFragment stayevluateFragment;
    ApplyAftersaleFragment applyAftersaleFragment;
    CommentsActivity commentsActivity;
    ReturngoodsActivity returngoodsActivity;
    WholesFragment wholesFragment;
    FundmanagementActivity fundmanagementActivity;
    TixianActivity tixianActivity;
    EvaluateActivity evaluateActivity;
    SpecificationsActivity specificationsActivity;
    TrackingordersActivity trackingordersActivity;
    OrderdetailsActivity orderdetailsActivity;
    IncomdetailsActivity incomdetailsActivity;
    /**
     * Every constructor follows the same two steps: keep the given view and create the Model.
     * Nothing checks the argument for null. trackingordersActivity gets replies only from
     * getgengzong.
     */
    public Presenter(TrackingordersActivity trackingordersActivity) {
        this.trackingordersActivity = trackingordersActivity;
        model=new Model();
    }

    public Presenter(OrderdetailsActivity orderdetailsActivity) {
        this.orderdetailsActivity = orderdetailsActivity;
        model=new Model();
    }

    /**
     * incomdetailsActivity receives replies only from gettijilu.
     */
    public Presenter(IncomdetailsActivity incomdetailsActivity) {
        this.incomdetailsActivity = incomdetailsActivity;
        model=new Model();
    }

    /**
     * specificationsActivity is the target of getjrgucsss, getddsc and getspxqs, so one onsuccess
     * handles all three kinds of reply.
     */
    public Presenter(SpecificationsActivity specificationsActivity) {
        this.specificationsActivity = specificationsActivity;
        model=new Model();
    }

    public Presenter(EvaluateActivity evaluateActivity) {
        this.evaluateActivity = evaluateActivity;
        model=new Model();
    }

    public Presenter(TixianActivity tixianActivity) {
        this.tixianActivity = tixianActivity;
        model=new Model();
    }

    public Presenter(FundmanagementActivity fundmanagementActivity) {
        this.fundmanagementActivity = fundmanagementActivity;
        model=new Model();
    }

    public Presenter(WholesFragment wholesFragment) {
        this.wholesFragment = wholesFragment;
        model=new Model();
    }

    public Presenter(ReturngoodsActivity returngoodsActivity) {
        this.returngoodsActivity = returngoodsActivity;
        model=new Model();
    }

    public Presenter(CommentsActivity commentsActivity) {
        this.commentsActivity = commentsActivity;
        model=new Model();
    }

    public Presenter(ApplyAftersaleFragment applyAftersaleFragment) {
        this.applyAftersaleFragment = applyAftersaleFragment;
        model=new Model();
    }

    /**
     * staypaymentFragment receives replies from getddcxs, getqxdd, getzhifu and getzhifubaoss.
     */
    public Presenter(StaypaymentFragment staypaymentFragment) {
        this.staypaymentFragment = staypaymentFragment;
        model=new Model();
    }

    public Presenter(StayDelivergoodsFragment stayDelivergoodsFragment) {
        this.stayDelivergoodsFragment = stayDelivergoodsFragment;
        model=new Model();
    }

    public Presenter(StayReceivinggoodsFragment stayReceivinggoodsFragment) {
        this.stayReceivinggoodsFragment = stayReceivinggoodsFragment;
        model=new Model();
    }

    public Presenter(StayevluateFragment stayevluateFragment) {
        this.stayevluateFragment = stayevluateFragment;
        model=new Model();
    }

    /**
     * orderdetailssActivity, with a double s, is the target of getddxq, getkuaidi and getwuliu. It
     * is a different field from orderdetailsActivity.
     */
    public Presenter(OrderdetailssActivity orderdetailssActivity) {
        this.orderdetailssActivity = orderdetailssActivity;
        model=new Model();
    }

    /**
     * confirmOrderActivity is the target of getddxqs, getzhifus and getzhifubao.
     */
    public Presenter(ConfirmOrderActivity confirmOrderActivity) {
        this.confirmOrderActivity = confirmOrderActivity;
        model=new Model();
    }

    /**
     * Titlest receives the replies of getgwcjia and getgwcjian.
     */
    public Presenter(Titlest titlest) {
        this.titlest = titlest;
        model=new Model();
    }

    public Presenter(ShopNearByFragment shopNearByFragment) {
        this.shopNearByFragment = shopNearByFragment;
        model=new Model();
    }

    public Presenter(ShopMsgFragment shopMsgFragment) {
        this.shopMsgFragment = shopMsgFragment;
        model=new Model();
    }


    public Presenter(HomepageFragment homepageFragment) {
        this.homepageFragment = homepageFragment;
        model=new Model();
    }

    public Presenter(SearchActivity searchActivity) {
        this.searchActivity = searchActivity;
        model=new Model();
    }

    public Presenter(ClassificationFragment classificationFragment) {
        this.classificationFragment = classificationFragment;
        model=new Model();
    }

    public Presenter(CommoditydetailsActivity commoditydetailsActivity) {
        this.commoditydetailsActivity = commoditydetailsActivity;
        model=new Model();
    }

    public Presenter(ClassifcationsFragment classifcationsFragment) {
        this.classifcationsFragment = classifcationsFragment;
        model=new Model();
    }

    public Presenter(LocalspecialtyActivity localspecialtyActivity) {
        this.localspecialtyActivity = localspecialtyActivity;
        model=new Model();
    }

    public Presenter(ShopFragment shopFragment) {
        this.shopFragment = shopFragment;
        model=new Model();
    }

    /**
     * addressActivity is the target of getdzcx, getscdz, getxgshdz and getxgshdzs, more than any
     * other view except wholeFragment.
     */
    public Presenter(AddressActivity addressActivity) {
        this.addressActivity = addressActivity;
        model=new Model();
    }

    public Presenter(AddAddresssActivity addAddresssActivity) {
        this.addAddresssActivity = addAddresssActivity;
        model=new Model();
    }

    public Presenter(ModifyaddressActivity modifyaddressActivity) {
        this.modifyaddressActivity = modifyaddressActivity;
        model=new Model();
    }

    public Presenter(ShoppingCartActivity shoppingCartActivity) {
        this.shoppingCartActivity = shoppingCartActivity;
        model=new Model();
    }

    /**
     * wholeFragment receives replies from getddcx, getddshs, getqxdds, getzhifuss and
     * getzhifubaos.
     */
    public Presenter(WholeFragment wholeFragment) {
        this.wholeFragment = wholeFragment;
        model=new Model();
    }

    /**
     * One of two methods, with getspfls, that call Model.getdata without a parameter map. The
     * reply goes to shopFragment, which also gets getgrxx replies.
     */
    @Override
    public void getspfl(String url, Class clazz) {
        model.getdata(url, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                shopFragment.onsuccess(data);
            }
        });
    }

    /**
     * Same map-less getdata call as getspfl, but delivered to localspecialtyActivity, which also
     * receives getttcrz replies.
     */
    @Override
    public void getspfls(String url, Class clazz) {
        model.getdata(url, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                localspecialtyActivity.onsuccess(data);
            }
        });
    }

    /**
     * Sends the map through getdatas. shopNearByFragment gets no reply from any other method here.
     */
    @Override
    public void getfjsp(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url,map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                shopNearByFragment.onsuccess(data);
            }
        });
    }

    /**
     * shopMsgFragment is the only target, and no other method here delivers to it.
     */
    @Override
    public void getspxx(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                shopMsgFragment.onsuccess(data);
            }
        });
    }

    /**
     * Uses getdatas with a map, while getspfl uses the map-less getdata. Both hand their reply to
     * the same shopFragment.onsuccess, so the fragment has to tell the two apart from the data
     * itself.
     */
    @Override
    public void getgrxx(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url,map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                shopFragment.onsuccess(data);
            }
        });
    }

    @Override
    public void getscsp(String url, Map<String, String> map, Class clazz) {
        // getscsp and getBanner both report to homepageFragment through one onsuccess, so the
        // fragment must distinguish a banner reply from this one by what it receives.
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                // HomepageFragment's onDestroy calls onDestroy, so a reply may come after it.
                if (homepageFragment != null) homepageFragment.onsuccess(data);
            }
        });
    }

    @Override
    public void getBanner(String url, Map<String, String> map, Class clazz) {
        // The null check runs inside the callback, so it sees the field as it is when the reply
        // arrives. A reply that comes after onDestroy is dropped instead of delivered.
        model.getdatas(url,map,clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                // HomepageFragment's onDestroy calls onDestroy, so a reply may come after it.
                if (homepageFragment != null) homepageFragment.onsuccess(data);
            }
        });
    }

    /**
     * getsssp and getjrguc make the same getdatas call and both deliver to searchActivity. Only
     * url, map and clazz differ between them.
     */
    @Override
    public void getsssp(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                searchActivity.onsuccess(data);
            }
        });
    }

    @Override
    public void getjrguc(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                searchActivity.onsuccess(data);
            }
        });
    }

    /**
     * commoditydetailsActivity gets replies from this method, getspxq and getpingjia.
     */
    @Override
    public void getjrgucs(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                commoditydetailsActivity.onsuccess(data);
            }
        });
    }

    /**
     * classifcationsFragment, spelled without the i, also receives getfllbs replies.
     */
    @Override
    public void getjrgucss(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                classifcationsFragment.onsuccess(data);
            }
        });
    }

    /**
     * Delivers to specificationsActivity, as getddsc and getspxqs do.
     */
    @Override
    public void getjrgucsss(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                specificationsActivity.onsuccess(data);
            }
        });
    }

    @Override
    public void getspxq(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                commoditydetailsActivity.onsuccess(data);
            }
        });
    }

    /**
     * Targets classificationFragment. getfllbs targets classifcationsFragment, a different field
     * whose name differs by one letter.
     */
    @Override
    public void getfllb(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                classificationFragment.onsuccess(data);
            }
        });
    }

    @Override
    public void getfllbs(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                classifcationsFragment.onsuccess(data);
            }
        });
    }

    /**
     * One of four methods whose reply lands in addressActivity.onsuccess, with getscdz, getxgshdz
     * and getxgshdzs.
     */
    @Override
    public void getdzcx(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                addressActivity.onsuccess(data);
            }
        });
    }

    /**
     * The only method that delivers to addAddresssActivity.
     */
    @Override
    public void gettjshdz(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                addAddresssActivity.onsuccess(data);
            }
        });
    }

    @Override
    public void getscdz(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                addressActivity.onsuccess(data);
            }
        });
    }

    /**
     * Uses Model.getpost, while getmrdz uses getdatas. Both report to modifyaddressActivity, so
     * that activity sees replies from both request styles.
     */
    @Override
    public void getxgdz(String url, Map<String, String> map, Class clazz) {
        model.getpost(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                modifyaddressActivity.onsuccess(data);
            }
        });
    }

    @Override
    public void getmrdz(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                modifyaddressActivity.onsuccess(data);
            }
        });
    }

    /**
     * shoppingCartActivity also receives getgwcdel and getddscs replies.
     */
    @Override
    public void getgwccx(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                shoppingCartActivity.onsuccess(data);
            }
        });
    }

    /**
     * The first of five methods that feed wholeFragment. The rest are getddshs, getqxdds,
     * getzhifuss and getzhifubaos.
     */
    @Override
    public void getddcx(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                wholeFragment.onsuccess(data);
            }
        });
    }

    /**
     * Each getddcx variant keeps the same call and changes only the receiving fragment: none, s,
     * ss, sss, ssss and sssss go to wholeFragment, staypaymentFragment, stayDelivergoodsFragment,
     * stayReceivinggoodsFragment, stayevluateFragment and applyAftersaleFragment.
     */
    @Override
    public void getddcxs(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                staypaymentFragment.onsuccess(data);
            }
        });
    }

    @Override
    public void getddcxss(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                stayDelivergoodsFragment.onsuccess(data);
            }
        });
    }

    /**
     * stayReceivinggoodsFragment also receives getddsh replies.
     */
    @Override
    public void getddcxsss(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                stayReceivinggoodsFragment.onsuccess(data);
            }
        });
    }

    @Override
    public void getddcxssss(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                stayevluateFragment.onsuccess(data);
            }
        });
    }

    /**
     * applyAftersaleFragment gets replies from this method only.
     */
    @Override
    public void getddcxsssss(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                applyAftersaleFragment.onsuccess(data);
            }
        });
    }

    @Override
    public void getgwcdel(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                shoppingCartActivity.onsuccess(data);
            }
        });
    }

    /**
     * getgwcjia and getgwcjian make the same call and both report to titlest.
     */
    @Override
    public void getgwcjia(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                titlest.onsuccess(data);
            }
        });
    }

    @Override
    public void getgwcjian(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                titlest.onsuccess(data);
            }
        });
    }

    /**
     * Delivers to specificationsActivity, not shoppingCartActivity as the similar getddscs does.
     */
    @Override
    public void getddsc(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                specificationsActivity.onsuccess(data);
            }
        });
    }

    @Override
    public void getddscs(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                shoppingCartActivity.onsuccess(data);
            }
        });
    }

    /**
     * One of the methods that go through Model.getpost. orderdetailssActivity receives its reply
     * here, as it does for getkuaidi and getwuliu.
     */
    @Override
    public void getddxq(String url, Map<String, String> map, Class clazz) {
        model.getpost(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                orderdetailssActivity.onsuccess(data);
            }
        });
    }

    /**
     * Uses getdatas and delivers to confirmOrderActivity, as getzhifus does, while getzhifubao
     * reaches it through getpost.
     */
    @Override
    public void getddxqs(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                confirmOrderActivity.onsuccess(data);
            }
        });
    }

    /**
     * Same target as getddcxsss, stayReceivinggoodsFragment.
     */
    @Override
    public void getddsh(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                stayReceivinggoodsFragment.onsuccess(data);
            }
        });
    }

    /**
     * Delivers to wholeFragment, while getddsh sends the same kind of call to
     * stayReceivinggoodsFragment.
     */
    @Override
    public void getddshs(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                wholeFragment.onsuccess(data);
            }
        });
    }

    /**
     * Sent through getpost, and the reply goes to localspecialtyActivity, which also gets getspfls
     * replies.
     */
    @Override
    public void getttcrz(String url, Map<String, String> map, Class clazz) {
        model.getpost(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                localspecialtyActivity.onsuccess(data);
            }
        });
    }

    /**
     * commentsActivity receives replies only from this method.
     */
    @Override
    public void getddpj(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                commentsActivity.onsuccess(data);
            }
        });
    }

    /**
     * The only method that chooses between two Model calls. The choice depends on whether the path
     * under the map's tui_image entry names something on disk.
     */
    @Override
    public void getthsq(String url, Map<String, String> map, Class clazz) {
        // Built once and shared by both branches, so returngoodsActivity gets the reply whichever
        // Model call is made.
        IModel.MyCallBack callBack = new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                returngoodsActivity.onsuccess(data);
            }
        };
        // The picked photo (saved at tui_image) is uploaded with the request.
        java.io.File photo = new java.io.File(map.get("tui_image"));
        // map must hold a tui_image entry. A missing key yields null, and the java.io.File
        // constructor throws NullPointerException on a null path before any request is sent.
        // exists() is also true for a directory.
        if (photo.exists()) {
            // The same url, map and clazz go with the file, and the map passed on still contains
            // the tui_image entry.
            model.postImageConRequestModel(url, map, photo, clazz, callBack);
        } else {
            // When nothing exists at that path, the same parameters go through getdatas, so the
            // request is still made, only without a file argument.
            model.getdatas(url, map, clazz, callBack);
        }
    }

    /**
     * Targets wholesFragment, a separate field from wholeFragment that differs by one letter.
     */
    @Override
    public void gettxmx(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                wholesFragment.onsuccess(data);
            }
        });
    }

    /**
     * fundmanagementActivity is reached only through this method.
     */
    @Override
    public void getspsrxx(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                fundmanagementActivity.onsuccess(data);
            }
        });
    }

    /**
     * Sent through getpost. tixianActivity gets replies from this method only.
     */
    @Override
    public void gettixian(String url, Map<String, String> map, Class clazz) {
        model.getpost(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                tixianActivity.onsuccess(data);
            }
        });
    }

    /**
     * getqxdd and getqxdds differ only in the view that receives the reply: staypaymentFragment
     * here, wholeFragment in the next method.
     */
    @Override
    public void getqxdd(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                staypaymentFragment.onsuccess(data);
            }
        });
    }

    @Override
    public void getqxdds(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                wholeFragment.onsuccess(data);
            }
        });
    }

    /**
     * getzhifu, getzhifuss and getzhifus make the same getdatas call and reply to
     * staypaymentFragment, wholeFragment and confirmOrderActivity respectively.
     */
    @Override
    public void getzhifu(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                staypaymentFragment.onsuccess(data);
            }
        });
    }

    @Override
    public void getzhifuss(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                wholeFragment.onsuccess(data);
            }
        });
    }

    @Override
    public void getzhifus(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                confirmOrderActivity.onsuccess(data);
            }
        });
    }

    /**
     * The getzhifubao group mirrors the getzhifu group but uses getpost. The plain, s and ss forms
     * reply to confirmOrderActivity, wholeFragment and staypaymentFragment, an order that differs
     * from the getzhifu names.
     */
    @Override
    public void getzhifubao(String url, Map<String, String> map, Class clazz) {
        model.getpost(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                confirmOrderActivity.onsuccess(data);
            }
        });
    }

    @Override
    public void getzhifubaos(String url, Map<String, String> map, Class clazz) {
        model.getpost(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                wholeFragment.onsuccess(data);
            }
        });
    }

    @Override
    public void getzhifubaoss(String url, Map<String, String> map, Class clazz) {
        model.getpost(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                staypaymentFragment.onsuccess(data);
            }
        });
    }

    /**
     * Reports to incomdetailsActivity, which onDestroy does not clear, so a reply after onDestroy
     * still reaches it.
     */
    @Override
    public void gettijilu(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                incomdetailsActivity.onsuccess(data);
            }
        });
    }

    /**
     * commoditydetailsActivity receives this reply as well as getjrgucs and getspxq replies.
     */
    @Override
    public void getpingjia(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                commoditydetailsActivity.onsuccess(data);
            }
        });
    }

    /**
     * evaluateActivity is the target of this method only.
     */
    @Override
    public void getpingjias(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                evaluateActivity.onsuccess(data);
            }
        });
    }

    /**
     * The third method that feeds specificationsActivity, after getjrgucsss and getddsc.
     */
    @Override
    public void getspxqs(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                specificationsActivity.onsuccess(data);
            }
        });
    }

    /**
     * getxgshdz and getxgshdzs both use getdatas and report to addressActivity. Only url, map and
     * clazz set them apart.
     */
    @Override
    public void getxgshdz(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                addressActivity.onsuccess(data);
            }
        });
    }

    @Override
    public void getxgshdzs(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                addressActivity.onsuccess(data);
            }
        });
    }

    /**
     * getkuaidi and getwuliu make the same call to the same orderdetailssActivity.
     */
    @Override
    public void getkuaidi(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                orderdetailssActivity.onsuccess(data);
            }
        });
    }

    @Override
    public void getwuliu(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                orderdetailssActivity.onsuccess(data);
            }
        });
    }

    /**
     * Reports to trackingordersActivity, which onDestroy leaves set.
     */
    @Override
    public void getgengzong(String url, Map<String, String> map, Class clazz) {
        model.getdatas(url, map, clazz, new IModel.MyCallBack() {
            @Override
            public void onsuccess(Object data) {
                trackingordersActivity.onsuccess(data);
            }
        });
    }

    /**
     * Call this only when no request is pending for the bound view. Every callback but those of
     * homepageFragment dereferences one of these fields without a null check.
     */
    @Override
    public void onDestroy() {
        // Clearing the fields stops the presenter from holding the views. Because callbacks read
        // these fields at reply time, a pending reply for a cleared view finds null. model,
        // trackingordersActivity, orderdetailsActivity and incomdetailsActivity are not cleared
        // here, so getgengzong and gettijilu replies still reach their views after this call.
        shopNearByFragment = null;
        shopMsgFragment = null;
        homepageFragment = null;
        searchActivity = null;
        classificationFragment = null;
        commoditydetailsActivity = null;
        classifcationsFragment = null;
        shopFragment = null;
        addressActivity = null;
        addAddresssActivity = null;
        modifyaddressActivity = null;
        shoppingCartActivity = null;
        localspecialtyActivity = null;
        wholeFragment = null;
        titlest = null;
        confirmOrderActivity = null;
        orderdetailssActivity = null;
        staypaymentFragment = null;
        stayDelivergoodsFragment = null;
        stayReceivinggoodsFragment = null;
        stayevluateFragment = null;
        applyAftersaleFragment = null;
        commentsActivity = null;
        returngoodsActivity = null;
        wholesFragment = null;
        fundmanagementActivity = null;
        tixianActivity = null;
        evaluateActivity = null;
        specificationsActivity = null;
        // System.gc only asks the JVM to collect garbage. It may do nothing, and nothing here
        // waits for or depends on a collection.
        System.gc();
    }
}
