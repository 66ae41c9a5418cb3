/*
 * Headless fragment attached under a fixed tag to relay an activity's lifecycle callbacks as
 * events. Each callback calls the superclass first, then forwards its event. When a registry
 * holder is set, start and resume also update its shared dispatch state, delivering a pending
 * event or cancelling a delayed pause on the first call.
 */
package app.gesture;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

public class LifecycleReportFragment extends Fragment {
	public RegistryHolder registryHolder;

	/**
	 * Adds at most one instance per activity, and runs the pending transaction at once so get()
	 * finds the fragment immediately afterwards.
	 */
	public static void injectIfNeededIn(Activity activity) {
		FragmentManager fragmentManager = activity.getFragmentManager();
		Fragment existing = fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
		if (existing == null) {
			fragmentManager.beginTransaction().add(new LifecycleReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
			fragmentManager.executePendingTransactions();
		}

	}

	public static LifecycleReportFragment get(Activity activity) {
		return (LifecycleReportFragment)activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
	}

	/**
	 * Does nothing unless the activity implements ValueSource and its source is a
	 * LifecycleListener.
	 */
	public final void handleLifecycleEvent(LifecycleEvents.Event event) {
		Activity activity = this.getActivity();
		if (activity instanceof ValueSource) {
			LifecycleEvents source = ((ValueSource)activity).getSource();
			if (source instanceof LifecycleListener) {
				((LifecycleListener)source).handleEvent(event);
			}
		}

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.handleLifecycleEvent(LifecycleEvents.Event.ON_CREATE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.handleLifecycleEvent(LifecycleEvents.Event.ON_DESTROY);
		// Cleared after ON_DESTROY is dispatched, so any later start or resume skips the
		// shared-state updates.
		this.registryHolder = null;
	}

	@Override
	public void onPause() {
		super.onPause();
		this.handleLifecycleEvent(LifecycleEvents.Event.ON_PAUSE);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (this.registryHolder != null) {
			DispatchState state = this.registryHolder.state;
			++state.resumeCount;
			// Only the resume that brings the count to exactly 1 acts, e.g. going from 0 to 1; a
			// second resume reaching 2 changes nothing here.
			if (state.resumeCount == 1) {
				if (state.pendingResume) {
					state.registry.handleLifecycleEvent(LifecycleEvents.Event.ON_RESUME);
					state.pendingResume = false;
				} else {
					state.handler.removeCallbacks(state.delayedPauseRunnable);
				}
			}
		}

		this.handleLifecycleEvent(LifecycleEvents.Event.ON_RESUME);
	}

	@Override
	public void onStart() {
		super.onStart();
		if (this.registryHolder != null) {
			DispatchState state = this.registryHolder.state;
			++state.startCount;
			if (state.startCount == 1 && state.pendingStart) {
				state.registry.handleLifecycleEvent(LifecycleEvents.Event.ON_START);
				state.pendingStart = false;
			}
		}

		this.handleLifecycleEvent(LifecycleEvents.Event.ON_START);
	}

	@Override
	public void onStop() {
		super.onStop();
		this.handleLifecycleEvent(LifecycleEvents.Event.ON_STOP);
	}
}
