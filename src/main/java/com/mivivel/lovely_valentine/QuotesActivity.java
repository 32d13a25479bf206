/*
 * Shows the chosen background with the user's text on top and lets the user drag that text to a
 * new place. onCreate builds a TextView from SettingActivity's color and name and
 * FontActivity.clr_font, and takes the background index and saved position from Preferences.
 * onTouch moves the view by changing its margins while the finger stays in a central region of the
 * screen. On release it saves the view's top-left position through Preferences.
 */
package com.mivivel.lovely_valentine;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class QuotesActivity extends Activity implements View.OnTouchListener {

ValentineWallpaper.ValentineEngine engine;
TextView _view;
Preferences preferences;

public RelativeLayout back;

ViewGroup _root;
private int _xDelta;
private int _yDelta;

/**
 * This array is indexed by the background index saved by GalleryActivity, so it must match that
 * class's array entry for entry.
 */
private  Integer[] mImageIds ={R.drawable.girl_nd_boy_filter};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.root1);
		preferences=new Preferences(getApplicationContext());
		back=(RelativeLayout) findViewById(R.id.root);


		back.setBackgroundResource(mImageIds[preferences.getChose_Background()]);
		_root = (ViewGroup) findViewById(R.id.root);
		
		_view = new TextView(this);
		_view.setTextColor(SettingActivity.color);
		_view.setTypeface(FontActivity.clr_font);
		_view.setText(SettingActivity.name);
		// Text size is 7 percent of _xpos: for _xpos 720 that is 50.4, cast to 50.
		_view.setTextSize((int)(ValentineWallpaper._xpos*.07));

		// The view has not been laid out yet, so getWidth() and getHeight() are 0. The margins
		// therefore equal the stored position, and the view wraps its text.
		android.widget.RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = preferences.getPosition_controlerX()-_view.getWidth();
		layoutParams.topMargin = preferences.getPosition_controlerY()-_view.getHeight();
		layoutParams.bottomMargin = 0;
		layoutParams.rightMargin = 0;
		_view.setLayoutParams(layoutParams);
		_view.setOnTouchListener(this);
		_root.addView(_view);
	}

	public boolean onTouch(View view, MotionEvent event) {
		// Raw screen coordinates are used instead of view-local ones, so the offset stays steady
		// while the view moves under the finger.
		final int X = (int) event.getRawX();
		final int Y = (int) event.getRawY();
		// Events are handled only when the finger is strictly inside 20 to 80 percent of _xpos and
		// 10 to 85 percent of _ypos. For a 720 by 1280 size that means x between 144 and 576 and y
		// between 128 and 1088.
		if(X<(int)(ValentineWallpaper._xpos*0.8) && X>(int)(ValentineWallpaper._xpos*0.2) && Y<(int)(ValentineWallpaper._ypos*0.85) && Y>(int)(ValentineWallpaper._ypos*0.1)) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			RelativeLayout.LayoutParams lParams = (android.widget.RelativeLayout.LayoutParams) view
					.getLayoutParams();
			// Keeps the offset from the finger to the view's top-left margin, so the view does not
			// jump to put its corner under the finger.
			_xDelta = X - lParams.leftMargin;
			_yDelta = Y - lParams.topMargin;
			break;
		case MotionEvent.ACTION_UP:
			// Saves the same finger-minus-offset position that the MOVE case applies, both in
			// ValentineWallpaper's static point and in Preferences, where onCreate reads it next
			// time.
			ValentineWallpaper.pointX=event.getRawX()-_xDelta;
			ValentineWallpaper.pointY=event.getRawY()-_yDelta;
			preferences.setPosition_controlerX((int)ValentineWallpaper.pointX);
			preferences.setPosition_controlerY((int)ValentineWallpaper.pointY);
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			break;
		case MotionEvent.ACTION_POINTER_UP:
			break;
		case MotionEvent.ACTION_MOVE:
			RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) view
					.getLayoutParams();
			layoutParams.leftMargin = X - _xDelta;
			layoutParams.topMargin = Y - _yDelta;
			layoutParams.rightMargin = -250;
			layoutParams.bottomMargin = -250;
			view.setLayoutParams(layoutParams);
			break;
		}
		_root.invalidate();
		}
		// Returning true, even for ignored events, keeps this listener receiving the rest of the
		// gesture, including MOVE and UP.
		return true;
	}

	
	
	
	
	
}
