/*
 * Shows a swipeable full-screen gallery of store photos. onCreate reads two extras from the
 * launching intent: a start index as text under "pos" and a serialized photo list under "key". It
 * builds a ViewPagerAdapter over that list and jumps to the start index. Each page is inflated
 * when the pager asks for it, and Picasso loads that entry's image URL into it, with any spaces
 * written as %20. Tapping the back area closes the screen.
 */
package com.dalnofen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.helper.DynamicImageView;
import com.pojo.StorePhotoPojo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FullImageScreen extends Activity
{
	ViewPager viewPager;
	PagerAdapter adapter;
	RelativeLayout rel_back;
	TextView txt_head,img_back;
	ArrayList<StorePhotoPojo> mList;
	/**
	 * Start index kept as text. It is parsed only once, at the setCurrentItem call, so a
	 * non-numeric value there throws NumberFormatException.
	 */
	String pos = "";
	
	Typeface txt_font,regular_face,bold_face,semibold_face;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.full_image_screen);

		// The intent must carry both "pos" and "key". Without extras, getExtras returns null and
		// the next line throws.
		Bundle bundleObject = getIntent().getExtras();
		pos = bundleObject.getString("pos");
		// Unchecked cast: whatever was serialized under "key" must really be an ArrayList of
		// StorePhotoPojo, or later get calls fail.
		mList = (ArrayList<StorePhotoPojo>) bundleObject.getSerializable("key");
		
		regular_face=Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Regular.ttf");
		bold_face=Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Bold.ttf");
		semibold_face=Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Semibold.ttf");
		// Icon font, set on img_back so that its text draws as a glyph.
		txt_font = Typeface.createFromAsset(getAssets(),"fonts/fontawesome-webfont.ttf");

		viewPager=(ViewPager) findViewById(R.id.pager);
		
		rel_back = (RelativeLayout) findViewById(R.id.rel_back);
		img_back = (TextView) findViewById(R.id.img_back);
		 
		txt_head=(TextView) findViewById(R.id.txt_head);
		
		txt_head.setTypeface(semibold_face);
		img_back.setTypeface(txt_font);
		
		// The adapter keeps this same list reference, so getCount and every page read from mList.
		adapter=new ViewPagerAdapter(this, mList);
		viewPager.setAdapter(adapter);
		// The adapter must be set first so the index has pages to select. For example, "3" opens
		// the fourth photo.
		viewPager.setCurrentItem(Integer.parseInt(pos));

		// rotate pages around the Y axis while swiping
		viewPager.setPageTransformer(false, new ViewPager.PageTransformer() 
		{
			@Override
			public void transformPage(View page, float position)
			{
				 // position is 0 for the centred page and moves toward -1 or 1 as a page slides
				 // off. A page half-swiped left (-0.5) turns 22.5 degrees, and a fully offscreen
				 // right page (1) turns -45.
				 page.setRotationY(-45*position);
			}
		});

		click();
	}
	
	/**
	 * Only wires the back area; onCreate calls it after the views are found, since rel_back must
	 * not be null.
	 */
	public void click()
	{
		rel_back.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				FullImageScreen.this.finish();
			}
		});
	}

	/**
	 * Builds each page from the photo list on demand; the pager adds and removes the views itself.
	 */
	public class ViewPagerAdapter extends PagerAdapter
	{
		Context context;
		LayoutInflater inflater;
		/**
		 * Overwritten on every instantiateItem call, so it only ever points to the most recently
		 * built page's image view.
		 */
		DynamicImageView img_photo;
		ArrayList<StorePhotoPojo> list;

		public ViewPagerAdapter(Context context, ArrayList<StorePhotoPojo> mList)
		{
			this.context=context;
			this.list=mList;
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount()
		{
			return list.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object)
		{
			// The page key is the inflated view itself, so identity comparison works. The layout
			// root must be a RelativeLayout or the cast throws.
			return view == ((RelativeLayout) object);
		}


		@Override
		public Object instantiateItem(ViewGroup container, final int position)
		{
			// Inflated without attaching (false) because the view is added to the pager by hand on
			// the next step; attaching here too would add it twice.
			View itemView = inflater.inflate(R.layout.full_image_item, container,false);

			img_photo=(DynamicImageView) itemView.findViewById(R.id.imageView2);

			((ViewPager) container).addView(itemView);

			// replaceAll treats " " as a pattern matching a literal space. For example, "a b.jpg"
			// becomes "a%20b.jpg" before loading; a URL without spaces is passed unchanged.
			if (list.get(position).getAndroid_api_img().contains(" "))
			{
				Picasso.with(context).load(list.get(position).getAndroid_api_img().replaceAll(" ", "%20")).into(img_photo);
			}
			else
				Picasso.with(context).load(list.get(position).getAndroid_api_img()).into(img_photo);

			return itemView;
		}

		/**
		 * Removes the same view object returned by instantiateItem for that position.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			((ViewPager) container).removeView((RelativeLayout) object);
		}
	}

}
