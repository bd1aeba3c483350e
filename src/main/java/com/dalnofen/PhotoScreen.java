/*
 * Shows a store's photos in a staggered grid, loaded page by page from a JSON endpoint. onCreate
 * binds the views, builds the paged URL and requests the first page. first_feed moves the screen
 * between a loading state, an error state with retry and the grid. Each response body is joined
 * into one string, parsed with Gson and turned into StorePhotoPojo items by an AsyncTask.
 * PhotoList fills a new adapter for the first page. Scrolling near the end advances the static
 * page counter, and MorePhotoList appends the next page's items to that adapter.
 */
package com.dalnofen;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.etsy.android.grid.StaggeredGridView;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.helper.ClientHttp;
import com.helper.ConnectionDetector;
import com.helper.EndlessScrollListener;
import com.helper.Variables;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.model.MainPhotoModel;
import com.model.PhotoDetailModel;
import com.pojo.StorePhotoPojo;

import cz.msebera.android.httpclient.Header;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;

public class PhotoScreen extends Activity {
    /**
     * Passed to AsyncHttpClient.setTimeout, which takes milliseconds, so each request waits up to
     * 40 seconds.
     */
    static final int DEFAULT_TIMEOUT = 40000;
    /**
     * Static and rebuilt in each onCreate. The page number is appended at request time, so page 3
     * gives a URL ending in .json?page=3.
     */
    private static String PHOTO_REST_URL = " ";
    /**
     * Static; each new screen starts it at 1, and a first-page response holding 10 or fewer images
     * resets it to 1.
     */
    public static int page = 1;
    Typeface bold_face, regular_face, semibold_face, txt_font;
    @InjectView(R.id.txt_store_ph)
    TextView txt_store_ph;
    @InjectView(R.id.txt_add_photo)
    TextView txt_add_photo;
    @InjectView(R.id.txt_net)
    TextView txt_net;
    @InjectView(R.id.txt_retry)
    TextView txt_retry;
    @InjectView(R.id.img_back)
    TextView img_back;
    @InjectView(R.id.img_add)
    TextView img_add;
    @InjectView(R.id.rel_header)
    RelativeLayout rel_header;
    @InjectView(R.id.rel_back)
    RelativeLayout rel_back;
    @InjectView(R.id.rel_add_photo)
    RelativeLayout rel_add_photo;
    @InjectView(R.id.rel_photo_net)
    RelativeLayout rel_photo_net;
    @InjectView(R.id.rel_photo_main)
    RelativeLayout rel_photo_main;
    @InjectView(R.id.rel_net)
    RelativeLayout rel_net;
    @InjectView(R.id.mainrel)
    RelativeLayout mainrel;
    @InjectView(R.id.progressBar2)
    ProgressBar progress;
    /**
     * Created only by PhotoList after a non-empty first page, then reused by MorePhotoList for
     * appending.
     */
    StorePhotoAdapter photoAdapter;
    AsyncHttpClient client;
    ConnectionDetector cd;
    private boolean mHasRequestedMore = false;
    Boolean isInternetPresent = false;
    @InjectView(R.id.image_grid)
    StaggeredGridView image_grid;
    /**
     * Each background task replaces this with a fresh list, and that task's onPostExecute reads
     * it.
     */
    ArrayList<StorePhotoPojo> pojolist = null;
    String store_id;
    /**
     * Size of the most recently parsed page, whether first or later.
     */
    int photo_feed_size;
    ArrayList<PhotoDetailModel> photo_store;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the platform rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.photo_screen);
        // Injection needs the inflated layout, so it follows setContentView; every view field is
        // null before this line.
        ButterKnife.inject(this);
        client = ClientHttp.getInstance(PhotoScreen.this);
        cd = new ConnectionDetector(PhotoScreen.this);
        store_id = getIntent().getStringExtra("id");
        PHOTO_REST_URL = getString(R.string.base_url) + "stores/my_view_photos/" + Variables.store_id + ".json?page=";
        regular_face = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Regular.ttf");
        bold_face = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Bold.ttf");
        semibold_face = Typeface.createFromAsset(getAssets(), "fonts/SourceSansPro-Semibold.ttf");
        // This font is applied to img_add and img_back, which are TextViews rather than image
        // views.
        txt_font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        txt_store_ph.setTypeface(semibold_face);
        txt_add_photo.setTypeface(semibold_face);
        txt_net.setTypeface(regular_face);
        txt_retry.setTypeface(semibold_face);
        img_add.setTypeface(txt_font);
        img_back.setTypeface(txt_font);
        pojolist = new ArrayList<StorePhotoPojo>();
        rel_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The listener's own page argument is unused. More data is requested only while
        // Variables.photo_count exceeds 10, and loadMoreData advances the static page.
        image_grid.setOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (Variables.photo_count > 10) {
                    loadMoreData();
                }
            }
        });
        // Each visit starts on the first page, whatever page an earlier visit reached.
        page = 1;
        first_feed(page);
        // Retry requests whatever the static page holds at the moment of the click.
        txt_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                first_feed(page);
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
        // Sets the grid's friction to twice the platform default scroll friction each time the
        // screen starts.
        image_grid.setFriction(2.0f * ViewConfiguration.getScrollFriction());
    }


    /**
     * The page parameter shadows the static field, so only the argument decides which page is
     * fetched. Timeout and redirects are reapplied to the client before each request.
     */
    public void first_feed(int page) {
        client.setTimeout(DEFAULT_TIMEOUT);
        client.setEnableRedirects(true);
        String photo_url = PHOTO_REST_URL + page;
        client.get(photo_url, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Loading state: mainrel and rel_photo_main are shown, while the header and both
                // network panels are hidden.
                mainrel.setVisibility(View.VISIBLE);
                rel_header.setVisibility(View.GONE);
                rel_net.setVisibility(View.GONE);
                rel_photo_main.setVisibility(View.VISIBLE);
                rel_photo_net.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int code, Header[] headers, byte[] responseBody) {
                String st1 = "";
                String st = "";
                try {
                    // readLine drops line endings and the lines are joined without separators.
                    // JSON stays valid because whitespace between its tokens is optional.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(responseBody)));
                    while ((st = reader.readLine()) != null) {
                        st1 += st;
                    }
                    // Parsing runs inside the try, so a Gson error or any exception while showing
                    // the feed falls through to onFailure and shows the error panels.
                    first_feed_show(st1);
                } catch (Exception e) {
                    e.printStackTrace();
                    onFailure(code, headers, responseBody, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Called both for HTTP failures and for exceptions caught in onSuccess above.
                Log.e("FAIL", "" + statusCode);
                mainrel.setVisibility(View.VISIBLE);
                rel_net.setVisibility(View.VISIBLE);
                rel_header.setVisibility(View.GONE);
                rel_photo_main.setVisibility(View.GONE);
                rel_photo_net.setVisibility(View.VISIBLE);
            }

        });

    }

    public void first_feed_show(String st_result) {
        Log.e("FEED", st_result);
        Gson gson = new Gson();
        JsonReader reader = new JsonReader(new StringReader(st_result));
        // Lenient mode lets Gson accept input that strict JSON parsing would reject.
        reader.setLenient(true);
        MainPhotoModel main = gson.fromJson(reader, MainPhotoModel.class);
        ArrayList<PhotoDetailModel> photoStores = main.getImages();
        photo_feed_size = photoStores.size();
        // An empty page builds no adapter, so the grid keeps its previous content or stays empty
        // under the header.
        if (photo_feed_size > 0) {
            // Conversion runs off the UI thread. PhotoList's onPostExecute then switches to the
            // grid and installs the adapter.
            new PhotoList().execute(photoStores);
        } else {
            mainrel.setVisibility(View.GONE);
            rel_header.setVisibility(View.VISIBLE);
        }

        // For example, a first page of 8 images leaves page at 1, so the next loadMoreData
        // requests page 2.
        if (photoStores.size() <= 10) {
            page = 1;
        }

    }


    /**
     * The counter is incremented before the request, so while the request runs, page already names
     * the page in flight. For example, 1 becomes 2 and the URL ends in page=2.
     */
    private void loadMoreData() {
        page++;
        loadMore_feed(page);
    }

    public void loadMore_feed(int page) {
        client.setTimeout(DEFAULT_TIMEOUT);
        client.setEnableRedirects(true);
        String photo_url = PHOTO_REST_URL + page;
        // No panels change here. A parse error in onSuccess is only printed, and the grid keeps
        // its items.
        client.get(photo_url, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int code, Header[] headers, byte[] responseBody) {
                String st1 = "";
                String st = "";
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(responseBody)));
                    while ((st = reader.readLine()) != null) {
                        st1 += st;
                    }
                    loadMore_feed_show(st1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failure while loading more takes page back, so the next load asks for the same page.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                PhotoScreen.page--;
            }

        });

    }

    public void loadMore_feed_show(String st_result) {
        Gson gson = new Gson();
        JsonReader reader = new JsonReader(new StringReader(st_result));
        reader.setLenient(true);
        MainPhotoModel main = gson.fromJson(reader, MainPhotoModel.class);
        ArrayList<PhotoDetailModel> photoStores = main.getImages();
        photo_feed_size = photoStores.size();
        // An empty later page adds nothing and leaves page advanced, so the next scroll requests
        // the page after it.
        if (photo_feed_size > 0) {
            new MorePhotoList().execute(photoStores);
        }

    }

    /**
     * Turns one later page into StorePhotoPojo items off the UI thread, then appends them to the
     * adapter that PhotoList built. That adapter must already exist.
     */
    public class MorePhotoList extends AsyncTask<ArrayList<PhotoDetailModel>, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(ArrayList<PhotoDetailModel>... params) {
            // Replaces the shared list rather than adding to it, because addItems in onPostExecute
            // does the appending.
            pojolist = new ArrayList<StorePhotoPojo>();
            photo_store = params[0];
            for (int i = 0; i < photo_store.size(); i++) {
                String id, android_api_img, tiny;
                id = photo_store.get(i).getName();
                android_api_img = photo_store.get(i).getAndroid_api_img();
                tiny = photo_store.get(i).getTiny();
                StorePhotoPojo pojo = new StorePhotoPojo(id, android_api_img, tiny);
                pojolist.add(pojo);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread, so the adapter and grid can be touched here.
            mHasRequestedMore = false;
            photoAdapter.addItems(pojolist);
            photoAdapter.notifyDataSetChanged();
            image_grid.setOverScrollMode(View.OVER_SCROLL_NEVER);
            image_grid.setVerticalScrollBarEnabled(false);
        }
    }

    /**
     * Builds the first page's items in the background. Then, on the UI thread, it replaces any
     * earlier adapter with a new one, so a retried first page shows only the newly fetched items.
     */
    public class PhotoList extends AsyncTask<ArrayList<PhotoDetailModel>, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(ArrayList<PhotoDetailModel>... params) {
            pojolist = new ArrayList<StorePhotoPojo>();
            photo_store = params[0];
            for (int i = 0; i < photo_store.size(); i++) {
                String id, android_api_img, tiny;
                id = photo_store.get(i).getName();
                android_api_img = photo_store.get(i).getAndroid_api_img();
                tiny = photo_store.get(i).getTiny();
                StorePhotoPojo pojo = new StorePhotoPojo(id, android_api_img, tiny);
                pojolist.add(pojo);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Leaves the loading state: mainrel is hidden and the header is shown above the grid.
            mainrel.setVisibility(View.GONE);
            rel_header.setVisibility(View.VISIBLE);
            photoAdapter = new StorePhotoAdapter(PhotoScreen.this, pojolist);
            image_grid.setAdapter(photoAdapter);
            photoAdapter.notifyDataSetChanged();
        }
    }

}
