/*
 * Keeps a color picker's hex text and per-channel number labels in step with its four seek bars.
 * The hex text is rebuilt from all bar values only on user drags, while the labels refresh on
 * every progress change.
 */
package app.gesture;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.widget.SeekBar;

public class PickerSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ColorPicker picker;

    public PickerSeekListener(ColorPicker picker) {
        this.picker = picker;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress changes made from code skip this block, so they leave the current hex text
        // unchanged.
        if (fromUser) {
            if (ColorPicker.getOptions(picker).alphaEnabled) {
                // Alpha is packed in the high byte, so alpha 128 with red 255 and green and blue 0
                // prints 80FF0000.
                int color = Color.argb(picker.alphaBar.getProgress(), picker.redBar.getProgress(), picker.greenBar.getProgress(), picker.blueBar.getProgress());
                picker.hexText.setText(String.format("%08X", color));
            } else {
                int color = Color.rgb(picker.redBar.getProgress(), picker.greenBar.getProgress(), picker.blueBar.getProgress());
                // Color.rgb sets alpha to 0xFF, and %06X does not truncate, so the mask makes pure
                // red print FF0000 rather than FFFF0000.
                color = color & 0xFFFFFF;
                picker.hexText.setText(String.format("%06X", color));
            }
        }

        picker.alphaValueText.setText(String.format("%d", picker.alphaBar.getProgress()));
        picker.redValueText.setText(String.format("%d", picker.redBar.getProgress()));
        picker.greenValueText.setText(String.format("%d", picker.greenBar.getProgress()));
        picker.blueValueText.setText(String.format("%d", picker.blueBar.getProgress()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
