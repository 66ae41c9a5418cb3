/*
 * Wraps a window's callback so that a delegate can step in on key events, keyboard shortcuts,
 * panel menus and action-mode starts, while most other callbacks pass straight through to the
 * wrapped one. Key events go to the delegate first. Shortcuts go to the wrapped callback first and
 * fall back to the delegate's action-mode menu and panels only when unhandled. Options-panel menus
 * that are not ItemInfo2 instances are refused, and ItemInfo2 menus are flagged while they are
 * being prepared. Primary action modes are started through the delegate when its useActionMode
 * flag is set.
 */
package app.gesture;

import android.os.Build;
import android.view.ActionMode;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

public class WindowCallbackWrapper implements Window.Callback {
  public final Window.Callback wrapped;
  public final DelegateImpl delegate;

  public WindowCallbackWrapper(DelegateImpl delegate, Window.Callback wrapped) {
    this.delegate = delegate;
    // Rejected up front because every forwarding method calls wrapped without checking it.
    if (wrapped == null) {
      throw new IllegalArgumentException("Window callback may not be null");
    }
    this.wrapped = wrapped;
  }

  @Override
  public boolean dispatchGenericMotionEvent(MotionEvent event) {
    return wrapped.dispatchGenericMotionEvent(event);
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    // The wrapped callback gets the key only if the delegate returns false.
    return delegate.handleKeyEvent(event) || wrapped.dispatchKeyEvent(event);
  }

  @Override
  public boolean dispatchKeyShortcutEvent(KeyEvent event) {
    // The wrapped callback gets the first chance; the delegate fallbacks below run only when it
    // returns false.
    boolean handled = wrapped.dispatchKeyShortcutEvent(event);
    if (!handled) {
      DelegateImpl impl = delegate;
      int keyCode = event.getKeyCode();
      // Makes sure actionBar is created before it is read on the next line.
      impl.ensureActionBar();
      ActionBarBase actionBar = impl.actionBar;
      boolean shortcutHandled = false;
      // The action bar's menu gets the first chance at the shortcut
      if (actionBar != null) {
        BarActionMode actionMode = ((DecorActionBar) actionBar).actionMode;
        Menu actionMenu;
        if (actionMode != null && (actionMenu = actionMode.menu) != null) {
          // Qwerty mode is on unless the event's keyboard is numeric, so the menu matches
          // shortcuts to the kind of keys the device has.
          actionMenu.setQwertyMode(KeyCharacterMap.load(event.getDeviceId())
              .getKeyboardType() != KeyCharacterMap.NUMERIC);
          shortcutHandled = actionMenu.performShortcut(keyCode, event, 0);
        }
      }
      if (!shortcutHandled) {
        KeyEventState prepared = impl.preparedPanel;
        // A panel that is already prepared gets the shortcut, and on success it is marked handled.
        if (prepared != null && impl.performPanelShortcut(prepared, event.getKeyCode(), event, 1)) {
          KeyEventState current = impl.preparedPanel;
          if (current != null) {
            current.isHandled = true;
          }
          shortcutHandled = true;
        } else if (impl.preparedPanel == null) {
          // No panel is prepared yet: prepare the options panel just for this shortcut
          KeyEventState panel = impl.getPanel(Window.FEATURE_OPTIONS_PANEL);
          impl.preparePanel(panel, event);
          shortcutHandled = impl.performPanelShortcut(panel, event.getKeyCode(), event, 1);
          // Reset after the one-off preparation so the panel does not stay marked as prepared.
          panel.isPrepared = false;
        }
      }
      handled = shortcutHandled;
    }
    return handled;
  }

