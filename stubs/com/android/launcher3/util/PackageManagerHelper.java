/*
 * Stand-in for AOSP Launcher3's com.android.launcher3.util.PackageManagerHelper (host code, not rebuilt
 * here); only the members the project calls.
 */
package com.android.launcher3.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PackageManagerHelper {

    /** A store search for the query. */
    public static Intent getMarketSearchIntent(Context context, String query) {
        Uri uri = new Uri.Builder().scheme("market").authority("search")
                .appendQueryParameter("q", query).build();
        return new Intent(Intent.ACTION_VIEW).setData(uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
