/*
 * Shows a store's reviews a page at a time in an endless list, with a loading panel, a network
 * panel and a button that opens a review web page. onCreate builds the page URL and calls
 * first_feed for page 1. On success first_feed_show parses the JSON, and ReviewList turns it into
 * row objects off the main thread before it creates the adapter. Reaching the end of the list
 * calls the load-more listener, which appends later pages through loadMoreData, loadMore_feed,
 * loadMore_feed_show and MoreReviewList. Both paths share the static page counter,
 * mHaveMoreDataToLoad and review_feed_size, and these decide whether another page is requested.
 */
package com.dalnofen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.helper.ClientHttp;
import com.helper.ConnectionDetector;
import com.helper.EndlessListView;
import com.helper.Variables;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.model.MainReviewModel;
import com.model.ReviewStore;
import com.model.UserStore;
import com.pojo.ReviewStorePojo;

import cz.msebera.android.httpclient.Header;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;

public class ReviewScreen extends Activity {


    /**
     * Static; onCreate sets it to the base URL plus the store path ending in "page=", and each
     * request appends the page number, so page 3 gives a URL ending ".json?page=3".
     */
    private static String REVIEW_REST_URL = " ";
    String store_id;
    /**
     * Rebuilt by each background conversion and then handed to the adapter, either a new one or
     * the existing one.
     */
    ArrayList<ReviewStorePojo> pojolist=null;
    ArrayList<ReviewStore> review_store;
    ReviewAdapter reviewAdapter;
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    /**
     * Static; each new screen starts it at 1, so a second visit starts first_feed from the first
     * page again.
     */
    public static int page = 1;
    @InjectView(R.id.rel_header) RelativeLayout rel_header;
    @InjectView(R.id.rel_back) RelativeLayout rel_back;
    @InjectView(R.id.rel_add_review) RelativeLayout rel_add_review;
    @InjectView(R.id.rel_review_net) RelativeLayout rel_review_net;
    @InjectView(R.id.rel_review_main) RelativeLayout rel_review_main;
    @InjectView(R.id.rel_net) RelativeLayout rel_net;
    @InjectView(R.id.endlessListView) EndlessListView endlessListView;
    @InjectView(R.id.mainrel) RelativeLayout mainrel;
    @InjectView(R.id.progressBar2) ProgressBar progress;
    @InjectView(R.id.txt_store_review) TextView txt_store_review;
    @InjectView(R.id.txt_net) TextView txt_net;
    @InjectView(R.id.txt_retry) TextView txt_retry;
    @InjectView(R.id.txt_add_re) TextView txt_add_re;
    @InjectView(R.id.img_back) TextView img_back;
    @InjectView(R.id.img_add) TextView img_add;

    /**
     * False until the first page is shown, so reaching the end earlier loads nothing. ReviewList
     * sets it true, and so does a failed load-more; it turns false once a page has come back with
     * fewer than ten reviews.
     */
    private boolean mHaveMoreDataToLoad;
    /**
     * Size of the last parsed page; loadMoreData asks for another page only when this is at least
     * 10.
     */
    int review_feed_size;
    /**
     * Written during row conversion with each review's slug, so it ends as the slug of the last
     * review converted; the add-review button reads it.
     */
    String store_slug;
    Typeface regular_face,bold_face,semibold_face,txt_font;
    /** Async Http client */
    AsyncHttpClient client;

