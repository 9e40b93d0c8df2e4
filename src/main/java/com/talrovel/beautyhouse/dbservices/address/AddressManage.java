/*
 * Fetches region data over HTTP and keeps it in one shared instance for callers to read.
 * getAddressFromNet sends a GET request. On a non-null reply, the callback replaces hotCities,
 * stores the reply's City_list, rebuilds allCityLists through saveAllCityList and addList, and
 * then posts an AddressEvent on the default EventBus. Both lists stay empty until the first
 * successful reply and are refilled in place on each later one, so callers should read the getters
 * after that event.
 */
package com.talrovel.beautyhouse.dbservices.address;

import com.talrovel.beautyhouse.dbservices.address.bean.AllCityList;
import com.talrovel.beautyhouse.dbservices.address.bean.City_list;
import com.talrovel.beautyhouse.dbservices.address.bean.Hot_city;
import com.talrovel.beautyhouse.dbservices.address.bean.I;
import com.talrovel.beautyhouse.dbservices.address.bean.O;
import com.talrovel.beautyhouse.dbservices.address.bean.RegionListBean;
import com.talrovel.beautyhouse.dbservices.address.bean.U;
import com.talrovel.beautyhouse.dbservices.address.bean.V;
import com.talrovel.beautyhouse.dbservices.address.event.AddressEvent;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.RuleUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * 地址的管理者
 */
public class AddressManage {

    private static String TAG = AddressManage.class.getSimpleName();

    /**
     * Cleared and refilled rather than replaced, so a list obtained earlier from getHotCities
     * shows the new contents after each successful reply.
     */
    private List<Hot_city> hotCities = new ArrayList<>();
    /**
     * Follows the same in-place rule as hotCities. After a reply with a City_list it holds 26
     * entries, ordered A to Z; after a reply without one it is empty.
     */
    private List<AllCityList> allCityLists = new ArrayList<>();
    /**
     * Holds the last City_list from a reply; it is null before the first reply and when a reply
     * carried none.
     */
    private City_list city_list = null;

    public List<Hot_city> getHotCities() {
        return hotCities;
    }

    public List<AllCityList> getAllCityLists() {
        return allCityLists;
    }

    /**
     * Creates the instance when the field is still null and otherwise returns the stored one;
     * getAddressFromNet writes its results into that object's lists.
     */
    public static AddressManage getInstance() {
        if (instance == null)
            synchronized (AddressManage.class) {
                instance = new AddressManage();
            }
        return instance;
    }

    static AddressManage instance;


