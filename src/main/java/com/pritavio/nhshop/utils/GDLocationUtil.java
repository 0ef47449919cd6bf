/*
 * Holds a lazily created shared instance that starts one-shot AMap location requests, plus a
 * static great-circle distance in kilometres. Each startOnceLocation call builds its own client,
 * asks for a single high-accuracy fix and hands it to the caller's listener. getDistance applies
 * the haversine formula with an Earth radius in kilometres and rounds the result to three
 * decimals. The two parts share no state.
 */
package com.pritavio.nhshop.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class GDLocationUtil {

    private static GDLocationUtil locationUtil = null;
    private GDLocationUtil(){

    }
    /**
     * The first call creates the instance and every later call returns that same object.
     */
    public static GDLocationUtil getInstance(){
        if (locationUtil==null){
            locationUtil = new GDLocationUtil();
        }
        return locationUtil;
    }
    /**
     * A new client is built on every call and asks for a single high-accuracy fix; the result
     * arrives only through the listener, after which the client is destroyed.
     */
    public void startOnceLocation(Context context, AMapLocationListener listener){
        AMapLocationClient mlocationClient;
        AMapLocationClientOption mLocationOption;
        //初始化定位
        mlocationClient = new AMapLocationClient(context);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                listener.onLocationChanged(location);
                // The caller's listener runs first and the client is destroyed afterwards, so each
                // client serves exactly one result.
                mlocationClient.onDestroy();
            }
        });
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否GPS优先
        mLocationOption.setGpsFirst(false);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    /**
     * Degrees to radians, e.g. 180 becomes Math.PI.
     */
    private static double rad(double d){
        return d * Math.PI / 180.0;
    }
    /**
     * The radius is in kilometres, which fixes the unit of getDistance's result.
     */
    private static double EARTH_RADIUS = 6378.137;
    /**
     * 通过经纬度获取距离(单位：千米)
     * @param lat1
     * @param lng1
     * @param lat2
     * @param lng2
     * @return
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2){
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        // Haversine central angle in radians, e.g. from (0,0) to (0,1): a=0, b=0.0174533,
        // sin(b/2)=0.0087265, so s=2*asin(0.0087265)=0.0174533, and times the radius this gives
        // about 111.319 km.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a/2),2) +
                Math.cos(radLat1)*Math.cos(radLat2)*Math.pow(Math.sin(b/2),2)));
        s = s * EARTH_RADIUS;

        // Locale.US fixes the decimal separator as a dot, so parseDouble can read the formatted
        // text back; "#.000" keeps three decimals, e.g. 111.31949 becomes 111.319.
        DecimalFormat df = new DecimalFormat("#.000", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.parseDouble(df.format(s));
    }
}
