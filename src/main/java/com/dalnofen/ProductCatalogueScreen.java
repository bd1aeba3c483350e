/*
 * Shows one store's offerings split into Women, Men and Kids tabs, with a price range for each
 * item. onCreate binds the views, loads fonts, starts the HTTP fetch of the store JSON and wires
 * the click handlers. The response handler switches between a loading panel, an error panel with a
 * retry button, and the content. showProductData sorts the parsed offerings into three sets of
 * parallel string lists held as fields. Each tab click then builds a ProductAdapter over the
 * matching set, and the adapter renders each row as a name plus a price range.
 */
package com.dalnofen;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.helper.ClientHttp;
import com.helper.ConnectionDetector;
import com.helper.Variables;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.model.MarketStoreData;
import com.model.MarketStoreDetails;
import com.model.MarketStoreOfferings;
import com.model.StoreOfferings;

import cz.msebera.android.httpclient.Header;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;

public class ProductCatalogueScreen extends Activity
{

	@InjectView(R.id.img_back)
	TextView img_back;

	@InjectView(R.id.txt_head)
	TextView txt_head;

	@InjectView(R.id.txt_women)
	TextView txt_women;

	@InjectView(R.id.txt_men)
	TextView txt_men;

	@InjectView(R.id.txt_kid)
	TextView txt_kid;

	@InjectView(R.id.txt_net)
	TextView txt_net;

	@InjectView(R.id.txt_retry)
	TextView txt_retry;

	@InjectView(R.id.lin)
	LinearLayout lin;

	@InjectView(R.id.rel_back)
	RelativeLayout rel_back;

	@InjectView(R.id.rel_header)
	RelativeLayout rel_header;

	@InjectView(R.id.rel_list)
	RelativeLayout rel_list;

	@InjectView(R.id.rel_women_1)
	RelativeLayout rel_women_1;

	@InjectView(R.id.rel_men_1)
	RelativeLayout rel_men_1;

	@InjectView(R.id.rel_kids_1)
	RelativeLayout rel_kids_1;

	@InjectView(R.id.rel_women)
	RelativeLayout rel_women;

	@InjectView(R.id.rel_men)
	RelativeLayout rel_men;

	@InjectView(R.id.rel_kids)
	RelativeLayout rel_kids;

	@InjectView(R.id.rel_pro_net)
	RelativeLayout rel_pro_net;

	@InjectView(R.id.rel_pro_main)
	RelativeLayout rel_pro_main;

	@InjectView(R.id.rel_net)
	RelativeLayout rel_net;

	@InjectView(R.id.v1)
	View v1;

	@InjectView(R.id.v2)
	View v2;

	@InjectView(R.id.list_view)
	ListView list_view;

	@InjectView(R.id.mainrel)
	RelativeLayout mainrel;

	@InjectView(R.id.progressBar2)
	ProgressBar progress;

	/**
	 * regular_face is also reassigned by ProductAdapter.getView each time a new row is inflated.
	 */
	Typeface regular_face, bold_face, semibold_face, txt_font;

	AsyncHttpClient client;

	ConnectionDetector cd;

	/**
	 * Each category keeps three parallel lists that showProductData appends to in step, so index i
	 * in the name list matches index i in both range lists. The adapter relies on this, because it
	 * sizes itself by the name list alone.
	 */
	ArrayList<String> men_offer_name_list = new ArrayList<String>();
	ArrayList<String> men_offer_range_from_list = new ArrayList<String>();
	ArrayList<String> men_offer_range_to_list = new ArrayList<String>();

	ArrayList<String> women_offer_name_list = new ArrayList<String>();
	ArrayList<String> women_offer_range_from_list = new ArrayList<String>();
	ArrayList<String> women_offer_range_to_list = new ArrayList<String>();

	ArrayList<String> kid_offer_name_list = new ArrayList<String>();
	ArrayList<String> kid_offer_range_from_list = new ArrayList<String>();
	ArrayList<String> kid_offer_range_to_list = new ArrayList<String>();

	ProductAdapter productAdapter;

	/**
	 * Each flag turns true once its category has at least one offering. Together they decide which
	 * tab is selected first after loading.
	 */
	boolean menbool = false;
	boolean womenbool = false;
	boolean kidbool = false;

	String store_id;

	Boolean isInternetPresent = false;

