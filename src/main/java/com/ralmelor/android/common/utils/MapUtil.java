/*
 * Builds a deep-link URI as text for one of three map apps, adding start and destination parts
 * only when their coordinates are non-zero. It then passes the URI to open, which fires a VIEW
 * intent pinned to that app's package. Names go through text, which turns null into an empty
 * string and percent-encodes the rest.
 */
package com.ralmelor.android.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts route planning in an installed map app, from the start point (slat, slon, sname) to the
 * destination (dlat, dlon, dname). A zero coordinate is left out, so the app falls back to the
 * current position (start) or searches the name (destination).
 */
public class MapUtil {

    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan?sourceApplication=").append(context.getPackageName());
        // Both values must be non-zero: a start of (0, 30.5) counts as missing, and sname is then
        // dropped too.
        if (slat != 0 && slon != 0) {
            uri.append("&slat=").append(slat).append("&slon=").append(slon).append("&sname=").append(text(sname));
        }
        if (dlat != 0 && dlon != 0) {
            uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon);
        }
        // dname is always added, so without destination coordinates the app gets only the name to
        // search for.
        uri.append("&dname=").append(text(dname)).append("&dev=0&t=0");
        open(context, uri.toString(), "com.autonavi.minimap");
    }

    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        if (slat != 0 && slon != 0) {
            // The trailing "&" separates origin from destination; with no start, the query begins
            // directly with destination=.
            uri.append("origin=name:").append(text(sname)).append("|latlng:").append(slat).append(",").append(slon).append("&");
        }
        uri.append("destination=");
        if (dlat != 0 && dlon != 0) {
            uri.append("name:").append(text(dname)).append("|latlng:").append(dlat).append(",").append(dlon);
        } else {
            // Without coordinates the destination is the bare encoded name, with no "name:"
            // prefix.
            uri.append(text(dname));
        }
        uri.append("&coord_type=gcj02&mode=driving&src=").append(context.getPackageName());
        open(context, uri.toString(), "com.baidu.BaiduMap");
    }

    public static void openTencentMap(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=drive");
        if (slat != 0 && slon != 0) {
            uri.append("&from=").append(text(sname)).append("&fromcoord=").append(slat).append(",").append(slon);
        } else {
            // Here the start is set explicitly to the current location instead of being left out.
            uri.append("&from=我的位置&fromcoord=CurrentLocation");
        }
        uri.append("&to=").append(text(dname));
        if (dlat != 0 && dlon != 0) {
            uri.append("&tocoord=").append(dlat).append(",").append(dlon);
        }
        uri.append("&referer=").append(context.getPackageName());
        open(context, uri.toString(), "com.tencent.map");
    }

    private static String text(String s) {
        return s == null ? "" : Uri.encode(s);
    }

    private static void open(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage pins the intent to that one app, so if the app is missing, startActivity
        // throws ActivityNotFoundException instead of offering another app.
        intent.setPackage(packageName);
        // NEW_TASK lets a context that is not an Activity start the map app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
