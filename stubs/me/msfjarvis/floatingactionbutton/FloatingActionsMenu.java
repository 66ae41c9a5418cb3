/*
 * Replacement for the floating-action-button menu library's FloatingActionsMenu (not served): a
 * column of action buttons (its children from the layout) above a main "+" button; tapping the main
 * button shows or hides the actions. Only the members the project calls.
 */
package me.msfjarvis.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FloatingActionsMenu extends LinearLayout {

    public interface OnFloatingActionsMenuUpdateListener {
        void onMenuExpanded();

        void onMenuCollapsed();
    }

    private final FloatingActionButton mainButton;
    private boolean expanded;
    private OnFloatingActionsMenuUpdateListener listener;

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
        mainButton = new FloatingActionButton(context);
        mainButton.setImageResource(android.R.drawable.ic_input_add);
        mainButton.setOnClickListener(v -> {
            if (expanded) {
                collapse();
            } else {
                expand();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(mainButton);
        showActions(false);
    }

    public void setOnFloatingActionsMenuUpdateListener(OnFloatingActionsMenuUpdateListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void collapse() {
        if (!expanded) {
            return;
        }
        expanded = false;
        showActions(false);
        if (listener != null) {
            listener.onMenuCollapsed();
        }
    }

    /**
     * The library's FloatingActionsMenu has a public expand() and animates its buttons. Here
     * expand() is private, so only a tap on the main button opens the menu, and opening or closing
     * only switches the action buttons between VISIBLE and GONE.
     */
    private void expand() {
        expanded = true;
        showActions(true);
        if (listener != null) {
            listener.onMenuExpanded();
        }
    }

    private void showActions(boolean show) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mainButton) {
                child.setVisibility(show ? VISIBLE : GONE);
            }
        }
    }
}
