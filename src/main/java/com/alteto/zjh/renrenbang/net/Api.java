/*
 * Holds one lazily created Retrofit proxy per service interface and hands it out through static
 * getters, so callers share a single instance of each. Each getter follows the same pattern: a
 * null check without locking, then a block synchronized on Api.class that checks again and, only
 * if the field is still null, asks XApi for the Retrofit bound to API_BASE_URL and creates the
 * proxy from the interface. All proxies share that base URL, and only the first call of a getter
 * pays the creation cost.
 */
package com.alteto.zjh.renrenbang.net;

import cn.droidlover.xdroidmvp.net.XApi;

/**
 * 网络请求工具类
 */

public class Api {
    /**
     * Base for every relative path in the service interfaces; Retrofit requires it to end in a
     * slash, and it does, so a path such as user/detail is appended after the final index/ segment
     * instead of replacing it.
     */
    public static final String API_BASE_URL = "http://203.0.113.10/index.php/index/";
    /**
     * Filled by either getVerificationService or doRegister, whichever runs first; both then
     * return this same object.
     */
    private static RegisterService registerService;
    private static ReleaseinformationService releaseinformationService;
    private static LoginService loginService;
    private static ForgetPswService forgetPswService;
    private static ClassificationService classificationService;
    private static HomepageService homepageService;
    private static PayService payService;
    private static LocalSpecialtyService localSpecialtyService;
    private static MineService mineService;
    private static TotalService totalService;
    /**
     * Proxy for the order creation, cancellation and finish calls, handed out by getOrdernum.
     */
    private static AcceptOrderService acceptOrderService;
    private static GetOrdermsgService getOrdermsgService;
    private static RegisterstoreService registerstoreService;
    private static FileuploadService fileuploadService;
    private static StoreInformationService storeInformationService;
    private static UploadingGoodsService uploadingGoodsService;
    private static TypeService typeService;
    private static SupplyService supplyService;
    private static ShopmsgService shopmsgService;
    private static CommodityDetailService commodityDetailService;
    private static ShopCarService shopCarService;
    /**
     * Proxy for the address list and edit calls, handed out by getAddressList.
     */
    private static AddAddressService addAddressService;
    private static DefaultAddressService defaultAddressService;
    private static NearbyService nearbyService;

    /**
     * Returns the RegisterService proxy. The outer check skips the lock once the field is set, and
     * the re-check inside the lock keeps two threads that both saw null from creating two proxies.
     */
    public static RegisterService getVerificationService() {
        if (registerService == null) {
            // Locking on the class object gives every getter the same lock, so the first-time
            // creation of different services also waits on each other.
            synchronized (Api.class) {
                if (registerService == null) {
                    // Reached only while the field is still null under the lock, so this field's
                    // proxy is built at most once.
                    registerService = XApi.getInstance().getRetrofit(API_BASE_URL,
                            true).create(RegisterService.class);
                }
            }
        }
        return registerService;
    }

    /**
     * Repeats getVerificationService line for line and reads and writes the same field, so callers
     * of either get the identical proxy.
     */
    public static RegisterService doRegister() {
        if (registerService == null) {
            synchronized (Api.class) {
                if (registerService == null) {
                    registerService = XApi.getInstance().getRetrofit(API_BASE_URL,
                            true).create(RegisterService.class);
                }
            }
        }
        return registerService;
    }

    /**
     * Lazily creates the LoginService proxy, whose single call posts account, password and
     * platform.
     */
    public static LoginService doLogin() {
        if (loginService == null) {
            synchronized (Api.class) {
                if (loginService == null) {
                    loginService = XApi.getInstance().getRetrofit(API_BASE_URL,
                            true).create(LoginService.class);
                }
            }
        }
        return loginService;
    }

    /**
     * Lazily creates the ForgetPswService proxy, which both requests the verification code and
     * saves the new password.
     */
    public static ForgetPswService doForgetPsw() {
        if (forgetPswService == null) {
            synchronized (Api.class) {
                if (forgetPswService == null) {
                    forgetPswService = XApi.getInstance().getRetrofit(API_BASE_URL,
                            true).create(ForgetPswService.class);
                }
            }
        }
        return forgetPswService;
    }

    /**
     * Lazily creates the ReleaseinformationService proxy under the same double check.
     */
    public static ReleaseinformationService postReleaseinformation() {
        if (releaseinformationService == null) {
            synchronized (Api.class) {
                if (releaseinformationService == null) {
                    releaseinformationService = XApi.getInstance().getRetrofit(API_BASE_URL,
                            true).create(ReleaseinformationService.class);
                }
            }
        }
        return releaseinformationService;
    }

    /**
     * Lazily creates the ClassificationService proxy, whose one call fetches Peoplehelp/needadd.
     */
    public static ClassificationService getClassification() {
        if (classificationService == null) {
            synchronized (Api.class) {
                if (classificationService == null) {
                    classificationService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(ClassificationService.class);
                }
            }
        }
        return classificationService;
    }

    /**
     * Returns the HomepageService proxy for the paged need list, the type list and the banners.
     */
    public static HomepageService getHomepagelist() {
        if (homepageService == null) {
            synchronized (Api.class) {
                if (homepageService == null) {
                    homepageService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(HomepageService.class);
                }
            }
        }
        return homepageService;
    }

    /**
     * Lazily creates the PayService proxy.
     */
    public static PayService payBill() {
        if (payService == null) {
            synchronized (Api.class) {
                if (payService == null) {
                    payService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(PayService.class);
                }
            }
        }
        return payService;
    }

