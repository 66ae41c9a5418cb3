/*
 * Handles the result of an asynchronous purchase validation call and records the outcome in
 * preferences and through saveStatus. If a successful response carries the expected code, a bcrypt
 * hash of the order id and the order id itself are stored and one status is saved. A different
 * code, an HTTP error or a network failure while online sets a flag for the matching message and
 * saves another status. A failure while offline saves the same status as a verified purchase.
 */
package app.gesture;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.launcher3.Utilities;
import com.android.launcher3.util.UiThreadHelper;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Random;

import at.favre.lib.bytes.Bytes;
import at.favre.lib.crypto.bcrypt.BCrypt;
import projekt.launcher.App;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PurchaseVerificationCallback implements Callback<PurchaseManager.ValidationResponse> {
	public final PurchaseManager activity;

	public final PurchaseRecord listener;

	public PurchaseVerificationCallback(PurchaseManager activity, PurchaseRecord listener) {
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void onResponse(Call<PurchaseManager.ValidationResponse> call, Response<PurchaseManager.ValidationResponse> response) {
		byte[] a = null;
		if (call == null) {
			UiThreadHelper.throwParameterIsNull("call");
			// throw null makes sure the method stops with a NullPointerException even if the
			// helper returns normally.
			throw null;
		}
		if (response == null) {
			UiThreadHelper.throwParameterIsNull("response");
			throw null;
		}
		if (response.isSuccessful()) {
			PurchaseManager.ValidationResponse responseDto = response.body();
			int verifiedStatus = PaymentStates.PAYMENT_STATUS[8];
			if (responseDto == null) {
				UiThreadHelper.throwNullPointer();
				throw null;
			}
			if (verifiedStatus == responseDto.getCode()) {
				SharedPreferences.Editor editor = App.getSuperPrefs().edit();
				// One SecureRandom instance serves both the BCrypt hasher and the 16-byte salt
				// made below.
				SecureRandom secureRandom = new SecureRandom();
				BCrypt.Hasher cipher = BCrypt.with(secureRandom);
				String orderId = this.listener.getOrderId();
				UiThreadHelper.checkValueNotNull((Object) orderId, "purchase.orderId");
				char[] cArr = orderId.toCharArray();
				UiThreadHelper.checkValueNotNull(cArr, "(this as java.lang.String).toCharArray()");
				byte[] encrypted;
				try {
					a = Bytes.from(cArr, StandardCharsets.UTF_8).array();
					Random random = secureRandom;
					byte[] bArr2 = new byte[16];
					random.nextBytes(bArr2);
					// Hashes the UTF-8 bytes of the order id with cost 6 and the random 16-byte
					// salt; a starts as null so the finally block can still run if the conversion
					// throws before a is set.
					encrypted = cipher.hash(6, Bytes.wrap(bArr2).array(), a);
				} finally {
					// wipe the plain order id bytes from memory
					Bytes.wrapNullSafe(a).mutable().wipe();
				}
				Charset charset = StandardCharsets.UTF_8;
				// The hash bytes are decoded as a UTF-8 string and stored under token_passed.
				editor.putString("token_passed", new String(encrypted, charset)).apply();
				App.getLockedPrefs().edit().putBoolean("pref_should_be_grateful", true)
						.putString("pref_order_code", this.listener.getOrderId()).apply();
				PurchaseManager verifier = this.activity;
				verifier.saveStatus(PaymentStates.PAYMENT_STATUS[4]);
			} else {
				App.getLockedPrefs().edit().putBoolean("pref_show_verification_failed", true).apply();
				PurchaseManager verifier = this.activity;
				verifier.saveStatus(PaymentStates.PAYMENT_STATUS[3]);
			}
		} else {
			Log.e("b", new StringBuilder("fatal error when verifying purchase (")
					.append(response.raw().message()).append(")").toString());
			App.getLockedPrefs().edit().putBoolean("pref_show_verification_error", true).apply();
			PurchaseManager verifier = this.activity;
			verifier.saveStatus(PaymentStates.PAYMENT_STATUS[3]);
		}
	}

	@Override
	public void onFailure(Call<PurchaseManager.ValidationResponse> call, Throwable t) {
		if (call == null) {
			UiThreadHelper.throwParameterIsNull("call");
			throw null;
		}
		if (t == null) {
			UiThreadHelper.throwParameterIsNull("t");
			throw null;
		}
		// Offline, the failure is not counted as a verification error, and the status saved is the
		// same one used for a verified purchase.
		if (!Utilities.isOnline(this.activity.context)) {
			PurchaseManager verifier = this.activity;
			verifier.saveStatus(PaymentStates.PAYMENT_STATUS[4]);
			return;
		}
		Log.e("b", "fatal error when verifying purchase", t);
		App.getLockedPrefs().edit().putBoolean("pref_show_verification_error", true).apply();
		PurchaseManager verifier = this.activity;
		verifier.saveStatus(PaymentStates.PAYMENT_STATUS[3]);
	}
}
