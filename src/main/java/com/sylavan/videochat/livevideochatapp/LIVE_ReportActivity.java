/*
 * Shows eight radio-button report reasons and navigates to LIVE_ServerActivity when the user
 * submits a choice, taps close or presses back. Submitting with nothing checked only shows a toast
 * and stays on the screen. Any checked button counts, and which one is checked is not inspected.
 */
package com.sylavan.videochat.livevideochatapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sylavan.videochat.livevideochatapp.activities.LIVE_ServerActivity;

/*
* this class lets the user pick a report reason and submit it
* */

public class LIVE_ReportActivity extends AppCompatActivity {
    RadioButton btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8;
    ImageView submit,btn_close;

    /**
     * super is not called, so this activity is not finished. A new LIVE_ServerActivity is started
     * on top of it instead.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(LIVE_ReportActivity.this, LIVE_ServerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        btn1 = findViewById(R.id.rad1);
        btn2 = findViewById(R.id.rad2);
        btn3 = findViewById(R.id.rad3);
        btn4 = findViewById(R.id.rad4);
        btn5 = findViewById(R.id.rad5);
        btn6 = findViewById(R.id.rad6);
        btn7 = findViewById(R.id.rad7);
        btn8 = findViewById(R.id.rad8);

        submit = findViewById(R.id.submit);
        btn_close = findViewById(R.id.btn_close);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check passes if at least one of the eight buttons is checked. For example,
                // with only rad5 checked, the success toast is shown and navigation follows.
                if (!(btn1.isChecked() || btn2.isChecked() || btn3.isChecked() || btn4.isChecked() || btn5.isChecked() || btn6
                        .isChecked() || btn7.isChecked() || btn8.isChecked())) {
                    Toast.makeText(getApplicationContext(), "Please select any one ....?", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Report Successfull Submited", Toast.LENGTH_LONG).show();
                    Intent i = new Intent(LIVE_ReportActivity.this, LIVE_ServerActivity.class);
                    startActivity(i);
                }
            }
        });
        // Close skips validation and leads to the same destination as a successful submit.
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent i = new Intent(LIVE_ReportActivity.this, LIVE_ServerActivity.class);
                    startActivity(i);
            }
        });
    }

    public void onRadioButtonClicked(View view) {
        ((RadioButton) view).isChecked();
        view.getId();
        Toast.makeText(getApplicationContext(), "Report Successfull Submited", Toast.LENGTH_LONG);
    }
}
