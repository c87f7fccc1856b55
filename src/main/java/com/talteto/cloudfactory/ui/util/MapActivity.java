/*
 * Lets the user choose a work site on an AMap map and returns its name and coordinates to the
 * caller. When the intent carries a city, initView starts an input-tip search for the area,
 * limited to that city. The first reply places a marker by itself instead of opening the popup.
 * With no city, initData starts a one-shot device location instead. Later picks come from the
 * user's own searches, chosen in MapAreaPopWindow, or from map taps, which are reverse-geocoded to
 * fill in the name. All these paths write the shared name, lat and lon, which the confirm button
 * reads.
 */
package com.talteto.cloudfactory.ui.util;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.base.BaseDefaultPresenter;
import com.talteto.cloudfactory.databinding.ActivityMapBinding;
import com.talteto.cloudfactory.widget.popwindow.MapAreaPopWindow;
import com.gyf.immersionbar.ImmersionBar;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.List;

public class MapActivity extends BaseActivity<BaseDefaultPresenter, ActivityMapBinding> implements
        Inputtips.InputtipsListener, AMap.OnMapClickListener, LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {


    /**
     * Only the first successful fix zooms and centres the camera and feeds the location dot. Later
     * fixes just update the city label.
     */
    private boolean isFirstLoc = true;

    /**
     * lat and lon hold coordinates as decimal strings. name must be non-empty before the choice
     * can be confirmed.
     */
    private String name, lat, lon, city, area;
    /**
     * Popup that lists search tips. The tip the user picks arrives through the callback set in
     * initView.
     */
    private MapAreaPopWindow mapAreaPopWindow;

    @Override
    protected BaseDefaultPresenter getPresenter() {
        return new BaseDefaultPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lifecycle forwarding to the MapView starts here. onResume, onPause, onSaveInstanceState
        // and onDestroy pass on the rest.
        mBinding.mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

        // The caller must launch with extras, or getExtras() is null here. city and area
        // themselves may be absent and come out null.
        city = getIntent().getExtras().getString("city");
        area = getIntent().getExtras().getString("area");
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        mBinding.title.iconTitle.setText("施工地点");
        // Tells the AMap SDK that its privacy notice was shown and agreed to.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);

        // The header first shows the city that was passed in. A successful device fix later
        // replaces it with the located city.
        mBinding.tvOrder.setText(city);

        aMap = mBinding.mapView.getMap();
        aMap.setOnMapClickListener(this);
        mBinding.title.iconBack.setOnClickListener(v -> RxActivityTool.finishActivity());

        mapAreaPopWindow = new MapAreaPopWindow(this);

        // For city "C" and area "A", tips are requested for the text "A", and setCityLimit(true)
        // keeps results inside C.
        if (!RxDataTool.isEmpty(city)) {
            // The flag is set before the asynchronous request, so the reply is sent to
            // auto-placement rather than to the popup.
            isFirstSearch = true;
            InputtipsQuery inputquery = new InputtipsQuery(area, city);
            inputquery.setCityLimit(true);
            Inputtips inputTips = new Inputtips(this, inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        }
        mBinding.editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The user's own search opens the popup, even before the city's first answer.
                isFirstSearch = false;
                InputtipsQuery inputquery = new InputtipsQuery(mBinding.editSearch.getText().toString(), city);
                inputquery.setCityLimit(true);
                Inputtips inputTips = new Inputtips(MapActivity.this, inputquery);
                inputTips.setInputtipsListener(MapActivity.this);
                inputTips.requestInputtipsAsyn();

                // Returning false leaves the editor's own handling of the action in place.
                return false;
            }
        });
        // A tip without a point clears the search text and shows a toast, and the previous lat,
        // lon and name stay as they were.
        mapAreaPopWindow.setOnMapClickInterface(tip -> {
            mBinding.editSearch.setText(tip.getName());
            if (tip.getPoint() == null) {
                RxToast.info("此地址搜索不正确，请重新搜索详细数据");
                mBinding.editSearch.setText("");
                return;
            }
            // Coordinates are kept as the string form of the doubles, e.g. 31.23 becomes "31.23".
            lat = tip.getPoint().getLatitude() + "";
            lon = tip.getPoint().getLongitude() + "";
            name = tip.getName();

            aMap.clear();// 清理地图上的原有覆盖物
            MarkerOptions markerOption = new MarkerOptions();
            LatLng latlng = new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude());
            markerOption.position(latlng);
            aMap.addMarker(markerOption);
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latlng));// 将地图移动至定位点

        });
        findViewById(R.id.icon_back).setOnClickListener(v -> finish());
        // Only name is checked before returning. lat and lon go back as the last pick left them.
        mBinding.spPay.setOnClickListener(v -> {

            if (RxDataTool.isEmpty(name)) {
                RxToast.info("请选择施工地点");
                return;
            }

            // The result rides on the launching intent as three String extras: "area" (the chosen
            // name), "lon" and "lat".
            Intent intent = getIntent();
            intent.putExtra("area", name);
            intent.putExtra("lon", lon);
            intent.putExtra("lat", lat);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected void initData() {

        // Locating here runs only without a city. With a city, onGetInputtips can still fall back
        // to initLocation when the search gives nothing usable.
        if (RxDataTool.isEmpty(city)) {
            initLocation();
        }

    }

    /**
     * Taken from the MapView in initView, and used by every handler below.
     */
    AMap aMap;

    private void initLocation() {
        // Zoom 12 is the wide view while waiting. The first successful fix in onLocationChanged
        // zooms to 15.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        // Registering this activity as the LocationSource means the map calls activate and
        // deactivate to start and stop the location client.
        aMap.setLocationSource(this);
        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationEnabled(false);
        // 可触发定位并显示定位层
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        myLocationStyle = new MyLocationStyle();
        // 10000 ms between location-layer updates. The client started in activate is still set to
        // one-shot.
        myLocationStyle.interval(10000);
        aMap.setMyLocationStyle(myLocationStyle);
        // Enabling the location layer is what makes the map call activate.
        aMap.setMyLocationEnabled(true);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.showMyLocation(true);
        // The listener is registered but does nothing, so the real handling happens in
        // onLocationChanged.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
            }
        });//设置定位监听

    }

    /**
     * Set only when a city was passed in, for the first search. While true, tip results
     * auto-place a marker instead of opening the popup.
     */
    boolean isFirstSearch = false;

    /**
     * Only the first reply after a city search is auto-placed. It uses the first tip's point, or
     * else the second tip's, or else falls back to device location when no tip has a point or the
     * list is empty. Every later reply opens the popup with the full list.
     */
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {


        if (isFirstSearch) {
            isFirstSearch = false;
            if (tipList.size() == 0) {
                /**
                 * 初始化地址搜索错误 默认自动搜索为当前地址
                 */
                initLocation();
            } else {
                // name comes from the first tip even when its point is missing.
                Tip tip = tipList.get(0);

                LatLonPoint latLonPoint = tip.getPoint();
                name = tip.getName();
                if (latLonPoint != null) {
                    lat = tip.getPoint().getLatitude() + "";
                    lon = tip.getPoint().getLongitude() + "";

                    aMap.clear();// 清理地图上的原有覆盖物
                    MarkerOptions markerOption = new MarkerOptions();
                    LatLng latlng = new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude());
                    markerOption.position(latlng);
                    aMap.addMarker(markerOption);
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latlng));// 将地图移动至定位点
                } else if (tipList.size() > 1 && tipList.get(1).getPoint() != null) {
                    tip = tipList.get(1);
                    lat = tip.getPoint().getLatitude() + "";
                    lon = tip.getPoint().getLongitude() + "";
                    aMap.clear();// 清理地图上的原有覆盖物
                    MarkerOptions markerOption = new MarkerOptions();
                    LatLng latlng = new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude());
                    markerOption.position(latlng);
                    aMap.addMarker(markerOption);
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latlng));// 将地图移动至定位点
                } else {
                    // No tip has a point to place: as with no match, the device location is used.
                    name = null;
                    initLocation();
                }
            }
            return;
        }
        // User-started searches land here and show every returned tip for the user to choose from.
        mapAreaPopWindow.showAtLocation(R.layout.activity_map);
        mapAreaPopWindow.showData(tipList);
    }


    /**
     * Set by activate and cleared by deactivate. While it is null, incoming fixes are ignored.
     */
    OnLocationChangedListener mListener;
    /**
     * Created once in activate and set back to null in deactivate, so the next activate builds a
     * new client.
     */
    AMapLocationClient mlocationClient;
    AMapLocationClientOption mLocationOption;

    //定位成功回调信息，设置相关消息
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                // Every successful fix refreshes the header with the located city.
                mBinding.tvOrder.setText(aMapLocation.getCity());
                if (isFirstLoc) {
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));

                    mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                    isFirstLoc = false;
                }
            } else {
                // A non-zero error code is only logged, and the camera and marker stay untouched.
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("定位Amap" + "Err", errText);
            }
        }
    }


    MyLocationStyle myLocationStyle;


    //激活定位
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The listener is replaced on every call, but a client is built only when none exists.
        mListener = listener;
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(this);
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // One-shot mode: the client delivers a single fix to onLocationChanged.
                mLocationOption.setOnceLocation(true);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
                // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
                mlocationClient.startLocation();
            } catch (Exception e) {
                // If creating the client fails, it stays null, so a later activate tries again.
                e.printStackTrace();
            }

        }

    }

    //停止定位
    @Override
    public void deactivate() {
        // Clearing the listener first makes any late fix be ignored in onLocationChanged.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }


    /**
     * 方法必须重写 onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        mBinding.mapView.onResume();
    }

    /**
     * 方法必须重写 onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();
        mBinding.mapView.onPause();
    }

    /**
     * 方法必须重写 onSaveInstanceState()
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mBinding.mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写 onDestroy()
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is dismissed, and its reference dropped, only while it is showing.
        if (mapAreaPopWindow != null && mapAreaPopWindow.isShowing()) {
            mapAreaPopWindow.dismiss();
            mapAreaPopWindow = null;
        }
        mBinding.mapView.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }

    }


    /**
     * 地图点击事件
     */
    @Override
    public void onMapClick(LatLng latLng) {

        // A tap replaces any marker and sets lat and lon at once. name changes only when the
        // reverse-geocode reply succeeds, so until then it keeps its old value.
        aMap.clear();

        double latitude = latLng.latitude;//纬度
        double longitude = latLng.longitude;//经度

        lat = latitude + "";//纬度
        lon = longitude + "";//经度
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        aMap.addMarker(markerOption);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));

        GeocodeSearch geocoderSearch = null;
        try {
            geocoderSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        geocoderSearch.setOnGeocodeSearchListener(this);
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        // Looks up the address within 20 metres of the tapped point, with the point given in AMap
        // coordinates.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 20, GeocodeSearch.AMAP);

        geocoderSearch.setOnGeocodeSearchListener(this);

        // 异步逆地理编码查询
        geocoderSearch.getFromLocationAsyn(query);
    }


    /**
     * 根据坐标选点 返回信息
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Only rCode 1000 updates the search text and name. Any other code leaves both as they
        // were.
        if (rCode == 1000) {
            RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
            final String province = regeocodeAddress.getProvince();
            mBinding.editSearch.setText(regeocodeAddress.getFormatAddress());
            // Example: province "P", city "C", district "D" and formatted address "PCD Road 5"
            // give the name "Road 5". If the formatted address lacks that exact prefix, the whole
            // address is kept.
            String prefix = province + regeocodeAddress.getCity() + regeocodeAddress.getDistrict();
            name = regeocodeAddress.getFormatAddress().replace(prefix, "");
        }
    }

    /**
     * 将地址转换为经纬度
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }
}
