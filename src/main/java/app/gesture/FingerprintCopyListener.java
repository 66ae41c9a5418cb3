/*
 * Click listener that forwards each tap to AppInfoBottomSheet.AppStorageTask.copyFingerprint,
 * passing the sheet it was built for and the tapped view.
 */
package app.gesture;

import android.view.View;

import projekt.launcher.views.AppInfoBottomSheet;

/**
 * Copies the APK fingerprint shown in the app info sheet when its row is tapped.
 */
public final class FingerprintCopyListener implements View.OnClickListener {
    private final AppInfoBottomSheet sheet;

    public FingerprintCopyListener(AppInfoBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        AppInfoBottomSheet.AppStorageTask.copyFingerprint(sheet, view);
    }
}