  @Override
  public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
    return wrapped.dispatchPopulateAccessibilityEvent(event);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    return wrapped.dispatchTouchEvent(event);
  }

  @Override
  public boolean dispatchTrackballEvent(MotionEvent event) {
    return wrapped.dispatchTrackballEvent(event);
  }

  @Override
  public void onActionModeFinished(ActionMode mode) {
    wrapped.onActionModeFinished(mode);
  }

  @Override
  public void onActionModeStarted(ActionMode mode) {
    wrapped.onActionModeStarted(mode);
  }

  @Override
  public void onAttachedToWindow() {
    wrapped.onAttachedToWindow();
  }

  /**
   * Content changes are not forwarded to the wrapped callback.
   */
  @Override
  public void onContentChanged() {
  }

  @Override
  public boolean onCreatePanelMenu(int featureId, Menu menu) {
    // Options-panel menus that are not ItemInfo2 are refused with false and never reach the
    // wrapped callback; other feature ids pass through.
    if (featureId == Window.FEATURE_OPTIONS_PANEL && !(menu instanceof ItemInfo2)) {
      return false;
    }
    return wrapped.onCreatePanelMenu(featureId, menu);
  }

  @Override
  public View onCreatePanelView(int featureId) {
    return wrapped.onCreatePanelView(featureId);
  }

  @Override
  public void onDetachedFromWindow() {
    wrapped.onDetachedFromWindow();
  }

  @Override
  public boolean onMenuItemSelected(int featureId, MenuItem item) {
    return wrapped.onMenuItemSelected(featureId, item);
  }

  @Override
  public boolean onMenuOpened(int featureId, Menu menu) {
    wrapped.onMenuOpened(featureId, menu);
    delegate.onPanelOpenedInternal(featureId);
    // Always reports the menu as opened, whatever the wrapped callback returned; the delegate is
    // told after the wrapped callback.
    return true;
  }

  @Override
  public void onPanelClosed(int featureId, Menu menu) {
    wrapped.onPanelClosed(featureId, menu);
    // The wrapped callback hears of the close before the delegate updates its own panel state.
    delegate.onPanelClosedInternal(featureId);
  }

  @Override
  public void onPointerCaptureChanged(boolean hasCapture) {
    wrapped.onPointerCaptureChanged(hasCapture);
  }

  @Override
  public boolean onPreparePanel(int featureId, View view, Menu menu) {
    ItemInfo2 itemMenu = menu instanceof ItemInfo2 ? (ItemInfo2) menu : null;
    boolean skip = featureId == Window.FEATURE_OPTIONS_PANEL && itemMenu == null;
    if (skip) {
      return false;
    }
    if (itemMenu != null) {
      // preparing is true only while the wrapped callback's onPreparePanel runs for this menu.
      itemMenu.preparing = true;
    }
    boolean handled = wrapped.onPreparePanel(featureId, view, menu);
    if (itemMenu != null) {
      itemMenu.preparing = false;
    }
    return handled;
  }

  @Override
  public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
    // Shortcuts are listed from the delegate's options-panel menu when it has one, otherwise from
    // the menu passed in.
    KeyEventState panel = delegate.getPanel(Window.FEATURE_OPTIONS_PANEL);
    if (panel != null && panel.menu != null) {
      wrapped.onProvideKeyboardShortcuts(data, panel.menu, deviceId);
    } else {
      wrapped.onProvideKeyboardShortcuts(data, menu, deviceId);
    }
  }

  @Override
  public boolean onSearchRequested() {
    return wrapped.onSearchRequested();
  }

  @Override
  public boolean onSearchRequested(SearchEvent searchEvent) {
    return wrapped.onSearchRequested(searchEvent);
  }

  @Override
  public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
    wrapped.onWindowAttributesChanged(attrs);
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    wrapped.onWindowFocusChanged(hasFocus);
  }

  @Override
  public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
    // On API 23 and above this overload returns null without asking the delegate or the wrapped
    // callback.
    if (Build.VERSION.SDK_INT >= 23) {
      return null;
    }
    if (delegate.useActionMode) {
      return startWrappedActionMode(callback);
    }
    return wrapped.onWindowStartingActionMode(callback);
  }

  @Override
  public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
    // Only primary action modes go through the delegate; other types stay with the wrapped
    // callback.
    if (delegate.useActionMode && type == ActionMode.TYPE_PRIMARY) {
      return startWrappedActionMode(callback);
    }
    return wrapped.onWindowStartingActionMode(callback, type);
  }

  /**
   * Wraps the platform callback, asks the delegate to start the mode, and builds a platform
   * ActionMode from the returned handle. A null handle means no mode started, and null is
   * returned.
   */
  public final ActionMode startWrappedActionMode(ActionMode.Callback callback) {
    ActionModeCallbackWrapper callbackWrapper = new ActionModeCallbackWrapper(delegate.context, callback);
    ActionModeHandle handle = delegate.startActionModeWrapper(callbackWrapper);
    if (handle != null) {
      return callbackWrapper.createActionMode(handle);
    }
    return null;
  }
}
