/*
 * Robolectric tests that walk from MainActivity through the HindiPre grid and the
 * RecycleNativeAdvance file lists, or through SubjectActivity, to the page or PDF screen a tap
 * opens. They also check where queued native ads and the shared interstitial and rewarded ads
 * appear, the subject catalog lookups, and the colour rules in Constants. Shared ad state is reset
 * before each test.
 */
package com.jalrenex.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.jalrenex.questions.constants.JavaConstants;
import com.jalrenex.questions.topics.DirInfo;
import com.jalrenex.questions.topics.SourceFileInfo;
import com.jalrenex.questions.topics.Subjects;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TopicScreensTest {

    /** Native ad loads run inline, so that none lands in the queue of a later test. */
    @Before
    public void startFresh() throws Exception {
        SharedAds.reset();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Taps row p of MainActivity and returns the intent it starts. */
    private Intent tapTopic(int position) {
        // A fresh MainActivity is built on each call, so its queue of started intents holds only
        // this tap.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView topics = main.findViewById(R.id.topic_recyclerView);
        topics.getChildAt(position).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertStarted(Activity from, Class<?> screen, String titles) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(titles, started.getStringExtra("titles"));
    }

    /** Opens the hindipre sub-topic of the given card, as HindiPre does. */
    private ActivityController<RecycleNativeAdvance> openHindiPreCard(int card) {
        // Row 0 of the start screen is hindipre, so its intent carries the "topic" extra that
        // HindiPre reads.
        HindiPre grid = Robolectric.buildActivity(HindiPre.class, tapTopic(0)).setup().get();
        ((GridLayout) grid.findViewById(R.id.hindiPreGrid)).getChildAt(card).performClick();
        Intent started = shadowOf(grid).getNextStartedActivity();
        assertEquals(RecycleNativeAdvance.class.getName(), started.getComponent().getClassName());
        // Grid children follow the order of JavaConstants.hindipresubtopics, so card n opens the
        // n-th sub-topic.
        assertEquals("Java,hindipre," + JavaConstants.hindipresubtopics.get(card), started.getStringExtra("subtopic"));
        // The controller rather than the activity is returned, so a test can recreate the screen.
        return Robolectric.buildActivity(RecycleNativeAdvance.class, started).setup();
    }

    @Test
    public void hindiPreCardListsItsFilesAndOpensThePage() {
        RecycleNativeAdvance files = openHindiPreCard(8).get();
        RecyclerView list = files.findViewById(R.id.recycler_view2);
        // Card 8 lists one file; its page path joins subject, topic, sub-topic and file with "/".
        assertEquals(1, list.getAdapter().getItemCount());
        TextView label = list.getChildAt(0).findViewById(R.id.menu_item_description);
        assertEquals("Premodhist set 1", label.getText().toString());

        list.getChildAt(0).performClick();
        assertStarted(files, DescriptionActivity.class, "java/hindipre/premodhist/set1");
    }

    @Test
    public void hindiPreWithoutExtrasFallsBackToTheStart() {
        HindiPre grid = Robolectric.buildActivity(HindiPre.class).setup().get();
        // Without the "topic" extra, HindiPre goes back to the start screen with an empty
        // "titles".
        assertStarted(grid, MainActivity.class, "");
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void queuedNativeAdLeadsTheFileList() {
        // An ad queued before the screen opens becomes row 0, so one file makes 2 rows and the
        // file moves to row 1; the tall screen keeps both rows laid out.
        MyListner.adsQueue.add(new UnifiedNativeAd());
        RecycleNativeAdvance files = openHindiPreCard(0).get();
        RecyclerView list = files.findViewById(R.id.recycler_view2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Test ad", ((TextView) list.getChildAt(0).findViewById(R.id.ad_headline)).getText());

        list.getChildAt(1).performClick();
        assertStarted(files, DescriptionActivity.class, "java/hindipre/ecology/set1");
    }

    /** Each tap shows the next loaded ad: the pdf interstitial, the image one, then the rewarded. */
    @Test
    public void fragmentFallsBackToTheRewardedAd() throws Exception {
        RecycleNativeAdvance files = openHindiPreCard(1).get();
        RecyclerView list = files.findViewById(R.id.recycler_view2);
        RecyclerView fragmentList = files.findViewById(R.id.recycler_view);
        assertEquals(1, fragmentList.getAdapter().getItemCount());

        // The first tap uses up the pdf interstitial and the second uses up the image one, leaving
        // only the rewarded ad loaded.
        list.getChildAt(0).performClick();
        assertFalse(MyListner.getmInterstitialAd(files).isLoaded());
        assertTrue(MyListner.getmInterstitialAd_img(files).isLoaded());
        list.getChildAt(0).performClick();
        assertFalse(MyListner.getmInterstitialAd_img(files).isLoaded());
        assertTrue(MyListner.getRewardedAdAd(files).isLoaded());

        // The fragment's tap uses the rewarded ad; each of the three taps started the same page
        // once, and no fourth start follows.
        fragmentList.getChildAt(0).performClick();
        assertFalse(MyListner.getRewardedAdAd(files).isLoaded());
        assertStarted(files, DescriptionActivity.class, "java/hindipre/prewgeo/set1");
        assertStarted(files, DescriptionActivity.class, "java/hindipre/prewgeo/set1");
        assertStarted(files, DescriptionActivity.class, "java/hindipre/prewgeo/set1");
        assertNull(shadowOf(files).getNextStartedActivity());

        // A later failed reload of the rewarded ad opens nothing.
        RewardedVideoAdListener rewarded = SharedAds.rewardedListener();
        // The listener kept on the shared rewarded ad must not start a page when a reload fails
        // after the taps.
        rewarded.onRewardedVideoAdFailedToLoad(2);
        assertNull(shadowOf(files).getNextStartedActivity());
    }

    @Test
    public void fileListsAreRebuiltWhenTheScreenIsRecreated() {
        ActivityController<RecycleNativeAdvance> controller = openHindiPreCard(2);
        // Recreating destroys and rebuilds the activity; both the file list and the fragment's
        // list come back with their 2 rows.
        RecycleNativeAdvance files = controller.recreate().get();
        assertEquals(2, ((RecyclerView) files.findViewById(R.id.recycler_view2)).getAdapter().getItemCount());
        RecyclerView fragmentList = files.findViewById(R.id.recycler_view);
        assertEquals(2, fragmentList.getAdapter().getItemCount());
    }

    @Test
    public void subjectListsATopicsFilesAndOpensThePdf() {
        // Row 1 is mathbook1, whose two chapters are listed; row 1 of that list, "Chapter-2",
        // opens the PDF screen at mathbook1/chapter2.
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class, tapTopic(1)).setup().get();
        RecyclerView list = subject.findViewById(R.id.title_layout_recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Chapter-2", ((TextView) list.getChildAt(1)).getText().toString());
        assertEquals("Test ad", ((TemplateView) subject.findViewById(R.id.subject_template)).getText());

        list.getChildAt(1).performClick();
        assertStarted(subject, PDFActivity.class, "mathbook1/chapter2");
    }

    @Test
    public void catalogLookupsIgnoreCaseAndGiveNullWhenMissing() {
        // The catalog is parsed from assets before it is queried.
        Subjects.parseFactory("Java", RuntimeEnvironment.getApplication().getAssets());

        // Subject, topic and sub-topic match regardless of case; History's Questions hold one
        // directory of 2 files.
        List<DirInfo> dirs = Subjects.getSourceFileInfos("JAVA", "History", "QUESTIONS");
        SourceFileInfo first = dirs.get(0).sourceFileInfos.get(0);
        assertEquals("Chapter-1", first.getUiName());
        assertEquals("history/chapter1", first.getSourceFileName());
        assertEquals(2, dirs.get(0).sourceFileInfos.size());
        assertEquals(1, Subjects.getSourceFileInfos("java", "gspointers", "Questions").size());

        // Each lookup gives null when any one of subject, topic or sub-topic is unknown.
        assertNull(Subjects.getSourceFileInfos("ssc", "history", "Questions"));
        assertNull(Subjects.getSourceFileInfos("java", "science", "Questions"));
        assertNull(Subjects.getSourceFileInfos("java", "history", "answers"));
    }

    @Test
    public void colourRules() {
        // The colour cache is static, so it is emptied to keep colours from earlier tests out.
        Constants.fileNameToColorCode.clear();
        // A name containing "*" gets red and, as the last check shows, is not stored in the cache;
        // the same name without the "*" gets green.
        assertEquals(Color.RED, Constants.getColorCode(3, "Set*.1"));
        assertEquals(Color.GREEN, Constants.getColorCode(3, "Set.1"));
        // A name's first colour sticks to the part before "-"; the index wraps after nine.
        assertEquals(Color.parseColor("#9cd03b"), Constants.getColorCode(11, "Arrays-2"));
        // Index 0 still gives "Arrays-5" the colour "Arrays-2" got at index 11, while "-Arrays",
        // with nothing before the "-", gets a different one.
        assertEquals(Color.parseColor("#9cd03b"), Constants.getColorCode(0, "Arrays-5"));
        assertEquals(Color.parseColor("#e0af1f"), Constants.getColorCode(0, "-Arrays"));
        assertFalse(Constants.fileNameToColorCode.containsKey("Set*.1"));
    }
}
