/*
 * Pins the numeric rules behind the wallpaper. It covers how far each heart class moves in one
 * step for each speed and screen width, and when it counts as off screen. It also covers how a
 * touch pushes hearts apart, how quotes cycle and split into lines, and the stored defaults.
 * Further checks cover background per orientation, heart counts per density and touch mode, and
 * the bounds on dragging the name. Each check builds the objects straight from the engine set up
 * in OnPhone and reads positions through Drawn.
 */
package com.mivivel.lovely_valentine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;

import java.util.function.Consumer;

import objects.PaintTime;
import objects.Snow;
import objects.SnowAccumlate;
import objects.SnowSeperate;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The rules the jobs rest on: hearts' motion, the quote's lines, the settings' defaults. */
public class RulesTest extends OnPhone {
	/**
	 * A 10 px heart, below Drawn.hearts' 100 px cut-off.
	 */
	Bitmap heart = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
	/**
	 * Persists across frame() calls, so one PaintTime is stepped forward only.
	 */
	int framesDrawn;

	@Test
	public void heartsFallBySpeedAndScreenWidthAndLeaveOffTheBottomRightOrTop() {
		// Pairs of screen width and fall per step at speed 0, e.g. width 480 gives 2.2.
		// SnowSeperate falls 1 at every width.
		float[][] fallAt = { { 300, 1 }, { 480, 2.2f }, { 800, 3 } };
		// Runs speed 0 and 2 only; each speed step adds its value to the fall, e.g. 2.2 + 2 = 4.2.
		for (int speed = 0; speed <= 2; speed += 2) {
			new Preferences(app).setSpeed_controler(speed);
			for (float[] width : fallAt) {
				engine._screenWidth = (int) width[0];
				Snow snow = new Snow(heart, engine, 10, 0, 0, 1, 0, app);
				snow.animate(16);
				assertEquals(width[1] + speed, at(snow::doDraw).y, 1e-4);
				SnowAccumlate accumlate = new SnowAccumlate(heart, engine, 10, 0, 0, 1, 0, app);
				accumlate.animate(16);
				assertEquals(width[1] + speed, at(accumlate::doDraw).y, 1e-4);
				SnowSeperate seperate = new SnowSeperate(heart, engine, 10, 0, 0, 1, 0, app);
				seperate.animate(16);
				assertEquals(1 + speed, at(seperate::doDraw).y, 1e-4);
			}
		}

		// Restores width 480 and speed 0, since the loop left width 800 and speed 2.
		engine._screenWidth = 480;
		new Preferences(app).setSpeed_controler(0);
		// Rows are x, y, dx and dy, each placed half a pixel from an edge and heading out through
		// it. Expected results: out past the bottom, right and top, but not the left.
		float[][] moves = { { 10, 799.5f, 0, 1 }, { 479.5f, 10, 1, 0 }, { 10, 1, 0, -3 }, { 0.5f, 10, -1, 0 } };
		boolean[] leaves = { true, true, true, false };
		for (int i = 0; i < moves.length; i++) {
			float[] m = moves[i];
			Snow snow = new Snow(heart, engine, m[0], m[1], m[2], m[3], 0, app);
			SnowAccumlate accumlate = new SnowAccumlate(heart, engine, m[0], m[1], m[2], m[3], 0, app);
			SnowSeperate seperate = new SnowSeperate(heart, engine, m[0], m[1], m[2], m[3], 0, app);
			snow.animate(16);
			accumlate.animate(16);
			seperate.animate(16);
			assertEquals(leaves[i], snow.isLeavesOutOfScree());
			assertEquals(leaves[i], accumlate.isLeavesOutOfScree());
			assertEquals(leaves[i], seperate.isLeavesOutOfScree());
		}
	}

	@Test
	public void disperseMovesEachQuadrantAwayWithinReachOnly() {
		// At speed 1 with the touch at 100,100, each quadrant moves away. Up-left moves by
		// -2.5,-1.5 and down-right by +3.5,+2.5. A heart straight below at x 100 does not move.
		new Preferences(app).setSpeed_controler(1);
		engine.eventX = 100;
		engine.eventY = 100;
		float[][] from = { { 90, 90 }, { 90, 110 }, { 110, 90 }, { 110, 110 }, { 100, 110 } };
		float[][] to = { { 87.5f, 88.5f }, { 87.5f, 110.5f }, { 112.5f, 88.5f }, { 113.5f, 112.5f }, { 100, 110 } };
		for (int i = 0; i < from.length; i++) {
			SnowSeperate seperate = new SnowSeperate(heart, engine, from[i][0], from[i][1], 0, 1, 0, app);
			seperate.setTouch(true);
			seperate.animate(16);
			PointF moved = at(seperate::doDraw);
			assertArrayEquals(to[i], new float[] { moved.x, moved.y }, 1e-4f);
		}

		// beyond the reach of half the screen's width the touch is dropped, and the fall goes on
		SnowSeperate far = new SnowSeperate(heart, engine, 100, 345, 0, 1, 0, app);
		far.setTouch(true);
		far.animate(16);
		assertFalse(far.isTouchOcure());
		assertEquals(345, at(far::doDraw).y, 1e-4);
		far.animate(16);
		assertEquals(347, at(far::doDraw).y, 1e-4);
	}