    /** HTTP REST call default timeout */
    final static int DEFAULT_TIMEOUT = 15000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, which follows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.review_screen);
        // Binds the @InjectView fields; every view access below depends on this having run.
        ButterKnife.inject(this);
        /** Initialize Async client */
        client = ClientHttp.getInstance(ReviewScreen.this);

        cd = new ConnectionDetector(ReviewScreen.this);

        Intent i = getIntent();
        store_id = i.getStringExtra("id");

        // The store id in the URL comes from Variables.store_id, not from the intent extra read
        // above.
        REVIEW_REST_URL = getString(R.string.base_url) + "stores/my_view_review/" + Variables.store_id + ".json?page=";

        /**
         * Setting up fonts
         */
        regular_face = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Regular.ttf");
        bold_face = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Bold.ttf");
        semibold_face = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Semibold.ttf");
        txt_font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");

        /*Change Typeface For Proper View*/
        txt_store_review.setTypeface(semibold_face);
        txt_add_re.setTypeface(semibold_face);
        txt_net.setTypeface(regular_face);
        txt_retry.setTypeface(semibold_face);

        img_add.setTypeface(txt_font);
        img_back.setTypeface(txt_font);

        pojolist = new ArrayList<ReviewStorePojo>();

        // An exception while attaching the listener is only logged, and the screen carries on
        // without load-more.
        try {
            mHaveMoreDataToLoad = false;
            endlessListView.setOnLoadMoreListener(loadMoreListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        page = 1;
        first_feed(page);

        // retry button
        txt_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the static page at click time, so after a failed first load on a fresh
                // screen it asks for page 1 again.
                first_feed(page);
            }
        });



        //Perform action on click
        rel_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               finish();
            }
        });

        rel_add_review.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Picks the city path from the slug of the last review converted. With no slug
                // yet, or with none of the three city names in it, the plain delhi-ncr listing
                // opens instead of a store page. For example, slug "abc-mumbai" opens the mumbai
                // path followed by that slug.
                if(store_slug != null && store_slug.contains("delhi-ncr"))
                {
                    Intent in=new Intent(Intent.ACTION_VIEW);
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    in.setData(Uri.parse("http://www.storereviews.example/delhi-ncr/"+store_slug));
                    startActivity(in);
                }
                else if(store_slug != null && store_slug.contains("mumbai"))
                {
                    Intent in=new Intent(Intent.ACTION_VIEW);
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    in.setData(Uri.parse("http://www.storereviews.example/mumbai/"+store_slug));
                    startActivity(in);
                }
                else if(store_slug != null && store_slug.contains("kolkata"))
                {
                    Intent in=new Intent(Intent.ACTION_VIEW);
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    in.setData(Uri.parse("http://www.storereviews.example/kolkata/"+store_slug));
                    startActivity(in);
                }
                else {
                    Intent in=new Intent(Intent.ACTION_VIEW);
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    in.setData(Uri.parse("http://www.storereviews.example/delhi-ncr"));
                    startActivity(in);
                }

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Doubles the platform's scroll friction on every start, so flings in the list slow down
        // sooner.
        endlessListView.setFriction(ViewConfiguration.getScrollFriction() * 2);
    }

    public void onLunchAnotherApp() {
        getApplicationContext().getPackageName();
    }

    /**
     * Starts a load only while mHaveMoreDataToLoad is true, and returns the flag as it stands
     * after loadMoreData, which may have turned it false.
     */
    private EndlessListView.OnLoadMoreListener loadMoreListener = new EndlessListView.OnLoadMoreListener() {
        @Override
        public boolean onLoadMore() {
            if (mHaveMoreDataToLoad) {
                loadMoreData();
            }
            return mHaveMoreDataToLoad;
        }
    };

    /**
     * Advances page before the size check, so page moves even when nothing is fetched. Example:
     * page 1 held 10 reviews, so page becomes 2 and loadMore_feed(2) runs. If page 2 then held 4,
     * the next call moves page to 3, sets the flag false and ends the load without a request.
     */
    private void loadMoreData() {
        page++;
        if (review_feed_size >= 10) {
            mHaveMoreDataToLoad = true;
            loadMore_feed(page);
        } else {
            mHaveMoreDataToLoad = false;
            endlessListView.loadMoreCompleat();
        }
    }

    public void first_feed(int page) {
        // The settings go on the client, not on the single request, so they are set again before
        // every call.
        client.setTimeout(DEFAULT_TIMEOUT);
        client.setEnableRedirects(true);
        client.get(REVIEW_REST_URL + page, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                mainrel.setVisibility(View.VISIBLE);
                rel_header.setVisibility(View.GONE);
                endlessListView.setVisibility(View.GONE);
                rel_net.setVisibility(View.GONE);
                rel_review_main.setVisibility(View.VISIBLE);
                rel_review_net.setVisibility(View.GONE);


            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {

                try {
                    String st1 = "";
                    // Joins the body's lines with the line breaks dropped, decoding the bytes with
                    // the platform's default charset.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(response)));
                    for (String st; (st = reader.readLine()) != null; ) {
                        st1 = st1 + st;
                    }
                    // An exception while parsing shows the retry panel, as a failed request does.
                    first_feed_show(st1);
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(statusCode, headers, response, e);
                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {

                // Hides the loading panel and the list, and shows the two network panels.
                mainrel.setVisibility(View.VISIBLE);
                rel_header.setVisibility(View.GONE);
                endlessListView.setVisibility(View.GONE);
                rel_net.setVisibility(View.VISIBLE);
                rel_review_main.setVisibility(View.GONE);
                rel_review_net.setVisibility(View.VISIBLE);

            }
        });
    }

    public void first_feed_show(String data) {
        Gson gson = new Gson();
        JsonReader reader = new JsonReader(new StringReader(data));
        // Lenient mode lets Gson accept JSON that strict parsing would refuse. A null result makes
        // main.getReview() throw, and first_feed's catch then shows the network panels.
        reader.setLenient(true);
        MainReviewModel main = gson.fromJson(reader, MainReviewModel.class);

        ArrayList<ReviewStore> result = main.getReview();
        // Kept for loadMoreData: if the first page has fewer than ten reviews, the first time the
        // list reaches its end nothing is requested.
        review_feed_size = result.size();
        // An empty first page shows the header alone and leaves mHaveMoreDataToLoad false.
        if (result.size() > 0) {
            new ReviewList().execute(result);
        } else {
            mainrel.setVisibility(View.GONE);
            rel_header.setVisibility(View.VISIBLE);
        }
    }

    public void loadMore_feed(int page) {
        client.setTimeout(DEFAULT_TIMEOUT);
        client.setEnableRedirects(true);
        client.get(REVIEW_REST_URL + page, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                // Unlike first_feed, this changes no panels, so the list stays visible while the
                // next page loads.
                super.onStart();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {

                try {
                    String st1 = "";
                    BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(response)));
                    for (String st; (st = reader.readLine()) != null; ) {
                        st1 = st1 + st;
                    }
                    loadMore_feed_show(st1);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse error also goes through onFailure here, so page is stepped back and
                    // the same page is requested again the next time the list reaches its end.
                    onFailure(statusCode, headers, response, e);
                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {

                endlessListView.loadMoreCompleat();
                // After a failed page load, more data is still expected, so the next scroll to the
                // end tries the same page again.
                ReviewScreen.page--;
                mHaveMoreDataToLoad = true;
                // Shows the network panel but leaves the list visible.
                rel_net.setVisibility(View.VISIBLE);

            }
        });

    }

    public void loadMore_feed_show(String data) {
        Gson gson = new Gson();
        JsonReader reader = new JsonReader(new StringReader(data));
        reader.setLenient(true);
        MainReviewModel main = gson.fromJson(reader, MainReviewModel.class);

        ArrayList<ReviewStore> result = main.getReview();
        review_feed_size = result.size();
        // An empty page ends the loading footer here. review_feed_size of 0 stops the next
        // loadMoreData.
        if (result.size() > 0) {
            new MoreReviewList().execute(result);
        } else {
            endlessListView.loadMoreCompleat();
        }
    }


    /**
     * Converts a later page into row objects off the main thread and appends them to the existing
     * adapter; it relies on ReviewList having created reviewAdapter first.
     */
    public class MoreReviewList extends AsyncTask<ArrayList<ReviewStore>, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        @SafeVarargs
        protected final Void doInBackground(ArrayList<ReviewStore>... params) {

            // A fresh list each time, so the adapter receives only this page's rows; the fields
            // pojolist, review_store and store_slug are written from the background thread.
            pojolist = new ArrayList<ReviewStorePojo>();
            review_store = params[0];
            for (int z = 0; z < review_store.size(); z++) {
                // A review without a user leaves review_user null, and the getName call below then
                // throws.
                UserStore review_user = review_store.get(z).getUser();
                String store_id = review_store.get(z).getStore_id();
                String user_id = review_store.get(z).getUser_id();
                String comment = review_store.get(z).getReview();
                String rated = review_store.get(z).getRated();
                String rated_color = review_store.get(z).getRated_color();
                store_slug = review_store.get(z).getStore_slug();
                String user_name = review_user.getName();
                String user_img = review_user.getAndroid_api_img();

                ReviewStorePojo pojo = new ReviewStorePojo(store_id, user_id, comment,
                        rated, rated_color, store_slug,user_img, user_name);
                pojolist.add(pojo);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Append the new page to the adapter
            reviewAdapter.addItems(pojolist);
            // Tells the list that this load has finished once the rows are in.
            endlessListView.loadMoreCompleat();

            endlessListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            endlessListView.setVerticalScrollBarEnabled(false);

        }

    }


    /**
     * Converts the first page the same way as MoreReviewList, but then replaces the adapter
     * instead of appending to it.
     */
    public class ReviewList extends AsyncTask<ArrayList<ReviewStore>, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        @SafeVarargs
        protected final Void doInBackground(ArrayList<ReviewStore>... params) {

            pojolist = new ArrayList<ReviewStorePojo>();
            review_store = params[0];
            for (int z = 0; z < review_store.size(); z++) {
                UserStore review_user = review_store.get(z).getUser();
                String store_id = review_store.get(z).getStore_id();
                String user_id = review_store.get(z).getUser_id();
                String comment = review_store.get(z).getReview();
                String rated = review_store.get(z).getRated();
                String rated_color = review_store.get(z).getRated_color();
                store_slug = review_store.get(z).getStore_slug();
                String user_name = review_user.getName();
                String user_img = review_user.getAndroid_api_img();

                ReviewStorePojo pojo = new ReviewStorePojo(store_id, user_id, comment,
                        rated, rated_color, store_slug,user_img, user_name);
                pojolist.add(pojo);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Show the first page in a new adapter
            reviewAdapter = new ReviewAdapter(ReviewScreen.this, pojolist);
            endlessListView.setAdapter(reviewAdapter);
            reviewAdapter.notifyDataSetChanged();
            // Only from here on can reaching the end of the list load more pages.
            mHaveMoreDataToLoad = true;

            // Hides the loading panel and shows the header and the list.
            mainrel.setVisibility(View.GONE);
            rel_header.setVisibility(View.VISIBLE);
            endlessListView.setVisibility(View.VISIBLE);

        }

    }

}
