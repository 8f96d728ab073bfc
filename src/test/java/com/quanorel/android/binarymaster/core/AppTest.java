/*
 * Checks that the Robolectric application is App and that its static interstitial ad is loaded at
 * start and again after ShowInterstitial.
 */
package com.quanorel.android.binarymaster.core;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startsWithAnAdLoadedAndLoadsTheNextWhenOneIsClosed() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertTrue(App.interstitial_ad.isLoaded());

        // The InterstitialAd in stubs unloads the ad on show and calls onAdClosed, so the next
        // assertion needs that callback to load a new ad.
        App.ShowInterstitial();

        assertTrue(App.interstitial_ad.isLoaded());
    }
}
