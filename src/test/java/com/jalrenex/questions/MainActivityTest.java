/*
 * Robolectric tests that start MainActivity, check the topic rows it lays out, and check which
 * screen and extras a tap on a row starts.
 */
package com.jalrenex.questions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as the launcher would and prints the rows it shows, on a tall screen. */
    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void launcherShowsTheTopics() {
        // Resolving the launcher intent checks that MainActivity is the app's launch screen.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jalrenex.questions");
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        RecyclerView list = activity.findViewById(R.id.topic_recyclerView);
        // Only attached rows are counted, so the 1600dp-tall screen is what lets all 18 topics be
        // laid out at once.
        assertEquals(18, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            // findViewById returns the view itself when its id matches, so this also works if each
            // row is the title TextView, as the cast below assumes.
            System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.title_text)).getText());
        }
        assertEquals("hindipre", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void aTopicTapOpensItsScreen() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.topic_recyclerView);

        // Row 0 is hindipre and goes to HindiPre; row 1 is mathbook1 and goes to SubjectActivity
        // with its first sub-topic.
        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HindiPre.class.getName(), started.getComponent().getClassName());
        assertEquals("Java,hindipre", started.getStringExtra("topic"));

        list.getChildAt(1).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubjectActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Java,mathbook1,Questions", started.getStringExtra("subtopic"));
    }
}
