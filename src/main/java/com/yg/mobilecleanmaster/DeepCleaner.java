/*
 * Menu screen with six entries, each of which starts one cleaner screen and finishes this one, so
 * those screens relaunch it on back. It also runs two interstitial ads. connectionCheck loads one
 * only when the network is available, and that ad shows as soon as it loads. adMobFullPageAd then
 * puts a second ad in the same field without any connectivity check, and reloads it whenever it is
 * closed. onResume schedules that field ad to show 30 seconds later if it has loaded, and onPause
 * cancels the schedule.
 */
package com.yg.mobilecleanmaster;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.yg.mobilecleanmaster.volley_works.ConnectionCheck;

public class DeepCleaner extends AppCompatActivity implements View.OnClickListener {


    LinearLayout apps, download, backUp, apkFiles, bigFiles, emptyFolder;

    InterstitialAd interstitialAd;

    LinearLayout myAdd, progressBar, myAppLayoutl, bannerAd;
    AdRequest adRequest;
    InterstitialAd mInterstitialAd;
    My_Prefs my_prefs;

    Handler handler = new Handler();
    private Handler handler1 = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deep_cleaner);
        my_prefs = new My_Prefs(getApplicationContext());

        apps = findViewById(R.id.apps);
        download = findViewById(R.id.downloads);
        backUp = findViewById(R.id.backUp);
        apkFiles = findViewById(R.id.apkFiles);
        bigFiles = findViewById(R.id.bigFiles);
        emptyFolder = findViewById(R.id.emptyFolder);

        apps.setOnClickListener(this);
        download.setOnClickListener(this);
        apkFiles.setOnClickListener(this);
        bigFiles.setOnClickListener(this);
        emptyFolder.setOnClickListener(this);
        backUp.setOnClickListener(this);


        connectionCheck();
        adMobFullPageAd();


    }


    private void connectionCheck() {
        new ConnectionCheck(getApplicationContext());

        // The ad object is created whatever the connectivity, but it gets an ad unit and a load
        // request only when the check passes.
        interstitialAd = new InterstitialAd(getApplicationContext());
        if (ConnectionCheck.isConnectionAvailable(this)) {
            // The ad unit id comes from My_Prefs, so both ads use whatever value is stored there.
            interstitialAd.setAdUnitId(my_prefs.getAddmob());
            adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            // The listener is attached after loadAd is called; onAdLoaded still fires because
            // loading completes asynchronously.
            addAdmobAdListner();
        }

    }

    private void addAdmobAdListner() {
        // The listener keeps its own ad, since adMobFullPageAd replaces the field.
        final InterstitialAd ad = interstitialAd;
        interstitialAd.setAdListener(new AdListener() {
                                         @Override
                                         public void onAdLoaded() {
                                             // Showing is guarded by isLoaded, so the ad appears
                                             // right after loading, with no wait for the 30-second
                                             // task.
                                             if (ad.isLoaded()) {
                                                 ad.show();
                                             }
                                         }

                                         @Override
                                         public void onAdFailedToLoad(int i) {

                                         }

                                         @Override
                                         public void onAdClosed() {
                                             super.onAdClosed();
                                         }

                                         @Override
                                         public void onAdLeftApplication() {
                                             super.onAdLeftApplication();
                                         }

                                         @Override
                                         public void onAdOpened() {
                                             super.onAdOpened();
                                         }
                                     }


        );

    }

    private void adMobFullPageAd() {

        // This replaces the field set in connectionCheck, so from here on the field, and with it
        // the 30-second task, refers only to this ad.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(my_prefs.getAddmob());
        requestNewInterstitial();

        // Reloading on close keeps a fresh ad ready for the next onResume cycle.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
    }

    private void requestNewInterstitial() {
        adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume queues one show, 30,000 ms later; because onPause removes it, at most one is
        // pending, and it never fires while the screen is paused.
        handler.postDelayed(mShowFullPageAdTask, 30 * 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(mShowFullPageAdTask);
    }

    Runnable mShowFullPageAdTask = new Runnable() {
        public void run() {
            // The handler was created on the main thread, so the runnable already runs there and
            // runOnUiThread executes the inner block immediately.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();

                    }
                }
            });
        }
    };

    @Override
    public void onClick(View v) {
        Intent intent;
        // Every case finishes this screen after starting the target; DownloadsActivity, for
        // example, starts DeepCleaner again from its own onBackPressed.
        switch (v.getId()) {
            case R.id.apps:
                intent = new Intent(getApplicationContext(), UninstallApps.class);
                startActivity(intent);
                finish();
                break;
            case R.id.downloads:
                intent = new Intent(getApplicationContext(), DownloadsActivity.class);
                startActivity(intent);
                finish();
                break;

            case R.id.backUp:
                intent = new Intent(getApplicationContext(), BackUpApps.class);
                startActivity(intent);
                finish();
                break;

            case R.id.apkFiles:
                intent = new Intent(getApplicationContext(), ApkActivity.class);
                startActivity(intent);
                finish();
                break;

            case R.id.bigFiles:
                intent = new Intent(getApplicationContext(), ThumbNails.class);
                startActivity(intent);
                finish();
                break;
            case R.id.emptyFolder:
                intent = new Intent(getApplicationContext(), EmptyFolderActivity.class);
                startActivity(intent);
                finish();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity; AppMasterActivity is started so back always lands on that
        // screen.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), AppMasterActivity.class);
        startActivity(intent);
        finish();
    }

}
