/*
 * Robolectric tests of PDFActivity and DescriptionActivity, each opened with a "titles" extra
 * naming the file without its extension. A system property points the storage bucket at a
 * temporary folder, where an object such as maths/set1.pdf is a plain file; the property is
 * cleared after each test. With no active network, either screen returns to MainActivity with an
 * empty "titles" and a toast.
 */
package com.jalrenex.questions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.storage.FirebaseStorage;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileScreensTest {

    @Rule
    public TemporaryFolder bucket = new TemporaryFolder();

    @After
    public void unsetBucket() {
        // Cleared so that a later test which sets no bucket does not read this test's folder.
        System.clearProperty(FirebaseStorage.BUCKET_DIR_PROPERTY);
    }

    private static Activity open(Class<? extends Activity> screen, String titles) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("titles", titles);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the screens see the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    private static void assertBackToStart(Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("", started.getStringExtra("titles"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your device is not connected"));
    }

    @Test
    public void pdfIsDownloadedWithProgressThenShown() throws Exception {
        byte[] pdf = new byte[20000];
        pdf[0] = '%';
        File object = new File(bucket.newFolder("maths"), "set1.pdf");
        Files.write(object.toPath(), pdf);
        System.setProperty(FirebaseStorage.BUCKET_DIR_PROPERTY, bucket.getRoot().getPath());
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // A cached copy for set10 must not pass for set1: the screen still downloads, and the name
        // it shows starts with "_maths_set1_".
        Files.write(new File(cache, "_maths_set10_77pdf").toPath(), new byte[] {1});

        Activity screen = open(PDFActivity.class, "maths/set1");
        ProgressBar bar = screen.findViewById(R.id.pdfProgress);
        // A finished download leaves the bar at 100 and hidden.
        assertEquals(100, bar.getProgress());
        assertEquals(View.INVISIBLE, bar.getVisibility());
        String shown = ((TextView) screen.findViewById(R.id.pdf)).getText().toString();
        assertTrue(shown.startsWith("_maths_set1_"));
        // The download is written to java.io.tmpdir under the shown name and deleted afterwards,
        // so repeated runs do not pile up files.
        File local = new File(System.getProperty("java.io.tmpdir"), shown);
        assertArrayEquals(pdf, Files.readAllBytes(local.toPath()));
        local.delete();
    }

    @Test
    public void cachedPdfIsShownAtOnceAndEmptyOnesAreSkipped() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        Files.write(new File(cache, "_maths_set2_123pdf").toPath(), new byte[] {1});
        // A zero-byte cached copy is skipped and the non-empty one is shown without a download, so
        // no bucket is set here.
        new File(cache, "_maths_set2_999pdf").createNewFile();

        Activity screen = open(PDFActivity.class, "maths/set2");
        assertEquals("_maths_set2_123pdf", ((TextView) screen.findViewById(R.id.pdf)).getText().toString());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.progress).getVisibility());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void missingPdfOrNetworkIsReported() {
        // The bucket exists but holds no maths/set3.pdf, so a toast is shown and the viewer stays
        // empty.
        System.setProperty(FirebaseStorage.BUCKET_DIR_PROPERTY, bucket.getRoot().getPath());
        Activity screen = open(PDFActivity.class, "maths/set3");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Unable to Load File"));
        assertEquals("", ((TextView) screen.findViewById(R.id.pdf)).getText().toString());

        goOffline();
        assertBackToStart(open(PDFActivity.class, "maths/set3"));
    }

    @Test
    public void descriptionLoadsTheBundledPageOrFallsBackOffline() throws Exception {
        String titles = "java/hindipre/prebio/set1";
        // open() throws if the bundled page is missing, so the test fails here rather than on a
        // wrong URL.
        RuntimeEnvironment.getApplication().getAssets().open(titles + ".html").close();
        Activity screen = open(DescriptionActivity.class, titles);
        WebView page = screen.findViewById(R.id.simpleWebView);
        // Bundled pages load from the asset URL built from the titles path plus ".html".
        assertEquals("file:///android_asset/" + titles + ".html", shadowOf(page).getLastLoadedUrl());

        goOffline();
        assertBackToStart(open(DescriptionActivity.class, titles));
    }
}