	@Test
	public void quoteIsSplitIntoLinesOfThreeWordsAndWrapsAround() {
		// Draw number n, counting from one, shows quote (n / 280) mod 47, each line holding up to
		// three words. Draw 13160, which is 47*280, wraps back to the first quote, and draw 13440
		// shows the second.
		PaintTime paintTime = new PaintTime(app.getResources(), engine, app, holder);
		assertArrayEquals(new String[] { "LOVE", "I love you!" }, frame(paintTime, 1));
		assertArrayEquals(new String[] { "LOVE", "Wrap Me In", "The Splendour Of", "Your Love!" }, frame(paintTime, 5 * 280));
		assertArrayEquals(new String[] { "LOVE", "A portrait of", "my subsistence lies", "bottomless within your", "heart" },
				frame(paintTime, 7 * 280));
		assertArrayEquals(new String[] { "LOVE", "If I know", "what love is,", "it is because", "of you !" },
				frame(paintTime, 47 * 280 - 1));
		assertArrayEquals(new String[] { "LOVE", "I love you!" }, frame(paintTime, 47 * 280));
		assertArrayEquals(new String[] { "LOVE", "I love you!" }, frame(paintTime, 47 * 280 + 279));
		assertArrayEquals(new String[] { "LOVE", "You are beautiful!" }, frame(paintTime, 47 * 280 + 280));

		// in landscape the lines of a long quote do not overlap: the text is no taller than their gap
		PaintTime wide = new PaintTime(app.getResources(), newEngine(new BitmapHolder(800, 480)), app, holder);
		Drawn drawn = new Drawn();
		// 1960 draws end on quote 7, whose four lines plus the name make five texts.
		for (int i = 0; i < 7 * 280; i++) {
			drawn = new Drawn();
			wide.doDraw(drawn);
		}
		assertEquals(5, drawn.texts.size());
		// Starts at 2 so only quote lines are compared; text 0 is the name.
		for (int line = 2; line < 5; line++) {
			assertTrue(wide.paint.getTextSize() <= drawn.textAt.get(line).y - drawn.textAt.get(line - 1).y);
		}
	}

	@Test
	public void preferencesDefaults() {
		Preferences preferences = new Preferences(app);
		assertEquals(0, preferences.getSpeed_controler());
		assertEquals(0, preferences.getChose_Background());
		assertEquals(0, preferences.getDensity_controler());
		assertEquals(0, preferences.getTypeofsnowmethod());
		assertEquals(0, preferences.getRateThisAppCount());
		assertFalse(preferences.getRateThisAppPref());
		// The visit counter starts at 1, and one setCounterThisApp makes it 2.
		assertEquals(1, preferences.getCounterThisApp());
		preferences.setCounterThisApp();
		assertEquals(2, preferences.getCounterThisApp());
		assertEquals(144, preferences.getPosition_controlerX());
		assertEquals(480, preferences.getPosition_controlerY());
	}

	@Test
	public void backgroundFollowsTheOrientation() {
		BitmapHolder landscape = new BitmapHolder(800, 480);
		ValentineWallpaper.ValentineEngine wide = newEngine(landscape);
		Canvas canvas = landscape.lockCanvas();
		wide.background.doDraw(canvas);
		// Centre pixel 400,240 of an 800x480 surface.
		assertEquals(LANDSCAPE, landscape.bitmap.getPixel(400, 240));
		wide._orient = 0;
		wide.background.doDraw(canvas);
		assertEquals(PORTRAIT, landscape.bitmap.getPixel(400, 240));
		// With orientation 2 nothing is drawn, so the erased pixel stays 0.
		wide._orient = 2;
		landscape.bitmap.eraseColor(0);
		wide.background.doDraw(canvas);
		assertEquals(0, landscape.bitmap.getPixel(400, 240));
	}

	@Test
	public void densityAndTouchActionSetTheNumberOfHearts() {
		// Expected heart counts by touch action (row) and density (column).
		int[][] hearts = { { 38, 48, 57 }, { 64, 80, 96 } };
		for (int action = 0; action < 2; action++) {
			for (int density = 0; density < 3; density++) {
				SettingActivity._activity = action;
				SettingActivity._density = density;
				engine.animate(16, holder);
				assertEquals(hearts[action][density], ValentineWallpaper.noofSnow);
			}
		}
		// _activity is still 1 from the loop, and density 7 gives 96, the same as density 2.
		SettingActivity._density = 7;
		engine.animate(16, holder);
		assertEquals(96, ValentineWallpaper.noofSnow);
	}

	@Test
	public void nameMovesOnlyInsideTheCentralBox() {
		QuotesActivity quotes = Robolectric.buildActivity(QuotesActivity.class).setup().get();
		quotes._view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 150, 480));
		// Lifts at x 96 and y 680 fall outside the allowed box and leave the saved place at
		// 144,480.
		quotes._view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 96, 480));
		quotes._view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 200, 680));
		assertEquals(144, quotes.preferences.getPosition_controlerX());
		assertEquals(480, quotes.preferences.getPosition_controlerY());
		quotes._view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 97, 679));
		// Lift at 97,679 is accepted; saved x is touch x minus 6, 97 - 6 = 91.
		assertEquals(91, quotes.preferences.getPosition_controlerX());
		assertEquals(679, quotes.preferences.getPosition_controlerY());
	}

	private static PointF at(Consumer<Canvas> heart) {
		Drawn drawn = new Drawn();
		heart.accept(drawn);
		// Position of the first bitmap the heart drew.
		return drawn.bitmapAt.get(0);
	}

	private String[] frame(PaintTime paintTime, int frame) {
		Drawn drawn = new Drawn();
		// If frame is not past framesDrawn, no draw happens and an empty array returns.
		for (; framesDrawn < frame; framesDrawn++) {
			drawn = new Drawn();
			paintTime.doDraw(drawn);
		}
		return drawn.texts.toArray(new String[0]);
	}
}
