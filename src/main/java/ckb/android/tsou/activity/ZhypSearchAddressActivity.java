/*
 * Lets the user pick an address inside the city passed in by the caller. A continuous AMap
 * location client gets a first usable fix and writes its POI name into the search box. Each
 * non-blank edit of that box runs an asynchronous AMap keyword POI search confined to that city,
 * and matching POIs become list rows; otherwise a no-data panel is shown. Tapping a row broadcasts
 * the chosen title and coordinates and closes the screen. The back_* fields are shared by the
 * location callback, the search callback and the click handler, which overwrite them in turn.
 */
package ckb.android.tsou.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ckb.android.tsou.adapter.SearchResultListAdapter;
import ckb.android.tsou.tuils.ToastShow;
import ckb.android.tsou.tuils.VolleyRequestUtil;

import cn.sylavik.entity.SuggestAddressInfo;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.baidu.locTest.Location;
import com.example.zszpw_9.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ZhypSearchAddressActivity extends BaseConstantsActivity implements AdapterView.OnItemClickListener {


    /**
     * Serves both as the log tag and as the Volley request tag cancelled in onDestroy.
     */
    private static final String TAG = "ZhypSearchAddressActivity";
    /***************** 顶部 *********************************/
    private ImageButton back_img;//返回键
    private EditText search_edit;//输入栏
    private ImageView delete_search_word_image;//删除键
    private TextView quxiao_label;//取消键
    private SwipeRefreshLayout srfh;
    private RelativeLayout no_data_layout;
    private TextView no_data_text;
    private ListView contact_listview;

    private SearchResultListAdapter adapter;

    private boolean listview_is_open;
    private boolean need_location_reset;

    private PoiResult poiResult; // poi返回的结果
    /**
     * Holds the most recent query; each doSearchQuery call replaces it, and the search callback
     * compares replies against it to ignore older ones.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /********************* 该activity的定位器 *******************************/
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private boolean isFirstLoc = true;
    private ProgressDialog progDialog = null;// 搜索时进度条

    /**
     * Only doSearchQuery sets this, always to 0, so every search here asks for the first page
     * only.
     */
    private int currentPage = 0;
    /**
     * Fallback keyword that doSearchQuery uses when its address argument is null or empty.
     */
    private String jieshou_address = "";
    /**
     * Reused buffer of result rows; it is cleared and refilled on each search that returns POIs,
     * then handed to the adapter.
     */
    private List<SuggestAddressInfo> suggest_address_list = new ArrayList<SuggestAddressInfo>();

    /**
     * Current selection: written by a location fix, then by the first item of each successful
     * search, then by a list tap, whose values are the ones broadcast.
     */
    private String back_location_detail = "";
    private String back_poiname = "";
    private String back_country = "";
    private String back_province = "";
    private String back_city = "";
    private String back_region = "";
    private String back_address = "";
    /**
     * Start at 0; the location callback treats a zero latitude or longitude as no usable fix.
     */
    private Double back_latitude = 0D;
    private Double back_longtitude = 0D;

    /************* 传递需要的参数 ***********************/
    private String jieshou_city = "";

    // 定位监听
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null location or a nonzero error code only shows a retry toast and leaves the
            // client running, so it tries again at the interval set in getDefaultOption.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    // 定位成功回调信息，设置相关消息
                    back_location_detail = amapLocation.getLocationDetail();
                    back_poiname = amapLocation.getPoiName();
                    back_country = amapLocation.getCountry();// 获取国家
                    back_province = amapLocation.getProvince(); // 省信息
                    back_city = amapLocation.getCity(); // 城市信息
                    back_region = amapLocation.getDistrict();// 城区信息
                    back_address = amapLocation.getAddress();
                    back_latitude = amapLocation.getLatitude();//获得纬度
                    back_longtitude = amapLocation.getLongitude();//获取经度

                    Log.e(TAG, "定位成功得到的back_country=" + back_country);
                    Log.e(TAG, "定位成功得到的back_province=" + back_province);
                    Log.e(TAG, "定位成功得到的back_city=" + back_city);
                    Log.e(TAG, "定位成功得到的back_region=" + back_region);
                    Log.e(TAG, "定位成功得到的back_address=" + back_address);
                    Log.e(TAG, "定位成功得到的back_latitude=" + String.valueOf(back_latitude));
                    Log.e(TAG, "定位成功得到的back_longtitude=" + String.valueOf(back_longtitude));
                    Log.e(TAG, "定位成功得到的back_poiname=" + back_poiname);
                    Log.e(TAG, "定位成功得到的back_location_detail=" + back_location_detail);

                    // Both coordinates must be nonzero before the fix is used, otherwise the
                    // callback waits for the next update. Stopping here matters because the client
                    // is continuous and would keep rewriting the search box on every update.
                    if (back_latitude != 0 && back_longtitude != 0) {
                        stopLocation();
                        if (need_location_reset) {
                            need_location_reset = false;
                        }
                        // setText fires afterTextChanged, which already calls doSearchQuery for a
                        // non-blank name, so the next line starts a second search; for an empty
                        // name only that explicit call runs, and it falls back to jieshou_address.
                        search_edit.setText(back_poiname);
                        doSearchQuery(true, back_poiname);
                    }
                } else {
                    ToastShow.getInstance(ZhypSearchAddressActivity.this).show("定位失败,请重试");
                }
            } else {
                ToastShow.getInstance(ZhypSearchAddressActivity.this).show("定位失败,请重试");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhyp_search_address);
        Location.getInstance().addActivity(this);

        /************ 接收上个页面传递过来的参数 ********************/
        jieshou_city = getIntent().getExtras().getString("jieshou_city");
        Log.e(TAG, "接收到的jieshou_city=" + jieshou_city);

        adapter = new SearchResultListAdapter(this);

        // Views must be looked up before setAdapter and before location starts, because the first
        // fix writes into search_edit.
        InitView();

        contact_listview.setAdapter(adapter);
        initLocation(); startLocation();
    }

    /**
     * 构造查询条件，实现查询逻辑
     */
    protected void doSearchQuery(boolean need_point, String address) {
        // Each search restarts at page 0 and replaces query, so replies to earlier searches stop
        // matching.
        currentPage = 0;
        // 构造查询条件,在这里我们使用最简单的一种，直接输入需要检索的关键字
        if (address != null && !address.equals("")) {
            query = new PoiSearch.Query(address, "", jieshou_city);// 第一个参数表示查询关键字，第二个参数表示查询种类，第三个参数表示所在城市
        } else {
            query = new PoiSearch.Query(
                    jieshou_address, "", jieshou_city);// 第一个参数表示查询关键字，第二个参数表示查询种类，第三个参数表示所在城市
        }
        // With page 0 and page size 50, one request returns at most the first 50 POIs.
        query.setPageSize(50);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        // Confines results to jieshou_city instead of only ranking that city first.
        query.setCityLimit(true); // 是否限制在当前城市中搜索
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // Any code other than 1000 shows the failure text; a null result or a result
                // without a query shows the empty text instead.
                if (rCode == 1000) {
                    if (result != null && result.getQuery() != null) {// 搜索poi的结果
                        // A reply whose query differs from the latest one is dropped with no UI
                        // change, so a slow reply from an earlier keystroke cannot overwrite newer
                        // rows.
                        if (result.getQuery().equals(query)) {// 是否是同一条
                            poiResult = result;

                            List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                            List<SuggestionCity> suggestionCities = poiResult
                                    .getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
                            if (poiItems != null && poiItems.size() > 0) {
                                // Clearing first keeps rows from accumulating across searches.
                                if (suggest_address_list != null && suggest_address_list.size() > 0) {
                                    suggest_address_list.clear();
                                }
                                Log.e(TAG, "当前模糊搜索到的地址列表长度是:" + poiItems.size());
                                for (int i = 0; i < poiItems.size(); i++) {
                                    Log.e(TAG, "i=" + i + ":" + poiItems.get(i).getCityName() + ";" + poiItems.get(i).getSnippet());
                                    // The bound admits indices 0 through 50, so a list of up to 51
                                    // items is copied whole; each item's getLatLonPoint() must be
                                    // non-null.
                                    if (i <= 50) {
                                        SuggestAddressInfo suggest_address_info = new SuggestAddressInfo();
                                        suggest_address_info.setCity(poiItems.get(i).getCityName());
                                        suggest_address_info.setKey(poiItems.get(i).getTitle());
                                        suggest_address_info.setDistrict(poiItems.get(i).getSnippet());
                                        suggest_address_info.setLatitude(poiItems.get(i).getLatLonPoint().getLatitude());
                                        suggest_address_info.setLongtitude(poiItems.get(i).getLatLonPoint().getLongitude());
                                        suggest_address_list.add(suggest_address_info);
                                    }
                                }
                                // The adapter's old rows are cleared before it receives the
                                // rebuilt list.
                                adapter.ClearDataList();
                                adapter.SetAdvList(suggest_address_list);
                                no_data_layout.setVisibility(View.GONE);
                                // The first result becomes the default selection in back_*,
                                // replacing the location values until a row is tapped.
                                back_longtitude = poiItems.get(0).getLatLonPoint().getLongitude();
                                back_address = poiItems.get(0).getTitle();
                                back_latitude = poiItems.get(0).getLatLonPoint().getLatitude();
                                listview_is_open = true;
                            } else if (suggestionCities != null
                                    && suggestionCities.size() > 0) {
                                no_data_text.setText("未搜索到任何附近地址");
                                no_data_text.setClickable(false);
                                no_data_layout.setVisibility(View.VISIBLE);
                            } else {
                                no_data_text.setText("未搜索到任何附近地址");
                                no_data_text.setClickable(false);
                                no_data_layout.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        no_data_text.setText("未搜索到任何附近地址");
                        no_data_text.setClickable(false);
                        no_data_layout.setVisibility(View.VISIBLE);
                    }
                } else {
                    no_data_text.setText("搜索失败");
                    no_data_text.setClickable(false);
                    no_data_layout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {

            }

        });

        // Returns at once; onPoiSearched receives the reply later.
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected void onDestroy() {
        // Cancels Volley requests tagged with TAG and releases the location client before the
        // activity is removed from Location's list.
        VolleyRequestUtil.getInstance(this).cancelRequest(TAG);
        destroyLocation();
        Location.getInstance().finishActivity(this);
        super.onDestroy();
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        // Together with setOnceLocation(false) below, the client reports every 2000 ms until
        // stopLocation is called, which is why the listener stops it after the first usable fix.
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // setLocationProtocol is static, so it sets the protocol for the AMap location classes
        // globally rather than only on mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }

    /**
     * 销毁定位客户端，同时销毁本地定位服务。
     */
    private void destroyLocation() {
        // The null check plus the reset to null make a second call a no-op.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 停止定位
     *
     */
    private void stopLocation() {
        // 停止定位
        locationClient.stopLocation();
    }

    /**
     * 初始化定位
     *
     */
    private void initLocation() {
        // 初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        // initLocation has to run before startLocation and stopLocation, which use locationClient
        // without a null check; startLocation reapplies this same option object.
        locationOption = getDefaultOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 开始定位
     *
     */
    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }


    private void InitView() {
        /*********************** 头部 *************************/
        back_img = (ImageButton) findViewById(R.id.back_img);
        // Back and cancel both just close the screen with no broadcast, so no address is chosen.
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        search_edit = (EditText) findViewById(R.id.search_edit);
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String address_str = s.toString();
                Log.e(TAG, "address_str=" + address_str);
                // Whitespace-only text hides the delete icon but starts no search and leaves the
                // list unchanged; any other text searches on every change, so typing three
                // characters fires three searches.
                if (!address_str.trim().equals("")) {
                    delete_search_word_image.setVisibility(View.VISIBLE);
                    doSearchQuery(true, address_str);
                } else {
                    delete_search_word_image.setVisibility(View.GONE);
                }
            }
        });

        // This view is looked up after the watcher that uses it is attached; that works because no
        // text change happens before InitView returns.
        delete_search_word_image = (ImageView) findViewById(R.id.delete_search_word_image);
        delete_search_word_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through the watcher, which hides this icon and starts no search.
                search_edit.setText("");
            }
        });

        quxiao_label = (TextView) findViewById(R.id.quxiao_label);
        quxiao_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /**********************************************/
        no_data_layout = (RelativeLayout) findViewById(R.id.no_data_layout);
        no_data_text = (TextView) findViewById(R.id.no_data_text);
        no_data_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        contact_listview = (ListView) findViewById(R.id.contact_listview);
        // Taps are handled by this activity's onItemClick.
        contact_listview.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // position indexes the adapter's current data list, so the values come from the rows last
        // shown.
        back_address = adapter.getDataList().get(position).getKey();
        back_latitude = adapter.getDataList().get(position).getLatitude();
        back_longtitude = adapter.getDataList().get(position).getLongtitude();
        Log.e(TAG, "onItemClick取到的back_address=" + back_address);
        Log.e(TAG, "onItemClick取到的back_latitude=" + back_latitude);
        Log.e(TAG, "onItemClick取到的back_longtitude=" + back_longtitude);

        // The selection leaves as a broadcast with action MAIN_CHOOSE_ADDRESS_SUCCESS_RECEIVER,
        // not as an activity result, so any receiver registered for that action gets the title and
        // coordinates.
        sendBroadcast(new Intent("MAIN_CHOOSE_ADDRESS_SUCCESS_RECEIVER")
                .putExtra("back_address", back_address)
                .putExtra("back_latitude", back_latitude)
                .putExtra("back_longtitude", back_longtitude));
        finish();
    }
}
