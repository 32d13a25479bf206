/*
 * Draws a name and a rotating love quote over the wallpaper on every frame. Each doDraw call reads
 * the paint colour, typeface and name from static settings fields and advances a frame counter
 * that selects the quote. It splits the quote into lines of three words and places the name and
 * lines at fractions of the engine's screen size, with different fractions for portrait and
 * landscape. The counter lives in fields, so the quote advances only as fast as the caller draws
 * frames, and the text size set at the end of one call governs the next.
 */
package objects;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;

import com.mivivel.lovely_valentine.FontActivity;
import com.mivivel.lovely_valentine.Preferences;
import com.mivivel.lovely_valentine.SettingActivity;
import com.mivivel.lovely_valentine.ValentineWallpaper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;
import java.util.StringTokenizer;

public class PaintTime {

	public Paint paint;
	public static int _check;

	public ValentineWallpaper.ValentineEngine engine;

	ValentineWallpaper.ValentineEngine valentineEngine;

	int width_sec, ht_sec, textsize,width_text,height_text,minute_thread,minut_thread;
	Context cont;

	Resources res;

	Bitmap newBitMaP, background, flakeBitmap, bgland;

	Calendar currentDate;

	SimpleDateFormat formatter;

	Number element;

	int index;
	public int nCount=0;

	int ii;

	// quotes
	
	String[] quotes = { "I love you!", "You are beautiful!", "Thinking about you!",
			"You are my valentine!", "You are beautiful!",
			"Wrap Me In The Splendour Of Your Love!",
			"Your smile makes every morning beautiful",
			"A portrait of my subsistence lies bottomless within your heart",
			"The insignia is flying in its own tune",
			"Your eyes are just locked within mine",
			"Your eyes are just locked within mine",
			"Our togetherness was never so reflective",
			"Your eyes are so caring",
			"ntoxicated by your wine of love",
			"The shadows of our love blossoms",
			"Our love is immortal and divine",
			"The truth of  your eyes, the truth of your words",
			"I blushed and my eyes were chatting with yours",
			"Our togetherness was never so reflective",
			"Holding hands, tucked within you",
			"The grapes of wine confine within my eyes",
			"I feel lucky when I am with you !",
			"Your love is all I think about.!",
			"Your love is all I think about.!",
			"You don\u00e2\u20ac\u2122t mean anything to me.. You mean everything to me !",
			"You will always hold the key to my heart !",
			"You may be out my sight, But never out of my mind !",
			"You made my life easier with the softness of your eyes.!",
			"Dance Love Sing Live. !",
			"I hate myself for still waiting for you. !",
			"Your eyes make me lose my thoughts. !",
			"Have a beautiful valentine day.!",
			"Life is a Song. Love is the lyrics. !",
			"Have a smurty valentine's day. !",
			"Be my valentine.!",
			"Shut Up and Kiss Me !",
			"Holding the anxiety of being together",
			"A profound ecstasy of you my love",
			"Lyrics of my love are within you!",
			"Dream is minds eye, and the essence is",
			"Connecting to god means connecting to you",
			"Beyond my love is the trust that lies within us",
			"My favourite place is your arms",
			"Cuddle me with the essence of you",
			"You made my life easier with the softness of your eyes !",
			"Presence of your breath is within me my", 
			"If I know what love is, it is because of you !" };

	String feed_str, name;
	int total_word;
	
	int random_internet;
	int main_internet;
	
	/**
	 * feed_random counts frames since the last wrap and feed_int holds the quote index derived
	 * from it; both persist between doDraw calls.
	 */
	int feed_int, feed_random;

	int randPosition = 1;

	private long mElapsed,mElapsed2;
	private long mStartTime = System.currentTimeMillis(), mStartTime2 = System.currentTimeMillis();

	/**
	 * Multiplier on the frame count when choosing a quote; doDraw lifts it from 0 to 1 on the
	 * first call and nothing here changes it after, so it acts as 1.
	 */
	int     wait_count = 0;
	float viewSpeed = 3L, viewDensity = 200L;

	Random rand = new Random();
	String firstWord = "";
	
	boolean iner_connection = false ;
	
	
	Preferences preference;
	
