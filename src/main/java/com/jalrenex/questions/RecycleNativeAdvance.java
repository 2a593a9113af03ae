/*
 * Lists the source files of one topic as menu items with native ads placed among them. onCreate
 * reads the "subtopic" extra and fills mRecyclerViewItems from Subjects. It then takes native ads
 * from MyListner, inserts them at even spacing and attaches an adapter. Clicking an item opens
 * DescriptionActivity or PDFActivity, after a loaded interstitial closes if there is one. The item
 * list is exposed through getRecyclerViewItems to RecyclerViewFragment. Native ads are destroyed
 * on back and on destroy.
 */
package com.jalrenex.questions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.jalrenex.questions.topics.DirInfo;
import com.jalrenex.questions.topics.SourceFileInfo;
import com.jalrenex.questions.topics.Subjects;

import java.util.ArrayList;
import java.util.List;

public class RecycleNativeAdvance extends AppCompatActivity {

    private Bundle extras;
    InterstitialAd mInterstitialAd;
    InterstitialAd mInterstitialAd_img;
    RewardedVideoAd rewardedAd;
    /**
     * Shared by every instance. addMenuItemsFromJson sets it to one ad per started group of ten
     * items, with a minimum of 1.
     */
    public static int NUMBER_OF_ADS = 1;
    public AdLoader adLoader;
    public AsyncTaskRunner asyncTaskRunner;

