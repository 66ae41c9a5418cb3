/*
 * Holds a client connection to a root process over librootjava's RootIPC. A receiver on its own
 * handler thread listens for the RootIPC broadcast, and the binder, IRootIPC handle and typed
 * interface sit in volatile fields. notifyConnected publishes the interface to
 * RootScreenLocker.sleepProcess and calls onConnected; unbind says bye and clears the fields.
 * stateLock guards the dispatching and disconnectPending flags, so an unbind that arrives during
 * notifyConnected waits until the callback returns.
 */
package app.gesture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;

import eu.chainfire.librootjava.IRootIPC;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

import projekt.launcher.gestures.sleep.ISleepRootProcess;

public abstract class RootIpcConnection<T> {
    /**
     * Identifies this client to the root side; it is passed to rootIpc.bye on unbind.
     */
    public final IBinder binderToken = new Binder();
    public final Object serviceLock = new Object();
    public final Object stateLock = new Object();
    /**
     * A weak reference, so the connection does not keep the registering context alive.
     */
    public volatile WeakReference<Context> mContext;
    public final HandlerThread rootIpcReceiverThread;
    public final IntentFilter intentFilter = new IntentFilter("eu.chainfire.librootjava.RootIPCReceiver.BROADCAST");
    public final IBinder.DeathRecipient deathListener = new RootIpcDeathRecipient(this);
    public final Handler rootIpcReceiverHandler;
    public volatile IBinder binder = null;
    public final Runnable unbindRunnable = new RootIpcUnbindRunnable(this);
    public volatile IRootIPC rootIpc = null;
    public volatile T remoteInterface = null;
    /**
     * True while onConnected runs; unbind checks it under stateLock.
     */
    public volatile boolean dispatching = false;
    public volatile boolean disconnectPending = false;
    public final int instanceId;
    public final BroadcastReceiver receiver = new RootIpcBroadcastReceiver(this);

    /**
     * Resolves the binder to the local interface of the service class,
     * or wraps it in the generated Stub.Proxy.
     *
     * @param connection connection whose service class is used
     * @param serviceBinder IBinder of the remote service
     * @return interface instance, or null on failure
     */
    public static Object toInterface(RootIpcConnection connection, IBinder serviceBinder) {
        Object receiverInterface = null;
        try {
            Class<?> inh = connection.serviceClass;
            // Loads the nested Stub class by name; for a service class a.B this is a.B$Stub.
            Class<?> stub = Class.forName(inh.getName() + "$Stub");
            Field descriptor = stub.getDeclaredField("DESCRIPTOR");
            descriptor.setAccessible(true);
            // DESCRIPTOR is static, so Field.get ignores the binder argument.
            String descriptorString = (String) descriptor.get(serviceBinder);
            receiverInterface = serviceBinder.queryLocalInterface(descriptorString);
            // If the binder is not local, queryLocalInterface does not return an instance of the
            // service class, and the Stub$Proxy wrapper is built instead.
            if (!inh.isInstance(receiverInterface)) {
                Class<?> proxy = Class.forName(inh.getName() + "$Stub$Proxy");
                Constructor<?> ctor = proxy.getDeclaredConstructor(IBinder.class);
                ctor.setAccessible(true);
                receiverInterface = ctor.newInstance(serviceBinder);
            }
        } catch (Exception e) {
            RootIpcLog.error(e);
            receiverInterface = null;
        }
        return receiverInterface;
    }

    public final Class<T> serviceClass;

    public final void notifyConnected() {
        if (binder != null && remoteInterface != null) {
            synchronized (stateLock) {
                // Set under the lock so that an unbind running at the same time sees dispatching
                // and defers.
                disconnectPending = false;
                dispatching = true;
            }
            T remote = remoteInterface;
            // The cast assumes the concrete subclass is RootScreenLocker.
            RootScreenLocker locker = (RootScreenLocker) this;
            RootScreenLocker.sleepProcess = (ISleepRootProcess) remote;
            // Runs outside stateLock, so an unbind during the callback only sets
            // disconnectPending.
            locker.onConnected();
            synchronized (stateLock) {
                dispatching = false;
                // an unbind requested while dispatching runs now
                if (disconnectPending) unbind();
            }
        }
    }

    public RootIpcConnection(Context context, int id) {
        // Reads T from the direct generic superclass, so the subclass must declare a concrete type
        // argument; a raw superclass fails the ParameterizedType cast.
        serviceClass = (Class<T>) ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        instanceId = id;
        rootIpcReceiverThread = new HandlerThread("librootjava:RootIPCReceiver#" + id);
        // The thread is started first because getLooper returns null for a thread that is not
        // alive.
        rootIpcReceiverThread.start();
        rootIpcReceiverHandler = new Handler(rootIpcReceiverThread.getLooper());
        setContext(context);
    }

    public void unbind() {
        synchronized (stateLock) {
            // While notifyConnected dispatches, unbind only records the request; notifyConnected
            // runs it afterwards.
            if (dispatching) {
                disconnectPending = true;
                return;
            }
        }
        synchronized (serviceLock) {
            if (rootIpc != null) {
                try {
                    // A RemoteException from a dead root process is ignored, so the fields are
                    // still cleared.
                    rootIpc.bye(binderToken);
                } catch (RemoteException ignored) {}
            }
            clearConnection();
        }
    }

    public final void clearConnection() {
        // sleepProcess is reset only if a connection had been published.
        if (binder != null && remoteInterface != null) {
            T remote = remoteInterface;
            RootScreenLocker locker = (RootScreenLocker) this;
            ISleepRootProcess process = (ISleepRootProcess) remote;
            RootScreenLocker.sleepProcess = null;
        }
        if (binder != null) {
            try {
                // The death listener is removed before the binder reference is dropped; errors are
                // ignored.
                binder.unlinkToDeath(deathListener, 0);
            } catch (Exception ignored) {}
        }
        binder = null;
        rootIpc = null;
        remoteInterface = null;
    }

    public void setContext(Context context) {
        // The receiver is unregistered from the previous context if that context has not been
        // collected.
        if (mContext != null) {
            Context localContext = mContext.get();
            if (localContext != null)
                localContext.unregisterReceiver(receiver);
        }
        mContext = null;
        if (context != null) {
            // A ContextWrapper without a base context is skipped, which leaves mContext null and
            // no receiver registered.
            if ((!(context instanceof ContextWrapper)) || (((ContextWrapper) context).getBaseContext() != null)) {
                mContext = new WeakReference<>(context);
                // Broadcasts are delivered on rootIpcReceiverHandler, so the receiver runs on the
                // dedicated thread.
                context.registerReceiver(receiver,
                                              intentFilter,
                                              null,
                                              rootIpcReceiverHandler);
            }
        }
    }
}
