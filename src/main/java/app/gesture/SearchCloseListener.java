/*
 * Hands the search view's close event to the fragment, returning hideKeyboard's result as whether
 * the close was handled.
 */
package app.gesture;

import androidx.appcompat.widget.SearchView;

/**
 * Closing the search view leaves the search screen.
 */
public final class SearchCloseListener implements SearchView.OnCloseListener {
    private final SearchFragment fragment;

    public SearchCloseListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onClose() {
        return fragment.hideKeyboard();
    }
}
