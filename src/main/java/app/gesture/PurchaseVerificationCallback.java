package app.gesture;

import android.content.SharedPreferences;
import android.util.Log;

import com.android.launcher3.Utilities;
import com.android.launcher3.util.UiThreadHelper;

import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Random;

import projekt.launcher.App;

public final class PurchaseVerificationCallback implements ApiCallback<PurchaseVerifier.VerificationResponse> {
	public final PurchaseVerifier activity;

	public final PurchaseInfo listener;

	public PurchaseVerificationCallback(PurchaseVerifier activity, PurchaseInfo listener) {
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void onResponse(ApiCall<PurchaseVerifier.VerificationResponse> call, ApiResponse<PurchaseVerifier.VerificationResponse> response) {
		byte[] a = null;
		if (call == null) {
			UiThreadHelper.fMKZ9o1XAdkfybWeGwf("call");
			throw null;
		}
		if (response == null) {
			UiThreadHelper.fMKZ9o1XAdkfybWeGwf("response");
			throw null;
		}
		if (response.isSuccessful()) {
			PurchaseVerifier.VerificationResponse responseDto = response.body;
			int verifiedStatus = PaymentConstants.PAYMENT_STATUS[8];
			if (responseDto == null) {
				UiThreadHelper.fMKZ9o1XAdkfybWeGwf();
				throw null;
			}
			if (verifiedStatus == responseDto.getStatus()) {
				SharedPreferences.Editor editor = App.getSuperPrefs().edit();
				CipherAlgorithm algorithm = CipherAlgorithm.DEFAULT;
				SecureRandom secureRandom = new SecureRandom();
				CipherParams params = new CipherParams(71);
				TokenCipher cipher = new TokenCipher(algorithm, secureRandom, params, null);
				String orderId = this.listener.getOrderId();
				UiThreadHelper.lKfzzMel48((Object) orderId, "purchase.orderId");
				char[] cArr = orderId.toCharArray();
				UiThreadHelper.lKfzzMel48(cArr, "(this as java.lang.String).toCharArray()");
				byte[] encrypted;
				try {
					a = SecureBytes.fromChars(cArr, cipher.charset).bytes;
					Random random = cipher.random;
					byte[] bArr2 = new byte[16];
					random.nextBytes(bArr2);
					encrypted = cipher.transform(6, SecureBytes.wrap(bArr2).bytes, a);
				} finally {
					// wipe the plain order id bytes from memory
					SecureBytes.wrapNullSafe(a).mutable().wipe();
				}
				Charset charset = cipher.charset;
				editor.putString("token_passed", new String(encrypted, charset)).apply();
				App.getLockedPrefs().edit().putBoolean("pref_should_be_grateful", true)
						.putString("pref_order_code", this.listener.getOrderId()).apply();
				PurchaseVerifier verifier = this.activity;
				verifier.saveStatus(PaymentConstants.PAYMENT_STATUS[4]);
			} else {
				App.getLockedPrefs().edit().putBoolean("pref_show_verification_failed", true).apply();
				PurchaseVerifier verifier = this.activity;
				verifier.saveStatus(PaymentConstants.PAYMENT_STATUS[3]);
			}
		} else {
			Log.e("b", TextUtil.newBuilder("fatal error when verifying purchase (")
					.append(response.rawResponse.message).append(")").toString());
			App.getLockedPrefs().edit().putBoolean("pref_show_verification_error", true).apply();
			PurchaseVerifier verifier = this.activity;
			verifier.saveStatus(PaymentConstants.PAYMENT_STATUS[3]);
		}
	}

	@Override
	public void onFailure(ApiCall<PurchaseVerifier.VerificationResponse> call, Throwable t) {
		if (call == null) {
			UiThreadHelper.fMKZ9o1XAdkfybWeGwf("call");
			throw null;
		}
		if (t == null) {
			UiThreadHelper.fMKZ9o1XAdkfybWeGwf("t");
			throw null;
		}
		if (!Utilities.isOnline(this.activity.context)) {
			PurchaseVerifier verifier = this.activity;
			verifier.saveStatus(PaymentConstants.PAYMENT_STATUS[4]);
			return;
		}
		Log.e("b", "fatal error when verifying purchase", t);
		App.getLockedPrefs().edit().putBoolean("pref_show_verification_error", true).apply();
		PurchaseVerifier verifier = this.activity;
		verifier.saveStatus(PaymentConstants.PAYMENT_STATUS[3]);
	}
}
