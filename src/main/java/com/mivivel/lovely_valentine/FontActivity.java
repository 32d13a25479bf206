/*
 * Shows a list of font names, each drawn in its own asset typeface by FontAdapter. A tap loads the
 * chosen asset into the static clr_font, which QuotesActivity applies to its text. clr_font stays
 * null until a row has been tapped in the current process.
 */
package com.mivivel.lovely_valentine;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class FontActivity extends Activity {

	/**
	 * Entries are looked up by list position in both the adapter and the click handler, so their
	 * order must match the font_name string array.
	 */
	public String typeFaces[] = { "fonts/copperplate_gothic_light.ttf",
			"fonts/JungleFeverNF.ttf", "fonts/LESSERCO.ttf",
			"fonts/mailrays.ttf", "fonts/NeverSayDie.ttf",
			"fonts/PanAmText.ttf", "fonts/pirulen.ttf",
			"fonts/SFCartoonistHand-Bold.ttf", "fonts/SFCartoonistHand-Bold.ttf"};
	public static Typeface tf,clr_font;
	public TextView textView;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lay_list);
		String[] fontnames = getResources().getStringArray(R.array.font_name);
	
		textView = (TextView) findViewById(R.id.font11);

		ListView list = (ListView) findViewById(R.id.myfont);
		list.setAdapter(new FontAdapter(this, fontnames, typeFaces));
		list.setDividerHeight(20);

		// The header text view always uses this first font, whatever row is selected.
		tf = Typeface.createFromAsset(getAssets(), "fonts/copperplate_gothic_light.ttf");
				textView.setTypeface(tf);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			

			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				
				Toast.makeText(FontActivity.this,
						"Thanks,Text Style has been Changed,Keep Enjoying Lovely Night!!",
						Toast.LENGTH_SHORT).show();
				// Each tap reads the asset again and replaces clr_font. The choice is not written
				// to Preferences, so it lasts only as long as the process.
				clr_font=Typeface.createFromAsset(getAssets(), typeFaces[position]);
				
				}
		});

	}
}
