/*
 * Checks the report screen's submit, close and back paths through the toasts it shows and the
 * intents it queues. The first submit has no reason picked, so a warning toast appears and nothing
 * starts. Then each of the eight reasons is picked on a fresh screen and submitted, expecting the
 * success toast and the server list. The last of those screens is reused for close and back.
 */
package com.sylavan.videochat.livevideochatapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.sylavan.videochat.livevideochatapp.activities.LIVE_ServerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The report screen: submit needs one of the eight reasons; submit, close and back open the servers. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    /**
     * The full class name, compared with each started intent's component.
     */
    private static final String SERVERS = LIVE_ServerActivity.class.getName();

    @Test
    public void submitNeedsAReasonAndEachOpensTheServers() {
        Activity report = Robolectric.buildActivity(LIVE_ReportActivity.class).setup().get();
        report.findViewById(R.id.submit).performClick();
        assertEquals("Please select any one ....?", ShadowToast.getTextOfLatestToast());
        // The null shows that submitting without a reason starts no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        int[] reasons = {R.id.rad1, R.id.rad2, R.id.rad3, R.id.rad4, R.id.rad5, R.id.rad6, R.id.rad7, R.id.rad8};
        for (int reason : reasons) {
            // A fresh screen for each reason, so no earlier pick carries over.
            report = Robolectric.buildActivity(LIVE_ReportActivity.class).setup().get();
            report.findViewById(reason).performClick();
            report.findViewById(R.id.submit).performClick();
            assertEquals("Report Successfull Submited", ShadowToast.getTextOfLatestToast());
            assertEquals(SERVERS, AppRun.nextStarted(1000).getComponent().getClassName());
        }
        report.findViewById(R.id.btn_close).performClick();
        assertEquals(SERVERS, AppRun.nextStarted(1000).getComponent().getClassName());
        report.onBackPressed();
        assertEquals(SERVERS, AppRun.nextStarted(1000).getComponent().getClassName());
    }
}
