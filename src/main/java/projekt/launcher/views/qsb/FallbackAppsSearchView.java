/*
 * Filters the drawer's app list as text is typed. initialize stores the list and recycler view and
 * registers the view as its own text watcher, so every edit reaches afterTextChanged and then
 * refreshResults, which builds a new filter from the current query. An empty query hands null to
 * setOrderedFilter. A non-empty one hands over the matching apps in the list's own order, and the
 * list scrolls back to the top. initialize must run before any text change or clearSearchResult,
 * since both use apps.
 */
package projekt.launcher.views.qsb;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.launcher3.AppInfo;
import com.android.launcher3.allapps.AllAppsContainerView;
import com.android.launcher3.allapps.AllAppsRecyclerView;
import com.android.launcher3.allapps.AlphabeticalAppsList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The drawer's own app search, typed into the search bar when no search app is used: the drawer
 * list shows only the apps whose name contains the query.
 */
public class FallbackAppsSearchView extends EditText implements TextWatcher {
    public AllAppsContainerView container;
    public AlphabeticalAppsList apps;
    public AllAppsRecyclerView appsRecyclerView;

    public FallbackAppsSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(AllAppsQsbLayout qsb, AlphabeticalAppsList apps,
                           AllAppsRecyclerView appsRecyclerView) {
        this.apps = apps;
        this.appsRecyclerView = appsRecyclerView;
        addTextChangedListener(this);
    }

    public void showKeyboard() {
        // Focus is requested first because the input method only shows the soft keyboard for the
        // focused view. SHOW_IMPLICIT marks the request as one the user did not make directly.
        requestFocus();
        InputMethodManager imm = getContext().getSystemService(InputMethodManager.class);
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Filters the drawer again, for the apps as they are now. */
    public void refreshResults() {
        // Trimmed and lower-cased with the default locale, the same way titles are lowered below.
        // So a query of " MA " matches both "Mail" and "Maps".
        String query = getText().toString().trim().toLowerCase(Locale.getDefault());
        if (query.isEmpty()) {
            apps.setOrderedFilter(null);
        } else {
            List<AppInfo> matches = new ArrayList<>();
            for (AppInfo app : apps.getApps()) {
                // Apps with a null title never match. contains matches the query anywhere in the
                // name, not only at its start.
                if (app.title != null && app.title.toString().toLowerCase(Locale.getDefault()).contains(query)) {
                    matches.add(app);
                }
            }
            apps.setOrderedFilter(matches);
        }
        if (appsRecyclerView != null) {
            appsRecyclerView.scrollToPosition(0);
        }
    }

    /** Empties the query and shows every app again. */
    public void clearSearchResult() {
        // Clearing a non-empty query fires afterTextChanged, which already drops the filter. The
        // next line also drops it when the text was already empty and no callback ran.
        getText().clear();
        apps.setOrderedFilter(null);
    }

    @Override
    public void afterTextChanged(Editable s) {
        refreshResults();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
