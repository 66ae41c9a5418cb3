/*
 * Preference whose bound view shows four sample texts (normal, italic, bold italic and bold) in
 * the font chosen in settings. On bind it stores the view holder and runs FontLoadRunnable on the
 * launcher worker looper. That code reads pref_font_path, loads the typeface, and posts a runnable
 * to the main looper that applies either the custom typeface or the system defaults. The apply
 * methods read holder, so they must run after onBindViewHolder has set it.
 */
package projekt.launcher.views;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.Preference;

import com.android.launcher3.LauncherModel;
import com.android.launcher3.Utilities;
import com.android.launcher3.util.LooperExecutor;

import app.gesture.DefaultFontRunnable;
import app.gesture.FontApplyRunnable;
import androidx.preference.PreferenceViewHolder;
import app.gesture.FontLoader;

import projekt.launcher.R;

/**
 * Preference that previews the custom font.
 */
public class FontViewPreference extends Preference {

    /**
     * Holder from the latest bind; the runnables and apply methods reach the sample views through
     * it.
     */
    public PreferenceViewHolder holder;

    public FontViewPreference(Context context) {
        super(context, null);
    }

    public FontViewPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontViewPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, 0);
    }

    /**
     * Runs on the worker looper and takes its context from the bound item view.
     */
    public class FontLoadRunnable implements Runnable {
        @Override
        public void run() {
            loadFontFromPrefs(holder.itemView.getContext());
        }
    }

    /**
     * Gives each sample the system default family in the style its label names.
     */
    public void applyDefaultTypefaces() {
        ((TextView) holder.findViewById(R.id.text_normal)).setTypeface(Typeface.DEFAULT);
        ((TextView) holder.findViewById(R.id.text_normal_italics)).setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
        ((TextView) holder.findViewById(R.id.text_normal_bold_italics)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
        ((TextView) holder.findViewById(R.id.text_bold)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * An empty path, which is also the value when the key is unset, means no custom font. The
     * typeface loads on the calling thread, while view changes are posted to the main looper.
     */
    public void loadFontFromPrefs(Context context) {
        String fontPath = Utilities.getPrefs(context)
                .getString("pref_font_path", "");
        Handler handler = new Handler(Looper.getMainLooper());
        if (!fontPath.isEmpty()) {
            Typeface typeface = FontLoader.loadTypeface(context, fontPath, true);
            handler.post(new FontApplyRunnable(this, typeface));
        } else {
            // reset to system defaults
            handler.post(new DefaultFontRunnable(this));
        }
    }

    /**
     * All four samples get the same typeface object, unlike the default path, which picks a style
     * per view.
     */
    public void applyTypeface(Typeface customTypeface) {
        ((TextView) holder.findViewById(R.id.text_normal)).setTypeface(customTypeface);
        ((TextView) holder.findViewById(R.id.text_normal_italics)).setTypeface(
                customTypeface);
        ((TextView) holder.findViewById(R.id.text_normal_bold_italics)).setTypeface(customTypeface);
        ((TextView) holder.findViewById(R.id.text_bold)).setTypeface(customTypeface);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder viewHolder) {
        super.onBindViewHolder(viewHolder);
        holder = viewHolder;

        // Load the custom fonts off-thread
        LooperExecutor executor = new LooperExecutor(LauncherModel.getWorkerLooper());
        // Each bind wraps the shared worker looper in a new executor.
        executor.execute(new FontLoadRunnable());
    }
}
