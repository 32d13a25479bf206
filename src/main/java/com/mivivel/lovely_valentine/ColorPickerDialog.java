/*
 * Builds a colour-picker dialog from a preview strip above four 0–255 sliders for alpha, red,
 * green and blue, each set from the starting colour's channels. getColor reads the four slider
 * positions back into one ARGB int. That is the only state; the sliders hold it and nothing else
 * does. Moving any slider calls onProgressChanged, which repaints the preview from getColor.
 */
package com.mivivel.lovely_valentine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Colour picker: a preview swatch over one slider per channel (alpha, red, green, blue), starting
 * on the colour it is given. The alpha slider shows only after setAlphaSliderVisible(true).
 */
public class ColorPickerDialog extends AlertDialog implements SeekBar.OnSeekBarChangeListener {
	private View preview;
	/**
	 * Index order is alpha, red, green, blue; the constructor, getColor and setAlphaSliderVisible
	 * all rely on it.
	 */
	private SeekBar[] bars = new SeekBar[4];
	/**
	 * Progress tint for each slider, by the same index as bars, so alpha gets gray.
	 */
	private int[] tints = { Color.GRAY, Color.RED, Color.GREEN, Color.BLUE };

	public ColorPickerDialog(Context context, int initialColor) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		preview = new View(context);
		preview.setBackgroundColor(initialColor);
		// Height 120 is in pixels, not density-independent units.
		layout.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT, 120);
		int[] channels = { Color.alpha(initialColor), Color.red(initialColor),
				Color.green(initialColor), Color.blue(initialColor) };
		for (int i = 0; i < bars.length; i++) {
			bars[i] = new SeekBar(context);
			bars[i].setMax(255);
			bars[i].setProgress(channels[i]);
			bars[i].setProgressTintList(ColorStateList.valueOf(tints[i]));
			// The listener is attached only after setProgress, so building the sliders never calls
			// back into onProgressChanged.
			bars[i].setOnSeekBarChangeListener(this);
			layout.addView(bars[i]);
		}
		// The alpha bar is hidden but keeps its progress, so getColor still carries the starting
		// alpha.
		setAlphaSliderVisible(false);
		setView(layout);
	}

	public void setAlphaSliderVisible(boolean visible) {
		bars[0].setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public int getColor() {
		// Example: progress 128, 255, 0, 255 gives Color.argb(128, 255, 0, 255).
		return Color.argb(bars[0].getProgress(), bars[1].getProgress(),
				bars[2].getProgress(), bars[3].getProgress());
	}

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		preview.setBackgroundColor(getColor());
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
