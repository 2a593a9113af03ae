package com.jalrenex.questions;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * List screen mixing menu items from a raw JSON resource with Native Express ad views placed every
 * ITEMS_PER_AD positions.
 */
public class NativeActivity extends AppCompatActivity {

    /**
     * Step between ad slots. addNative, the sizing loop and loadNativeExpressAd must use the same
     * step to find the ad views.
     */
    public static final int ITEMS_PER_AD = 15;
    public static final int NATIVE_EXPRESS_AD_HEIGHT = 150;

    /**
     * The {@link androidx.recyclerview.widget.RecyclerView} used to display the list.
     */
    private RecyclerView mRecyclerView;

    /**
     * List of content for the {@link androidx.recyclerview.widget.RecyclerView}. Each element
     * is either a menu item to display or an {@link NativeExpressAdView}.
     */
    private List<Object> mRecyclerViewItems = new ArrayList<>();


    public static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native);

        // [START initialize_recyclerview]
        mRecyclerView = findViewById(R.id.recycler_view1);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        RecyclerViewAdapter mAdapter = new RecyclerViewAdapter(NativeActivity.this, mRecyclerViewItems, null);
        mRecyclerView.setAdapter(mAdapter);
        // [END initialize_recyclerview]

        //addition of menu items to msrecyclerviewitems

        addMenuItemsFromJson();

        // Must follow the menu items, because ad positions come from the list size, and must
        // precede setUpAd, which casts the entries at those positions.
        addNative();

        setUpAd();

    }

    private void addNative() {
        // The bound is re-read after each insert. With 30 menu items, ads land at 0, 15 and 30 and
        // the list grows to 33. With an empty list, one ad is added at 0.
        for (int i = 0; i <= mRecyclerViewItems.size(); i += ITEMS_PER_AD) {
            NativeExpressAdView adView = new NativeExpressAdView(this);
            mRecyclerViewItems.add(i, adView);
        }
    }

    /**
     * Posted to the RecyclerView so it runs after layout, when the card has a measured width.
     */
    private void setUpAd() {
        mRecyclerView.post(new AdSetUpTask());
    }

    class AdSetUpTask implements Runnable {

        @Override
        public void run() {
            // AdSize takes dp, so the pixel width is divided by density: 1080 px at density 3.0
            // gives 360 dp.
            float scale = getResources().getDisplayMetrics().density;
            int adWidth = 0;

            // Walks the same positions as addNative and casts each one to an ad view.
            for (int i = 0; i <= mRecyclerViewItems.size(); i += ITEMS_PER_AD) {
                NativeExpressAdView adView =
                        (NativeExpressAdView) mRecyclerViewItems.get(i);
                // Every ad gets the width of the view with id ad_card_view.
                CardView cardView = findViewById(R.id.ad_card_view);
                adWidth = cardView.getWidth()
                        - cardView.getPaddingLeft()
                        - cardView.getPaddingRight();
                AdSize adSize = new AdSize((int) (adWidth / scale), NATIVE_EXPRESS_AD_HEIGHT);
                adView.setAdSize(adSize);
                adView.setAdUnitId(AD_UNIT_ID);
            }

            // Loads one ad at a time from position 0; each ad's listener starts the next one.
            loadNativeExpressAd(0);
        }
    }

    /**
     * Sets up and loads the Native Express ad.
     */
    private void loadNativeExpressAd(final int index) {

        // The chain stops past the end of the list or at an entry that is not an ad view.
        if (index >= mRecyclerViewItems.size()) {
            return;
        }

        Object item = mRecyclerViewItems.get(index);
        if (!(item instanceof NativeExpressAdView)) {
            return;
        }

        final NativeExpressAdView adView = (NativeExpressAdView) item;

        // Set an AdListener on the NativeExpressAdView to wait for the previous Native Express ad
        // to finish loading before loading the next ad in the items list.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The previous Native Express ad failed to load. Call
                // loadNativeExpressAd again to Attempt to load the
                // next Native Express ad in the items list.
                loadNativeExpressAd(index + ITEMS_PER_AD);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();


            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The previous Native Express ad loaded successfully, call this method again to
                // load the next ad in the items list.
                loadNativeExpressAd(index + ITEMS_PER_AD);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();


            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
        // Load the Native Express ad.
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Each entry needs name, description, price, category and photo. A missing key or unreadable
     * file stops parsing, logs the error, and keeps the items added so far.
     */
    private void addMenuItemsFromJson() {
        try {
            String jsonDataString = readJsonDataFromFile();
            JSONArray menuItemsJsonArray = new JSONArray(jsonDataString);
            for (int i = 0; i < menuItemsJsonArray.length(); ++i) {
                JSONObject menuItemObject = menuItemsJsonArray.getJSONObject(i);
                String name = menuItemObject.getString("name");
                String description = menuItemObject.getString("description");
                String price = menuItemObject.getString("price");
                String category = menuItemObject.getString("category");
                String imageName = menuItemObject.getString("photo");
                MenuItem menuItem = new MenuItem(name, description, price, category, imageName);
                mRecyclerViewItems.add(menuItem);
            }
        } catch (IOException e) {
            Log.e(MainActivity.class.getName(), "Unable to parse JSON file.", e);
        } catch (JSONException e) {
            Log.e(MainActivity.class.getName(), "Unable to parse JSON file.", e);
        }
    }

    /**
     * Method to read JSON file containing information about the menu items available in the app
     * and return a string constructed from that JSON file.
     *
     * @return String of the JSON file read from the raw resources
     * @throws IOException
     */
    private String readJsonDataFromFile() throws IOException {

        InputStream inputStream = null;
        StringBuilder builder = new StringBuilder();

        try {
            String jsonDataString = null;
            inputStream = getResources().openRawResource(R.raw.menu_item);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

            // Lines are joined without separators, which is harmless for JSON because line breaks
            // between tokens are only whitespace.
            while ((jsonDataString = bufferedReader.readLine()) != null) {
                builder.append(jsonDataString);
            }
        } finally {
            // Closed in finally so the stream is released even if reading fails.
            if (inputStream != null) {
                inputStream.close();
            }
        }
        return new String(builder);
    }
}
