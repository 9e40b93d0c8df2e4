/*
 * Keeps the app's region data on one shared instance: a hot-city list, and the full city list
 * regrouped by letter. getAddressFromNet sends a GET request. On success its callback replaces
 * hotCities in place, hands the response's City_list to saveAllCityList, which calls addList once
 * per letter to rebuild allCityLists, and only then posts an AddressEvent. The request method
 * returns nothing, so callers read the getters after that event. A failed request only logs and
 * leaves both lists as they were.
 */
package com.example.administrator.myapplication.dbservices.address;

import com.example.administrator.myapplication.dbservices.address.bean.AllCityList;
import com.example.administrator.myapplication.dbservices.address.bean.City_list;
import com.example.administrator.myapplication.dbservices.address.bean.Hot_city;
import com.example.administrator.myapplication.dbservices.address.bean.I;
import com.example.administrator.myapplication.dbservices.address.bean.O;
import com.example.administrator.myapplication.dbservices.address.bean.RegionListBean;
import com.example.administrator.myapplication.dbservices.address.bean.U;
import com.example.administrator.myapplication.dbservices.address.bean.V;
import com.example.administrator.myapplication.dbservices.address.event.AddressEvent;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.CL;
import com.privarex.library.base.utils.RuleUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class AddressManage {
    private static String TAG=AddressManage.class.getSimpleName();

    /**
     * Package-private and set only by getInstance; all list state below lives on this one object.
     */
    static AddressManage instance;
    /**
     * Cleared and refilled rather than reassigned, so a list obtained earlier from getHotCities
     * sees each new response's contents.
     */
    private List<Hot_city> hotCities=new ArrayList<>();

    /**
     * Empty until the first successful response; afterwards it holds exactly 26 groups, A to Z,
     * rebuilt in place like hotCities.
     */
    private List<AllCityList> allCityLists=new ArrayList<>();

    public List<Hot_city> getHotCities() {
        return hotCities;
    }

    public List<AllCityList> getAllCityLists() {
        return allCityLists;
    }



    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static AddressManage getInstance(){
        if(instance==null){
            synchronized (AddressManage.class){
                instance=new AddressManage();
            }
        }
        return instance;
    }

    /**
     * Holds the City_list from the most recent response; onSuccess nulls it and then reassigns it.
     */
    private City_list city_list=null;
    /**
     * Nothing is returned here: results arrive only through the callback, which updates the shared
     * lists and posts an event.
     */
    public void getAddressFromNet(){
        String url="https://api.example/api/common/region";
        RequestParams params=new RequestParams(url);
        XHttp.get(params, RegionListBean.class, new RequestCallBack<RegionListBean>() {
            @Override
            public void onSuccess(RegionListBean message) {
                // A null body changes nothing and posts no event, so subscribers keep the previous
                // data.
                if(message!=null){
                    List<Hot_city> cityList=message.getHot_city();
                    // When the hot-city list is reported empty it is swapped for a fresh list, so
                    // the size and addAll calls below have a list to work on; hotCities then ends
                    // up empty.
                    if(RuleUtils.isEmptyList(cityList)){
                        cityList=new ArrayList<>();
                    }
                    CL.e(TAG,"获取地址数据  长度为:"+cityList.size());
                    // Clearing before addAll makes a response replace the old entries rather than
                    // append to them; for example, 5 old and 3 new entries leave 3.
                    hotCities.clear();
                    city_list=null;
                    hotCities.addAll(cityList);
                    CL.e(TAG,"获取地址数据  hotCities里面的长度:"+hotCities.size());

                    // saveAllCityList reads every letter from this object; a missing city_list
                    // yields 26 empty groups.
                    city_list=message.getCity_list();
                    saveAllCityList(city_list);
                    // Posted after both lists are rebuilt, so a subscriber reading the getters
                    // sees the same response in each; the event itself carries no data.
                    EventBus.getDefault().post(new AddressEvent());
                }
            }

            @Override
            public void onError(FailedReason reason, String message) {
                // No retry and no event; both lists keep the contents of the last successful
                // response.
                CL.e(TAG,"请求的错误："+message);
            }

            @Override
            public void onFinish() {
            }
        },url);
    }

    /**
     * Clears the groups, then adds one per letter. The call order fixes each group's index, so
     * group 0 is A and D sits at index 3.
     */
    private void saveAllCityList(City_list city_list) {
        allCityLists.clear();

        addList(city_list,"A");
        addList(city_list,"B");
        addList(city_list,"C");
        addList(city_list,"D");
        addList(city_list,"E");
        addList(city_list,"F");
        addList(city_list,"G");
        addList(city_list,"H");
        addList(city_list,"I");
        addList(city_list,"J");
        addList(city_list,"K");
        addList(city_list,"L");
        addList(city_list,"M");
        addList(city_list,"N");
        addList(city_list,"O");
        addList(city_list,"P");
        addList(city_list,"Q");
        addList(city_list,"R");
        addList(city_list,"S");
        addList(city_list,"T");
        addList(city_list,"U");
        addList(city_list,"V");
        addList(city_list,"W");
        addList(city_list,"X");
        addList(city_list,"Y");
        addList(city_list,"Z");

    }

    /**
     * Always appends exactly one group tagged with the given letter, whatever the input; a null
     * city_list or a letter with no case gives an empty group. For example, a getB() with 3
     * entries yields group B holding those 3 entries.
     */
    private void addList(City_list city_list, String A) {

        AllCityList allCityList=new AllCityList();
        allCityList.ShouZiMu=A;
        allCityList.list=new ArrayList<>();

        // The early return skips the switch, because every branch calls a getter on city_list.
        if(city_list==null){
            allCityLists.add(allCityList);
            return;
        }

        // Matching is exact and case-sensitive: a lowercase a would reach default and produce an
        // empty group tagged a.
        switch (A){
            case "A":
                allCityList.list.addAll(orEmpty(city_list.getA()));
                break;
            case "B":
                allCityList.list.addAll(orEmpty(city_list.getB()));
                break;
            case "C":
                allCityList.list.addAll(orEmpty(city_list.getC()));
                break;
            case "D":
                allCityList.list.addAll(orEmpty(city_list.getD()));
                break;
            case "E":
                allCityList.list.addAll(orEmpty(city_list.getE()));
                break;
            case "F":
                allCityList.list.addAll(orEmpty(city_list.getF()));
                break;
            case "G":
                allCityList.list.addAll(orEmpty(city_list.getG()));
                break;
            case "H":
                allCityList.list.addAll(orEmpty(city_list.getH()));
                break;
            case "I":
                // City_list never fills I, O, U and V, so their getters always return null. Any
                // other letter may also be missing, so every letter is null-guarded.
                allCityList.list.addAll(city_list.getI()==null?new ArrayList<I>():city_list.getI());
                break;
            case "J":
                allCityList.list.addAll(orEmpty(city_list.getJ()));
                break;
            case "K":
                allCityList.list.addAll(orEmpty(city_list.getK()));
                break;
            case "L":
                allCityList.list.addAll(orEmpty(city_list.getL()));
                break;
            case "M":
                allCityList.list.addAll(orEmpty(city_list.getM()));
                break;
            case "N":
                allCityList.list.addAll(orEmpty(city_list.getN()));
                break;
            case "O":
                allCityList.list.addAll(city_list.getO()==null?new ArrayList<O>():city_list.getO());
                break;
            case "P":
                allCityList.list.addAll(orEmpty(city_list.getP()));
                break;
            case "Q":
                allCityList.list.addAll(orEmpty(city_list.getQ()));
                break;
            case "R":
                allCityList.list.addAll(orEmpty(city_list.getR()));
                break;
            case "S":
                allCityList.list.addAll(orEmpty(city_list.getS()));
                break;
            case "T":
                allCityList.list.addAll(orEmpty(city_list.getT()));
                break;
            case "U":
                allCityList.list.addAll(city_list.getU()==null?new ArrayList<U>():city_list.getU());
                break;
            case "V":
                allCityList.list.addAll(city_list.getV()==null?new ArrayList<V>():city_list.getV());
                break;
            case "W":
                allCityList.list.addAll(orEmpty(city_list.getW()));
                break;
            case "X":
                allCityList.list.addAll(orEmpty(city_list.getX()));
                break;
            case "Y":
                allCityList.list.addAll(orEmpty(city_list.getY()));
                break;
            case "Z":
                allCityList.list.addAll(orEmpty(city_list.getZ()));
                break;
            default:
                break;
        }
        allCityLists.add(allCityList);
    }

    /**
     * Returns the argument itself when it is non-null, so addAll copies its elements into the
     * group's own list; a null gives an empty list that adds nothing.
     */
    private static <T> List<T> orEmpty(List<T> list) {
        return list==null?new ArrayList<T>():list;
    }
}
