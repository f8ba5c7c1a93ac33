/*
 * Shows the thank-you layout and at once broadcasts LIVE_Start_Activity.ACTION_CLOSE so that a
 * registered start screen can finish. Two seconds later it calls finishAffinity, which finishes
 * this activity and the ones below it in the task that share its affinity.
 */
package com.sylavan.videochat.livevideochatapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/*
* this class thanks the user, closes the start screen through ACTION_CLOSE and then ends the app's task
* */

public class LIVE_ThankyouActivity extends AppCompatActivity {
    /**
     * Two seconds; ExitTest advances the main looper by exactly this much to see the task finish.
     */
    private static final long CLOSE_DELAY_MS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);

        sendBroadcast(new Intent(LIVE_Start_Activity.ACTION_CLOSE));
        // The delayed step is posted on the main looper because finishAffinity must run on the UI
        // thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAffinity();
            }
        }, CLOSE_DELAY_MS);
    }
}
