/*
 * Replacement for the material-dialogs 0.9 colour chooser (built on the old support library, so not usable
 * here): a dialog fragment offering preset colour swatches and, when allowed, a hex field. The chosen colour
 * goes to the host activity's ColorCallback. Only the members the project calls.
 */
package com.afollestad.materialdialogs.color;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.Serializable;

public class ColorChooserDialog extends DialogFragment {
    /** Implemented by the host activity; receives the chosen colour. */
    public interface ColorCallback {
        void onColorSelection(ColorChooserDialog dialog, int selectedColor);

        void onColorChooserDismissed(ColorChooserDialog dialog);
    }

    private static final int[] MATERIAL_COLORS = {
        0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF2196F3, 0xFF03A9F4, 0xFF00BCD4,
        0xFF009688, 0xFF4CAF50, 0xFF8BC34A, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFFFF5722,
        0xFF795548, 0xFF9E9E9E, 0xFF607D8B, 0xFF000000, 0xFFFFFFFF
    };

    /** Kept in the dialog's arguments, so a dialog re-created with its activity has it again. */
    public static class Builder implements Serializable {
        final int title;
        int titleSub;
        int preselect;
        int presetsButton;
        int[] colors = MATERIAL_COLORS;
        String tag;
        boolean allowUserColorInput = true;
        boolean allowUserColorInputAlpha = true;
        boolean dynamicButtonColor = true;

        public Builder(Context context, int title) {
            this.title = title;
        }

        public Builder titleSub(int titleSub) {
            this.titleSub = titleSub;
            return this;
        }

        public Builder preselect(int color) {
            preselect = color;
            return this;
        }

        /** Replaces the preset swatches; a null top level keeps the material colours. */
        public Builder customColors(int[] topLevel, int[][] subLevel) {
            // subLevel is ignored, so there are no shade pages. The library opens the shades of a
            // tapped top-level colour.
            if (topLevel != null) {
                colors = topLevel;
            }
            return this;
        }

        public Builder allowUserColorInput(boolean allow) {
            allowUserColorInput = allow;
            return this;
        }

        public Builder allowUserColorInputAlpha(boolean allow) {
            allowUserColorInputAlpha = allow;
            return this;
        }

        /** Whether the Done button is tinted with the colour chosen so far. */
        public Builder dynamicButtonColor(boolean dynamic) {
            dynamicButtonColor = dynamic;
            return this;
        }

        public Builder presetsButton(int text) {
            presetsButton = text;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public ColorChooserDialog show(FragmentManager fragmentManager) {
            ColorChooserDialog dialog = new ColorChooserDialog();
            Bundle args = new Bundle();
            args.putSerializable("builder", this);
            dialog.setArguments(args);
            dialog.show(fragmentManager, tag);
            return dialog;
        }

        public ColorChooserDialog show(FragmentActivity activity) {
            return show(activity.getSupportFragmentManager());
        }
    }

    private Builder builder;
    private int selected;
    private boolean chosen;

    /** The tag given to the builder. */
    public String tag() {
        return builder.tag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        builder = (Builder) requireArguments().getSerializable("builder");
    }

    private ColorCallback callback() {
        return (ColorCallback) requireActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        selected = builder.preselect;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, 0);
        // The presets-button text becomes a plain label above the swatches. In the library it is a
        // button that switches between the preset and custom views.
        if (builder.presetsButton != 0) {
            TextView label = new TextView(context);
            label.setText(builder.presetsButton);
            content.addView(label);
        }
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(5);
        content.addView(grid);
        final EditText hex = new EditText(context);
        hex.setInputType(InputType.TYPE_CLASS_TEXT);
        if (builder.allowUserColorInput) {
            if (builder.titleSub != 0) {
                hex.setHint(builder.titleSub);
            }
            hex.setText(format(selected));
            content.addView(hex);
        }
        final AlertDialog dialog = new AlertDialog.Builder(context)
            .setTitle(builder.title)
            .setView(content)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok, (d, which) -> {
                if (builder.allowUserColorInput) {
                    selected = parse(hex.getText().toString(), selected);
                }
                choose(selected);
            })
            .create();
        int size = pad * 3;
        for (final int color : builder.colors) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setContentDescription(format(color));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(pad / 4, pad / 4, pad / 4, pad / 4);
            swatch.setLayoutParams(params);
            swatch.setOnClickListener(v -> {
                choose(color);
                dialog.dismiss();
            });
            grid.addView(swatch);
        }
        if (builder.dynamicButtonColor) {
            // The tint is set once, when the dialog is shown, from the preselected colour. The
            // library re-tints the button as the selection changes.
            dialog.setOnShowListener(d -> {
                Button done = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                done.setTextColor(selected | 0xFF000000);
            });
        }
        return dialog;
    }

    private void choose(int color) {
        chosen = true;
        callback().onColorSelection(this, color);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!chosen && getActivity() != null) {
            callback().onColorChooserDismissed(this);
        }
    }

    private String format(int color) {
        return builder.allowUserColorInputAlpha
            ? String.format("#%08X", color)
            : String.format("#%06X", color & 0xFFFFFF);
    }

    /** The typed colour; without alpha input it is made opaque. A value that does not parse keeps fallback. */
    private int parse(String text, int fallback) {
        try {
            int color = Color.parseColor(text.trim());
            return builder.allowUserColorInputAlpha ? color : color | 0xFF000000;
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
