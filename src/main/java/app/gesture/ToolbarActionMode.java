/*
 * Action mode that drives an ActionBarContextView: title, subtitle, custom view and the
 * title-optional flag are forwarded to that view, and menu events go to the supplied callback. The
 * constructor creates its own menu from the view's context and registers itself as that menu's
 * callback, so item selections and mode changes come back here. invalidate asks the callback to
 * prepare the menu again, and finish tells the callback the mode is destroyed.
 */
package app.gesture;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

/**
 * Implementation of ActionMode controlling a presented ActionBarContextView.
 */
public class ToolbarActionMode extends ActionModeHandle implements ItemInfo2.Callback {

    public Context context;
    public ActionBarContextView contextView;
    public ActionModeHandle.Callback callback;
    /**
     * Held weakly so this mode does not keep the custom view alive; getCustomView returns null
     * once it is cleared or if it was never set.
     */
    public WeakReference<View> customViewRef;
    /**
     * Guards finish so the destroy notice reaches the callback only once.
     */
    public boolean finished;
    public ItemInfo2 menu;

    public ToolbarActionMode(Context context, ActionBarContextView contextView, ActionModeHandle.Callback callback, boolean isFloating) {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback;
        ItemInfo2 newMenu = new ItemInfo2(contextView.getContext());
        newMenu.menuType = 1;
        this.menu = newMenu;
        newMenu.setCallback(this);
    }

    @Override
    public void finish() {
        // Calls after the first do nothing.
        if (!this.finished) {
            this.finished = true;
            this.contextView.sendAccessibilityEvent(32);
            this.callback.onDestroyActionMode(this);
        }
    }

    @Override
    public View getCustomView() {
        WeakReference<View> weakReference = this.customViewRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override
    public Menu getMenu() {
        return this.menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        return new SupportMenuInflater(this.contextView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public void invalidate() {
        // Hands the current menu back to the callback to update, and ignores the callback's return
        // value.
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public boolean isTitleOptional() {
        return this.contextView.DuA9QIdxrl();
    }

    @Override
    public void setCustomView(View view) {
        this.contextView.setCustomView(view);
        // Clearing the reference on null keeps getCustomView in step with the context view.
        this.customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void onMenuModeChange(ItemInfo2 builder) {
        // A menu mode change runs preparation again before the context view is updated.
        invalidate();
        this.contextView.pjMpNZ9JmRtK3ZHnuIILAThglz();
    }

    @Override
    public boolean onMenuItemSelected(ItemInfo2 builder, MenuItem menuItem) {
        return this.callback.onActionItemClicked(this, menuItem);
    }

    @Override
    public void setSubtitle(int i) {
        // Resource ids are resolved with the mode's own context and routed through the
        // CharSequence overload.
        setSubtitle(this.context.getString(i));
    }

    @Override
    public void setTitle(int i) {
        setTitle(this.context.getString(i));
    }

    @Override
    public void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }

    @Override
    public void setTitleOptional(boolean z) {
        this.titleOptionalHint = z;
        this.contextView.setTitleOptional(z);
    }
}
