/*
 * Opens the Help activity and checks that each of its four heading strings is on a shown view, and
 * that some log line contains Help Screen, as the Tracker in stubs logs each hit with its screen
 * name.
 */
package com.quanorel.android.binarymaster;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void showsTheFourHeadingsAndReportsItsScreenView() {
        Help activity = Robolectric.setupActivity(Help.class);

        for (int heading : new int[] {R.string.help_h1, R.string.help_h2, R.string.help_h3, R.string.help_h4}) {
            ArrayList<View> found = new ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(heading), View.FIND_VIEWS_WITH_TEXT);
            // Only the first match is checked, and isShown needs it and every ancestor visible.
            assertTrue(activity.getString(heading), !found.isEmpty() && found.get(0).isShown());
        }
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("Help Screen")));
    }
}
