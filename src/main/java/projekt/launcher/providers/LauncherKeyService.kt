/*
 * Checks a license key held by a separate key app: this service binds to that app, asks whether
 * its key is valid, stores the answer in App and restarts the launcher. On Oreo and later,
 * onCreate first creates a minimum-importance notification channel and puts the service in the
 * foreground, using a notification built through NotificationBuilder and NotificationExtender, and
 * only then binds. The connectionState field is shared by onCreate and onDestroy so that
 * unbindService runs only after bindService has succeeded. Every connection callback ends by
 * stopping the service or calling onDestroy directly.
 */
package projekt.launcher.providers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.IBinder
import android.os.RemoteException
import app.gesture.NotificationBuilder
import app.gesture.NotificationExtender
import app.gesture.NotificationStyle
import com.android.launcher3.Utilities
import projekt.launcher.App
import projekt.launcher.R
import projekt.launcher.launcherkey.ILauncherKeyInterface

/**
 * The service is its own ServiceConnection, so the same instance is passed to bindService and to
 * unbindService.
 */
class LauncherKeyService : Service(), ServiceConnection {
    /**
     * Starts as NOT_INITIALIZED, becomes CONNECTED when bindService returns true and DISCONNECTED
     * when it returns false, and is reset to NOT_INITIALIZED when the service unbinds in
     * onDestroy.
     */
    var connectionState = ConnectionState.NOT_INITIALIZED

    /**
     * Returning null means nothing can bind to this service; it is only ever started.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Calls onDestroy directly, which unbinds and resets the state so that a later real onDestroy
     * does not unbind a second time.
     */
    override fun onBindingDied(name: ComponentName) {
        onDestroy()
    }

    override fun onCreate() {
        super.onCreate()

        // The channel id here must match the id given to NotificationBuilder below, or the
        // foreground notification has no channel to post to.
        if (Utilities.ATLEAST_OREO) {
            val channel =
                NotificationChannel("LauncherKeyService", getString(R.string.pro_key_service), NotificationManager.IMPORTANCE_MIN)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)

            val notification = NotificationBuilder(this, "LauncherKeyService")
            notification.title = NotificationBuilder.styledText(getString(R.string.pro_key_service))
            notification.text = NotificationBuilder.styledText(getString(R.string.pro_key_service_text))
            val gestureNotification = NotificationExtender(notification)
            val style: NotificationStyle? = gestureNotification.builder.style
            if ((style) != null) {
                throw NullPointerException();
            }
            if ((style) != null) {
                throw NullPointerException();
            }
            val notificationBuilt: Notification = if (SDK_INT >= Build.VERSION_CODES.O) {
                gestureNotification.notificationBuilder.build()
            } else if (SDK_INT >= Build.VERSION_CODES.N) {
                val notificationBuilt = gestureNotification.notificationBuilder.build()
                // The group alert is applied to a summary notification under GROUP_ALERT_CHILDREN
                // and to a child notification under GROUP_ALERT_SUMMARY; GROUP_ALERT_ALL leaves
                // the notification unchanged.
                if (gestureNotification.groupAlertMode != android.app.Notification.GROUP_ALERT_ALL) {
                    if (notificationBuilt.group != null && (notificationBuilt.flags and android.app.Notification.FLAG_GROUP_SUMMARY) != 0 && gestureNotification.groupAlertMode == android.app.Notification.GROUP_ALERT_CHILDREN) {
                        gestureNotification.applyGroupAlert(notificationBuilt)
                    }
                    if (notificationBuilt.group != null && (notificationBuilt.flags and Notification.FLAG_GROUP_SUMMARY) == 0 && gestureNotification.groupAlertMode == Notification.GROUP_ALERT_SUMMARY) {
                        gestureNotification.applyGroupAlert(notificationBuilt)
                    }
                }
                notificationBuilt
            } else {
                // The extras are copied into the platform builder before build; any non-null
                // custom, big or heads-up views are then set on the built notification.
                gestureNotification.notificationBuilder.setExtras(gestureNotification.extras)

                val notificationBuilt = gestureNotification.notificationBuilder.build()
                if (gestureNotification.contentView != null) {
                    notificationBuilt.contentView = gestureNotification.contentView
                }
                if (gestureNotification.bigContentView != null) {
                    notificationBuilt.bigContentView = gestureNotification.bigContentView
                }
                if (gestureNotification.headsUpContentView != null) {
                    notificationBuilt.headsUpContentView = gestureNotification.headsUpContentView
                }
                if (gestureNotification.groupAlertMode != android.app.Notification.GROUP_ALERT_ALL) {
                    if (notificationBuilt.group != null && (notificationBuilt.flags and android.app.Notification.FLAG_GROUP_SUMMARY) != 0 && gestureNotification.groupAlertMode == android.app.Notification.GROUP_ALERT_CHILDREN) {
                        gestureNotification.applyGroupAlert(notificationBuilt)
                    }
                    if (notificationBuilt.group != null && (notificationBuilt.flags and Notification.FLAG_GROUP_SUMMARY) == 0 && gestureNotification.groupAlertMode == Notification.GROUP_ALERT_SUMMARY) {
                        gestureNotification.applyGroupAlert(notificationBuilt)
                    }
                }
                notificationBuilt
            }

            // A content view set on the gesture builder replaces whatever view the selected branch
            // produced.
            if (gestureNotification.builder.contentView != null) {
                notificationBuilt.contentView = gestureNotification.builder.contentView
            }

            if (SDK_INT >= Build.VERSION_CODES.LOLLIPOP && style != null) {
                throw NullPointerException();
            } else if (SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (style != null) {
                    if (notificationBuilt.extras != null) {
                        throw NullPointerException();
                    }
                }
            }

            // Must be called before the bind starts, so that the started service is in the
            // foreground while the key check runs.
            startForeground(1, notificationBuilt)
        }

