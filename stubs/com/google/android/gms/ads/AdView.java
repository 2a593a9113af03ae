/* Stand-in for the ad service's banner AdView (not rebuilt here): shows a placeholder text. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setText("Test ad");
            }
        });
    }

    /**
     * Does nothing here; the real banner pauses its extra processing.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        setText("");
    }
}