	/**
	 * Keeps the engine that supplies screen size and orientation and builds one left-aligned Paint
	 * reused by every frame; colour, typeface and size are applied in doDraw rather than here.
	 */
	public PaintTime(Resources res, ValentineWallpaper.ValentineEngine valentineEngine, Context con,SurfaceHolder _holder) {

		engine = valentineEngine;
		this.res = res;
		 paint = new Paint();
		 paint.setStyle(Paint.Style.FILL_AND_STROKE);
		 paint.setTextAlign(Paint.Align.LEFT);
		 preference=new Preferences(con);


	}

	Canvas c =null;
	
	public void doDraw(Canvas canvas) {
		
		
		// Read on every frame, so a colour or font chosen in the settings screens shows on the
		// next frame without rebuilding this object.
		paint.setColor(SettingActivity.color);
		paint.setTypeface(FontActivity.clr_font);
		

		if(wait_count == 0){
			
			wait_count = 1 ;
		
		}
		
		// pick the quote from the number of frames drawn so far
	
		feed_int = (++feed_random * wait_count) / 140;
		
		// With wait_count held at 1, the quote index is the number of frames drawn divided by 280.
		// For example, frame 560 gives 560 / 140 = 4, halved to 2, so quotes[2] shows.
		feed_int = feed_int/2;
		
		mElapsed2 = (System.currentTimeMillis() - mStartTime2);
		
		// A negative difference means the clock was set back past the start time, so the timer
		// restarts from now and the elapsed time drops to about zero.
		if(mElapsed2 < 0){
			
			mStartTime2 = System.currentTimeMillis() ;
			
			mElapsed2 = (System.currentTimeMillis() - mStartTime2) ;
			
		}
		
		
		String part1 = "" , part2 = "" , part3 = "" , part4 = "" ;
		
		
		// quotes holds 47 entries, so 46 is the last valid index; past it the quote wraps to the
		// first one and the frame count restarts. Adding or removing quotes means changing this
		// limit.
		if (feed_int > 46) {
			feed_int = 0;
			feed_random = 0;
		}

		feed_str = quotes[feed_int];
		
		// The word count, not the number of non-empty parts, decides how many lines are drawn
		// below.
		total_word = wordcount(feed_str);
		
		// Read from a static field each frame, so a name changed in settings appears on the next
		// frame.
		name = SettingActivity.name;
		
		// split the quote into lines of three words
		StringTokenizer st = new StringTokenizer(feed_str);
		
		int i = 0 ;
		
		while(st.hasMoreTokens()){
			
			// Tokens 0 to 2 go to part1, 3 to 5 to part2, 6 to 8 to part3 and the rest to part4;
			// for example "Wrap Me In The Splendour Of Your Love!" gives "Wrap Me In", "The
			// Splendour Of" and "Your Love!".
			if(i < 3){
				
				if(part1.length() == 0){
					
					part1 = st.nextToken() ;
					
				}else{
					
					part1 =part1 + " "+ st.nextToken() ;
					
				}
				
			}else if( i < 6){
				
				if(part2.length() == 0){
					
					part2 = st.nextToken() ;
					
				}else{
					
					part2 = part2+" "+ st.nextToken() ;
					
				}
				
			}else if( i < 9){
				
				if(part3.length() == 0){
					
					part3 = st.nextToken() ;
					
				}else{
					
					part3 = part3+" "+ st.nextToken() ;
					
				}
				
			}else{
				
				// part4 has no upper limit and collects every token from the tenth onward.
				if(part4.length() == 0){
					part4 = st.nextToken() ;
				}else{
					part4 = part4 + " "+ st.nextToken();
				}
				
			}
			
			i++ ;
		}
		
		// In portrait the name goes where the user placed it, read from Preferences; in landscape
		// it is fixed at 30 percent of the width less 20 and 60 percent of the height, for example
		// (220, 288) on an 800 by 480 screen.
		if(engine._orient==0){
			
			canvas.drawText(name, preference.getPosition_controlerX(), preference.getPosition_controlerY(), paint);
		}else{
			canvas.drawText(name, (float) (engine._screenWidth * 0.3-20),(float) (engine._screenHeight * 0.6), paint);
		}
		
		
		if(engine._orient==0){
			
			// One line for up to 3 words, two for 4 to 6, three for 7 to 9 and four for 10 to 13;
			// a quote of more than 13 words draws no quote lines. Portrait lines start at 10
			// percent of the height and step down by 5 percent.
			if(total_word<=3){
				canvas.drawText(part1, (float) (engine._screenWidth * 0.05),(float) (engine._screenHeight * 0.1), paint);
			}else if(total_word >= 4 && total_word < 7){
				canvas.drawText(part1, (float) (engine._screenWidth * 0.05),(float) (engine._screenHeight * 0.1), paint);
				canvas.drawText(part2, (float) (engine._screenWidth * 0.05),(float) (engine._screenHeight * 0.15), paint);
			
			}else if(total_word >= 7  && total_word < 10){
				
				canvas.drawText(part1, (float) (engine._screenWidth * 0.05),(float) (engine._screenHeight * 0.1), paint);
				canvas.drawText(part2, (float) (engine._screenWidth * 0.05),(float) (engine._screenHeight * 0.15), paint);
				canvas.drawText(part3, (float) (engine._screenWidth * 0.05),(float) (engine._screenHeight * 0.2), paint);
			}else if(total_word >= 10 && total_word <= 13){
				canvas.drawText(part1, (float) (engine._screenWidth * 0.05),(float) (engine._screenHeight * 0.1), paint);
				canvas.drawText(part2, (float) (engine._screenWidth * 0.05),(float) (engine._screenHeight * 0.15), paint);
				canvas.drawText(part3, (float) (engine._screenWidth * 0.05),(float) (engine._screenHeight * 0.2), paint);
				canvas.drawText(part4, (float) (engine._screenWidth * 0.05),(float) (engine._screenHeight * 0.25), paint);
			}
			
			// Set after drawing, so it sizes the text of the next frame, and the very first frame
			// uses the Paint's default size; 5 percent of an 800-high portrait screen gives 40.
			paint.setTextSize((int) (engine._screenHeight * 0.05));
		}else{
			if(total_word<=3){
				canvas.drawText(part1, (float) (engine._screenWidth * 0.05),(float) (engine._screenHeight * 0.2), paint);
			}else if(total_word >= 4 && total_word < 7){
				canvas.drawText(part1, (float) (engine._screenWidth * 0.05),(float) (engine._screenHeight * 0.2), paint);
				canvas.drawText(part2, (float) (engine._screenWidth * 0.05),(float) (engine._screenHeight * 0.28), paint);
			
			}else if(total_word >= 7  && total_word < 10){
				
				canvas.drawText(part1, (float) (engine._screenWidth * 0.05),(float) (engine._screenHeight * 0.2), paint);
				canvas.drawText(part2, (float) (engine._screenWidth * 0.05),(float) (engine._screenHeight * 0.28), paint);
				canvas.drawText(part3, (float) (engine._screenWidth * 0.05),(float) (engine._screenHeight * 0.35), paint);
			}else if(total_word >= 10 && total_word <= 13){
				canvas.drawText(part1, (float) (engine._screenWidth * 0.05),(float) (engine._screenHeight * 0.2), paint);
				canvas.drawText(part2, (float) (engine._screenWidth * 0.05),(float) (engine._screenHeight * 0.28), paint);
				canvas.drawText(part3, (float) (engine._screenWidth * 0.05),(float) (engine._screenHeight * 0.35), paint);
				canvas.drawText(part4, (float) (engine._screenWidth * 0.05),(float) (engine._screenHeight * 0.42), paint);
			}
			
			// Landscape lines sit 7 to 8 percent of the height apart, so the text is 7 percent
			// tall, for example 33 on a 480-high screen.
			paint.setTextSize((int) (engine._screenHeight * 0.07));
		}
		
		
		mStartTime = System.currentTimeMillis();

    }
	
	
	// counts the words separated by whitespace
	private static int wordcount(String line)
	  {
	    int numWords = 0;
	    boolean prevWhiteSpace = true;
	    for (int i = 0; i < line.length(); i++)
	    {
	      char c = line.charAt(i);
	      boolean currWhiteSpace = Character.isWhitespace(c);
	      // A word starts wherever a non-whitespace character follows whitespace or the start of
	      // the line, so the doubled space in "The truth of  your eyes" still gives 5, and an
	      // empty line gives 0.
	      if (prevWhiteSpace && !currWhiteSpace) {
	        numWords++;
	      }
	      prevWhiteSpace = currWhiteSpace;
	    }
	    return numWords;
	  }
	
}
