/*
 * Shows a map with a marker at a destination, together with the driving, walking and Uber wait
 * times from the current position to it. onCreate reads both coordinate pairs from the launching
 * Intent as strings. It keeps them as strings for building URLs and as LatLng values for the map
 * and the direction requests, then starts three requests whose listeners each fill their own text
 * views. The Uber price reply is parsed by showUberData into prices, which decides which layout
 * sections are visible and later feeds UberProductDialog. Choosing a product there opens the Uber
 * app, or a sign-up page when the app is not installed.
 */
package com.dalnofen;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalnelin.GoogleDirection;
import com.jalnelin.GoogleDirectionwalk;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.helper.ClientHttp;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.model.UberPriceData;
import com.model.UberPriceDetails;

import cz.msebera.android.httpclient.Header;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;

import org.w3c.dom.Document;

public class LocationMapActivity extends FragmentActivity
{
	
	@InjectView(R.id.lin1)
	LinearLayout lin1;
	
	@InjectView(R.id.rel_back)
	RelativeLayout rel_back;
	
	@InjectView(R.id.textView12)
	TextView uber_time;
	
	/**
	 * Declared as a TextView despite its id. onCreate gives it txt_font, as it does male_icon and
	 * car_icon.
	 */
	@InjectView(R.id.img_back)
	TextView back;
	
	@InjectView(R.id.txt_head)
	TextView txt_head;
	@InjectView(R.id.textView2)
	TextView gdistance;
	
	@InjectView(R.id.icon_male)
	TextView male_icon;
	
	@InjectView(R.id.txt_male)
	TextView male_time;
	
	@InjectView(R.id.txt_car)
	TextView car_time;
	
	@InjectView(R.id.img_car)
	TextView car_icon;
	
	/**
	 * relpro is shown alone while the Uber request runs. rel1, rel2, lin1 and rel12 are hidden
	 * then and shown again by the reply handlers.
	 */
	@InjectView(R.id.relpro)
	RelativeLayout relpro;
	
	@InjectView(R.id.rel1)
	RelativeLayout rel1;
	
	@InjectView(R.id.rel2)
	RelativeLayout rel2;
	
	@InjectView(R.id.rel12)
	RelativeLayout rel12;

	Typeface regular_face;
	Typeface bold_face;
	Typeface txt_font;
	Typeface semibold_face;
	
	boolean bool = false;

	/**
	 * start is the current position and end the destination. Both are parsed from the same Intent
	 * strings that s_lat/s_lng and e_lat/e_lng keep.
	 */
	LatLng start;
	LatLng end;
	String s_lat;
	String s_lng;
	String e_lat;
	String e_lng;
	/**
	 * Stays "no" until the driving reply replaces it.
	 */
	String carTotalDistance = "no";
	String carTotalDuration;
	String walkTotalDistance;
	String walkTotalDuration;
	GoogleDirection gd;
	GoogleDirectionwalk walk;

	AsyncHttpClient client;

	/**
	 * 40 seconds in milliseconds, applied to the client before each Uber request.
	 */
	static final int DEFAULT_TIMEOUT = 40 * 1000;

	/**
	 * Holds the first product's duration as text. The value "0" keeps the Uber line hidden.
	 */
	String uber_dur = "0";

	private GoogleMap map;

