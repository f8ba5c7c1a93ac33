/*
 * Second start screen whose only action is its start button, which opens LIVE_HomeActivity; this
 * screen is not finished, so it stays in the back stack beneath the home screen.
 */
package com.sylavan.videochat.livevideochatapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.sylavan.videochat.livevideochatapp.activities.LIVE_HomeActivity;

/*
* this class is the second start screen: its start button opens LIVE_HomeActivity
* */

public class LIVE_Start_ActivityTWO extends AppCompatActivity {
    Button btnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_two);

        btnStart = findViewById(R.id.btnStart);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LIVE_Start_ActivityTWO.this, LIVE_HomeActivity.class));
            }
        });
    }
}
