/*
 * Shows the help layout and reports one screen view through the application's shared analytics
 * tracker.
 */
package com.quanorel.android.binarymaster;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.quanorel.android.binarymaster.core.App;

public class Help extends Activity {
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);       
        analytics();
    }
    Tracker mTracker;
	/**
	 * The cast to App assumes it is the declared application class; the hit is sent as "Help
	 * Screen".
	 */
	void analytics(){
		App application = (App) getApplication();
	    mTracker = application.getDefaultTracker();
        mTracker.setScreenName("Help Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

}
