/*
 * Click listener that forwards each click, with the clicked view, to the captured activity's
 * onIconClick.
 */
package app.gesture;

import android.view.View;

import projekt.launcher.activities.ChooseIconActivity;

public final class ChooseIconClickListener implements View.OnClickListener {
  private final ChooseIconActivity activity;

  public ChooseIconClickListener(ChooseIconActivity chooseIconActivity) {
    this.activity = chooseIconActivity;
  }

  @Override
  public final void onClick(View view) {
    this.activity.onIconClick(view);
  }
}
