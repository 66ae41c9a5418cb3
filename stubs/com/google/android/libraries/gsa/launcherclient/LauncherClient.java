/*
 * Replacement for the Google launcher-client library's LauncherClient (library not served): the
 * launcher's side of the -1 screen (feed) overlay. It keeps the connection to the Google app's
 * overlay service and sends it the launcher's state, options and theme. Without the Google app
 * nothing connects and the launcher runs without the overlay.
 */
package com.google.android.libraries.gsa.launcherclient;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.WindowManager;

import com.google.android.libraries.launcherclient.ILauncherOverlay;

import java.lang.ref.WeakReference;

import app.gesture.LauncherOverlayConnection;

public class LauncherClient {
    /** Protocol version of the connected overlay service; theme extras need 7 or later. */
    public static int sServiceVersion = -1;

    public final Activity mActivity;
    public final LauncherClientCallbacks mCallbacks;
    public final LauncherOverlayConnection mLauncherService;
    public ILauncherOverlay mOverlay;
    /** The launcher window's attributes, once the window is attached. */
    public WindowManager.LayoutParams mLayoutParams;
    public int mFlags;
    public int mActivityState;
    public boolean mDestroyed;
    /** Theme extras sent with the configuration. */
    public Bundle mThemeExtras;

    public LauncherClient(Activity activity, LauncherClientCallbacks callbacks, ClientOptions options) {
        mActivity = activity;
        mCallbacks = callbacks;
        mFlags = options.options;
        mLauncherService = new LauncherOverlayConnection(activity.getApplicationContext());
        mLauncherService.clientRef = new WeakReference<>(this);
        reconnect();
    }

    /** Connects to the overlay service again unless the client is destroyed. */
    public void reconnect() {
        if (!mDestroyed) {
            mLauncherService.setAttached(true);
        }
    }

    /** The launcher's window is attached: the overlay gets its attributes and configuration. */
    public void onAttachedToWindow() {
        if (!mDestroyed) {
            mLayoutParams = mActivity.getWindow().getAttributes();
            exchangeConfig();
        }
    }

    /** The launcher is resumed (activity state bit 2). */
    public void onResume() {
        setActivityState(mActivityState | 2);
    }

    /** The launcher is paused. */
    public void onPause() {
        setActivityState(mActivityState & ~2);
    }

    /** The launcher is stopped (activity state bit 1 off). */
    public void onStop() {
        setActivityState(mActivityState & ~1);
    }

    /** The launcher is destroyed: the client unbinds, lets the overlay go and connects no more. */
    public void onDestroy() {
        mDestroyed = true;
        mOverlay = null;
        mLauncherService.setStopped(true);
    }

    private void setActivityState(int activityState) {
        if (mDestroyed) {
            return;
        }
        mActivityState = activityState;
        if (mOverlay != null && mLayoutParams != null) {
            try {
                mOverlay.setActivityState(mActivityState);
            } catch (RemoteException e) {
                // The overlay died; its connection reconnects.
            }
        }
    }

    /** Sends the window, options and theme to the connected overlay; a destroyed client sends nothing. */
    public void exchangeConfig() {
        if (mDestroyed || mOverlay == null || mLayoutParams == null) {
            return;
        }
        if (sServiceVersion < 0) {
            try {
                sServiceVersion = mOverlay.getVersion();
            } catch (RemoteException e) {
                return;
            }
        }
        Bundle configuration = new Bundle();
        configuration.putParcelable("layout_params", mLayoutParams);
        configuration.putInt("client_options", mFlags);
        if (mThemeExtras != null && sServiceVersion >= 7) {
            configuration.putAll(mThemeExtras);
        }
        try {
            mOverlay.windowAttached(configuration);
            mOverlay.setActivityState(mActivityState);
        } catch (RemoteException e) {
            // The overlay died; its connection reconnects.
        }
    }

    /** Tells the launcher the overlay's status. */
    public void notifyStatusChanged(int status) {
        mCallbacks.setState(status);
    }

    /** The overlay service went away; its version is unknown until it connects again. */
    public void onServiceDisconnected() {
        sServiceVersion = -1;
    }
}
