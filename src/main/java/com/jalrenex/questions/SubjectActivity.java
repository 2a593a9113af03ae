/*
 * Shows the source files of one subject, taken from the comma-separated "subtopic" extra, as a
 * tappable list, and opens the tapped entry in DescriptionActivity or PDFActivity, showing an
 * interstitial ad first when one is ready. onCreate builds titleArrayList from
 * Subjects.getSourceFileInfos, hands that same list to TitleAdapter with a click listener, and
 * starts loading one interstitial and one native template ad. Because the adapter reads the shared
 * list directly, addNative's inserted placeholder entries become rows too. AdSetUpTask sizes the
 * placeholder ad views found every ITEMS_PER_AD entries, then loadNativeExpressAd loads them one
 * after another, each load or failure starting the next.
 */
package com.jalrenex.questions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.jalrenex.questions.topics.DirInfo;
import com.jalrenex.questions.topics.SourceFileInfo;
import com.jalrenex.questions.topics.Subjects;

import java.util.ArrayList;

public class SubjectActivity extends AppCompatActivity {
    private static final String TAG = "SubjectActivity";
    private Button refresh;
    private RecyclerView mRecyclerView;

    private Bundle extras;
    private Context mContext;
    /**
     * Shared with TitleAdapter by reference, so the adapter reads whatever entries this activity
     * inserts.
     */
    ArrayList<FileObject> titleArrayList;
    InterstitialAd mInterstitialAd;
    private static final String ADMOB_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";
    AdRequest adRequest;
    UnifiedNativeAd uniadd;
    private UnifiedNativeAd nativeAd;

