/*
 * Binds a list of review records to list rows and opens a full-screen dialog showing one review in
 * full. getView fills a cached row holder with the reviewer's name, a 50x50 avatar, review text
 * cut to 400 visible characters, and a rating box tinted with the record's colour. Tapping a row's
 * review text stores that row's index in pos and then calls fullReviewDialog, which reads mList at
 * pos. The typefaces are loaded once in the constructor and are shared by the rows and the dialog.
 */
package com.dalnofen;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pojo.ReviewStorePojo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ReviewAdapter extends BaseAdapter{
	
	Context ctx;
	/**
	 * Can be null, in which case getCount reports zero rows; addItems creates it on demand.
	 */
	public List<ReviewStorePojo> mList;
	Typeface regular_face,bold_face,semibold_face,txt_font;
	/**
	 * Index of the most recently tapped row. It is written by the row click listener just before
	 * fullReviewDialog reads it.
	 */
	public int pos=0;
	
	public ReviewAdapter(Context ctx, List<ReviewStorePojo> list) {
		super();
		this.ctx = ctx;
		mList = list;
		// Loading the fonts once here avoids reading the asset files again for every row bind.
		// txt_font is used only for the dialog's back control.
		regular_face = Typeface.createFromAsset(ctx.getAssets(),
				"fonts/SourceSansPro-Regular.ttf");
		bold_face = Typeface.createFromAsset(ctx.getAssets(),
				"fonts/SourceSansPro-Bold.ttf");
		semibold_face = Typeface.createFromAsset(ctx.getAssets(),
				"fonts/SourceSansPro-Semibold.ttf");
		
		txt_font = Typeface.createFromAsset(ctx.getAssets(),
				"fonts/fontawesome-webfont.ttf");

	}
	
	  public void addItems(List<ReviewStorePojo> newItems) 
		 {
		  
		  // Null or empty batches are ignored, so they trigger no redraw.
		  if (newItems != null && newItems.size() > 0) 
		  {
		             if (mList == null)
		            	 mList= new ArrayList<ReviewStorePojo>();
		                   // Any exception from addAll or the notify call is printed and
		                   // swallowed, so the caller gets no signal that the append failed.
		                   try{

		                       mList.addAll(newItems);
		                       
		                    notifyDataSetChanged();

		                       
		         }catch(Exception e){e.printStackTrace();}


		             

		         }
		 }

	
	@Override
	public int getCount() {

		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int i) {

		return mList.get(i);
	}

	@Override
	public long getItemId(int i) {

		// The row position doubles as the id, so ids are not stable when items are added.
		return i;
	}

	@Override
	public View getView(final int position, View review_result, ViewGroup parent) {
		ReviewHolder holder = null;
		
		// Only a freshly inflated row finds its views and sets fonts. A recycled row reuses its
		// holder from the tag, so every per-item field below must be set on each bind.
		if (review_result == null) {
			LayoutInflater li = (LayoutInflater) ctx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			review_result = li.inflate(R.layout.review_list_item, parent, false);
		
			holder = new ReviewHolder();
			holder.user_name = (TextView) review_result
					.findViewById(R.id.user_name);
			holder.txt_rated = (TextView) review_result
					.findViewById(R.id.txt_rated);
			holder.txt_rate = (TextView) review_result
					.findViewById(R.id.txt_rate);
			holder.txt_review = (TextView) review_result
					.findViewById(R.id.txt_review);
			holder.user_image = (ImageView) review_result
					.findViewById(R.id.img_profile);
			holder.rel_rated_box = (RelativeLayout) review_result
					.findViewById(R.id.rel_rated_box);
			
			holder.user_name.setTypeface(bold_face);
			holder.txt_rated.setTypeface(bold_face);
			holder.txt_rate.setTypeface(bold_face);
			holder.txt_review.setTypeface(regular_face);
			
			review_result.setTag(holder);
		} else {
			holder = (ReviewHolder) review_result.getTag();
		
		}

		ReviewStorePojo obj = mList.get(position);
		holder.user_name.setText(obj.getName());
		Picasso.with(ctx)
		.load(obj.getAndroid_api_img())
		.placeholder(R.drawable.profile_img_3)
		.resize(50, 50)
		.into(holder.user_image);

		// String.valueOf drops the spans, so the length counts visible characters. For example, a
		// review with 450 visible characters shows its first 400 followed by the grey hint.
		String review_data=String.valueOf(Html.fromHtml(obj.getReview()));
		// long reviews are cut to 400 characters with a "(more)" hint
		if(review_data.length()>400)
		{
		// The cut text is plain, so any markup inside the first 400 characters is lost; it is shown
		// as it is, and only the grey hint is read as HTML.
		String cut_review= review_data.substring(0, Math.min(review_data.length(), 400));
		
		String more="<font color='#A29F9F'>" + "..." +"(more)"+"</font>";
		holder.txt_review.setText(TextUtils.concat(cut_review, Html.fromHtml(more)));
		}
		else
		{
			// The raw text is parsed again so that short reviews keep their formatting.
			holder.txt_review.setText(Html.fromHtml(obj.getReview()));
		}
		
		// The background is replaced before casting, so the drawable resource must be a
		// GradientDrawable shape. Color.parseColor throws on a colour string it cannot parse.
		holder.rel_rated_box
		.setBackgroundResource(R.drawable.rating_box_0);
		GradientDrawable bgShape = (GradientDrawable) holder.rel_rated_box
				.getBackground();
		// A rating of "0" is shown as "-", while the box keeps its colour.
		if(obj.getRated().equals("0"))
		{
			holder.txt_rate.setText("-");
			bgShape.setColor(Color.parseColor(obj.getRated_color()));
		}
		else
		{
		holder.txt_rate.setText(obj.getRated());
		bgShape.setColor(Color.parseColor(obj.getRated_color()));
		}
		
		
		// The listener is rebuilt on every bind so that the captured position matches the row's
		// current item after recycling.
		holder.txt_review.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				pos=position;
				fullReviewDialog();
				
			}
		});

		return review_result;
	}
	

	public static class ReviewHolder {
		TextView user_name, txt_rated, txt_rate, txt_review;
		ImageView user_image;
		RelativeLayout rel_rated_box;
	}
	/**
	 * Shows the chosen review without the 400-character cut, using the shared pos. The back area
	 * cancels the dialog. txt_store_review and txt_rated only receive fonts here.
	 */
	public void fullReviewDialog() {
	    // custom dialog
	    final Dialog dd = new Dialog(ctx,android.R.style.Theme_Translucent_NoTitleBar);
	    dd.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    dd.setContentView(R.layout.full_review);
	    // The views are looked up after show. This works because setContentView has already built
	    // the layout.
	    dd.show();
		TextView txt_user_name, txt_store_review, txt_rated, txt_store_rate,img_back,review;
     	ImageView img_user_image;
     	RelativeLayout rel_rated_box,rel_back;
     	
     	txt_user_name=(TextView) dd.findViewById(R.id.user_name);
    	txt_store_review=(TextView) dd.findViewById(R.id.txt_store_review);
    	
    	img_user_image=(ImageView) dd.findViewById(R.id.img_profile);
    	rel_rated_box=(RelativeLayout) dd.findViewById(R.id.rel_rated_box);
    	
    	rel_back=(RelativeLayout) dd.findViewById(R.id.rel_back);
    	
    	review=(TextView) dd.findViewById(R.id.txt_review);
    	
    	txt_store_rate=(TextView) dd.findViewById(R.id.txt_rate);
    	txt_rated=(TextView) dd.findViewById(R.id.txt_rated);
    	img_back=(TextView) dd.findViewById(R.id.img_back);
		
    	
    	txt_user_name.setTypeface(bold_face);
    	review.setTypeface(regular_face);
    	txt_store_rate.setTypeface(bold_face);
    	txt_store_review.setTypeface(semibold_face);
    	txt_rated.setTypeface(bold_face);
    	img_back.setTypeface(txt_font);
    	
    	 ReviewStorePojo pojo=mList.get(pos);
    	
    	rel_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dd.cancel();
				
			}
		});
    	// Any exception while binding, such as a bad colour string, is silently caught, leaving
    	// the already-visible dialog partly filled.
    	try
    	{
    			txt_user_name.setText(pojo.getName());
    			review.setText(Html.fromHtml(pojo.getReview()));

    			rel_rated_box.setBackgroundResource(R.drawable.rating_box_0);
    			GradientDrawable bgShape2 = (GradientDrawable) rel_rated_box
    					.getBackground();
    			if(pojo.getRated().equals("0"))
    			{
    			txt_store_rate.setText("-");
    			bgShape2.setColor(Color.parseColor(pojo.getRated_color()));
    			}
    			else
    			{
    				txt_store_rate.setText(pojo.getRated());
        			bgShape2.setColor(Color.parseColor(pojo.getRated_color()));
    			}

    			Picasso.with(ctx)
    			.load(pojo.getAndroid_api_img())
    			.placeholder(R.drawable.profile_img_3)
    			.resize(50, 50)
    			.into(img_user_image);
    	}
    	catch(Exception e)
    	{
    		
    	}

	}

}
