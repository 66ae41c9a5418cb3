/*
 * Settings screen that lets the user pick a custom TrueType font. pickFont opens a file chooser
 * with request code 1, and onActivityResult copies the picked file into a "font" folder under the
 * cache directory, then stores its path and display name in shared preferences.
 * onCreatePreferences looks up the preferences, wires the click listeners and clears stale keys.
 * refreshState then sets summaries and enabled flags from whether the stored file exists.
 * onCreatePreferences must run first, because the other methods use the context and preference
 * fields it fills.
 */
package app.gesture;

import androidx.preference.PreferenceManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.preference.Preference;

import com.android.launcher3.util.UiThreadHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import projekt.launcher.App;
import projekt.launcher.R;
import projekt.launcher.views.FontViewPreference;

public class FontPreferenceFragment extends BaseSettingsFragment {
    public Context context;
    /**
     * Shared by every method here; the keys "pref_font_path" and "pref_font_name" always change
     * together.
     */
    public final SharedPreferences prefs = App.getPrefs();
    public Preference fontPreference;
    public Preference resetPreference;
    public Preference textStylePreference;
    public FontViewPreference fontView;

    @Override
    public void onResume() {
        // Refreshes the state again, because the font file or prefs may have
        // changed while the fragment was paused.
        super.onResume();
        refreshState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Code 1 is the one pickFont passes to startActivityForResult. refreshState runs for any
        // result of this request, including a cancelled pick.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                final Uri uri = data.getData();
                if (uri != null) {
                    // Get the file path and the display name of the picked file
                    final String path = UiThreadHelper.getPathFromUri(context, uri);
                    final String name = UiThreadHelper.getFileName(context, uri);
                    // The ".ttf" check is case-sensitive, so a path ending in ".TTF" is skipped
                    // and the preferences stay unchanged.
                    if (path != null && path.endsWith(".ttf")) {
                        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                            final File root = new File(context.getCacheDir(), "font");
                            // Only the last path segment of the name is used inside the cache directory
                            final File font = new File(root, new File(name).getName());

                            // Make cache directory
                            // Stop if it doesn't exist and can't be made
                            if (!root.exists() && !root.mkdirs()) {
                                Log.d("Fonts", "Failed to create font cache directory!");
                                return;
                            }

                            // Open output for writing
                            try (OutputStream out = new FileOutputStream(font)) {
                                // Copies in 4096-byte chunks until read returns -1. For example, a
                                // 10000-byte file is written as 4096, 4096 and then 1808 bytes.
                                final byte[] buf = new byte[4096];
                                int len;
                                while ((len = in.read(buf)) != -1) {
                                    out.write(buf, 0, len);
                                }
                                out.flush();

                                // Update preference and then apply the font
                                prefs.edit().putString("pref_font_path", font.getAbsolutePath())
                                            .putString("pref_font_name", name)
                                            .apply();
                                fontView.loadFontFromPrefs(context);
                            }
                        } catch (IOException e) {
                            // On an IO failure the preferences keep their old values; refreshState
                            // below still runs.
                            e.printStackTrace();
                        }
                    }
                }
            }

            refreshState();
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.typography_preferences);
        context = getPreferenceManager().getContext();
        final PreferenceManager preferenceManager = getPreferenceManager();

        fontPreference = preferenceManager == null ? null : preferenceManager.findPreference("pref_font");
        resetPreference = preferenceManager == null ? null : preferenceManager.findPreference("pref_font_reset");
        textStylePreference = preferenceManager == null ? null : preferenceManager.findPreference("pref_text_style");
        fontView = (FontViewPreference) (preferenceManager != null
                ? preferenceManager.findPreference("pref_font_view") : null);

        fontPreference.setOnPreferenceClickListener(new FontPickListener(this));
        resetPreference.setOnPreferenceClickListener(new FontResetListener(this));
        // A missing key falls back to "", and new File("") does not exist, so both a missing key
        // and a deleted cached file lead to both keys being removed.
        final File font = new File(prefs.getString("pref_font_path", ""));
        if (!font.exists()) {
            prefs.edit().remove("pref_font_path")
                        .remove("pref_font_name")
                        .apply();
        }

        // Refresh the state
        refreshState();
    }

    /**
     * The click handler for the reset preference. It returns false, so the click is not reported
     * as consumed.
     */
    public boolean onResetFontClick(Preference preference) {
        final File font = new File(prefs.getString("pref_font_path", ""));
        // A failed delete is only logged. The keys are removed anyway, so refreshState treats the
        // font as gone.
        if (!font.delete()) Log.d("Fonts", "Failed to delete cached font");
        prefs.edit().remove("pref_font_path")
                    .remove("pref_font_name")
                    .apply();

        // Reset the preview view & refresh the state
        fontView.loadFontFromPrefs(context);
        refreshState();
        fontView.loadFontFromPrefs(context);
        return false;
    }

    public boolean pickFont(Preference preference) {
        final Intent request = new Intent().setType("*/*").setAction(Intent.ACTION_GET_CONTENT);
        final Intent picker = Intent.createChooser(request, getString(R.string.theming_category_font_title));
        final Object activityHost = getHost();
        // Without a host, the picker could not be launched and no result would arrive.
        if (activityHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        startActivityForResult(picker, 1);
        return false;
    }

    // Used to update the current state of views and preferences
    public final void refreshState() {
        // An empty or missing name falls back to the generic font title as the summary.
        final String name = prefs.getString("pref_font_name", "");
        fontPreference.setSummary(TextUtils.isEmpty(name)
                ? getString(R.string.theming_category_font_title) : name);

        // If we currently have a custom font. We cannot change the text style.
        final File font = new File(prefs.getString("pref_font_path", ""));
        // The cached file existing is what counts as having a custom font. In that case the text
        // style is locked and reset is offered; otherwise the reverse holds.
        if (font.exists()) {
            textStylePreference.setSummary(R.string.theming_category_textstyle_select_denied_summary);
            textStylePreference.setEnabled(false);
            resetPreference.setEnabled(true);
        } else {
            textStylePreference.setSummary(R.string.theming_category_textstyle_select_summary);
            textStylePreference.setEnabled(true);
            resetPreference.setEnabled(false);
        }
    }
}
