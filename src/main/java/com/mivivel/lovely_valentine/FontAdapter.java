/*
 * Gives a ListView one row per font name, with each row's text set in the typeface loaded from the
 * asset path at the same index.
 */
package com.mivivel.lovely_valentine;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class FontAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private String[] arrayFonts;
	private String[] arrayTypeFace;
	public Typeface tf;
	private Context context;
	
	/**
	 * getCount uses the length of arrayFonts and getView indexes both arrays by the same position,
	 * so arrayTypeFace must be at least as long as arrayFonts.
	 */
	FontAdapter(Context activity, String[] arrayFonts,
			String[] arrayTypeFace) {
		this.context = activity;
		this.arrayFonts = arrayFonts;
		this.arrayTypeFace = arrayTypeFace;
		this.mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return arrayFonts.length;
	}

	public Object getItem(int pos) {
		return pos;
	}

	public long getItemId(int pos) {
		return 0;
	}

	/**
	 * Inflates a new row on every call without using convertView, and loads the typeface from
	 * assets each time. tf holds only the last typeface loaded.
	 */
	public View getView(int pos, View convertView, ViewGroup parent) {
		convertView = mInflater.inflate(R.layout.font_screen, null);
		TextView fonttext = (TextView) convertView.findViewById(R.id.font_id);
		fonttext.setText(arrayFonts[pos]);
		tf = Typeface.createFromAsset(context.getAssets(), arrayTypeFace[pos]);
		fonttext.setTypeface(tf);
		return convertView;
	}

}
