/*
 * Lists ten heart images for the user to pick from and saves the tapped row's position in
 * Preferences. onCreate builds one map per row from the snow_name string array, a fixed caption
 * and the drawable id from snowImages. SimpleAdapter then binds the three map keys to the flag,
 * txt and cur views of listview_layout. A tap stores the position, shows a toast and sets the
 * static _check flag.
 */
package com.mivivel.lovely_valentine;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SnowActivity extends Activity {
	

	public static 	int snowImage;
	Context cont=this;
	public Preferences preferences;
		/**
		 * Order matters here. A row's position is what gets saved, and that same position picks
		 * the image from this array, so reordering changes the image tied to each saved position.
		 */
		public static int snowImages[] = { 
		R.drawable.flake_one, 
		R.drawable.flake_two, 
		R.drawable.flake_three, 
		R.drawable.flake_four,
		R.drawable.flake_five, 
		R.drawable.snow,
		R.drawable.flake_seven,
		R.drawable.flake01, 
		R.drawable.flake02,  
		R.drawable.snow1
	};
	public static boolean _check;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lay_snow);
		
		preferences=new Preferences(cont);
		// getting the heart names
		String myStringArray[] = getResources().getStringArray(R.array.snow_name);
		String flakes[] = {
				"Heart For Love Night!!", 
				"Heart For Love Night!!", 
				"Heart For Love Night!!", 
				"Heart For Love Night!!",
				"Heart For Love Night!!", 
				"Heart For Love Night!!",
				"Heart For Love Night!!",
				"Heart For Love Night!!",
				"Heart For Love Night!!", 
				"Heart For Love Night!!"};
		

		// Fixed at 10 to match snowImages and flakes. snow_name must have at least ten entries, or
		// the loop throws ArrayIndexOutOfBoundsException.
		int numberOfImages = 10;
		List< HashMap< String,String > > aList = new ArrayList< HashMap< String,String > >();

		for (int i = 0; i < numberOfImages; i++) 
		{
			HashMap< String,String > hm = new HashMap< String,String >();
			hm.put("txt", "Heart : " + myStringArray[i]);
			hm.put("cur", ""+flakes[i]);
			// SimpleAdapter treats a numeric string bound to an ImageView as a drawable resource
			// id, so the id is stored as text.
			hm.put("flag", Integer.toString(snowImages[i]));

			aList.add(hm);
		}

		// Keys used in Hashmap
		String[] from = { "flag","txt" ,"cur" };

		// Ids of views in listview_layout
		int[] to = { R.id.flag, R.id.txt, R.id.cur};

		// Instantiating an adapter to store each items
		// R.layout.listview_layout defines the layout of each item
		SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), aList, R.layout.listview_layout,from, to);

		// Getting a reference to listview of lay_snow layout file
		ListView listView =  ( ListView ) findViewById(R.id.mysnow);

		// Setting the adapter to the listView
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() { 
	        @Override
	        public void onItemClick(AdapterView<?> parent, View view,int position, long id) { 
              // position runs from 0 to 9 and is the same index the loop used into snowImages.
              preferences.setTypeofsnowmethod(position);
	          
	           _check=true;
	           
	            Toast.makeText(SnowActivity.this,"Congrats,Hearts Has been changed in  your theme,Enjoy lovely Night",Toast.LENGTH_SHORT).show(); 
	        	
	        }
	    });
	

	}
	}