    /**
     * Replaced by loadNativeAds. It may be null, which insertAdsInMenuItems and destroy both
     * check.
     */
    public List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    /**
     * Holds MenuItem entries and, after insertAdsInMenuItems, UnifiedNativeAd objects too. The
     * fragment gets this same list object.
     */
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    RecyclerView mRecyclerView;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle_native_advance);

        MobileAds.initialize(this, getString(R.string.admob_app_id));

        extras = getIntent().getExtras();
        mInterstitialAd = MyListner.getmInterstitialAd(getApplicationContext());
        mInterstitialAd_img = MyListner.getmInterstitialAd_img(getApplicationContext());
        rewardedAd = MyListner.getRewardedAdAd(getApplicationContext());

        mRecyclerView = findViewById(R.id.recycler_view2);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLinearManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLinearManager);


        adView = findViewById(R.id.recycle_pdf);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Items and ads are built on every create, also after a configuration change.
        addMenuItemsFromJson();


        // Must run after addMenuItemsFromJson, because the ad spacing depends on the item count
        // and loadMenu attaches the list as it stands.
        loadNativeAds();

    }

    public List<Object> getRecyclerViewItems() {
        return mRecyclerViewItems;
    }

    /**
     * Spaces the ads evenly, starting at index 0. For 25 items and 2 ads, offset is 25/2+1 = 13:
     * one ad goes at 0 and one at 13, with 12 items between them and 13 after. Because each
     * earlier insert shifts the list, index j*offset never exceeds the current size. Both branches
     * attach the adapter, so the menu appears with or without ads.
     */
    private void insertAdsInMenuItems() {

        if (mNativeAds != null && mNativeAds.size() > 0) {


            int offset = (mRecyclerViewItems.size() / mNativeAds.size()) + 1;// offset is no of items before add visible

            int index = 0;
            for (UnifiedNativeAd ad : mNativeAds) {
                mRecyclerViewItems.add(index, ad);
                index += offset;
            }
            loadMenu();
        } else {
            loadMenu();
        }
    }

    private void loadNativeAds() {

        // The list from MyListner replaces the field. If it is null or empty, the menu is shown
        // without ads.
        mNativeAds = MyListner.getAd(getApplicationContext(), 1);
        insertAdsInMenuItems();

    }

    private void loadMenu() {


        // The click reads the item at the clicked position. Names containing "hindipre" go to
        // DescriptionActivity and all other names go to PDFActivity, both passed as "titles".
        final RecyclerViewAdapter adapter = new RecyclerViewAdapter(getApplicationContext(), mRecyclerViewItems, new CustomItemClickListner() {
            @Override
            public void onItemClick(View v, int position) {
                String uitiles = ((MenuItem) mRecyclerViewItems.get(position)).getName();
                Intent final_intent;
                if (uitiles.contains("hindipre")) {
                    final_intent = new Intent(getApplicationContext(), DescriptionActivity.class);
                    final_intent.putExtra("titles", uitiles);
                }else {
                    final_intent = new Intent(getApplicationContext(), PDFActivity.class);

                    final_intent.putExtra("titles", uitiles);
                }
                // Both listeners are replaced on every click, so closing either interstitial
                // reloads it and opens the most recently clicked item.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        MyListner.reload(getApplicationContext(), mInterstitialAd);
                        startActivity(final_intent);
                    }
                });
                mInterstitialAd_img.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        MyListner.reload_img(getApplicationContext(), mInterstitialAd_img);
                        startActivity(final_intent);
                    }
                });
                // The text interstitial is tried first, then the image one. If neither is loaded,
                // the item opens at once.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else if (mInterstitialAd_img.isLoaded()) {
                    mInterstitialAd_img.show();
                } else {


                    startActivity(final_intent);



                }
            }
        });
        mRecyclerView.setAdapter(adapter);


    }

    /**
     * Expects "topic,subtopic,dir" in the "subtopic" extra. Fewer than three comma parts throws.
     * Only the topic is lowercased before querying Subjects. Each source file becomes a MenuItem,
     * and the loop counts them to size NUMBER_OF_ADS.
     */
    private void addMenuItemsFromJson() {

        String tempString = extras.getString("subtopic");


        String[] parts = tempString.split(",");

        String topic, subtopic, DIR;

        //In parts Topic At First Index, Subtopic at 2nd,and DIR at 3rd
        topic = parts[0].toLowerCase();

        subtopic = parts[1];
        DIR = parts[2];

        int index = 0;
        List<DirInfo> dirInfos = Subjects.getSourceFileInfos(topic, subtopic, DIR);
        for (DirInfo dir : dirInfos) {
            for (SourceFileInfo sourceFile : dir.sourceFileInfos) {
                String name = sourceFile.getSourceFileName();
                String location_file="";
                // For hindipre subtopics the full path is stored: "Maths,hindipreA,Ch1" with file
                // "f1" gives "maths/hindiprea/ch1/f1". Other subtopics store the bare file name.
                if(subtopic.contains("hindipre")){

                    location_file = topic+"/"+subtopic.toLowerCase()+"/"+DIR.toLowerCase()+"/"+sourceFile.getSourceFileName();
                }else{
                    location_file = name;
                }
                String ui_name = sourceFile.getUiName();
                MenuItem item = new MenuItem(location_file, ui_name, "", "", "");
                mRecyclerViewItems.add(item);
                index++;
            }
        }

        // For example, 25 items give 2.5, rounded up to 3 ads, while 0 items give 0 and fall back
        // to 1.
        double NO_OF_ADS = index / 10.0;//one ad for every ten items
        int ads = (int) Math.ceil(NO_OF_ADS);
        if (ads > 0) {
            NUMBER_OF_ADS = ads;
        } else {
            NUMBER_OF_ADS = 1;
        }


    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mNativeAds!= null) {
            // The native ads are released when leaving by back, and onDestroy calls destroy on
            // them again.
            destroy();
            super.onBackPressed();
        }
    }
    /**
     * Public so RecyclerViewFragment can release the ads before opening an item. The ad objects
     * stay in mNativeAds and in the item list after being destroyed.
     */
    public void destroy() {
        if (mNativeAds != null) {
            for (UnifiedNativeAd ad : mNativeAds) {
                ad.destroy();
            }
        }
    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // The banner is destroyed first, then every native ad.
        if(adView!=null){
            adView.destroy();
        }
        destroy();
    }
}
