/*
 * Forwards each focus change to the all-apps container it was built with, passing along the view
 * and the new focus state.
 */
package app.gesture;

import android.view.View;

import com.android.launcher3.allapps.AllAppsContainerView;

public final class AllAppsFocusListener implements View.OnFocusChangeListener {
	private final AllAppsContainerView container;

	public AllAppsFocusListener(AllAppsContainerView container) {
		this.container = container;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		this.container.handleFocusChange(view, hasFocus);
	}
}
