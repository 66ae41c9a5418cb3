/*
 * Keeps the static SesameFrontend.service field in step with the binder callbacks for the remote
 * service. A successful connection stores the value a.a_2.a returns for the binder. When a
 * callback was given, it then reads the integration preference, signals onConnect, runs the
 * integration task and refreshes the cache. Binding death and disconnection unbind, clear the
 * field and post a retry on the main looper after 8 and 4 seconds respectively. A null binding
 * unbinds and clears the field with no retry. Every step catches Throwable, so no failure escapes
 * a callback.
 */
package app.gesture;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.android.launcher3.util.UiThreadHelper;

import ninja.sesame.lib.bridge.v1.BindingDiedRetry;
import ninja.sesame.lib.bridge.v1.IntegrationState;
import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameInitOnComplete;
import ninja.sesame.lib.bridge.v1.ServiceDisconnectRetry;
import ninja.sesame.lib.bridge.v1_1.a;

/**
 * Binder callbacks for the remote service. Each one updates SesameFrontend.service, so
 * isServiceBound() follows the current state of the link.
 */
public class SesameServiceConnection implements ServiceConnection {
    public final Context appContext;
    public final SesameInitOnComplete callback;

    public SesameServiceConnection(Context appContext, SesameInitOnComplete callback) {
        // Stores the application context rather than the given one, so the context held here lives
        // for the whole process.
        this.appContext = appContext.getApplicationContext();
        this.callback = callback;
    }

    @Override
    public void onBindingDied(ComponentName name) {
        try {
            // Unbinding throws if the connection is no longer registered; that failure is ignored
            // so the field below is still cleared.
            appContext.unbindService(this);
        } catch(Throwable ignored) { }

        try {
            SesameFrontend.service = null;
            new Handler(Looper.getMainLooper()).postDelayed(new BindingDiedRetry(this), 8000L);
        } catch(Throwable e) {
            UiThreadHelper.logStackTrace(e);
        }
    }

    @Override
    public void onNullBinding(ComponentName name) {
        try {
            appContext.unbindService(this);
        } catch(Throwable ignored) { }

        try {
            SesameFrontend.service = null;
        } catch(Throwable e) {
            UiThreadHelper.logStackTrace(e);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            SesameFrontend.service = a.a_2.a(service);
            // With no callback, the service field is still set but none of the follow-up work
            // runs.
            if(callback != null) {
                if(SesameFrontend.service != null) {
                    IntegrationState.enabled = SesameFrontend.isIntegrationPrefEnabled(appContext);
                    callback.onConnect();
                    SesameFrontend.runIntegrationTask(appContext, null);
                    SesameFrontend.refreshCache();
                } else {
                    // A null result from a.a_2.a is reported as a disconnect, not a connect.
                    callback.onDisconnect();
                }
            }
        } catch(Throwable e) {
            UiThreadHelper.logStackTrace(e);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        try {
            appContext.unbindService(this);
        } catch(Throwable ignored) { }

        try {
            SesameFrontend.service = null;
            new Handler(Looper.getMainLooper()).postDelayed(new ServiceDisconnectRetry(this), 4000L);
        } catch(Throwable e) {
            UiThreadHelper.logStackTrace(e);
        }
    }
}
