/*
 * Shows a PDF named by the "titles" extra, which is a slash-separated path. onCreate first looks
 * in the app cache for a non-empty earlier download whose name is built from that path, and
 * renders it if found. Otherwise, or if rendering throws, loadFileFromCloud checks connectivity,
 * downloads "<path>.pdf" from Firebase Storage into a new temp file, updates the progress views
 * and renders the file on success. Any exception in onCreate sends the user to MainActivity with
 * an empty title. A banner ad loads on create and follows the activity's pause, resume and
 * destroy.
 */
package com.jalrenex.questions;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.IOException;
import java.util.regex.Pattern;

public class PDFActivity extends AppCompatActivity {
    private Bundle extras;
    InterstitialAd mInterstitialAd;
    PDFView view;
    private static final String TAG = "PDFActivity";
    ProgressBar progressBar = null;
    TextView progress = null;
    private AdView adView;
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);


            try {
                view = findViewById(R.id.pdf);
                extras = getIntent().getExtras();

                adView = findViewById(R.id.ad_pdf);
                adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);

                if (!extras.equals(null)) {

                    String titilePass = extras.getString("titles");

                    File myFile = null;

                    progressBar = findViewById(R.id.pdfProgress);
                    progressBar.setVisibility(View.VISIBLE);
                    progress = findViewById(R.id.progress);
                    // Splits the path: "maths/ch1/set2" gives three parts, and the last one,
                    // "set2", is kept as fileName.
                    String[] nameFile = titilePass.split("/");
                    // The cache key joins every path element with a leading "_", e.g. "a/b/c"
                    // gives "_a_b_c". With a closing "_" it is the temp-file prefix, and the
                    // match key below.
                    String cloud_file_path = "";

                    int len = nameFile.length;
                    String fileName = nameFile[len - 1];//extract the last path element

                    for (String name : nameFile) {
                        cloud_file_path = cloud_file_path + "_" + name;
                    }

                    File file;
                    Log.d(TAG, "onCreate: comming data" + titilePass);

                    file = getCacheDir();
                    File[] dirFiles = file.listFiles();
                    // createTempFile adds random digits to the prefix, so a match is the key,
                    // "_", digits and "pdf": "_a_b_c1" is not taken for "_a_b_c". Empty files are
                    // skipped, and if several match, the last one listed wins.
                    for (File f : dirFiles) {
                        if (f.getName().matches(Pattern.quote(cloud_file_path) + "_\\d+pdf")) {
                            if (f.length() > 0) {
                                myFile = f;
                            }

                        }
                    }
                    // A cached copy is shown without using the network, so the progress views made
                    // visible above are hidden again.
                    if (myFile != null) {
                        try {
                            progressBar.setVisibility(View.INVISIBLE);
                            progress.setText("");
                            progress.setVisibility(View.INVISIBLE);
                            // If rendering the cached file throws, the catch below downloads a
                            // fresh copy into a new temp file, and the old file stays in the
                            // cache.
                            view.fromFile(myFile).load();
                        } catch (Exception e) {
                            Toast.makeText(this, " Loading File From server Please Wait, This is a one time activity", Toast.LENGTH_LONG).show();
                            loadFileFromCloud(fileName, titilePass, cloud_file_path);
                        }
                    } else {
                        Toast.makeText(this, " Loading File From server Please Wait, This is a one time activity", Toast.LENGTH_LONG).show();
                        loadFileFromCloud(fileName, titilePass, cloud_file_path);
                    }

                }
            } catch (Exception e) {

                // Any exception in the block above lands here, for example from missing extras or
                // an IOException from temp file creation in loadFileFromCloud. It opens
                // MainActivity with an empty title, and this activity is not finished.
                Intent intent = new Intent(PDFActivity.this, MainActivity.class);
                intent.putExtra("titles", "");
                startActivity(intent);
            }

        }

    /**
     * When offline, it warns the user and opens MainActivity with an empty title. When online, it
     * downloads the object "<titilePass>.pdf" from the root of the default Firebase Storage bucket
     * into a new cache temp file. The Task listeners below run on the main thread, so they update
     * views directly. An IOException from creating the temp file propagates to onCreate's catch.
     */
    private void loadFileFromCloud(String fileName, String titilePass, String cloud_file_path) throws IOException {
        ConnectivityManager connectivityManager = (ConnectivityManager)  getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as connected, so the download can still fail
        // and reach the failure listener.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if ( ! isConnected) {
            Toast.makeText(this,"Your device is not connected to the internet, Unable to connect data servers. Please connect to the internet to access the content.",Toast.LENGTH_LONG).show();
            Intent intent = new Intent(PDFActivity.this, MainActivity.class);
            intent.putExtra("titles", "");
            startActivity(intent);
        }else {


            FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
            StorageReference storageReference = firebaseStorage.getReference();


            // For example, the title "maths/ch1/set2" is fetched from "maths/ch1/set2.pdf".
            String file = titilePass + ".pdf";
            StorageReference fileRef = storageReference.child(file);
            // On Android the default temp directory is the app cache, which is where onCreate
            // looks for earlier downloads. The prefix must be at least three characters, so an
            // empty title ("__") throws.
            final File localFile = File.createTempFile(cloud_file_path + "_", "pdf");
            // Each call writes a new temp file. After a successful download the file stays in the
            // cache, so the next onCreate for the same title finds it and skips the network.
            fileRef.getFile(localFile)
                    .addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                            // Once the download finishes, the progress views are hidden and the
                            // file is rendered from the local copy.
                            progressBar.setVisibility(View.INVISIBLE);
                            progress.setText("");
                            progress.setVisibility(View.INVISIBLE);
                            view.fromFile(localFile).load();

                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception exception) {
                            // A partial file would be taken for a cached copy next time.
                            localFile.delete();
                            // After a failure the user stays on this screen, and the progress
                            // views keep their last state.
                            Toast.makeText(PDFActivity.this, "Unable to Load File From File Server Please try again, Due to server load mostly it works in evening IST", Toast.LENGTH_LONG).show();

                        }
                    })
                    .addOnProgressListener(new OnProgressListener<FileDownloadTask.TaskSnapshot>() {
                        @Override
                        public void onProgress(FileDownloadTask.TaskSnapshot taskSnapshot) {
                            // The percent of bytes received so far, truncated to a whole number:
                            // 512 of 2048 bytes gives 25.0, which shows as "Loaded 25%..." and
                            // sets the bar to 25.
                            double progressDown = (100.0 * taskSnapshot.getBytesTransferred()) / taskSnapshot.getTotalByteCount();
                            progressBar.setProgress((int) progressDown);
                            progress.setText("Loaded " + (int) progressDown + "%...");


                        }
                    });
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity pauses, resumed after it resumes, and destroyed
        // before the activity is destroyed.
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

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        try {
            // Frees the PDF view's rendering resources before leaving. An exception here is only
            // printed, so back navigation still runs.
            view.recycle();

        }
        catch (Exception e){
            e.printStackTrace();
        }
        super.onBackPressed();

    }
}
