/*
 * Runs a splash screen: a background thread advances a progress bar by 20 every second, then after
 * a short pause starts MainActivity and finishes this screen. At the same time an interstitial ad
 * is requested and shown as soon as it loads. Progress updates from the thread reach the bar
 * through a Handler.
 */
package com.norvirel.saint_info;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class SplashSccreenActivity extends AppCompatActivity {

    ProgressBar progressBar;
    InterstitialAd interstitial;
    int progressBarStatus;
    int progressBarValue = 0;
    /**
     * Created while the activity is constructed on the main thread, so the runnables posted to it
     * run there.
     */
    Handler progressBarHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_sccreen);
        MobileAds.initialize(this, getString(R.string.app_id));

        interstitial_add();

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBarStatus = 0;

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stops early if the activity is finishing; from 0 it takes five passes (20, 40,
                // 60, 80, 100), about five seconds.
                while (progressBarStatus < 100 && !isFinishing()) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupted sleep is only logged; the step still adds 20, so the wait
                        // gets shorter rather than stopping.
                        e.printStackTrace();
                    }
                    progressBarStatus = progressBarStatus + 20;
                    progressBarHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the field when the runnable runs, not when it was posted.
                            progressBar.setProgress(progressBarStatus);
                        }
                    });
                }
                if (progressBarStatus >= 100) {
                    try {
                        Thread.sleep(300);

                        // If the 300 ms sleep is interrupted, the catch skips both starting
                        // MainActivity and finish.
                        Intent i = new Intent(getBaseContext(), MainActivity.class);
                        if (!isFinishing()) startActivity(i);


                        finish();

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        }).start();
    }


    public void interstitial_add() {

        System.out.println("splash ad");
        interstitial = new InterstitialAd(getApplicationContext());
        interstitial.setAdUnitId(getString(R.string.interstitial_id));
        interstitial.loadAd(new AdRequest.Builder().build());

        // Set after loadAd has started; when loading completes, the ad is shown at once through
        // displayInterstitial.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
                System.out.println("ad_in_splash");
            }
        });
    }

    public void displayInterstitial() {
        // Shows the ad only once it has finished loading.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

}
