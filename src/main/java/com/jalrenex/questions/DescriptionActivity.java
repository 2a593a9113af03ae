/*
 * Shows a bundled HTML page for the title passed in the launching intent, with a banner ad beneath
 * it. onCreate first checks for an active or connecting network; without one it shows a notice and
 * opens MainActivity instead, leaving the page and ad unloaded.
 */
package com.jalrenex.questions;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class DescriptionActivity extends AppCompatActivity {


    private static final String TAG = "DescriptionActivity";
    private WebView webView;
    private Context mContext;
    private Bundle extras;
    private AdView adView4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description);
        this.mContext = this;
        extras = getIntent().getExtras();
        webView = findViewById(R.id.simpleWebView);
        // A null NetworkInfo means there is no active network, so it counts as offline just like a
        // network that is neither connected nor connecting.
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        boolean valid = false;
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            valid = true;
        }
        if (!valid) {
            Toast.makeText(this, "Your device is not connected to the internet, Unable to connect data servers. Please connect to the internet to access the content.", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("titles", "");
            DescriptionActivity.this.startActivity(intent);
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView4 = findViewById(R.id.ad_dec_view);
            adView4.loadAd(adRequest);
            String url = "file:///android_asset/";
            url = url + extras.getString("titles");
            url = url + ".html";
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        // adView4 stays null on the offline path, so it is destroyed only if onCreate reached the
        // online branch.
        if (adView4 != null) {
            adView4.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
