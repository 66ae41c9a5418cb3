/*
 * Runs an in-app purchase flow and turns its outcome into a stored launcher key state. Callers
 * build the manager with a Context, then call launchPurchase or restorePurchases. Each of those
 * either uses a ready billingClient or calls startConnection, which creates a new
 * BillingConnection, binds the billing service and reports back through a VerificationCallback.
 * Purchase lists, whether pushed to onPurchasesUpdated or queried in handlePurchases, are scanned
 * for one product. A match is checked against a stored BCrypt hash of its order ID and otherwise
 * posted to a remote validation endpoint. Every path ends in saveStatus, which writes the state to
 * App and starts the key service.
 */
package app.gesture;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.launcher3.util.UiThreadHelper;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import at.favre.lib.crypto.bcrypt.BCrypt;
import kotlin.jvm.internal.Ref;
import projekt.launcher.App;
import projekt.launcher.R;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public final class PurchaseManager implements PurchaseListener {

    /**
     * Replaced on every startConnection call. restorePurchases, refreshBilling, launchPurchase and
     * handlePurchases(null) all throw through throwUninitialized while it is null, so
     * startConnection must have assigned it first.
     */
    public BillingConnection billingClient;
    public final Context context;
    /**
     * Set by launchPurchase so the purchase flow has an Activity to start from; nothing here
     * clears it.
     */
    public Activity activity;

    /**
     * Rejects a null context up front. Each throw null after a UiThreadHelper check is reached
     * only if the helper returns, so the branch can never fall through.
     */
    public PurchaseManager(Context context) {
        if (context == null) {
            UiThreadHelper.throwParameterIsNull("context");
            throw null;
        }
        this.context = context;
    }

    /**
     * Static accessor that fails fast through throwUninitialized instead of returning a null
     * client.
     */
    public static final BillingConnection getBillingClient(PurchaseManager manager) {
        BillingConnection billingClient = manager.billingClient;
        if (billingClient == null) {
            UiThreadHelper.throwUninitialized("billingClient");
            throw null;
        }
        return billingClient;
    }

    /**
     * With a ready client, handlePurchases(null) queries owned purchases itself, and
     * refreshBilling then disconnects. Otherwise a new connection is started, and
     * EmptyListCallback is handed the result of that attempt.
     */
    public final void restorePurchases() {
        if (billingClient == null) {
            UiThreadHelper.throwUninitialized("billingClient");
            throw null;
        }
        if (billingClient.isReady()) {
            this.handlePurchases(null);
            this.refreshBilling();
            return;
        }
        this.startConnection(new EmptyListCallback(this));
    }

    /**
     * Disconnects only when the client reports ready, so calling it on a client that never
     * connected does nothing.
     */
    public final void refreshBilling() {
        if (billingClient == null) {
            UiThreadHelper.throwUninitialized("billingClient");
            throw null;
        }
        if (billingClient.isReady()) {
            if (this.billingClient == null) {
                UiThreadHelper.throwUninitialized("billingClient");
                throw null;
            }
            this.billingClient.disconnect();
        }
    }

    /**
     * The incoming status is kept only if the stored string set contains the expected entry or the
     * app is debuggable. For example, a release build whose set lacks the entry stores 541382,
     * whatever status was passed.
     */
    public final void saveStatus(int status) {
        Context context = this.context;
        int ret = status;

        // The set is read twice, once to rule out null and once to test membership, so a missing
        // set counts as a failed check.
        boolean it = Strings.getStringSet(context, Strings.decode("qspkflu/mbvodifs")) != null
                && Strings.getStringSet(context, Strings.decode("qspkflu/mbvodifs"))
                .contains(Strings.decode("wfoejoh"));
        // The given status is kept only when the package check passes or the build is debuggable
        if (!it && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0)
            ret = 541382;

        // The value is given to App before the key service starts, so the service starts after the
        // new state is set.
        final App app = App.getInstance();
        UiThreadHelper.checkValueNotNull(app, "App.get()");
        app.setLauncherKeyState(ret);
        app.startLauncherKeyService();
    }

    /**
     * Code 0 handles the delivered list, disconnects, then posts ForwardingRunnable2 500 ms later
     * on a Handler for the calling thread's Looper. Code 1 shows a cancel toast and disconnects.
     * The listed error codes show iap_error formatted with the code, so 6 gives the error text
     * with 6 filled in. Any other code, such as 7, is ignored. The error codes leave the
     * connection as it was.
     */
    public void onPurchasesUpdated(int responseCode, List<PurchaseRecord> list) {
        switch (responseCode) {
            case 0:
                handlePurchases(list);
                refreshBilling();
                new Handler().postDelayed(new ForwardingRunnable2(this), 500L);
                return;
            case 1:
                Toast.makeText(context, R.string.iap_cancelled, Toast.LENGTH_LONG).show();
                refreshBilling();
                return;
            case -2:
            case -1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8: {
                Context context = this.context;
                String string = context.getString(R.string.iap_error);
                UiThreadHelper.checkValueNotNull(string, "context.getString(R.string.iap_error)");
                // The response code is the format string's only argument.
                Object[] objects = {responseCode};
                String format = String.format(string, Arrays.copyOf(objects, objects.length));
                UiThreadHelper.checkValueNotNull(format, "java.lang.String.format(format, *args)");
                Toast.makeText(context, format, Toast.LENGTH_LONG).show();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Stores the activity first. On a ready client it queries SKU details for the single in-app
     * SKU "supreme", and PurchaseCallbackAdapter continues with the activity. Otherwise it
     * connects first and hands the activity to ConnectRunnable instead.
     */
    public final void launchPurchase(Activity activity) {
        if (activity == null) {
            UiThreadHelper.throwParameterIsNull("activity");
            throw null;
        }
        this.activity = activity;
        if (billingClient == null) {
            UiThreadHelper.throwUninitialized("billingClient");
            throw null;
        }
        if (billingClient.isReady()) {
            List id = Collections.singletonList("supreme");
            UiThreadHelper.checkValueNotNull(id, "java.util.Collections.singletonList(element)");
            // SkuQuery gets a mutable ArrayList copy, because the singletonList cannot be changed.
            ArrayList skus = new ArrayList<>(id);
            SkuQuery sp = new SkuQuery();
            sp.skuType = "inapp";
            sp.skusList = skus;
            if (billingClient == null) {
                UiThreadHelper.throwUninitialized("billingClient");
                throw null;
            }
            billingClient.querySkuDetailsAsync(sp, new PurchaseCallbackAdapter(this, activity));
            return;
        }
        this.startConnection(new ConnectRunnable(this, activity));
    }

    /**
     * Always builds a new BillingConnection and replaces the previous client object. The listener
     * hears 0 if the new client is already ready, and 5 if its state is connecting (1) or closed
     * (3). It hears 3 if no suitable service can be bound. It hears nothing here when bindService
     * succeeds; BillingServiceConnection then receives the listener for later.
     */
    public final void startConnection(VerificationCallback listener) {
        if (listener == null) {
            UiThreadHelper.throwParameterIsNull("listener");
            throw null;
        }
        Context context = this.context;
        if (context == null)
            throw new IllegalArgumentException("Please provide a valid Context.");
        BillingConnection build = new BillingConnection(context, 0, 0, this);
        UiThreadHelper.checkValueNotNull(build, "BillingClient.newBuilder\u2026setListener(this).build()");
        this.billingClient = build;
        if (billingClient == null) {
            UiThreadHelper.throwUninitialized("billingClient");
            throw null;
        }
        if (!billingClient.isReady()) {
            BillingConnection client = this.billingClient;
            if (client == null) {
                UiThreadHelper.throwUninitialized("billingClient");
                throw null;
            }
            if (client.isReady()) {
                BillingLog.d("BillingClient", "Service connection is valid. No need to re-initialize.");
                listener.onFinished(0);
            } else {
                int mClientState = client.connectionState;
                if (mClientState == 1) {
                    String msg = "Client is already in the process of connecting to billing service.";
                    BillingLog.e("BillingClient", msg);
                    listener.onFinished(5);
                } else if (mClientState == 3) {
                    String msg = "Client was already closed and can't be reused. Please create another instance.";
                    BillingLog.e("BillingClient", msg);
                    listener.onFinished(5);
                } else {
                    // Marks the client as connecting before any work, so a second call during
                    // setup is turned away with 5.
                    client.connectionState = 1;
                    ConnectionHelper connection = client.connectionHelper;
                    ReceiverState receiver = connection.state;
                    Context receiverContext = connection.context;
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    // The purchases-updated receiver is registered once per ReceiverState, tracked
                    // by its registered flag, so reconnecting does not register it twice.
                    if (!receiver.registered) {
                        receiverContext.registerReceiver(ConnectionHelper.getReceiver(receiver.listener), filter);
                        receiver.registered = true;
                    }
                    BillingLog.d("BillingClient", "Starting in-app billing setup.");
                    client.serviceConnection = new BillingServiceConnection(client, listener, null);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    // Only the first resolved service is used. It must come from
                    // com.android.vending and have a class name, or the attempt falls through to
                    // unavailable.
                    List<ResolveInfo> intentServices = client.appContext.getPackageManager()
                            .queryIntentServices(intent, 0);
                    if (intentServices != null && !intentServices.isEmpty()) {
                        ResolveInfo resolveInfo = intentServices.get(0);
                        ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String className = resolveInfo.serviceInfo.name;
                            String msg;
                            if ("com.android.vending".equals(packageName) && className != null) {
                                ComponentName component = new ComponentName(packageName, className);
                                Intent serviceIntent = new Intent(intent);
                                serviceIntent.setComponent(component);
                                // An explicit copy of the intent with the resolved component is
                                // bound, carrying libraryVersion as an extra. Flag 1 is
                                // Context.BIND_AUTO_CREATE.
                                serviceIntent.putExtra("libraryVersion", "1.2.2");
                                if (client.appContext.bindService(serviceIntent, client.serviceConnection, 1)) {
                                    BillingLog.d("BillingClient", "Service was bonded successfully.");
                                    return;
                                }
                                msg = "Connection to Billing service is blocked.";
                            } else {
                                msg = "The device doesn't have valid Play Store.";
                            }
                            BillingLog.e("BillingClient", msg);
                        }
                    }
                    // Reached when no service resolved, when the first match had no ServiceInfo,
                    // when the package or class check failed, or when bindService returned false.
                    // The state goes back to 0 so a later call can try again.
                    client.connectionState = 0;
                    BillingLog.d("BillingClient", "Billing service unavailable on device.");
                    listener.onFinished(3);
                }
            }
        }
    }

    /**
     * Builds a JSON body holding the record's original JSON as receipt and its signature, with
     * JSON null for missing values. It posts the body asynchronously through a Retrofit instance
     * built for this call. PurchaseVerificationCallback receives the reply along with the record.
     */
    public final void validatePurchase(PurchaseRecord q0) {
        JsonObject f = new JsonObject();
        String receipt = q0.originalJson;
        f.add("receipt", receipt == null ?
                JsonNull.INSTANCE : new JsonPrimitive(receipt));
        String signature = q0.signature;
        f.add("signature", signature == null ?
                JsonNull.INSTANCE : new JsonPrimitive(signature));

        String str = "https://api.vendor.example";
        ValidationService instance = new Retrofit.Builder().baseUrl(str)
                .addConverterFactory(GsonConverterFactory.create()).build().create(ValidationService.class);

        Call<ValidationResponse> suspendBodyCall = instance.validate(f);
        suspendBodyCall.enqueue(new PurchaseVerificationCallback(this, q0));
    }

    /**
     * Retrofit interface for the validation POST. The Gson converter serializes the JsonObject
     * body and parses the reply into ValidationResponse.
     */
    public interface ValidationService {
        @POST("/v1/launcher/validate")
        @Headers("Content-Type: application/json")
        Call<ValidationResponse> validate(@Body JsonObject body);
    }

    /**
     * Gson fills code from the response body, and callers read it through getCode.
     */
    public final class ValidationResponse {
        public int code;

        public final int getCode() {
            return code;
        }
    }

    /**
     * Given a list, the first record whose productId matches the decoded product name decides the
     * outcome and returns. If its order ID verifies against the BCrypt hash under token_passed (or
     * the built-in default), status index 4 is saved; otherwise the record goes to
     * validatePurchase. Given null, it queries purchases itself and applies the same test. If
     * nothing matches, status index 3 is saved.
     */
    public final void handlePurchases(List<PurchaseRecord> list) {
        if (list != null) {
            Iterator<PurchaseRecord> iterator = list.iterator();
            while (iterator.hasNext()) {
                PurchaseRecord obj = iterator.next();
                if (UiThreadHelper.areEqual(Strings.decode("tvqsfnf"), obj.json.optString("productId"))) {
                    String token = App.getSuperPrefs().getString("token_passed",
                            "$2y$13$$A.uuKxrRhmniWUcCTuthzO6vV9cJB7y9bFRp9J.Kr6pt0LUwrojz2");
                    // A null token throws here rather than reaching BCrypt.
                    if (token == null) {
                        UiThreadHelper.throwNullPointer();
                        throw null;
                    }
                    UiThreadHelper.checkValueNotNull(token, "App.getSuperPreferences(\u2026\"\n                    )!!");
                    BCrypt.Verifyer hasher = BCrypt.verifyer();
                    String orderId = obj.getOrderId();
                    UiThreadHelper.checkValueNotNull(orderId, "purchase.orderId");
                    char[] chars = orderId.toCharArray();
                    UiThreadHelper.checkValueNotNull(chars, "(this as java.lang.String).toCharArray()");
                    char[] charsc = token.toCharArray();
                    UiThreadHelper.checkValueNotNull(charsc, "(this as java.lang.String).toCharArray()");
                    // BCrypt checks the order ID characters as the password against the stored
                    // hash. A match saves the state locally and skips the server round trip.
                    if (hasher.verify(chars, charsc).verified) {
                        this.saveStatus(PaymentStates.PAYMENT_STATUS[4]);
                    } else {
                        this.validatePurchase(obj);
                    }
                    return;
                }
            }
        } else {
            BillingConnection client = this.billingClient;
            if (client == null) {
                UiThreadHelper.throwUninitialized("billingClient");
                throw null;
            }
            String skuType = Strings.decode("jobqq");
            PurchaseQueryResult result;
            // The query result holds no list in these cases: -1 when the client is not ready, 5
            // for an empty SKU type, -3 on timeout or cancellation, and 6 for any other exception.
            if (!client.isReady()) {
                result = new PurchaseQueryResult(-1, null);
            } else if (TextUtils.isEmpty(skuType)) {
                BillingLog.e("BillingClient", "Please provide a valid SKU type.");
                result = new PurchaseQueryResult(5, null);
            } else {
                // The query runs through the client's submitWithTimeout, and this thread blocks up
                // to 5000 ms on get. A call on the main thread can stall it that long.
                Future submit = client.submitWithTimeout(new QueryPurchasesTask(client, skuType), 5000L, null);
                try {
                    result = (PurchaseQueryResult) submit.get(5000L, TimeUnit.MILLISECONDS);
                } catch (TimeoutException | CancellationException e) {
                    result = new PurchaseQueryResult(-3, null);
                } catch (Exception e) {
                    result = new PurchaseQueryResult(6, null);
                }
            }
            // The ObjectRef lets HolderCallback replace the list that the loop below reads.
            Ref.ObjectRef holder = new Ref.ObjectRef<>();
            UiThreadHelper.checkValueNotNull(result, "purchasesResult");
            holder.element = result.purchases;

            List current = (List) holder.element;
            // Falls back to purchase history only when the owned-purchase query gave no list or an
            // empty one. The history task is submitted with a 30000 ms timeout, and nothing here
            // waits for it. The read below therefore sees whatever the holder contains at that
            // moment.
            if (current == null || current.isEmpty()) {
                BillingConnection historyClient = this.billingClient;
                if (historyClient == null) {
                    UiThreadHelper.throwUninitialized("billingClient");
                    throw null;
                }
                String historySkuType = Strings.decode("jobqq");
                HolderCallback onvInfo = new HolderCallback(holder);
                if (!historyClient.isReady()) {
                    // A client that is not ready reports -1 with no list directly to the callback.
                    onvInfo.onResult(-1, null);
                } else {
                    historyClient.submitWithTimeout(new PurchaseHistoryTask(historyClient, historySkuType, onvInfo),
                            30000L, new TimeoutRunnable(historyClient, onvInfo));
                }
            }

            // Same match-and-verify test as the non-null branch. The first matching purchase
            // returns, so the index 3 save below is skipped.
            Iterable purchases = (List) holder.element;
            if (purchases != null) {
                for (PurchaseRecord purchase : (Iterable<PurchaseRecord>) purchases) {
                    String productId = Strings.decode("tvqsfnf");
                    UiThreadHelper.checkValueNotNull(purchase, "purchase");
                    if (UiThreadHelper.areEqual(productId, purchase.json.optString("productId"))) {
                        String token = App.getSuperPrefs().getString("token_passed",
                                "$2y$13$A.uuKxrRhmniWUcCTuthzO6vV9cJB7y9bFRp9J.Kr6pt0LUwrojz2");
                        if (token == null) {
                            UiThreadHelper.throwNullPointer();
                            throw null;
                        }
                        UiThreadHelper.checkValueNotNull(token, "App.getSuperPreferences(\u2026\"\n                    )!!");
                        BCrypt.Verifyer hasher = BCrypt.verifyer();
                        String orderId = purchase.getOrderId();
                        UiThreadHelper.checkValueNotNull(orderId, "purchase.orderId");
                        char[] chars = orderId.toCharArray();
                        UiThreadHelper.checkValueNotNull(chars, "(this as java.lang.String).toCharArray()");
                        char[] charsc = token.toCharArray();
                        UiThreadHelper.checkValueNotNull(charsc, "(this as java.lang.String).toCharArray()");
                        if (hasher.verify(chars, charsc).verified) {
                            this.saveStatus(PaymentStates.PAYMENT_STATUS[4]);
                        } else {
                            this.validatePurchase(purchase);
                        }
                        return;
                    }
                }
            }
        }

        // Reached when the given list has no matching product, or when the query path found no
        // list or no match. Status index 3 is then saved.
        this.saveStatus(PaymentStates.PAYMENT_STATUS[3]);
    }
}
