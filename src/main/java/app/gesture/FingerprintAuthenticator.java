/*
 * Fingerprint implementation of the biometric prompt. showPrompt creates an authentication-bound
 * AES key in the Android keystore, initialises a cipher with it, starts a fingerprint scan that
 * uses the cipher as its crypto object, and shows a bottom sheet styled by the launcher theme
 * preference. showPrompt sets the keyStore, cipher, cancelHolder and dialog fields, and
 * setDialogText and onDismiss read them later, so both do nothing until a prompt has been shown.
 * If the key has been permanently invalidated, no scan starts and no dialog appears.
 */
package app.gesture;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.android.launcher3.Utilities;
import com.android.launcher3.util.UiThreadHelper;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.ProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Objects;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.biometrics.BiometricCallback;

@TargetApi(23)
public class FingerprintAuthenticator extends BiometricPromptManager {

    /**
     * A random alias is generated once, when the class initialises, and every instance shares it:
     * repeated prompts in one process reuse it, and a new process gets a new alias.
     */
    public static final String KEY_ALIAS = UUID.randomUUID().toString();

    public KeyStore keyStore;
    public Cipher cipher;
    /**
     * Signal for the scan started by the latest showPrompt; onDismiss cancels it.
     */
    public CancellationSignal cancelHolder;

    /**
     * Bottom sheet from the latest showPrompt; null until then.
     */
    public BiometricBottomSheet dialog;

    public FingerprintAuthenticator(BiometricBuilder builder) {
        super(builder);
    }

    /**
     * Sets the status line of the shown dialog and does nothing while no dialog exists.
     */
    public static void setDialogText(FingerprintAuthenticator authProvider, String text) {
        if (authProvider.dialog != null) authProvider.dialog.statusView.setText(text);
    }

    @Override
    public boolean isHardwareDetected() {
        return FingerprintManagerCompat.from(context).isHardwareDetected();
    }

    @Override
    public boolean hasEnrolledFingerprints() {
        return FingerprintManagerCompat.from(context).hasEnrolledFingerprints();
    }

    @Override
    public boolean isKeyguardSecure() {
        return context.getSystemService(KeyguardManager.class).isKeyguardSecure();
    }

    @Override
    public void showPrompt(BiometricCallback callback) {
        try {
            // Generates the AES key under KEY_ALIAS for encryption and decryption, using CBC with
            // PKCS7 padding, and the key can be used only after the user authenticates. Failures
            // here are only printed, and the method carries on.
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES);
            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (KeyStoreException | NoSuchAlgorithmException | InvalidAlgorithmParameterException
                | CertificateException | IOException | ProviderException e) {
            e.printStackTrace();
        }

        // Becomes true once the Cipher exists and goes back to false only when the key has been
        // permanently invalidated. Other errors below throw a RuntimeException instead.
        boolean initCipher = false;
        try {
            // The transformation resolves to AES/CBC/PKCS7Padding, the same block mode and padding
            // that were set on the key.
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            initCipher = true;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get Cipher", e);
        }
        try {
            // Reloads the keystore, reads the key back, and prepares the cipher for encryption
            // with it.
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(KEY_ALIAS, null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
        } catch (KeyPermanentlyInvalidatedException e) {
            initCipher = false;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }

        if (initCipher) {
            Cipher cryptoCipher = cipher;
            Context applicationContext = context;
            // Each prompt gets a new signal, and it is kept in the field so that onDismiss can
            // cancel this scan.
            cancelHolder = new CancellationSignal();
            CancellationSignal signalHolder = cancelHolder;
            FingerprintAuthCallback authCallback = new FingerprintAuthCallback(this, callback);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(applicationContext);
                if (fingerprintManager != null) {
                    CancellationSignal cancellationSignal = signalHolder;
                    // Wrapping the cipher as the crypto object ties a successful scan to unlocking
                    // the authentication-bound key.
                    FingerprintManagerCompat.CryptoObject cryptoObject = cryptoCipher != null ? new FingerprintManagerCompat.CryptoObject(cryptoCipher) : null;
                    int flags = 0;
                    fingerprintManager.authenticate(cryptoObject,
                            flags,
                            cancellationSignal,
                            authCallback,
                            null);
                }
            }

            // Picks the style and window colour from the pref_launcher_theme preference, which
            // defaults to transparent_theme. A value outside the four cases creates no dialog and
            // leaves dialog as it was.
            switch (Objects.requireNonNull(App.getPrefs().getString("pref_launcher_theme", "transparent_theme"))) {
                case "light_theme":
                    dialog = new BiometricBottomSheet(context, callback, R.style.BaseBottomSheetDialog_Light);

                    // The light theme paints white only on API 26+, where the light navigation bar
                    // flag gives dark icons; earlier versions get black.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        applyWindowBackground(dialog, Color.WHITE);
                    else
                        applyWindowBackground(dialog, Color.BLACK);

                    break;
                case "dark_theme":
                    dialog = new BiometricBottomSheet(context, callback, R.style.BaseBottomSheetDialog_Dark);
                    applyWindowBackground(dialog, context.getColor(R.color.settings_window_color));
                    break;
                case "black_theme":
                    dialog = new BiometricBottomSheet(context, callback, R.style.BaseBottomSheetDialog_Black);
                    applyWindowBackground(dialog, Color.BLACK);
                    break;
                case "transparent_theme":
                    dialog = new BiometricBottomSheet(context, callback, R.style.BaseBottomSheetDialog_Transparent);
                    applyWindowBackground(dialog, Color.BLACK);
                    break;
            }

            dialog.titleView.setText(title);
            dialog.subtitleView.setText(subtitle);
            dialog.cancelButton.setText(negativeButtonText);
            dialog.setOnCancelListener(new DialogCancelListener(this));
            // Show unfocusable so the dialog can take over the activity's system UI visibility
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            // The activity's system UI visibility is copied onto the dialog while the window is
            // still unfocusable. This replaces any flags set earlier, including the light
            // navigation bar flag from applyWindowBackground.
            dialog.getWindow().getDecorView().setSystemUiVisibility(Utilities.getActivity(context)
                    .getWindow().getDecorView().getSystemUiVisibility());
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * Sets a two-layer window background: an empty GradientDrawable under a solid rectangle in the
     * given colour. The rectangle's top inset equals the display height, so on a 2400 px tall
     * display the coloured layer starts 2400 px below the window top. Does nothing when the dialog
     * has no window.
     */
    public final void applyWindowBackground(Dialog dialog, @ColorInt int color) {
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            Drawable[] drawables = new Drawable[]{
                    new GradientDrawable(),
                    new GradientDrawable() {{
                        setShape(GradientDrawable.RECTANGLE);
                        setColor(color);
                    }}
            };
            LayerDrawable layerDrawable = new LayerDrawable(drawables);
            layerDrawable.setLayerInsetTop(1, displayMetrics.heightPixels);
            window.setBackgroundDrawable(layerDrawable);

            // On API 26+, a white background also requests dark navigation bar icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    color == Color.WHITE) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        }
    }

    /**
     * Cancels the running scan when the dialog is dismissed, and skips this when no scan was
     * started or it is already cancelled.
     */
    public void onDismiss(DialogInterface dialog) {
        if (cancelHolder != null && !cancelHolder.isCanceled()) {
            cancelHolder.cancel();
        }
    }
}
