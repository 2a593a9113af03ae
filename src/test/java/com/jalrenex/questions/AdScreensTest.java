/*
 * Robolectric tests of the screens that carry ads and of the ads MyListner shares between them.
 * Every test first clears those static ads and the native ad queue, so nothing loaded in one test
 * reaches the next. Loads and callbacks are posted to the main looper, so the tests idle it before
 * checking results.
 */
package com.jalrenex.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startFresh() throws Exception {
        SharedAds.reset();
    }

    /** The text of the Native Express ad shown in row p, once that row is laid out. */
    private static String expressAdAt(RecyclerView list, int position) {
        // Scrolling and idling lay out the row first, because findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup card = (ViewGroup) list.findViewHolderForAdapterPosition(position).itemView;
        // The first child is the ad view that onBindViewHolder added to the card.
        return ((TextView) card.getChildAt(0)).getText().toString();
    }

    @Test
    public void nativeActivityShowsTheMenuWithAnAdEveryFifteenRows() {
        Activity screen = Robolectric.buildActivity(NativeActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view1);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // The 22 rows are 20 menu items plus ads at positions 0 and 15, which report view type 2,
        // the Native Express type.
        assertEquals(22, adapter.getItemCount());
        for (int i = 0; i < 22; i++) {
            assertEquals("row " + i, i == 0 || i == 15 ? 2 : 0, adapter.getItemViewType(i));
        }
        // Position 1 holds the first menu item, because the ad takes position 0.
        TextView firstItem = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.menu_item_name);
        assertEquals("Math practice set 1", firstItem.getText().toString());

        CardView card = screen.findViewById(R.id.ad_card_view);
        float density = screen.getResources().getDisplayMetrics().density;
        // The ad width in dp is the card's inner width divided by density, e.g. 720 px less 2 x 16
        // px padding at density 2 gives 344, so the text is "Test ad 344x150".
        int width = (int) ((card.getWidth() - card.getPaddingLeft() - card.getPaddingRight()) / density);
        assertEquals("Test ad " + width + "x150", expressAdAt(list, 0));
        assertEquals("Test ad " + width + "x150", expressAdAt(list, 15));
    }

    @Test
    public void templateShowsTheLoadedNativeAd() {
        Activity screen = Robolectric.buildActivity(NativeTemplateActivity.class).setup().get();
        assertEquals("Test ad", ((TemplateView) screen.findViewById(R.id.my_template)).getText());
    }

    @Test
    public void sharedAdsAreReadyAndTheNativeQueueFillsAndEmpties() {
        // Async tasks run inline on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        new MyListner(context);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the constructor's loads are delivered, both interstitials, which are distinct
        // objects, and the rewarded ad are loaded.
        assertTrue(MyListner.getmInterstitialAd(context).isLoaded());
        assertTrue(MyListner.getmInterstitialAd_img(context).isLoaded());
        assertNotSame(MyListner.getmInterstitialAd(context), MyListner.getmInterstitialAd_img(context));
        assertTrue(MyListner.getRewardedAdAd(context).isLoaded());

        // With an empty queue, getAd returns nothing but starts a refill, which fills the queue to
        // 3 once the looper is idled.
        assertEquals(0, MyListner.getAd(context, 3).size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, MyListner.adsQueue.size());

        // Taking 2 of 3 leaves 1; idling refills the queue to 3, and asking for 5 then gives only
        // the 3 queued.
        assertEquals(2, MyListner.getAd(context, 2).size());
        assertEquals(1, MyListner.adsQueue.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, MyListner.adsQueue.size());
        assertEquals(3, MyListner.getAd(context, 5).size());
    }

    @Test
    public void adTaskRunnersDestroyOffTheMainThreadAndLoadOnIt() throws Exception {
        final List<Thread> destroyedOn = new ArrayList<>();
        UnifiedNativeAd ad = new UnifiedNativeAd() {
            @Override
            public void destroy() {
                destroyedOn.add(Thread.currentThread());
            }
        };
        // get() blocks until the background work ends; the ad listed twice is destroyed twice, off
        // the main thread.
        new AsyncTaskRunner(Arrays.asList(ad, ad), true).execute().get();
        assertEquals(2, destroyedOn.size());
        assertNotSame(Looper.getMainLooper().getThread(), destroyedOn.get(0));

        final List<UnifiedNativeAd> loaded = new ArrayList<>();
        AdLoader loader = new AdLoader.Builder(context, "unit").forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        loaded.add(unifiedNativeAd);
                    }
                }).build();
        // The four loaded ads reach the listener only after the main looper is idled below.
        new AsyncTaskRunner(loader, 4).execute().get();
        InterstitialAd interstitial = new InterstitialAd(context);
        new AsyncTaskRunner(interstitial).execute().get();
        // Puts two native ads into the shared queue.
        new NativeTaskRunner(context, 2).execute().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, loaded.size());
        assertTrue(interstitial.isLoaded());
        assertEquals(2, MyListner.adsQueue.size());
    }
}