    /**
     * Returns the LocalSpecialtyService proxy, whose call posts a new need together with its
     * location.
     */
    public static LocalSpecialtyService releaseLocalSpecialty() {
        if (localSpecialtyService == null) {
            synchronized (Api.class) {
                if (localSpecialtyService == null) {
                    localSpecialtyService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(LocalSpecialtyService.class);
                }
            }
        }
        return localSpecialtyService;
    }

    /**
     * Returns the MineService proxy for the user detail, moneyadd and position calls.
     */
    public static MineService getInformation() {
        if (mineService == null) {
            synchronized (Api.class) {
                if (mineService == null) {
                    mineService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(MineService.class);
                }
            }
        }
        return mineService;
    }

    /**
     * Lazily creates the TotalService proxy.
     */
    public static TotalService getTotal() {
        if (totalService == null) {
            synchronized (Api.class) {
                if (totalService == null) {
                    totalService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(TotalService.class);
                }
            }
        }
        return totalService;
    }

    /**
     * Returns the whole AcceptOrderService proxy rather than a single call, so the same object
     * also serves the cancel and finish calls.
     */
    public static AcceptOrderService getOrdernum() {
        if (acceptOrderService == null) {
            synchronized (Api.class) {
                if (acceptOrderService == null) {
                    acceptOrderService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(AcceptOrderService.class);
                }
            }
        }
        return acceptOrderService;
    }

    /**
     * Returns the GetOrdermsgService proxy, which covers the Wechatpay order post, account detail
     * reads and writes, and the photo upload.
     */
    public static GetOrdermsgService getOrdermsg() {
        if (getOrdermsgService == null) {
            synchronized (Api.class) {
                if (getOrdermsgService == null) {
                    getOrdermsgService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(GetOrdermsgService.class);
                }
            }
        }
        return getOrdermsgService;
    }

    /**
     * Lazily creates the RegisterstoreService proxy.
     */
    public static RegisterstoreService doRegisterstore() {
        if (registerstoreService == null) {
            synchronized (Api.class) {
                if (registerstoreService == null) {
                    registerstoreService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(RegisterstoreService.class);
                }
            }
        }
        return registerstoreService;
    }

    /**
     * Returns the FileuploadService proxy for its single multipart upload call.
     */
    public static FileuploadService doFileload() {
        if (fileuploadService == null) {
            synchronized (Api.class) {
                if (fileuploadService == null) {
                    fileuploadService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(FileuploadService.class);
                }
            }
        }
        return fileuploadService;
    }

    /**
     * Lazily creates the StoreInformationService proxy.
     */
    public static StoreInformationService getStoreInformation() {
        if (storeInformationService == null) {
            synchronized (Api.class) {
                if (storeInformationService == null) {
                    storeInformationService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(StoreInformationService.class);
                }
            }
        }
        return storeInformationService;
    }

    /**
     * Lazily creates the UploadingGoodsService proxy.
     */
    public static UploadingGoodsService uploadingGoods() {
        if (uploadingGoodsService == null) {
            synchronized (Api.class) {
                if (uploadingGoodsService == null) {
                    uploadingGoodsService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(UploadingGoodsService.class);
                }
            }
        }
        return uploadingGoodsService;
    }

    /**
     * Lazily creates the TypeService proxy.
     */
    public static TypeService getType() {
        if (typeService == null) {
            synchronized (Api.class) {
                if (typeService == null) {
                    typeService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(TypeService.class);
                }
            }
        }
        return typeService;
    }

    /**
     * Lazily creates the SupplyService proxy.
     */
    public static SupplyService getSupplylist() {
        if (supplyService == null) {
            synchronized (Api.class) {
                if (supplyService == null) {
                    supplyService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(SupplyService.class);
                }
            }
        }
        return supplyService;
    }

    /**
     * Lazily creates the ShopmsgService proxy.
     */
    public static ShopmsgService getShoplist() {
        if (shopmsgService == null) {
            synchronized (Api.class) {
                if (shopmsgService == null) {
                    shopmsgService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(ShopmsgService.class);
                }
            }
        }
        return shopmsgService;
    }

    /**
     * Returns the CommodityDetailService proxy, which both reads goods details and posts to
     * shopcar/caradd.
     */
    public static CommodityDetailService getCommodityDetail() {
        if (commodityDetailService == null) {
            synchronized (Api.class) {
                if (commodityDetailService == null) {
                    commodityDetailService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(CommodityDetailService.class);
                }
            }
        }
        return commodityDetailService;
    }

    /**
     * Lazily creates the ShopCarService proxy.
     */
    public static ShopCarService getShopCarList() {
        if (shopCarService == null) {
            synchronized (Api.class) {
                if (shopCarService == null) {
                    shopCarService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(ShopCarService.class);
                }
            }
        }
        return shopCarService;
    }

    /**
     * Returns the AddAddressService proxy; besides listing, the same object adds, updates and
     * deletes addresses.
     */
    public static AddAddressService getAddressList() {
        if (addAddressService == null) {
            synchronized (Api.class) {
                if (addAddressService == null) {
                    addAddressService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(AddAddressService.class);
                }
            }
        }
        return addAddressService;
    }

    /**
     * Returns the DefaultAddressService proxy for the status-filtered address read and the goods
     * order post.
     */
    public static DefaultAddressService getDefaultAddress() {
        if (defaultAddressService == null) {
            synchronized (Api.class) {
                if (defaultAddressService == null) {
                    defaultAddressService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(DefaultAddressService.class);
                }
            }
        }
        return defaultAddressService;
    }

    /**
     * Returns the NearbyService proxy for both the dynamic list and the nearby person list.
     */
    public static NearbyService getNearbylist() {
        if (nearbyService == null) {
            synchronized (Api.class) {
                if (nearbyService == null) {
                    nearbyService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(NearbyService.class);
                }
            }
        }
        return nearbyService;
    }
}
