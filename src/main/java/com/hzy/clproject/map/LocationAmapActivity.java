/*
 * Lets the user pick an address on a Baidu map and returns it to the caller as the "locationValue"
 * extra with RESULT_OK. Once coarse location permission is granted in onStart, a one-off location
 * fix feeds the map, and the map centre is reverse-geocoded into a list of nearby points of
 * interest. Typing in the search box runs a city POI search when the text contains 市 and a
 * suggestion search otherwise; each result replaces the list adapter, and tapping a row moves the
 * map to it. jobAddress holds the rows that selection indexes refer to, while isFirstLocation and
 * mIsCurrSearchAction are flags that link a fix, recentring or search to the next map-move or
 * geocode callback.
 */
package com.hzy.clproject.map;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.ContentObserver;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ZoomControls;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.util.GsonUtils;
import com.hzy.clproject.R;
import com.hzy.clproject.base.BaseToolbarActivity;
import com.hzy.clproject.map.listener.MyGetSuggResultListener;
import com.hzy.clproject.map.permission.OnPermisionListener;
import com.hzy.clproject.map.permission.PermissionHandler;
import com.hzy.clproject.map.permission.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class LocationAmapActivity extends BaseToolbarActivity {

    /**
     * Request code for the system location-settings screen; onActivityResult uses it to start the
     * location client once GPS is on.
     */
    public static final int RESULT_OPEN_GPS = 1;
    public String mCity; //所在城市
    private double mCurrLatitude; //当前所在位置纬度
    private double mCurrLongitude; //当前所在位置经度
    /**
     * Sent as the accuracy of every my-location update in refreshBaiduMap, in place of the fix's
     * own accuracy.
     */
    public float radius = 2000; //定位精度
    public LocationClient mLocationClient = null;

    @BindView(R.id.recyclerView)
    RecyclerView mLvAddressNews; //地址列表
    @BindView(R.id.et_usercenter_edit_selete_job_address_search_input)
    EditText mEtInputSearch;     //地址搜索框
    @BindView(R.id.btn_edit_address_center)
    View centerLocationView;          //定位控件
    @BindView(R.id.mapView)
    MapView mBaiduMapView;        //地图控件
    @BindView(R.id.iv_map_center)
    ImageView mIvMapCenter;       //地图中心图标


    /**
     * Rows behind the list. setSelectP indexes it by adapter position, so it must hold the same
     * items in the same order as the current adapter. setBaseAdater refills it in place, and
     * setArrayAdater swaps in the suggestion list.
     */
    private List<LocationGpsBean> jobAddress = new ArrayList<>();

    /**
     * While set, the next reverse-geocode result puts the exact address first and the next map
     * stop triggers a lookup; the geocode callback clears it.
     */
    private boolean isFirstLocation = false;

    private PoiSearch mPoiSearch;
    private SuggestionSearch mSuggestionSearch;
    private GeoCoder mSearch;
    private BaiduMap mbaiduMap;

    /**
     * Delay in milliseconds before the GPS dialog appears after permission is granted.
     */
    private int mShowGpsDialogTime = 2 * 1000; //延迟显示定位设置  对话框时间
    private LocationManager mLocationManager;
    private OpenGPSDialog mOpenGPSDialog;
    /**
     * Kept so onDestroy can remove the pending dialog task.
     */
    private Runnable mRunnable;

    private LatLng mapCenterLatLng;
    private LocationAdapter mAdapter;
    /**
     * Handler of the last permission request that went to the system; stays null while every
     * permission was already held, which keeps both dialogs from showing.
     */
    private PermissionHandler mHandler;
    private LocationGpsBean selectGpsBean;
    /**
     * Set on each grant and cleared after the first failed POI search, so only that first failure
     * shows the permission dialog instead of a toast.
     */
    private boolean locationTag;
    private Dialog loadingDialog;
    /**
     * Set only when a city was passed in; the first search clears it and hides the loading
     * indicator.
     */
    boolean isCurrentLocation;

    /**
     * city may be null or empty, in which case no initial search runs. The chosen address comes
     * back in the caller's onActivityResult under requestCode.
     */
    public static void start(Activity activity, String city, int requestCode) {
        Intent intent = new Intent(activity, LocationAmapActivity.class);
        intent.putExtra("city", city);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentLayout() {
        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Paired with the unregisterContentObserver call in onDestroy.
        getContentResolver().registerContentObserver(
                Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED), false
                , mGpsMonitor);
        return R.layout.activity_map;
    }

    ContentObserver mGpsMonitor = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
    };

    /**
     * City passed by the caller, with a final character removed when it contains 市.
     */
    private String city = "";


    @Override
    protected void onStart() {
        super.onStart();
        PermissionHandler mapHandler = new PermissionHandler() {
            @Override
            public void onGranted() {
                // With GPS off, the dialog is posted to show after mShowGpsDialogTime; the
                // location setup below runs whether or not GPS is on.
                if (!GlobalUtils.isOpenGps(LocationAmapActivity.this)) {
                    mOpenGPSDialog = new OpenGPSDialog(LocationAmapActivity.this);
                    mOpenGPSDialog.setOnOpenGPSListener(new OpenGPSDialog.OnOpenGPSListener() {

                        @Override
                        public void confirmOpenGPS() {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, RESULT_OPEN_GPS);
                        }

                        @Override
                        public void cancelGPS() {

                        }
                    });
                    mRunnable = new Runnable() {
                        @Override
                        public void run() {
                            mOpenGPSDialog.show();
                        }
                    };
                    // The map view is null after onDestroy, and then nothing is posted.
                    if (mBaiduMapView != null) {
                        mBaiduMapView.postDelayed(mRunnable, mShowGpsDialogTime);
                    }

                }
                locationTag = true;
                initLocationAddress();
                beginLocation();
                // After a grant that followed a denial, starts the client if the start in
                // initLocationAddress left it stopped.
                if (xiaomiIsDenied) {
                    if (mLocationClient != null && !mLocationClient.isStarted()) {
                        xiaomiIsDenied = false;
                        mLocationClient.start();
                    }
                }
            }

            @Override
            public boolean onNeverAsk() {
                return super.onNeverAsk();
            }

            @Override
            public boolean onDenied() {
                // Records the denial for the next onGranted; the value from super decides whether
                // onRequestPermissionsResult still shows the denied dialog.
                xiaomiIsDenied = true;
                return super.onDenied();
            }
        };
        // Shown in the prompts of the never-ask and denied dialogs.
        mapHandler.setPermissionName(getString(R.string.permission_access_coarse_location));
        requestPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, mapHandler);
    }

    @Override
    protected void initView() {
        super.initView();
        if (getIntent() != null) {
            city = getIntent().getStringExtra("city");
        }
        // TextUtils.isEmpty also covers a missing extra, for which getStringExtra gives null.
        if (!TextUtils.isEmpty(city)) { //地址搜索
            showLoading();
            isCurrentLocation = true;
            isFirstLocation = true;
            // Drops the last character, so "杭州市" becomes "杭州". Without 市 the delayed search goes
            // to the suggestion path.
            if (city.contains("市")) {
                city = city.substring(0, city.length() - 1);
            }
            // The text watcher is only added below, so this setText starts no search; the search
            // posted next runs after 3000 ms.
            mEtInputSearch.setText(city);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    search();
                }
            }, 3000);
        }

        centerLocationView.setOnClickListener(view -> {
            moveToCenter();
        });

        mEtInputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each non-empty edit issues a new search, so one request goes out per keystroke
                // and whichever result arrives last fills the list.
                if (!TextUtils.isEmpty(s.toString())) {
                    search();
                }
            }
        });
        // Empty adapter so the list exists before any result; setBaseAdater and setArrayAdater
        // replace it.
        mAdapter = new LocationAdapter(new ArrayList<>());
        mLvAddressNews.setAdapter(mAdapter);
        mAdapter.setOnSelect(item -> {
            Intent intent = new Intent();
            // The result extra is the string GsonUtils.fromObject builds from the tapped row.
            intent.putExtra("locationValue", GsonUtils.fromObject(item));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        mbaiduMap = mBaiduMapView.getMap();
        //当地图状态改变的时候回调此方法
        mbaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

            }

            /**
             * 地图状态改变结束
             * @param mapStatus
             * 拖到屏幕后，执行具体的逆地址解析操作函数
             */
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                //地图中心经纬度
                if (isFirstLocation) {
                    // Looks up only while isFirstLocation is set. Since the geocode result clears
                    // it, later programmatic moves such as selecting a row leave the list alone.
                    mapCenterLatLng = mapStatus.target;
                    getAddressData(mapCenterLatLng);
                }
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

        });
        mbaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {

            @Override
            public void onTouch(MotionEvent motionEvent) {
                // A drag looks up the centre at the moment the finger lifts, regardless of
                // isFirstLocation.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    //地图中心经纬度
                    mapCenterLatLng = mbaiduMap.getMapStatus().target;
                    getAddressData(mapCenterLatLng);
                }
            }
        });
        mbaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {

            @Override
            public void onMapLoaded() {
            }
        });
    }

    private void initLocationAddress() {
        mbaiduMap.setMyLocationEnabled(true);
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_my_address);
        // FOLLOWING mode with the ic_my_address marker, and zoom level 15 for the first view.
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, false, mCurrentMarker);
        mbaiduMap.setMyLocationConfiguration(config);
        MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(15.0f);
        mbaiduMap.setMapStatus(u);

        // onStart reruns this, so the client of the earlier run stops before a new one replaces it.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(this);//百度定位服务类
        // Each fix stores the city and coordinates, draws the my-location marker and
        // reverse-geocodes the map centre.
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Set before the null check, so even an empty callback arms the exact-address
                // entry and the next map-stop lookup.
                isFirstLocation = true;
                if (location == null) {
                    return;
                }
                if (jobAddress != null) {
                    jobAddress.clear();
                }
                mCity = location.getCity();
                mCurrLatitude = location.getLatitude();
                mCurrLongitude = location.getLongitude();
                // The first fix builds the PoiSearch and SuggestionSearch instances. Later fixes
                // reuse them, and onDestroy destroys them.
                if (mPoiSearch == null) {
                    initSearch();
                }
                // Example: a fix at 30.25, 120.16 is drawn there with accuracy 2000, whatever
                // accuracy the fix reported.
                refreshBaiduMap(mCurrLatitude, mCurrLongitude, radius);
                // Geocodes the map's current centre, not the fix coordinates.
                mapCenterLatLng = mbaiduMap.getMapStatus().target;
                getAddressData(mapCenterLatLng);
            }
        });
        // The client starts here; beginLocation applies its options only after this method
        // returns.
        if (mLocationClient != null && !mLocationClient.isStarted()) {
            mLocationClient.start();
        }

    }

    private void beginLocation() {
        LocationClientOption option = new LocationClientOption();//百度定位服务配置类
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // A scan span of 0 sets no interval for repeated requests.
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        option.setCoorType("bd09ll");//返回的定位结果是百度经纬度，默认值gcj02
        option.setOpenGps(true); //打开GPS
        mLocationClient.setLocOption(option);

        //隐藏地图上的图标或缩放控件
        View child = mBaiduMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mBaiduMapView.showScaleControl(true);
    }

    //搜索按钮
    private void search() {

        // Set only by initView for a passed city. The loading indicator shown there, and the
        // keyboard, are hidden on the first search, whatever its outcome. The text watcher
        // searches on every keystroke, so later searches leave the keyboard up.
        if (isCurrentLocation) {
            isCurrentLocation = false;
            hideLoading();
            GlobalUtils.hideKeyboard(mEtInputSearch);
        }

        // Trimmed, so input of only spaces counts as empty and shows a toast.
        String title = mEtInputSearch.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast(getString(R.string.search_input_content_empty));
            return;
        }
        if (mPoiSearch == null) {
            initSearch();
        }
        // Examples: "杭州市西湖" gives city "杭州" and keyword "西湖"; "杭州市" gives one piece, since split
        // drops trailing empties, so the city is "" and the keyword "杭州"; "市西湖" gives city "" and
        // keyword "西湖".
        if (title.contains("市")) {
            // Makes setBaseAdater move the map to the first POI found.
            mIsCurrSearchAction = true;
            String[] split = title.split("市");
            String city = "";
            String address = "";
            if (split.length == 1) {
                address = split[0];
            }
            if (split.length >= 2) {
                city = split[0];
                address = split[1];
            }
            mPoiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(address));
        } else {
            // Before the first fix mCity is null, so suggestions are asked for with an empty city.
            mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                    .city(mCity == null ? "" : mCity).keyword(title));
        }

    }

    private void initSearch() {
        //主动检索 创建 poi
        mPoiSearch = PoiSearch.newInstance();
        OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {

            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // A null or not-found result picks one message: GPS off gives the GPS toast, the
                // first failure after a grant gives the never-ask dialog, and anything else the
                // no-result toast.
                if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    if (!GlobalUtils.isOpenGps(LocationAmapActivity.this)) {
                        showToast(getString(R.string.usercenter_selete_address_gps_close));
                    } else {
                        if (locationTag) {
                            showNeverAskDialog();
                        } else {
                            showToast(getString(R.string.usercenter_search_no_result));
                        }

                    }
                    locationTag = false;
                } else {
                    setBaseAdater(poiResult.getAllPoi());
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailResult) {
                if (poiDetailResult == null || poiDetailResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    showToast(getString(R.string.usercenter_search_no_result));
                } else {
                    if (mAdapter == null) {
                        return;
                    }
                    // Compares the i-th detail entry with the i-th adapter row and selects the
                    // first pair whose uids match.
                    for (int i = 0, size = mAdapter.getItemCount(); i < size; i++) {
                        String uid = mAdapter.getData().get(i).getuId();
                        if (TextUtils.equals(poiDetailResult.getPoiDetailInfoList().get(i).getUid(), uid)) {
                            setSelectP(i);
                            return;
                        }
                    }
                }
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        };
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
        mSuggestionSearch = SuggestionSearch.newInstance();
        // Suggestion results come back as LocationGpsBean lists and go to setArrayAdater.
        MyGetSuggResultListener searchListener = new MyGetSuggResultListener(this);
        searchListener.setOnGetSuggestionResListener(this::setArrayAdater);
        mSuggestionSearch.setOnGetSuggestionResultListener(searchListener);
    }

    private void refreshBaiduMap(double latitude, double longitude, float accuracy) {
        MyLocationData data = new MyLocationData.Builder().latitude(latitude)
                .longitude(longitude).accuracy(accuracy).build();
        mbaiduMap.setMyLocationData(data);
    }

    private void moveToCenter() {
        // Arms the flag so the map stop after this animation triggers a lookup that lists the
        // exact current address first. Before any fix, the coordinates are 0, 0.
        isFirstLocation = true;
        MapStatusUpdate status = MapStatusUpdateFactory
                .newLatLng(new LatLng(mCurrLatitude, mCurrLongitude));
        mbaiduMap.animateMapStatus(status);
    }

    private void setSelectP(int position) {

        // position comes from the adapter and must be valid in jobAddress.
        selectGpsBean = jobAddress.get(position);
        mAdapter.setPosition(position);
        mAdapter.notifyDataSetChanged();
        mLvAddressNews.smoothScrollToPosition(position);

        // Moves the map; with isFirstLocation normally clear by now, this move brings no new
        // lookup.
        searchFirstForCenter(selectGpsBean.getPt());
    }

    /**
     * Set by a city search so that its first result also recentres the map; setBaseAdater clears
     * it.
     */
    private boolean mIsCurrSearchAction = false; //是否当前搜索行为

    //适配数据
    private void setBaseAdater(List<PoiInfo> jobAddress) {
        // An empty result keeps the field and the adapter that shows it as they were.
        if (jobAddress == null || jobAddress.size() <= 0) {
            showToast(getString(R.string.usercenter_search_no_result));
            return;
        }
        // Cleared only after the empty check, so a failed search keeps the current rows.
        this.jobAddress.clear();

        if (mIsCurrSearchAction) {
            // This map move triggers a lookup only if isFirstLocation is still set.
            searchFirstForCenter(jobAddress.get(0).location);
        }
        for (PoiInfo item : jobAddress) {
            LocationGpsBean bean = new LocationGpsBean();
            bean.blackName = item.name;
            // A missing or blank address, as for a bus line or an area, falls back to the POI name.
            bean.address = item.address == null || TextUtils.isEmpty(item.address.trim()) ? item.name : item.address;
            bean.uId = item.uid;
            bean.pt = item.location;
            this.jobAddress.add(bean);
        }
        // A fresh adapter each time; unlike setArrayAdater, no row is marked with setPosition.
        mAdapter = new LocationAdapter(this.jobAddress);
        mLvAddressNews.setAdapter(mAdapter);
        mAdapter.setOnSelect(item -> {
            Intent intent = new Intent();
            Log.i("RESULT_OK==", "RESULT_OK==" + GsonUtils.fromObject(item));
            intent.putExtra("locationValue", GsonUtils.fromObject(item));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        mAdapter.setOnItemViewClickListener(new BaseAdapter.OnItemViewClickListener<LocationGpsBean>() {
            @Override
            public void onClick(int position, LocationGpsBean item) {
                setSelectP(position);
            }
        });

        // The first row is the default selection even before the user taps one.
        selectGpsBean = this.jobAddress.get(0);
        mIsCurrSearchAction = false;
    }

    private void setArrayAdater(List<LocationGpsBean> jobAddress) {
        mAdapter = new LocationAdapter(jobAddress);
        // A null or empty list still replaces the adapter, but jobAddress and the selection keep
        // their old values.
        if (jobAddress != null && jobAddress.size() > 0) {
            mAdapter.setPosition(0);
            selectGpsBean = jobAddress.get(0);
            // Takes over the suggestion list, so a later setBaseAdater clears and refills that
            // list.
            this.jobAddress = jobAddress;
            searchFirstForCenter(selectGpsBean.getPt());
        }

        mLvAddressNews.setAdapter(mAdapter);
        mAdapter.setOnItemViewClickListener((position, item) -> setSelectP(position));
        mAdapter.setOnSelect(item -> {
            Intent intent = new Intent();
            intent.putExtra("locationValue", GsonUtils.fromObject(item));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    //搜索第一条结果
    private void searchFirstForCenter(LatLng latLng) {
        // Animates to the point; onMapStatusChangeFinish then looks up only if isFirstLocation is
        // set.
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(latLng);
        mbaiduMap.animateMapStatus(status);
    }

    @Override
    public void onResume() {
        // Baidu's MapView needs the activity's resume and pause forwarded to it.
        mBaiduMapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mBaiduMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mLocationClient != null) {
            // Stopped first so no fix arrives while the map and search objects are torn down.
            mLocationClient.stop();
        }
        // The GPS dialog posted from onStart must not show after this.
        mBaiduMapView.removeCallbacks(mRunnable);
        mBaiduMapView.onDestroy();
        // Nulling it makes the null check in onStart's GPS branch skip posting.
        mBaiduMapView = null;
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
            mPoiSearch = null;
        }
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (mOpenGPSDialog != null) {
            mOpenGPSDialog.cancel();
            mOpenGPSDialog = null;
        }
        // GeoCoder created lazily by coordinateToAddress, so it may still be null here.
        if (mSearch != null) {
            mSearch.destroy();
        }
        getContentResolver().unregisterContentObserver(mGpsMonitor);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the location-settings screen is handled; other codes pass straight to super.
        if (requestCode == RESULT_OPEN_GPS) {
            if (!GlobalUtils.isOpenGps(this)) {
                showToast(getString(R.string.result_gps_confirm_close));
            } else {
                if (mLocationClient != null && !mLocationClient.isStarted()) {
                    mLocationClient.start();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void getAddressData(LatLng latlng) {
        // Every call reuses the one GeoCoder in mSearch, which onDestroy destroys.
        coordinateToAddress(latlng);
    }


    /**
     * 坐标转地址
     */
    private void coordinateToAddress(LatLng latLong) {
        /* 创建地理编码检索实例 */
        if (mSearch == null) {
            // Created on the first lookup and kept for all later ones.
            mSearch = GeoCoder.newInstance();
        }

        /* 设置检索监听者 */
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {

            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    /* 详细地址没有检索到 */
                }
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if ((result != null) && (result.error == SearchResult.ERRORNO.NO_ERROR)) {
                    /* 得到反地理编码后简要地址描述 */
                    // A spot with no nearby POIs gives no list.
                    List<PoiInfo> poiList = result.getPoiList() == null ? new ArrayList<>() : result.getPoiList();
                    // Example: POIs [A, B] become [exact address, A, B]. The added entry has no
                    // name, so setBaseAdater shows the geocoded address and leaves its blackName
                    // null.
                    if (isFirstLocation) {
                        isFirstLocation = false;
                        //把此地址也添加到Poilist中
                        PoiInfo poiInfo = new PoiInfo();
                        poiInfo.address = result.getAddress();
                        poiInfo.location = result.getLocation();
                        poiList.add(0, poiInfo);
                    }

                    // An empty list, with no flag to add the exact address, ends in the no-result
                    // toast and keeps the old rows.
                    setBaseAdater(poiList);
                } else {
                    /* 详细地址没有检索到 */
                }
            }
        });

        /* 发起反地理编码请求(经纬度->地址信息) */
        mSearch.reverseGeoCode((new ReverseGeoCodeOption())
                .location(latLong));
    }


    //-----------------------------权限处理---------------------

    public void requestPermission(String[] permissions, PermissionHandler handler) {
        // Only permissions not yet held are asked for again.
        List<String> nonGranted = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionUtils.hasSelfPermissions(this, permission)) {
                nonGranted.add(permission);
            }
        }
        // When all are held, onGranted runs at once and mHandler stays unchanged.
        if (nonGranted.size() == 0) {
            handler.onGranted();
        } else {
            mHandler = handler;
            // Request code 1; onRequestPermissionsResult does not check the code, so any
            // permission result reaches mHandler.
            ActivityCompat.requestPermissions(this, nonGranted.toArray(new String[nonGranted.size()]), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mHandler == null) {
            return;
        }
        // Every entry of grantResults must be granted to count as a grant.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            mHandler.onGranted();
        } else {
            // A denial with no rationale to show is treated as "don't ask again".
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, permissions)) { //不在询问
                // 是否提示开启权限弹窗
                if (!mHandler.onNeverAsk()) {
                    showNeverAskDialog();
                }
            } else {
                if (!mHandler.onDenied()) {
                    showDeniedDialog(permissions);
                }
            }
        }
    }

    public void showNeverAskDialog() {
        // With no stored handler, as when permission was already held, no dialog appears,
        // including when the POI failure path calls this.
        if (mHandler == null) {
            return;
        }
        String prompt ;
        String title;
        title = "设置->应用->"+ getString(R.string.app_name)+"->权限";
        prompt = "由于" + getString(R.string.app_name) + "无法获取“" + mHandler.getPermissionName() + "”权限，不能正常工作，请开启权限后再使用。\n设置路径：" + title;
        // Type 1 offers a path to the app settings; the denied dialog uses type 0.
        PermissionDialog dialog = new PermissionDialog(LocationAmapActivity.this, 1, prompt);
        /**
         * 点击设置开启权限
         */
        dialog.setOnPermisionListener(new OnPermisionListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {
                //如果是强制权限 拒绝后无法使用直接停止
                if (mHandler.isForce()) {
                    finish();
                }
            }

            @Override
            public void gotoSetting() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Opens this app's details page in system settings.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    private void showDeniedDialog(String[] permissions) {
        if (mHandler != null) {
            String appName = getString(R.string.app_name);
            String prompt = "请允许获取“" + mHandler.getPermissionName() + "”权限，否则您将无法正常使用" + appName;
            PermissionDialog dialog = new PermissionDialog(this, 0, prompt);
            dialog.setOnPermisionListener(new OnPermisionListener() {
                @Override
                public void onConfirm() {
                    // Asks again with the same handler, so another denial brings this dialog back.
                    requestPermission(permissions, mHandler);
                }

                @Override
                public void onCancel() {
                    //如果是强制权限 拒绝后无法使用直接停止
                    if (mHandler.isForce()) {
                        finish();
                    }
                }

                @Override
                public void gotoSetting() {

                }
            });
            dialog.show();
        }
    }

    /**
     * Set when permission is denied; the next onGranted clears it if it has to start the client.
     */
    private boolean xiaomiIsDenied = false;



    @Override
    protected String toolbarTitle() {
        // Title shown in the toolbar.
        return "位置";
    }

}
