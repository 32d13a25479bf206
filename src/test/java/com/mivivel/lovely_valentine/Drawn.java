package com.mivivel.lovely_valentine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/** A canvas that records what is drawn on it: each bitmap and text with its place. */
public class Drawn extends Canvas {
	public final List<Bitmap> bitmaps = new ArrayList<>();
	public final List<PointF> bitmapAt = new ArrayList<>();
	public final List<String> texts = new ArrayList<>();
	public final List<PointF> textAt = new ArrayList<>();
	public int textColor;
	public Typeface typeface;

	@Override
	public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
		bitmaps.add(bitmap);
		bitmapAt.add(new PointF(left, top));
	}

	@Override
	public void drawText(String text, float x, float y, Paint paint) {
		texts.add(text);
		textAt.add(new PointF(x, y));
		textColor = paint.getColor();
		typeface = paint.getTypeface();
	}

	/** The places of the hearts: the bitmaps drawn that are smaller than the screen. */
	public List<PointF> hearts() {
		List<PointF> hearts = new ArrayList<>();
		for (int i = 0; i < bitmaps.size(); i++) {
			if (bitmaps.get(i).getWidth() < 100) {
				hearts.add(bitmapAt.get(i));
			}
		}
		return hearts;
	}
}
