/*
 * Screen of topic cards for the comma-separated topic passed in the "topic" extra. onCreate loads
 * one banner and keeps it in adds so the lifecycle methods can pause, resume and destroy it. It
 * also gives each grid card a click handler that opens RecycleNativeAdvance for that card's
 * subtopic detail.
 */
package com.jalrenex.questions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jalrenex.questions.constants.JavaConstants;

import java.util.ArrayList;

public class HindiPre extends AppCompatActivity {
    private static final String TAG = "HindiPre";
    GridLayout mainGrid;
    private Context mContext;
    private TextView textView;
    private Bundle extras;
    /**
     * Every banner this screen loads; the lifecycle methods walk this list.
     */
    ArrayList<AdView> adds = new ArrayList<>();
    AdRequest adRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_hindi_pre);
            mContext = this;
            textView = findViewById(R.id.hindiPreTextGrid);
            extras = getIntent().getExtras();
            mainGrid = findViewById(R.id.hindiPreGrid);

            adRequest = new AdRequest.Builder().build();
            
            adView = findViewById(R.id.ad_topic);
            adds.add(adView);
            adView.loadAd(adRequest);
            if (!extras.equals(null)) {
                final String topicName = extras.getString("topic");
                String[] strings = topicName.split(",");
                for (int i = 0; i < mainGrid.getChildCount(); i++) {
                    // The loop index is copied to a final so each click handler keeps its own card
                    // position.
                    final int index = i;
                    CardView cardView = (CardView) mainGrid.getChildAt(i);
                    cardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The split runs at click time, outside onCreate's try, so an
                            // exception here is not caught by it. For topic "Java,Basics" and card
                            // 2, the detail comes from JavaConstants for "Basics" at position 2
                            // and is appended to give "Java,Basics,<detail>".
                            String[] strings = topicName.split(",");
                            String subTopic = strings[1];
                            String subTopicDetail = JavaConstants.getSecondScreenSubTopicName(subTopic, index);
                            Intent intent = new Intent(HindiPre.this, RecycleNativeAdvance.class);
                            intent.putExtra("subtopic", topicName + "," + subTopicDetail);
                            HindiPre.this.startActivity(intent);
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Reached if any setup step throws, such as a grid child that is not a CardView;
            // MainActivity then opens with an empty "titles" extra.
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("titles", "");
            HindiPre.this.startActivity(intent);
        }

    }

    @Override
    public void onPause() {
        // Banners are paused before the superclass call here and resumed after it in onResume.
        if (adds != null && !adds.isEmpty()) {
            for (AdView adView : adds) {
                adView.pause();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adds != null && !adds.isEmpty()) {
            for (AdView adView : adds) {
                adView.resume();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Banners are destroyed before the superclass tears the activity down.
        if (adds != null && !adds.isEmpty()) {
            for (AdView adView : adds) {
                adView.destroy();
            }
        }
        super.onDestroy();
    }

    private AdView adView, adView1;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
