package app.gesture;

import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import projekt.launcher.App;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PurchaseManagerTest {
    private static final int PRO = PaymentStates.PAYMENT_STATUS[4];

    @Test
    public void restoreWithoutPurchaseSavesNotProStatus() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // A Play Store billing service to bind to; the billing stand-in behind it has no purchases.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForService(store,
                new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));

        App.getOverlayManager().restorePurchases();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotEquals(-1, app.getLauncherKeyState());
        assertNotEquals(PRO, app.getLauncherKeyState());
    }

    @Test
    public void verifiedStatusIsNotKeptWhenPackageCheckFails() {
        App app = (App) RuntimeEnvironment.getApplication();
        // A value planted in the settings (a restore or any settings write) under the name the
        // package check asks for does not pass it.
        App.getPrefs().edit().putStringSet(Strings.decode("qspkflu/mbvodifs"),
                Collections.singleton(Strings.decode("wfoejoh"))).commit();

        new PurchaseManager(app).saveStatus(PRO);

        assertNotEquals(PRO, app.getLauncherKeyState());
    }
}
