/*
 * Shows one store's details. onCreate binds the layout's views, sets fonts, starts the download
 * and wires the fixed buttons. getStoreData requests the store JSON; its handler shows the loading
 * panels on start, passes the collected body to showStoreData on success, and shows the retry
 * panel on failure. showStoreData parses the JSON with Gson, fills the text views, builds one
 * tappable tag per phone number, hides rows whose values are empty or "NA", and only then reveals
 * the content. lat, lang and store_name are written by showStoreData and read by the directions
 * button, so that button uses whatever the last successful parse stored.
 */
package com.dalnofen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.helper.ClientHttp;
import com.helper.ConnectionDetector;
import com.helper.FlowLayout;
import com.helper.Variables;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.model.MarketStoreData;
import com.model.MarketStoreDetails;

import cz.msebera.android.httpclient.Header;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class InfoScreen extends Activity {
    /**
     * Forty seconds in milliseconds; getStoreData applies it to the client before every request.
     */
    static final int DEFAULT_TIMEOUT = 40 * 1000;
    ConnectionDetector cd;
    AsyncHttpClient client;
    @InjectView(R.id.txt_store_info)
    TextView txt_store_info;
    @InjectView(R.id.txt_ad)
    TextView txt_ad;
    @InjectView(R.id.txt_store_name)
    TextView txt_store_name;
    @InjectView(R.id.txt_store_loc)
    TextView txt_store_loc;
    @InjectView(R.id.txt_store_pincode)
    TextView txt_store_pincode;
    @InjectView(R.id.txt_get_dir)
    TextView txt_get_dir;
    @InjectView(R.id.txt_phone)
    TextView txt_phone;
    @InjectView(R.id.txt_time)
    TextView txt_time;
    @InjectView(R.id.txt_store_time)
    TextView txt_store_time;
    @InjectView(R.id.txt_closed)
    TextView txt_closed;
    @InjectView(R.id.txt_store_cl)
    TextView txt_store_cl;
    @InjectView(R.id.txt_st_email)
    TextView txt_st_email;
    @InjectView(R.id.txt_email)
    TextView txt_email;
    @InjectView(R.id.txt_st_follow)
    TextView txt_st_follow;
    /**
     * The img_ widgets are TextViews, not images: onCreate gives them the Font Awesome typeface,
     * so their text is drawn as icon glyphs.
     */
    @InjectView(R.id.img_back)
    TextView img_back;
    @InjectView(R.id.img_ad)
    TextView img_ad;
    @InjectView(R.id.img_get)
    TextView img_get;
    @InjectView(R.id.img_phone)
    TextView img_phone;
    @InjectView(R.id.img_clock)
    TextView img_clock;
    @InjectView(R.id.img_closed)
    TextView img_closed;
    @InjectView(R.id.img_email)
    TextView img_email;
    @InjectView(R.id.img_follow)
    TextView img_follow;
    @InjectView(R.id.img_sp)
    TextView img_sp;
    @InjectView(R.id.img_fb)
    TextView img_fb;
    @InjectView(R.id.img_tw)
    TextView img_tw;
    @InjectView(R.id.img_web)
    TextView img_web;
    @InjectView(R.id.txt_st_sp)
    TextView txt_st_sp;
    @InjectView(R.id.txt_spec)
    TextView txt_spec;
    @InjectView(R.id.txt_net)
    TextView txt_net;
    @InjectView(R.id.txt_retry)
    TextView txt_retry;
    @InjectView(R.id.rel_back)
    RelativeLayout rel_back;
    @InjectView(R.id.rel_spec)
    RelativeLayout rel_spec;
    @InjectView(R.id.rel_follow_1)
    RelativeLayout rel_follow_1;
    @InjectView(R.id.rel_email1)
    RelativeLayout rel_email1;
    @InjectView(R.id.rel_phone)
    RelativeLayout rel_phone;
    @InjectView(R.id.times)
    RelativeLayout times;
    @InjectView(R.id.address)
    RelativeLayout address;
    @InjectView(R.id.rel_get_dir)
    RelativeLayout rel_get_dir;
    @InjectView(R.id.rel_info_net)
    RelativeLayout rel_info_net;
    @InjectView(R.id.rel_info_main)
    RelativeLayout rel_info_main;
    @InjectView(R.id.rel_net)
    RelativeLayout rel_net;
    @InjectView(R.id.flow_layout)
    FlowLayout flow_layout;

    /**
     * These plain View fields only ever have their visibility changed, so no narrower type is
     * needed; view_time_close is bound to the id view_close.
     */
    @InjectView(R.id.view_add)
    View view_add;
    @InjectView(R.id.view_phone)
    View view_phone;
    @InjectView(R.id.view_close)
    View view_time_close;
    @InjectView(R.id.view_email)
    View view_email;
    @InjectView(R.id.view_follow)
    View view_follow;

    @InjectView(R.id.rel_header)
    RelativeLayout rel_header;
    @InjectView(R.id.scroll)
    ScrollView scroll;
    @InjectView(R.id.mainrel)
    RelativeLayout mainrel;

    String specification;
    Typeface regular_face;
    Typeface bold_face, semibold_face;
    Typeface txt_font;
    /**
     * Both are zero until showStoreData parses the store's coordinates; the directions button
     * formats whatever values are held at tap time.
     */
    double lat, lang;
    /**
     * phone_number starts as "no" and is replaced on each successful parse. Each phone tag tap
     * overwrites uri, while the directions handler builds its own local uri and leaves this field
     * alone.
     */
    String phone_number = "no", uri = "";
    String store_id;
    String store_name;
    Boolean isInternetPresent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because Android throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.information_screen);

        // Binding must follow setContentView: the injector looks every id up among the activity's
        // views and throws if any is missing.
        ButterKnife.inject(this);

        client = ClientHttp.getInstance(this);
        cd = new ConnectionDetector(this);

        store_id = getIntent().getStringExtra("id");

        // Each asset is read into its own Typeface here; a missing font file makes createFromAsset
        // throw, and onCreate fails.
        regular_face = Typeface.createFromAsset(this.getAssets(), "fonts/SourceSansPro-Regular.ttf");
        bold_face = Typeface.createFromAsset(this.getAssets(), "fonts/SourceSansPro-Bold.ttf");
        semibold_face = Typeface.createFromAsset(this.getAssets(), "fonts/SourceSansPro-Semibold.ttf");
        txt_font = Typeface.createFromAsset(this.getAssets(), "fonts/fontawesome-webfont.ttf");

        txt_store_name.setTypeface(regular_face);
        txt_store_loc.setTypeface(regular_face);
        txt_store_pincode.setTypeface(regular_face);
        txt_store_time.setTypeface(regular_face);
        txt_store_cl.setTypeface(regular_face);
        txt_email.setTypeface(regular_face);
        txt_net.setTypeface(regular_face);
        txt_retry.setTypeface(semibold_face);

        img_back.setTypeface(txt_font);
        img_ad.setTypeface(txt_font);
        img_get.setTypeface(txt_font);
        img_phone.setTypeface(txt_font);
        img_clock.setTypeface(txt_font);
        img_closed.setTypeface(txt_font);
        img_email.setTypeface(txt_font);
        img_follow.setTypeface(txt_font);
        img_sp.setTypeface(txt_font);
        img_fb.setTypeface(txt_font);
        img_tw.setTypeface(txt_font);
        img_web.setTypeface(txt_font);

        txt_spec.setTypeface(regular_face);
        txt_phone.setTypeface(regular_face);
        txt_st_sp.setTypeface(regular_face);
        txt_st_follow.setTypeface(regular_face);
        txt_st_email.setTypeface(regular_face);
        txt_closed.setTypeface(regular_face);
        txt_time.setTypeface(regular_face);
        txt_get_dir.setTypeface(semibold_face);
        txt_ad.setTypeface(regular_face);

        txt_store_info.setTypeface(semibold_face);

        // The id argument is not read by getStoreData; the URL is built from Variables.store_id.
        getStoreData(Variables.store_id);

        // Buttons wired here do not depend on the download; listeners that need parsed data are
        // set inside showStoreData instead.
        click();
    }

    public void click() {
        rel_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Example: with lat 12.5, lang 77.25 and store_name "Shop", the query part is
        // daddr=12.500000,77.250000 (Shop). %f prints six decimals, and Locale.ENGLISH keeps the
        // decimal separator a dot on devices whose locale uses a comma. Before any successful
        // parse, the name prints as null and both numbers as 0.000000.
        rel_get_dir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    String uri = String
                            .format(Locale.ENGLISH,
                                    "http://maps.google.com/maps?daddr=%f,%f (%s)",
                                    lat, lang, store_name);

                    Intent intent = new Intent(
                            Intent.ACTION_VIEW, Uri
                            .parse(uri));
                    // setClassName pins the intent to the Google Maps activity. If that app or
                    // class is absent, startActivity throws and the catch only prints the trace,
                    // so the tap has no visible effect.
                    intent.setClassName(
                            "com.google.android.apps.maps",
                            "com.google.android.maps.MapsActivity");

                    startActivity(intent);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Retry repeats the request; its onStart switches the panels back to the loading state
        // before the new response arrives.
        txt_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getStoreData(Variables.store_id);
            }
        });
    }

    public void getStoreData(String id) {
        // For a store id of 42, the path after the base_url string resource is
        // stores/my_view/42.json. The two parts are joined with no separator, so the resource
        // needs its own trailing slash.
        String url = getString(R.string.base_url) + "stores/my_view/" + Variables.store_id + ".json";
        // Timeout and redirect settings are written into the client object on every call, not into
        // this one request.
        client.setTimeout(DEFAULT_TIMEOUT);
        client.setEnableRedirects(true);
        client.get(url, new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                // called before request is started
                mainrel.setVisibility(View.VISIBLE);
                // Loading state: scroll, the header and both error panels (rel_net, rel_info_net)
                // are hidden, while mainrel and rel_info_main are shown.
                scroll.setVisibility(View.GONE);
                rel_header.setVisibility(View.GONE);
                rel_net.setVisibility(View.GONE);
                rel_info_main.setVisibility(View.VISIBLE);
                rel_info_net.setVisibility(View.GONE);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                try {
                    // The body bytes are decoded with the platform default charset and joined line
                    // by line without the line breaks. JSON allows no raw newline inside a string,
                    // so dropping them keeps the text parseable. A null body makes the stream
                    // constructor throw, and the catch routes that to onFailure.
                    BufferedReader br = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(response)));
                    String strLine = "";
                    String content = "";
                    while ((strLine = br.readLine()) != null) {
                        content += strLine;
                    }
                    // Any parse or missing-field exception from showStoreData lands in this catch,
                    // which shows the retry panel as a failed request does.
                    showStoreData(content);
                } catch (Exception e) {
                    e.printStackTrace();
                    // onFailure is called directly with the success status code, so the error
                    // panel appears even though the HTTP request itself succeeded.
                    onFailure(statusCode, headers, response, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // Error state: hide the spinner and show rel_net, whose retry button calls
                // getStoreData again.
                mainrel.setVisibility(View.VISIBLE);
                scroll.setVisibility(View.GONE);
                rel_header.setVisibility(View.GONE);
                rel_net.setVisibility(View.VISIBLE);
                rel_info_main.setVisibility(View.GONE);
                rel_info_net.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRetry(int retryNo) {
                // called when request is retried
            }
        });
    }

    /**
     * Parsing comes first: getStore and both parseDouble calls run before the first setText. A
     * body with no store object, or with coordinates that are not numbers, therefore throws before
     * any view changes.
     */
    public void showStoreData(String storeJson) {
        Gson gson = new Gson();
        JsonReader reader = new JsonReader(new StringReader(storeJson));
        // Lenient mode lets Gson accept input that strict parsing rejects, such as unquoted names
        // or single-quoted strings.
        reader.setLenient(true);
        final MarketStoreDetails data = gson.fromJson(reader, MarketStoreDetails.class);
        final MarketStoreData storedata = data.getStore();

        lat = Double.parseDouble(storedata.getLatitude());
        lang = Double.parseDouble(storedata.getLongitude());

        store_name = storedata.getStore_name();
        txt_store_name.setText(storedata.getStore_name());
        txt_store_loc.setText(storedata.getStore_address());
        // Opening hours read as from-to: for example, 10:00 and 21:00 give "10:00 to 21:00".
        txt_store_time.setText(storedata.getStore_timing_from() + " to "
                + storedata.getStore_timing_to());
        txt_store_cl.setText(storedata.getClosed_day());

        //Contact Number

        phone_number = storedata.getTelephone();

        // With sub-city Central and pin code 12345 the line reads "Central, 12345"; a null or
        // empty pin code leaves just the sub-city.
        if (storedata.getPin_code() != null && !storedata.getPin_code().toString().equals("")) {
            txt_store_pincode.setText(storedata.getSub_city_name() + ", " + storedata.getPin_code());
        } else {
            txt_store_pincode.setText(storedata.getSub_city_name());
        }

        // An empty number hides the phone row together with view_add; any other value is split
        // into tags below.
        if (phone_number.equals("")) {
            rel_phone.setVisibility(View.GONE);
            view_add.setVisibility(View.GONE);
        } else if (!phone_number.equals("")) {

            String[] num;
            // Semicolons take priority as separators. "111;222" gives two tags and "111, 222"
            // gives two, but "111,222" stays a single tag because only a comma followed by a space
            // splits.
            if (phone_number.contains(";")) {
                num = phone_number.split(";");
            } else {
                num = phone_number.split(", ");
            }
            List<String> wordList = new ArrayList<String>();
            Collections.addAll(wordList, num);

            for (int i = 0; i < wordList.size(); i++) {
                // Each number becomes its own white-on-green TextView; num_1 captures that number,
                // so every tag's listener dials its own value.
                TextView txt_num = new TextView(this);
                final String num_1 = wordList.get(i).toString();
                txt_num.setText(wordList.get(i));
                txt_num.setBackgroundResource(R.drawable.green_store_tag);
                txt_num.setPadding(20, 8, 20, 8);
                txt_num.setTextSize(15);
                txt_num.setTextColor(Color.WHITE);
                txt_num.setSingleLine(true);
                txt_num.setTag("" + i);
                txt_num.append("\n\n");
                txt_num.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL only opens the dialer with the number filled in, e.g.
                        // tel:111, so no call permission is needed.
                        uri = "tel:" + num_1;

                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
                        startActivity(dialIntent);
                    }
                });

                flow_layout.addView(txt_num, new FlowLayout.LayoutParams(20, 10));
            }
        }

        // The follow row is hidden only when all three links are "" or "NA". For example, Facebook
        // "NA", Twitter "" and a real website leave the row visible, with only the web icon turned
        // on below.
        if ((storedata.getFacebook_link().toString().equals("")
                || storedata.getFacebook_link().toString().equals("NA"))
                && (storedata.getTwitter_link().toString().equals("")
                || storedata.getTwitter_link().toString().equals("NA"))
                && (storedata.getWebsite().toString().equals("")
                || storedata.getWebsite().toString().equals("NA"))) {
            rel_follow_1.setVisibility(View.GONE);
            view_email.setVisibility(View.GONE);
        } else {
            rel_follow_1.setVisibility(View.VISIBLE);
            // As for the row, a link equal to "" or "NA" shows no icon.
            if (!storedata.getFacebook_link().toString().equals("")
                    && !storedata.getFacebook_link().toString().equals("NA")) {
                img_fb.setVisibility(View.VISIBLE);
            }
            if (!storedata.getTwitter_link().toString().equals("")
                    && !storedata.getTwitter_link().toString().equals("NA")) {
                img_tw.setVisibility(View.VISIBLE);
            }
            if (!storedata.getWebsite().toString().equals("")
                    && !storedata.getWebsite().toString().equals("NA")) {
                img_web.setVisibility(View.VISIBLE);
            }
        }

        // These listeners are set whether or not the icons are visible. Each opens FollowScreen
        // with a title in "head" and the raw link in "url", taken from the storedata captured by
        // this call.
        img_fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent fb = new Intent(InfoScreen.this, FollowScreen.class);
                fb.putExtra("head", "Facebook");
                fb.putExtra("url", storedata.getFacebook_link());
                startActivity(fb);
            }
        });

        img_tw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent tw = new Intent(InfoScreen.this, FollowScreen.class);
                tw.putExtra("head", "Twitter");
                tw.putExtra("url", storedata.getTwitter_link());
                startActivity(tw);
            }
        });

        img_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent web = new Intent(InfoScreen.this, FollowScreen.class);
                web.putExtra("head", "Website");
                web.putExtra("url", storedata.getWebsite());
                startActivity(web);
            }
        });

        // view_follow is made visible in both branches, so only rel_spec depends on whether the
        // speciality is empty.
        if (storedata.getSpeciality().toString().equals("")) {
            rel_spec.setVisibility(View.GONE);
            view_follow.setVisibility(View.VISIBLE);
        } else {
            rel_spec.setVisibility(View.VISIBLE);
            view_follow.setVisibility(View.VISIBLE);
            txt_spec.setText(storedata.getSpeciality());
        }

        // Email follows the same "" or "NA" rule as the links, and view_time_close is hidden and
        // shown together with its row.
        if (storedata.getStore_email_address().toString().equals("")
                || storedata.getStore_email_address().toString().equals("NA")) {
            rel_email1.setVisibility(View.GONE);
            view_time_close.setVisibility(View.GONE);
        } else {
            rel_email1.setVisibility(View.VISIBLE);
            view_time_close.setVisibility(View.VISIBLE);
            txt_email.setText(storedata.getStore_email_address());
        }
        // Content state; set last so the screen shows the retry panel instead if any step above
        // throws.
        mainrel.setVisibility(View.GONE);
        scroll.setVisibility(View.VISIBLE);
        rel_header.setVisibility(View.VISIBLE);
    }

    //Adding Contact

    private View addContact(final String num[]) {

        LayoutInflater inflater = LayoutInflater.from(InfoScreen.this);

        // With a null parent the row's root layout_ attributes are ignored, so whoever adds the
        // returned view must supply its layout params.
        View add_num = inflater.inflate(R.layout.contact_list_item, null);

        TextView txt_num = (TextView) add_num.findViewById(R.id.textView_contact);
        ImageView img_con_rev = (ImageView) add_num.findViewById(R.id.img_con_rev);
        img_con_rev.setVisibility(View.GONE);

        for (int i = 0; i < num.length; i++) {
            txt_num.append(num[i]);
            txt_num.append("\n\n");
        }
        txt_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return add_num;
    }

}