    /**
     * Results are handled in the callback below rather than returned; stored data changes only in
     * onSuccess, and a failed or null reply leaves earlier data in place.
     */
    public void getAddressFromNet() {
        RequestParams params = new RequestParams("https://api.example/api/common/region");
        XHttp.get(params, RegionListBean.class, new RequestCallBack<RegionListBean>() {
            @Override
            public void onSuccess(RegionListBean result) {
                // A null result skips the whole update and posts no event.
                if (result != null) {
                    List<Hot_city> _hlis = result.getHot_city();
                    // When RuleUtils.isEmptyList flags the list, a fresh empty list is used
                    // instead, so the size call and addAll below get a list object.
                    if (RuleUtils.isEmptyList(_hlis))
                        _hlis = new ArrayList<>();
                    CL.e(TAG, "获取地址数据  长度为:" + _hlis.size());
                    // Old values are dropped before the new ones go in, so a reply without hot
                    // cities leaves hotCities empty rather than stale.
                    AddressManage.this.hotCities.clear();
                    AddressManage.this.city_list = null;
                    AddressManage.this.hotCities.addAll(_hlis);
                    CL.e(TAG, "获取地址数据  hotCities里面的长度:" + AddressManage.this.hotCities.size());
                    AddressManage.this.city_list = result.getCity_list();
                    // Rebuilds allCityLists from the field just set; a null City_list leaves
                    // allCityLists empty.
                    saveAllCityList(city_list);

                    // Posted only after hotCities and allCityLists hold the new data, so a
                    // subscriber reading the getters sees them filled.
                    EventBus.getDefault().post(new AddressEvent());
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                CL.e(TAG, "请求的错误：" + errorInfo);
            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/common/region");

    }

    /**
     * Clears first so each call starts empty, then adds one entry per letter in A to Z order. For
     * example, a City_list with only the B list set gives 26 entries, and only the B entry has
     * items.
     */
    private void saveAllCityList(City_list _city_List) {
        allCityLists.clear();
        if (_city_List == null)
            return;
        addList(_city_List, "A");
        addList(_city_List, "B");
        addList(_city_List, "C");
        addList(_city_List, "D");
        addList(_city_List, "E");
        addList(_city_List, "F");
        addList(_city_List, "G");
        addList(_city_List, "H");
        addList(_city_List, "I");
        addList(_city_List, "J");
        addList(_city_List, "K");
        addList(_city_List, "L");
        addList(_city_List, "M");
        addList(_city_List, "N");
        addList(_city_List, "O");
        addList(_city_List, "P");
        addList(_city_List, "Q");
        addList(_city_List, "R");
        addList(_city_List, "S");
        addList(_city_List, "T");
        addList(_city_List, "U");
        addList(_city_List, "V");
        addList(_city_List, "W");
        addList(_city_List, "X");
        addList(_city_List, "Y");
        addList(_city_List, "Z");
    }

    /**
     * 给集合AllCityList添加数据
     */
    private void addList(City_list _city_List, String shouzimu) {
        AllCityList allCityList = new AllCityList();
        allCityList.ShouZiMu = shouzimu;
        allCityList.list = new ArrayList<>();

        // A letter outside A to Z falls to default and still yields an entry with an empty list.
        switch (shouzimu) {
            case "A":
                allCityList.list.addAll(orEmpty(_city_List.getA()));
                break;
            case "B":
                allCityList.list.addAll(orEmpty(_city_List.getB()));
                break;
            case "C":
                allCityList.list.addAll(orEmpty(_city_List.getC()));
                break;
            case "D":
                allCityList.list.addAll(orEmpty(_city_List.getD()));
                break;
            case "E":
                allCityList.list.addAll(orEmpty(_city_List.getE()));
                break;
            case "F":
                allCityList.list.addAll(orEmpty(_city_List.getF()));
                break;
            case "G":
                allCityList.list.addAll(orEmpty(_city_List.getG()));
                break;
            case "H":
                allCityList.list.addAll(orEmpty(_city_List.getH()));
                break;
            case "I":
                // Applies the same null-to-empty rule as orEmpty, written inline.
                allCityList.list.addAll(_city_List.getI() == null ? new ArrayList<I>() : _city_List.getI());
                break;
            case "J":
                allCityList.list.addAll(orEmpty(_city_List.getJ()));
                break;
            case "K":
                allCityList.list.addAll(orEmpty(_city_List.getK()));
                break;
            case "L":
                allCityList.list.addAll(orEmpty(_city_List.getL()));
                break;
            case "M":
                allCityList.list.addAll(orEmpty(_city_List.getM()));
                break;
            case "N":
                allCityList.list.addAll(orEmpty(_city_List.getN()));
                break;
            case "O":
                allCityList.list.addAll(_city_List.getO() == null ? new ArrayList<O>() : _city_List.getO());
                break;
            case "P":
                allCityList.list.addAll(orEmpty(_city_List.getP()));
                break;
            case "Q":
                allCityList.list.addAll(orEmpty(_city_List.getQ()));
                break;
            case "R":
                allCityList.list.addAll(orEmpty(_city_List.getR()));
                break;
            case "S":
                allCityList.list.addAll(orEmpty(_city_List.getS()));
                break;
            case "T":
                allCityList.list.addAll(orEmpty(_city_List.getT()));
                break;
            case "U":
                allCityList.list.addAll(_city_List.getU() == null ? new ArrayList<U>() : _city_List.getU());
                break;
            case "V":
                allCityList.list.addAll(_city_List.getV() == null ? new ArrayList<V>() : _city_List.getV());
                break;
            case "W":
                allCityList.list.addAll(orEmpty(_city_List.getW()));
                break;
            case "X":
                allCityList.list.addAll(orEmpty(_city_List.getX()));
                break;
            case "Y":
                allCityList.list.addAll(orEmpty(_city_List.getY()));
                break;
            case "Z":
                allCityList.list.addAll(orEmpty(_city_List.getZ()));
                break;
            default:
                break;
        }
        allCityLists.add(allCityList);

    }

    /**
     * Returns the list itself or a new empty one, because addAll throws a NullPointerException
     * when given null.
     */
    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }


}