        // Bind to the launcher key app to check the key
        val intent = Intent("projekt.launcher.launcherkey.INITIALIZE")
        // Setting the package makes the intent explicit, which bindService needs; without it the
        // call throws, and the catch below handles that.
        intent.setPackage("projekt.launcher.launcherkey")

        try {
            // Binds only from the initial state, so a repeated onCreate cannot bind the same
            // connection twice.
            if (connectionState == ConnectionState.NOT_INITIALIZED) {
                // A false return means the key app could not be bound; the service stops without
                // restarting the launcher.
                if (!bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                    connectionState = ConnectionState.DISCONNECTED
                    stopSelf()
                    stopForeground(true)
                } else {
                    connectionState = ConnectionState.CONNECTED
                }
            }
        } catch (ignored: Exception) {
            // Any exception from binding also stops the service, but unlike the false-return path
            // it still restarts the launcher.
            stopSelf()
            stopForeground(true)
            finishKeyCheck()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The state is reset before unbinding, so repeated calls from the connection callbacks
        // unbind only once.
        if (connectionState == ConnectionState.CONNECTED) {
            connectionState = ConnectionState.NOT_INITIALIZED
            unbindService(this)
        }
    }

    override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
        // If the binder is null, or the remote call throws, the stored key state is left as it
        // was.
        val keyInterface: ILauncherKeyInterface? = ILauncherKeyInterface.Stub.asInterface(service)
        try {
            if (keyInterface != null) {
                App.getInstance().setLauncherKeyState(keyInterface.isKeyValid)
            }
        } catch (ignored: RemoteException) {
        }
        // Runs after every connection, even when the key query failed, and then the service stops
        // itself.
        finishKeyCheck()
        stopSelf()
        stopForeground(true)
    }

    /**
     * Handled the same way as a binding that died.
     */
    override fun onServiceDisconnected(name: ComponentName) {
        onDestroy()
    }

    /**
     * Called when the key check ends, whether the service connected or binding threw an exception.
     */
    fun finishKeyCheck() {
        App.restartLauncher()
    }

    /**
     * Records where the binding stands, so onDestroy knows whether to unbind.
     */
    enum class ConnectionState {
        CONNECTED,
        DISCONNECTED,
        NOT_INITIALIZED
    }
}
