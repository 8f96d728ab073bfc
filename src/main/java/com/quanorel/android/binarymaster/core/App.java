/*
 * Application subclass that, on start, creates one shared interstitial ad and starts loading it,
 * then reloads it each time it is closed. Other code calls ShowInterstitial, which shows the ad
 * only once loading has finished. The constructor stores the instance in a static field that
 * serves as the ad's context. The analytics tracker is created lazily on first request.
 */
package com.quanorel.android.binarymaster.core;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.quanorel.android.binarymaster.R;

public class App extends Application {

    private Tracker mTracker;
    public static InterstitialAd interstitial_ad;
    private static App context;

    /**
     * Storing the instance here lets getContext return this application when InitializeAd runs
     * from onCreate.
     */
    public App() { context = this; }

    public void onCreate() {
        super.onCreate();

        InitializeAd();
        RequestInterstitial();
    }

    public static void InitializeAd() {
        interstitial_ad = new InterstitialAd(getContext());
        interstitial_ad.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Reloading on close means a fresh ad is already being fetched for the next
        // ShowInterstitial call.
        interstitial_ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                App.RequestInterstitial();
            }
        });
    }

    public static void RequestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial_ad.loadAd(adRequest);
    }

    public static void ShowInterstitial() {
        // An ad that is still loading or failed to load is skipped silently rather than waited
        // for.
        if(interstitial_ad.isLoaded()) {
            interstitial_ad.show();
        }
    }

    public static Context getContext() {
        if(context == null) {
            context = new App();
        }
        return context;
    }

    /**
     * Synchronized so that concurrent first calls create only one tracker and later calls reuse
     * it.
     */
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker(R.xml.app_tracker);
        }
        return mTracker;
    }
}