	/**
	 * Replaced by each parsed price reply. UberProductDialog lists whatever the last parse left
	 * here.
	 */
	ArrayList<UberPriceData> prices = new ArrayList<UberPriceData>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);

		setContentView(R.layout.locationmap);
		
		// Must follow setContentView, because the views are looked up in the layout just set.
		// Every later use of the view fields relies on this.
		ButterKnife.inject(this);

		prices.clear();

		client = ClientHttp.getInstance(this);

		Intent in = getIntent();

		// A missing extra gives a null string, and Double.parseDouble below then throws, ending
		// onCreate.
		String slat = in.getStringExtra("store_lat");
		String slng = in.getStringExtra("store_lng");
		String clat = in.getStringExtra("cur_lat");
		String clng = in.getStringExtra("cur_lng");

		regular_face = Typeface.createFromAsset(getAssets(),
				"fonts/SourceSansPro-Regular.ttf");

		bold_face = Typeface.createFromAsset(getAssets(),
				"fonts/SourceSansPro-Bold.ttf");
		
		semibold_face = Typeface.createFromAsset(getAssets(),
				"fonts/SourceSansPro-Semibold.ttf");
		
		txt_font = Typeface.createFromAsset(getAssets(),
				"fonts/fontawesome-webfont.ttf");

		// The store coordinates become the destination (e_) and the current ones the start (s_).
		e_lat = slat;
		e_lng = slng;

		s_lat = clat;
		s_lng = clng;

		Log.e("ccc", s_lat + "==" + s_lng);
		Log.e("ssss", e_lat + "==" + e_lng);
		
		
		
		

		male_icon.setTypeface(txt_font);
		car_icon.setTypeface(txt_font);
		back.setTypeface(txt_font);
		
		txt_head.setTypeface(semibold_face);
		gdistance.setTypeface(regular_face);
		male_time.setTypeface(regular_face);
		car_time.setTypeface(regular_face);
		uber_time.setTypeface(regular_face);
		

		start = new LatLng(Double.parseDouble(clat), Double.parseDouble(clng));
		end = new LatLng(Double.parseDouble(slat), Double.parseDouble(slng));

		SupportMapFragment fm = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map);
		// getMap() can return null when the map is not ready; the screen then goes on without it.
		map = fm.getMap();

		// Only the destination gets a marker. The camera jumps to it at zoom 15, then animates to
		// zoom 18 over 2000 ms.
		if (map != null)
		{
			map.setMyLocationEnabled(true);

			map.addMarker(new MarkerOptions().position(end));
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(end, 15));
			map.animateCamera(CameraUpdateFactory.zoomTo(18), 2000, null);
		}
		
		
		rel_back.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				

				finish();
				
			}
		});
		

		// Must come after s_lat, s_lng, e_lat, e_lng and client are set, since the request URL and
		// the send use them.
		getUberTimeData();

		gd = new GoogleDirection(LocationMapActivity.this);
		// Fills gdistance and car_time from the driving reply. Any exception while reading doc is
		// printed, and both texts keep their earlier values.
		gd.setOnDirectionResponseListener(new GoogleDirection.OnDirectionResponseListener()
		{
			public void onResponse(String status, Document doc,
					GoogleDirection gd)
			{

				try
				{
					carTotalDistance = gd.getTotalDistanceText(doc);
					carTotalDuration = gd.getTotalDurationText(doc);

					Log.e("carTotalDistance", carTotalDistance + "----"
							+ carTotalDuration);

					gdistance.setText("Distance ( " + carTotalDistance + " )");
					car_time.setText(carTotalDuration);

				} catch (Exception e)
				{

					e.printStackTrace();
				}

			}
		});
		// The listener is registered before request is called, so the reply has a receiver.
		gd.request(start, end, "driving");

		// Only the walking duration reaches the screen. The distance shown in gdistance is always
		// the driving one.
		walk = new GoogleDirectionwalk(LocationMapActivity.this);
		walk.setOnDirectionResponseListener(new GoogleDirectionwalk.OnDirectionResponseListener()
		{
			public void onResponse(String status, Document doc,
					GoogleDirectionwalk walk)
			{

				try
				{
					walkTotalDistance = walk.getTotalDistanceText(doc);
					walkTotalDuration = walk.getTotalDurationText(doc);

					Log.e("walkTotalDistance", walkTotalDistance + "----"
							+ walkTotalDuration);

					male_time.setText(walkTotalDuration);

				} catch (Exception e)
				{

					e.printStackTrace();
				}

			}
		});
		walk.request(start, end, "walking");

	}

	/**
	 * Builds a price-estimate URL from the four coordinate strings and sends it with client.
	 * onStart leaves only relpro visible, a successful reply goes to showUberData, and a failure
	 * shows all sections again.
	 */
	public void getUberTimeData()
	{

		String url = getString(R.string.uber_url) + "estimates/price?start_latitude="
				+ s_lat + "&start_longitude=" + s_lng + "&end_latitude=" + e_lat
				+ "&end_longitude=" + e_lng
				+ "&server_token=YOUR_UBER_SERVER_TOKEN";

		// log the request without the server token
		Log.e("jjj", url.substring(0, url.indexOf("&server_token=")));

		client.setTimeout(DEFAULT_TIMEOUT);
		client.setEnableRedirects(true);

		client.get(url, new AsyncHttpResponseHandler()
		{

			@Override
			public void onStart()
			{

				// Shows only the progress view while the request runs.
				relpro.setVisibility(View.VISIBLE);
				rel1.setVisibility(View.GONE);
				rel2.setVisibility(View.GONE);
				lin1.setVisibility(View.GONE);
				rel12.setVisibility(View.GONE);

			}

			@SuppressWarnings("deprecation")
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] response)
			{
				// called when response HTTP status is "200 OK"

				try
				{
					// The body is read line by line and joined without line breaks: the lines "{"
					// and "}" become "{}", which JSON parsing does not mind. InputStreamReader
					// uses the platform default charset here.
					InputStream inputStream = new ByteArrayInputStream(response);

					BufferedReader br = new BufferedReader(
							new InputStreamReader(inputStream));
					String st1 = "";
					String st;

					while ((st = br.readLine()) != null)
					{
						st1 = st1 + st;
					}

					showUberData(st1);

				} catch (Exception e)
				{
					e.printStackTrace();
					// An answer without a usable price shows the screen as a failed request does.
					onFailure(statusCode, headers, response, e);
				}

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e)
			{
				// called when the request fails

				Log.e("FAIL", "FAIl" + statusCode);

				// Shows all four sections, rel2 included. showUberData's zero-wait branch leaves
				// rel2 hidden instead.
				relpro.setVisibility(View.GONE);
				rel1.setVisibility(View.VISIBLE);
				rel2.setVisibility(View.VISIBLE);
				lin1.setVisibility(View.VISIBLE);
				rel12.setVisibility(View.VISIBLE);

			}

			@Override
			public void onRetry(int retryNo)
			{
				// called when request is retried
			}
		});

	}

	/**
	 * An empty price list makes prices.get(0) throw. Called from onSuccess, that exception lands
	 * in its catch and then in onFailure.
	 */
	public void showUberData(String st)
	{

		prices.clear();

		Gson gson = new Gson();
		JsonReader reader = new JsonReader(new StringReader(st));
		// Lenient mode lets the reader accept input that strict JSON rules would reject.
		reader.setLenient(true);
		UberPriceDetails data = gson.fromJson(reader, UberPriceDetails.class);

		prices = data.getPrices();

		uber_dur = prices.get(0).getDuration();
		Log.e("time", uber_dur);

		// Only a nonzero wait reveals the Uber line and makes it open the product picker.
		if(!uber_dur.equals("0"))
		{
			// The duration text is parsed as seconds: "300" gives "Get an Uber in 05 mins".
			// Non-numeric text throws NumberFormatException before the visibility changes.
			uber_time.setText("Get an Uber in " + getDurationString(Integer.parseInt(uber_dur)));

			relpro.setVisibility(View.GONE);
			rel1.setVisibility(View.VISIBLE);
			rel2.setVisibility(View.VISIBLE);
			lin1.setVisibility(View.VISIBLE);
			rel12.setVisibility(View.VISIBLE);


			// The click handler exists only in this branch, so a zero wait leaves uber_time
			// without one.
			uber_time.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{


					UberProductDialog();

				}
			});
		}
		else
		{
			// No estimate: the rest of the screen shows, the Uber line stays hidden.
			relpro.setVisibility(View.GONE);
			rel1.setVisibility(View.VISIBLE);
			lin1.setVisibility(View.VISIBLE);
			rel12.setVisibility(View.VISIBLE);
		}





	}

	/**
	 * Splits seconds into whole hours and leftover minutes, dropping leftover seconds, and omits
	 * hours when they are zero. For example, 3725 gives 1 hour and 2 minutes, so "01 hours 02
	 * mins"; 125 gives "02 mins"; 59 gives "00 mins".
	 */
	private String getDurationString(int seconds)
	{

		int hours = seconds / 3600;
		int minutes = (seconds % 3600) / 60;

		String hhh = twoDigitString(hours);
		String mmm = twoDigitString(minutes);

		if (hhh.equals("00"))
		{

			return mmm + " mins";

		} else
		{

			return hhh + " hours " + mmm + " mins";

		}

	}

	/**
	 * Pads single digits to two places: 0 gives "00", 7 gives "07", 12 gives "12". Numbers of
	 * three or more digits are returned unchanged.
	 */
	private String twoDigitString(int number)
	{

		if (number == 0)
		{
			return "00";
		}

		if (number / 10 == 0)
		{
			return "0" + number;
		}

		return String.valueOf(number);
	}

	/**
	 * Lists every priced product in a bottom dialog; product_ids holds the ids in the same order as
	 * the labels, so a list position picks the matching id.
	 */
	public void UberProductDialog()
	{

		ArrayList<String> labels = new ArrayList<String>();
		final ArrayList<String> product_ids = new ArrayList<String>();

		final Dialog dd = new Dialog(LocationMapActivity.this);

		// requestWindowFeature has to precede setContentView, or Android throws an
		// AndroidRuntimeException.
		dd.requestWindowFeature(Window.FEATURE_NO_TITLE);

		Window window = dd.getWindow();
		window.setGravity(Gravity.BOTTOM);
        window.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dd.setTitle(null);
        dd.setContentView(R.layout.uber_products);
        // The dialog is shown before its list is filled. findViewById works from here because
        // setContentView has already run.
        dd.show();

        ListView lv = (ListView) dd.findViewById(R.id.listView2);
        RelativeLayout relcan = (RelativeLayout) dd.findViewById(R.id.can);
        
        

		for (int i = 0; i < prices.size(); i++)
		{

			String cname = prices.get(i).getDisplay_name();
			String price = prices.get(i).getEstimate();
			// Each label reads as name ( estimate ) in duration, for example "name ( estimate ) in
			// 05 mins", with the duration formatted by getDurationString.
			String duration = getDurationString(Integer.parseInt(prices.get(i)
					.getDuration()));
			String pro_id = prices.get(i).getProduct_id();

			labels.add(cname + " ( " + price + " ) in " + duration);
			product_ids.add(pro_id);

		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.uber_product_item, R.id.textView7, labels);

		lv.setAdapter(adapter);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{

				// Cancels first, so the dialog is gone whichever branch runs below.
				dd.cancel();

				try
				{

					// Serves only as a presence test: getPackageInfo throws NameNotFoundException
					// when the com.ubercab package is absent, which sends control to the sign-up
					// page.
					getPackageManager()
							.getPackageInfo("com.ubercab", PackageManager.GET_ACTIVITIES);

					// Pickup comes from the s_ strings and dropoff from the e_ strings. The
					// product is the id at the clicked list position.
					String uri = "uber://?action=setPickup&product_id="
							+ product_ids.get(position) + "&pickup[latitude]=" + s_lat
							+ "&pickup[longitude]=" + s_lng + "&dropoff[latitude]="
							+ e_lat + "&dropoff[longitude]=" + e_lng
							+ "&client_id=YOUR_UBER_CLIENT_ID";


					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
					startActivity(intent);

				} catch (PackageManager.NameNotFoundException e)
				{

					String url = "https://m.uber.com/sign-up?client_id=YOUR_UBER_CLIENT_ID";

					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);

				}

			}
		});

		// Closes the dialog without opening anything.
		relcan.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				dd.dismiss();
				
			}
		});

	}

}
