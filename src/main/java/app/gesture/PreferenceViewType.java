/*
 * Describes how a preference row is inflated (class name, layout and widget layout resource) and
 * serves as an equality key, so rows with identical values share one RecyclerView view type.
 */
package app.gesture;

import android.text.TextUtils;

public class PreferenceViewType {
    public String className;
    public int layoutResId;
    public int widgetLayoutResId;

    public PreferenceViewType() {
    }

    /**
     * Copy constructor, needed because the adapter reuses one scratch instance for lookups and
     * must store a separate copy.
     */
    public PreferenceViewType(final PreferenceViewType copy) {
        this.layoutResId = copy.layoutResId;
        this.widgetLayoutResId = copy.widgetLayoutResId;
        this.className = copy.className;
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof PreferenceViewType)) {
            return false;
        }
        final PreferenceViewType preferenceViewType = (PreferenceViewType)o;
        if (this.layoutResId == preferenceViewType.layoutResId && this.widgetLayoutResId == preferenceViewType.widgetLayoutResId) {
            final String className = this.className;
            final String className2 = preferenceViewType.className;
            boolean b = false;
            // TextUtils.equals treats two null class names as equal.
            if (TextUtils.equals((CharSequence)className, (CharSequence)className2)) {
                b = true;
            }
            return b;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 527 is 17 × 31; className must be non-null here, although equals tolerates null.
        return ((527 + this.layoutResId) * 31 + this.widgetLayoutResId) * 31 + this.className.hashCode();
    }
}
