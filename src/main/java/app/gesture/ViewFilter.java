/*
 * Stateless filter that includes a view in page scroll computation exactly when PagedView's static
 * check says so.
 */
package app.gesture;

import android.view.View;

import com.android.launcher3.PagedView;

public final class ViewFilter implements PagedView.ComputePageScrollsLogic {

  /**
   * The private constructor makes this the only instance, which can be shared because the filter
   * holds no state.
   */
  public static final ViewFilter INSTANCE = new ViewFilter();

  private ViewFilter() {
  }

  @Override
  public final boolean shouldIncludeView(final View it) {
    return PagedView.shouldIncludeInPageScrolls(it);
  }
}
