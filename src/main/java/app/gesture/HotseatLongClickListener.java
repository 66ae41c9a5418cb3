/*
 * Forwards long presses to the hotseat view and returns its result, so the press counts as
 * consumed only when the hotseat reports it handled it.
 */
package app.gesture;

import android.view.View;

import projekt.launcher.views.HotseatPagedView;

public final class HotseatLongClickListener implements View.OnLongClickListener {
  private final HotseatPagedView hotseat;

  public HotseatLongClickListener(HotseatPagedView hotseat) {
    this.hotseat = hotseat;
  }

  @Override
  public final boolean onLongClick(View it) {
    return hotseat.onHotseatLongPress(it);
  }
}
