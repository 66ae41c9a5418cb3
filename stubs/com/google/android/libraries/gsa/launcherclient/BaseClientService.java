/*
 * Replacement for the Google launcher-client library (not served): the launcher's connection to
 * the Google app's overlay (feed) service. Without the Google app the bind fails and the launcher
 * runs without the overlay.
 */
package com.google.android.libraries.gsa.launcherclient;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.os.Process;

public class BaseClientService implements ServiceConnection {
    public static final String GOOGLE_PACKAGE = "com.google.android.googlequicksearchbox";

    public final Context mContext;
    public final int mFlags;
    public boolean mConnected;
    /** A bind was asked for since the last unbind; Android wants the unbind even when the bind failed. */
    public boolean mBindRequested;
    public boolean mStopped;

    public BaseClientService(Context context, int flags) {
        mContext = context;
        mFlags = flags;
    }

    /** Binds to the overlay service unless stopped or already bound; false when it cannot be bound. */
    public boolean reconnect() {
        if (!mConnected && !mStopped) {
            Intent intent = new Intent("com.android.launcher3.WINDOW_OVERLAY")
                    .setPackage(GOOGLE_PACKAGE)
                    .setData(Uri.parse("app://" + mContext.getPackageName() + ":" + Process.myUid()));
            mBindRequested = true;
            try {
                mConnected = mContext.bindService(intent, this, mFlags);
            } catch (SecurityException e) {
                mConnected = false;
            }
        }
        return mConnected;
    }

    /** A stopped connection unbinds and stays unbound until started again. */
    public void setStopped(boolean stopped) {
        mStopped = stopped;
        if (stopped && mBindRequested) {
            mContext.unbindService(this);
            mConnected = false;
            mBindRequested = false;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
