/*
 * Replacement for the floating-action-button menu library's LabeledFloatingActionButton (not served):
 * one action button of a FloatingActionsMenu. The project only sets its click listener.
 */
package me.msfjarvis.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class LabeledFloatingActionButton extends FloatingActionButton {

    public LabeledFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
