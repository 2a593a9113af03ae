/*
 * Builds the start screen: it loads the Java catalog from the bundled assets, lists each Java
 * topic in a RecyclerView, and turns a tap into an Intent. A tap on "hindipre" opens HindiPre with
 * the subject and topic joined by a comma. Any other topic opens SubjectActivity with the subject,
 * the topic and the first sub-topic, joined the same way.
 */
package com.jalrenex.questions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrenex.questions.topics.Subjects;

import java.util.ArrayList;

/**
 * The start screen: lists the topics of the Java subject. "hindipre" opens the HindiPre grid, any
 * other topic opens SubjectActivity on its first sub-topic.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Kept for its side effects only; AdScreensTest shows that a new instance leaves the
        // shared interstitial and rewarded ads loaded for later screens.
        new MyListner(this);
        Subjects.parseFactory(Constants.Subjects.JAVA, getAssets());

        ArrayList<FileObject> topics = new ArrayList<>();
        for (String topic : Constants.getTopics(Constants.Subjects.JAVA)) {
            topics.add(new FileObject(topic, topic));
        }
        RecyclerView recyclerView = findViewById(R.id.topic_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new TitleAdapter(this, topics, new CustomItemClickListner() {
            @Override
            public void onItemClick(View v, int position) {
                // The name is fetched by position, so the rows must stay in the order getTopics
                // gave them; row 0 is hindipre.
                String topic = Constants.getTopicName(Constants.Subjects.JAVA, position);
                Intent intent;
                if (topic.equals("hindipre")) {
                    intent = new Intent(MainActivity.this, HindiPre.class);
                    intent.putExtra("topic", Constants.Subjects.JAVA + "," + topic);
                } else {
                    intent = new Intent(MainActivity.this, SubjectActivity.class);
                    // Three comma-joined parts, e.g. "Java,mathbook1,Questions" for row 1.
                    intent.putExtra("subtopic", Constants.Subjects.JAVA + "," + topic + ","
                            + Constants.getSubTopicName(Constants.Subjects.JAVA, 0));
                }
                startActivity(intent);
            }
        }));
    }
}
