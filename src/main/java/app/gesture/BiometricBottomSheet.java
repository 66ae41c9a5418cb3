/*
 * Bottom-sheet dialog for a biometric prompt. The constructor inflates the sheet layout and makes
 * this dialog the cancel button's click listener. It keeps the title, subtitle and status text
 * views in public fields; nothing here fills them. Pressing cancel dismisses the sheet, then
 * passes the stored callback, wrapped in a CallbackRunnable, to BiometricPromptManager.runSafely.
 */
package app.gesture;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import projekt.launcher.R;
import projekt.launcher.biometrics.BiometricCallback;

public class BiometricBottomSheet extends BottomSheetDialog implements View.OnClickListener {
    public BiometricCallback callback;
    public TextView titleView;
    public Button cancelButton;
    public TextView subtitleView;
    public Context appContext;
    public TextView statusView;

    public BiometricBottomSheet(Context context, BiometricCallback callback, int theme) {
        super(context, theme);
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
        this.callback = callback;

        View layout = getLayoutInflater().inflate(R.layout.view_bottom_sheet, null);
        setContentView(layout);

        // Views are looked up only after setContentView, because findViewById searches the content
        // just set. The button text takes the accent colour resolved from the application context.
        this.cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
        cancelButton.setTextColor(ThemeUtils.getColorAccent(applicationContext));

        this.titleView = findViewById(R.id.item_title);
        this.statusView = findViewById(R.id.item_status);
        this.subtitleView = findViewById(R.id.item_subtitle);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        final BiometricCallback cb = this.callback;
        BiometricPromptManager.runSafely(new CallbackRunnable(cb));
    }
}
