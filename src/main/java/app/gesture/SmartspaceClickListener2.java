/*
 * Handles a click by calling SmartspaceView.openWeather with the context captured at construction
 * and the clicked view.
 */
package app.gesture;

import android.content.Context;
import android.view.View;

import projekt.launcher.views.smartspace.SmartspaceView;

public final class SmartspaceClickListener2 implements View.OnClickListener {
  private final Context context;

  public SmartspaceClickListener2(Context context) {
    this.context = context;
  }

  @Override
  public final void onClick(View it) {
    SmartspaceView.openWeather(context, it);
  }
}