    private CheckBox startVideoAdsMuted;
    private TextView videoStatus;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject);
        mContext = this;
        titleArrayList = new ArrayList<FileObject>();
        mRecyclerView = findViewById(R.id.title_layout_recyclerView);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Extras are null when the activity is started without any, and the list then stays empty.
        extras = getIntent().getExtras();
        MobileAds.initialize(this,
                getString(R.string.admob_app_id));
        // Loaded in advance so that an ad may already be ready by the time the user taps a row.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_pdf));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        AdRequest adRequestNative = new AdRequest.Builder().build();
        // Fills the subject_template view, and keeps the ad in uniadd so onDestroy can release it.
        AdLoader adLoader = new AdLoader.Builder(SubjectActivity.this, getString(R.string.native_id)).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                NativeTemplateStyle mStyle=new NativeTemplateStyle.Builder().build();
                uniadd=unifiedNativeAd;
                TemplateView root= findViewById(R.id.subject_template);
                root.setStyles(mStyle);
                root.setNativeAd(unifiedNativeAd);

            }
        }).withAdListener(new AdListener() {
            // Failures and clicks are ignored, so the template just stays without an ad.
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClicked() {
            }
        }).build();
        adLoader.loadAd(adRequestNative);

        if (extras != null) {
            // The extra needs at least three comma-separated parts, or main[1] or main[2] throws;
            // "Physics,hindipre,Ch1" gives sub "physics", middle "hindipre" and last "Ch1".
            String[] main = extras.getString("subtopic").split(",");
            String sub = main[0].toLowerCase();
            String middle = main[1];
            String last = main[2];
            for (DirInfo dirInfo : Subjects.getSourceFileInfos(sub, middle, last)) {
                for (SourceFileInfo sourceFileInfo : dirInfo.sourceFileInfos) {
                    String filePath = sourceFileInfo.getSourceFileName();
                    // The match is case-sensitive; with the example above and a file "f1" the path
                    // becomes "physics/hindipre/ch1/f1", while other entries keep the bare file
                    // name.
                    if (middle.contains("hindipre"))
                        filePath = sub + "/" + middle.toLowerCase() + "/" + last.toLowerCase() + "/" + sourceFileInfo.getSourceFileName();
                    titleArrayList.add(new FileObject(sourceFileInfo.getUiName(), filePath));
                }
            }
        }
        TitleAdapter titleAdapter = new TitleAdapter(mContext, titleArrayList, new CustomItemClickListner() {
            @Override
            public void onItemClick(View v, int position) {
                Intent PDFIntent = null;
                // Uses the same "hindipre" substring as the path building, so prefixed entries go
                // to DescriptionActivity and the rest to PDFActivity, both with the path under
                // "titles".
                if (titleArrayList.get(position).filePath.contains("hindipre")) {
                    PDFIntent = new Intent(mContext, DescriptionActivity.class);
                    PDFIntent.putExtra("titles", titleArrayList.get(position).filePath);
                } else {
                    PDFIntent = new Intent(mContext, PDFActivity.class);
                    PDFIntent.putExtra("titles", titleArrayList.get(position).filePath);
                }
                // PDFIntent is assigned twice, so the anonymous listener cannot capture it; this
                // single-assignment copy can be captured.
                Intent fIntent = PDFIntent;
                    // The listener is replaced on every tap, so closing the ad opens the most
                    // recently tapped entry and starts loading the next interstitial.
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            // Load the next interstitial.
                            mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            startActivity(fIntent);
                        }

                    });

                // Without a loaded ad the entry opens at once, and the listener just set is not
                // triggered.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else
                    startActivity(PDFIntent);
                // Shown after the ad or the new screen is started, whichever path was taken.
                if (titleArrayList.get(position).filePath.contains("top")) {

                    Toast.makeText(mContext, "Please wait loading PDF file", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mRecyclerView.setAdapter(titleAdapter);

    }


    /**
     * Inserts an empty FileObject carrying an ad view at 0, N, 2N and so on, where N is
     * ITEMS_PER_AD. Each insertion grows the list, so with 5 entries and N = 3 it inserts at 0, 3
     * and 6 and stops at 9 against size 8. Each pass also requests another native template ad for
     * the same subject_template view.
     */
    private void addNative() {
        for (int i = 0; i <= titleArrayList.size(); i += NativeActivity.ITEMS_PER_AD) {
            // The loop condition lets i reach the size, so this check ends the loop there.
            if (i >= titleArrayList.size()) {
                return;
            }
            AdRequest adRequestNative = new AdRequest.Builder().build();
            AdLoader adLoader = new AdLoader.Builder(SubjectActivity.this, getString(R.string.native_id)).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    NativeTemplateStyle mStyle=new NativeTemplateStyle.Builder().build();
                    uniadd=unifiedNativeAd;
                    TemplateView root= findViewById(R.id.subject_template);
                    root.setStyles(mStyle);
                    root.setNativeAd(unifiedNativeAd);

                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdClicked() {
                }
            }).build();

            adLoader.loadAd(adRequestNative);
            // The placeholder view has no size or unit id yet; AdSetUpTask sets both.
            NativeExpressAdView view = new NativeExpressAdView(SubjectActivity.this);
            FileObject fo = new FileObject("", "");
            fo.nativeExpressAdView = view;
            titleArrayList.add(i, fo);
        }
    }


    private void setUpAd() {

        // Posting runs the task later on the UI thread, after layout, so the card view reports a
        // measured width.
        mRecyclerView.post(new AdSetUpTask());

    }

    class AdSetUpTask implements Runnable {

        @Override
        public void run() {
            // AdSize takes dp, so pixel widths are divided by density; a 1080 px card with no
            // padding at density 3 gives 360 dp.
            final float density = getResources().getDisplayMetrics().density;
            int index;
            for (index = 0; index <= titleArrayList.size(); ) {
                if (index >= titleArrayList.size()) {
                    break;
                }

                // Expects every ITEMS_PER_AD-th entry to hold an ad view, as addNative arranges.
                NativeExpressAdView adView = titleArrayList.get(index).nativeExpressAdView;
                CardView cardView = findViewById(R.id.ad_card_view);

                final int adWidth = cardView.getWidth() - cardView.getPaddingLeft() - cardView.getPaddingRight();
                adView.setAdSize(new AdSize((int) (adWidth / density), NativeActivity.NATIVE_EXPRESS_AD_HEIGHT));
                adView.setAdUnitId(getString(R.string.native_id));
                index = index + NativeActivity.ITEMS_PER_AD;

            }

            // Loading starts at the first slot and continues through the callbacks in
            // loadNativeExpressAd.
            loadNativeExpressAd(0);
        }
    }

    /**
     * Loads the ad at index i and, from its callback, the one at i + ITEMS_PER_AD, so only one
     * request is in flight at a time. The chain ends past the list end or at an entry without an
     * ad view.
     */
    private void loadNativeExpressAd(final int i) {
        if (i >= titleArrayList.size()) {

            return;
        }
        Object item = titleArrayList.get(i);
        // Ad entries carry their view in a field, so the view replaces the entry before the type
        // check.
        if (((FileObject) item).nativeExpressAdView != null)
            item = ((FileObject) item).nativeExpressAdView;
        if (!(item instanceof NativeExpressAdView)) {
            return;
        }


        final NativeExpressAdView adView = (NativeExpressAdView) item;
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed slot moves the chain on, so one failure does not stop the ads that
                // follow.
                loadNativeExpressAd(i + NativeActivity.ITEMS_PER_AD);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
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
                // Moves to the next slot only after this one has loaded.
                loadNativeExpressAd(i + NativeActivity.ITEMS_PER_AD);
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

        adView.loadAd(new AdRequest.Builder().build());
    }


    @Override
    public void onPause() {
        // The banner is paused and resumed with the activity only when it is present.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // Exceptions from destroy are swallowed so that super.onDestroy is still reached.
        if (uniadd != null) {
            try {
                uniadd.destroy();
            } catch (Exception e) {

            }
        }
        super.onDestroy();
    }
}