	/**
	 * 40 * 1000 = 40000 milliseconds, passed to the HTTP client as its timeout.
	 */
	static final int DEFAULT_TIMEOUT = 40 * 1000;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Must run before setContentView, because Android rejects window feature requests after
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.product_catalogue);

		// Runs after setContentView so the bound ids exist in the content. A missing id fails
		// here.
		ButterKnife.inject(this);

		client = ClientHttp.getInstance(ProductCatalogueScreen.this);

		cd = new ConnectionDetector(ProductCatalogueScreen.this);

		// Read from the launch intent's "id" extra. The request itself is built from
		// Variables.store_id.
		store_id = getIntent().getStringExtra("id");

		regular_face = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Regular.ttf");
		bold_face = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Bold.ttf");
		semibold_face = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Semibold.ttf");
		txt_font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

		img_back.setTypeface(txt_font);

		txt_head.setTypeface(bold_face);
		txt_women.setTypeface(semibold_face);
		txt_men.setTypeface(semibold_face);
		txt_kid.setTypeface(semibold_face);
		txt_net.setTypeface(regular_face);
		txt_retry.setTypeface(semibold_face);

		storeProductData(Variables.store_id);
		click();
	}

	public void storeProductData(String id)
	{
		// The URL is base_url, then "stores/my_view/", then Variables.store_id, then ".json".
		String url = getString(R.string.base_url) + "stores/my_view/" + Variables.store_id + ".json";

		client.setTimeout(DEFAULT_TIMEOUT);
		client.setEnableRedirects(true);
		client.get(url, new AsyncHttpResponseHandler()
		{

			@Override
			public void onStart()
			{
				mainrel.setVisibility(View.VISIBLE);
				lin.setVisibility(View.GONE);
				rel_list.setVisibility(View.GONE);
				rel_header.setVisibility(View.GONE);
				rel_net.setVisibility(View.GONE);
				rel_pro_main.setVisibility(View.VISIBLE);
				progress.setVisibility(View.VISIBLE);
				rel_pro_net.setVisibility(View.GONE);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] response)
			{
				try
				{

					// readLine drops line terminators, so the body is joined into one line. That
					// is harmless for JSON, where newlines are only whitespace. The bytes are
					// decoded with the platform default charset.
					InputStream is1 = new ByteArrayInputStream(response);
					BufferedReader br = new BufferedReader(new InputStreamReader(is1));
					String st1 = "";

					while (true)
					{
						String st = br.readLine();
						if (st == null)
						{
							break;
						}
						st1 = st1 + st;
					}

					// Parsing and list building happen inside the try. A malformed body, or a
					// missing JSON field that throws, is therefore routed to onFailure and shows
					// the retry panel.
					showProductData(st1);

				}
				catch (Exception e)
				{
					e.printStackTrace();
					onFailure(statusCode, headers, response, e);
				}

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e)
			{
				// Hides the spinner and shows the network message with its retry button. txt_retry
				// calls storeProductData again, which passes through onStart once more.
				mainrel.setVisibility(View.VISIBLE);
				lin.setVisibility(View.GONE);
				rel_list.setVisibility(View.GONE);
				rel_header.setVisibility(View.GONE);
				progress.setVisibility(View.GONE);
				rel_net.setVisibility(View.VISIBLE);
				rel_pro_main.setVisibility(View.GONE);
				rel_pro_net.setVisibility(View.VISIBLE);
			}

			@Override
			public void onRetry(int retryNo)
			{
			}
		});

	}

	public void showProductData(String data)
	{
		Gson gson = new Gson();

		// Lenient mode lets Gson accept loosely formed JSON, such as unquoted names, instead of
		// throwing.
		JsonReader reader = new JsonReader(new StringReader(data));
		reader.setLenient(true);

		MarketStoreDetails product_details = gson.fromJson(reader, MarketStoreDetails.class);

		MarketStoreData product_data = product_details.getStore();

		ArrayList<MarketStoreOfferings> store_offerings = product_data.getStore_offerings();

		// Offerings are sorted by exact, case-sensitive category text. Any category other than
		// Women, Men or Kids is skipped, and each matched category's tab is made visible.
		for (int i = 0; i < store_offerings.size(); i++)
		{
			StoreOfferings storeOfferings = store_offerings.get(i).getOffering();

			// A null category throws here, and the exception reaches onFailure through the catch
			// in onSuccess.
			if (storeOfferings.getCategory().equals("Women"))
			{
				rel_women.setVisibility(View.VISIBLE);
				women_offer_name_list.add(storeOfferings.getName());
				women_offer_range_from_list.add(store_offerings.get(i).getPrice_range_from());
				women_offer_range_to_list.add(store_offerings.get(i).getPrice_range_to());
				womenbool = true;
			}
			else if (storeOfferings.getCategory().equals("Men"))
			{
				rel_men.setVisibility(View.VISIBLE);
				men_offer_name_list.add(storeOfferings.getName());
				men_offer_range_from_list.add(store_offerings.get(i).getPrice_range_from());
				men_offer_range_to_list.add(store_offerings.get(i).getPrice_range_to());
				menbool = true;
			}
			else if (storeOfferings.getCategory().equals("Kids"))
			{
				rel_kids.setVisibility(View.VISIBLE);
				kid_offer_name_list.add(storeOfferings.getName());
				kid_offer_range_from_list.add(store_offerings.get(i).getPrice_range_from());
				kid_offer_range_to_list.add(store_offerings.get(i).getPrice_range_to());
				kidbool = true;
			}
		}

		// Picks the first tab to show in the order Women, Men, Kids, and highlights it. For
		// example, offerings only in Men and Kids leave womenbool false and menbool true, so the
		// second branch shows the men list. If no offering matched, no adapter is set and the list
		// stays empty while the content is still shown.
		if (womenbool)
		{
			productAdapter = new ProductAdapter(getApplicationContext(), women_offer_name_list, women_offer_range_from_list, women_offer_range_to_list);
			list_view.setAdapter(productAdapter);
			productAdapter.notifyDataSetChanged();

			rel_women_1.setBackgroundResource(R.color.main_color);
			txt_women.setTextColor(Color.parseColor("#FFFFFF"));

		}
		else if ((!womenbool) && menbool)
		{
			productAdapter = new ProductAdapter(getApplicationContext(), men_offer_name_list, men_offer_range_from_list, men_offer_range_to_list);
			list_view.setAdapter(productAdapter);
			productAdapter.notifyDataSetChanged();

			rel_men_1.setBackgroundResource(R.color.main_color);
			txt_men.setTextColor(Color.parseColor("#FFFFFF"));
		}
		else if ((!womenbool) && (!menbool) && kidbool)
		{
			productAdapter = new ProductAdapter(getApplicationContext(), kid_offer_name_list, kid_offer_range_from_list, kid_offer_range_to_list);
			list_view.setAdapter(productAdapter);
			productAdapter.notifyDataSetChanged();

			rel_kids_1.setBackgroundResource(R.color.main_color);
			txt_kid.setTextColor(Color.parseColor("#FFFFFF"));
		}
		else if ((!womenbool) && menbool && kidbool)
		{
			productAdapter = new ProductAdapter(getApplicationContext(), men_offer_name_list, men_offer_range_from_list, men_offer_range_to_list);
			list_view.setAdapter(productAdapter);
			productAdapter.notifyDataSetChanged();

			rel_men_1.setBackgroundResource(R.color.main_color);
			txt_men.setTextColor(Color.parseColor("#FFFFFF"));
		}

		// Swaps the loading panel for the tabs and list once parsing has finished.
		mainrel.setVisibility(View.GONE);
		lin.setVisibility(View.VISIBLE);
		rel_list.setVisibility(View.VISIBLE);
		rel_header.setVisibility(View.VISIBLE);
	}

	public void click()
	{
		txt_retry.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				storeProductData(Variables.store_id);
			}

		});

		// Each tab click highlights its own strip and sets the other two to white with black text.
		// It then rebuilds the adapter over that category's lists.
		rel_women.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				rel_women_1.setBackgroundResource(R.color.main_color);
				rel_men_1.setBackgroundColor(Color.parseColor("#FFFFFF"));
				rel_kids_1.setBackgroundColor(Color.parseColor("#FFFFFF"));
				txt_women.setTextColor(Color.parseColor("#FFFFFF"));
				txt_men.setTextColor(Color.parseColor("#000000"));
				txt_kid.setTextColor(Color.parseColor("#000000"));

				list_view.setAdapter(null);
				productAdapter = new ProductAdapter(getApplicationContext(), women_offer_name_list, women_offer_range_from_list, women_offer_range_to_list);
				list_view.setAdapter(productAdapter);
				productAdapter.notifyDataSetChanged();
			}
		});

		rel_men.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				rel_women_1.setBackgroundColor(Color.parseColor("#FFFFFF"));
				rel_men_1.setBackgroundResource(R.color.main_color);
				rel_kids_1.setBackgroundColor(Color.parseColor("#FFFFFF"));
				txt_women.setTextColor(Color.parseColor("#000000"));
				txt_men.setTextColor(Color.parseColor("#FFFFFF"));
				txt_kid.setTextColor(Color.parseColor("#000000"));

				list_view.setAdapter(null);
				productAdapter = new ProductAdapter(getApplicationContext(), men_offer_name_list, men_offer_range_from_list, men_offer_range_to_list);
				list_view.setAdapter(productAdapter);
				productAdapter.notifyDataSetChanged();
			}
		});

		rel_kids.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				rel_women_1.setBackgroundColor(Color.parseColor("#FFFFFF"));
				rel_men_1.setBackgroundColor(Color.parseColor("#FFFFFF"));
				rel_kids_1.setBackgroundResource(R.color.main_color);
				txt_women.setTextColor(Color.parseColor("#000000"));
				txt_men.setTextColor(Color.parseColor("#000000"));
				txt_kid.setTextColor(Color.parseColor("#FFFFFF"));

				list_view.setAdapter(null);
				productAdapter = new ProductAdapter(getApplicationContext(), kid_offer_name_list, kid_offer_range_from_list, kid_offer_range_to_list);
				list_view.setAdapter(productAdapter);
				productAdapter.notifyDataSetChanged();
			}
		});

		rel_back.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
	}

	/**
	 * Renders one category's parallel lists. It keeps references to the activity's lists rather
	 * than copies, so it reads whatever those lists hold when the list view asks for rows.
	 */
	public class ProductAdapter extends BaseAdapter
	{
		Context ctx;
		LayoutInflater inf;

		ArrayList<String> product_name_list = new ArrayList<String>();
		ArrayList<String> range_from_list = new ArrayList<String>();
		ArrayList<String> range_to_list = new ArrayList<String>();

		public ProductAdapter(Context ctx, ArrayList<String> product_name_list, ArrayList<String> range_from_list, ArrayList<String> range_to_list)
		{
			this.ctx = ctx;
			this.product_name_list = product_name_list;
			this.range_from_list = range_from_list;
			this.range_to_list = range_to_list;

			// The inflater comes from the activity's application context, not from ctx.
			inf = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount()
		{
			return product_name_list.size();
		}
		/**
		 * Returns the position itself, boxed, not the product name.
		 */
		public Object getItem(int position)
		{
			return position;
		}
		public long getItemId(int position)
		{
			return position;
		}
		/**
		 * Recycled rows are reused through the ViewHolder stored in the tag. findViewById and font
		 * loading therefore run only when a new row is inflated.
		 */
		public View getView(int position, View convertView, ViewGroup parent)
		{
			View v = convertView;
			final ViewHolder holder;

			if (v == null)
			{
				v = inf.inflate(R.layout.product_list_item, null);

				holder = new ViewHolder();

				holder.txt_product_name = (TextView) v.findViewById(R.id.txt_product_name);
				holder.txt_product_price = (TextView) v.findViewById(R.id.txt_product_price);

				// Loading the font from assets for each new row also replaces the activity's
				// regular_face field, because this inner class writes to the outer instance.
				regular_face = Typeface.createFromAsset(v.getContext().getAssets(), "fonts/SourceSansPro-Regular.ttf");

				holder.txt_product_name.setTypeface(regular_face);
				holder.txt_product_price.setTypeface(regular_face);

				v.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) v.getTag();
			}

			holder.txt_product_name.setText(product_name_list.get(position));
			// Prints both bounds with the rupee sign. For example, from "500" and to "1500" give
			// "₹ 500 - ₹ 1500". position is valid in both range lists because they grow together
			// with the name list.
			holder.txt_product_price.setText("\u20b9 " +range_from_list.get(position) + " - \u20b9 " +range_to_list.get(position));

			return v;
		}

		class ViewHolder
		{
			TextView txt_product_name, txt_product_price;
		}
	}
}
