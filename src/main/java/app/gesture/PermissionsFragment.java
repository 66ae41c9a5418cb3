/*
 * Intro screen that shows whether external storage read and write access is held and lets the user
 * ask for it. onCreateView inflates the layout and, when both permissions are held, shows the
 * granted frame and greys the card icon. It also wires the card to the permission request and the
 * bottom button to IntroActivity's next screen. The request uses code 100;
 * onRequestPermissionsResult rechecks both permissions into storagePermissionsGranted and, for
 * that code, refreshes the card the same way.
 */
package app.gesture;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import projekt.launcher.R;
import projekt.launcher.activities.IntroActivity;

public class PermissionsFragment extends Fragment {

    public CardView storageCard;
    public FrameLayout grantedFrame;
    /**
     * Boxed and null until updateStoragePermissionState first runs; onRequestPermissionsResult
     * calls that method before unboxing it.
     */
    public Boolean storagePermissionsGranted;

    public PermissionsFragment() {
    }

    public void requestStoragePermissions(View ignored) {
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (getActivity() != null) {
            // Code 100 is the case onRequestPermissionsResult matches to refresh the card.
            ActivityCompat.requestPermissions(getActivity(), permissions, 100);
        } else {
            Log.e(PermissionsFragment.class.getName(), "Could not load activity housing this fragment!");
        }
    }

    public final boolean hasPermission(String permission) {
        // Yields false when the fragment has no context, so a detached fragment counts as lacking
        // the permission.
        return (getContext() != null &&
                PermissionChecker.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void desaturateIcon(View cardView) {
        ColorMatrix desatMatrix = new ColorMatrix();
        // Saturation 0 turns the icon grey, the visual cue that storage access is already granted.
        desatMatrix.setSaturation(0);
        ColorMatrixColorFilter desatFilter = new ColorMatrixColorFilter(desatMatrix);

        ImageView iconView = cardView.findViewById(R.id.icon);
        iconView.setColorFilter(desatFilter);
    }

    public void onContinueClicked(View view) {
        ((IntroActivity) getActivity()).launchNextScreen();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater layoutInflater = getLayoutInflater();
        View btnContainer = layoutInflater.inflate(R.layout.intro_fragment_permissions, container, false);

        storageCard = btnContainer.findViewById(R.id.storage_card);
        CardView bottomButton = btnContainer.findViewById(R.id.button);
        grantedFrame = storageCard.findViewById(R.id.granted);

        // Both permissions must be held for the card to show as granted.
        boolean isGranted = hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        grantedFrame.setVisibility(isGranted ? View.VISIBLE : View.GONE);

        if (isGranted) {
            desaturateIcon(storageCard);
        }

        // The listener is set whether or not access is held, so tapping the card asks again even
        // after it was granted.
        storageCard.setOnClickListener(v -> PermissionsFragment.this.requestStoragePermissions(v));
        bottomButton.setOnClickListener(v -> PermissionsFragment.this.onContinueClicked(v));

        updateStoragePermissionState();
        return btnContainer;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Rechecking first keeps storagePermissionsGranted current for any request code, not only
        // 100.
        updateStoragePermissionState();
        switch (requestCode) {
            case 100:
                boolean isGranted = storagePermissionsGranted;

                grantedFrame.setVisibility(isGranted ? View.VISIBLE : View.GONE);

                if (isGranted) {
                    desaturateIcon(storageCard);
                }
                break;
        }
    }

    public final void updateStoragePermissionState() {
        storagePermissionsGranted = hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
