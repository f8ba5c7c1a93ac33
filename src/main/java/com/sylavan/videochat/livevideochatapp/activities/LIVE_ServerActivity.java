/*
 * Lists ten numbered server rows and opens LIVE_VideoActivity for the tapped one, passing the
 * row's 1-based number as the "count" extra.
 */
package com.sylavan.videochat.livevideochatapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.sylavan.videochat.livevideochatapp.R;

import java.util.ArrayList;

/*
* this class lists ten servers; server N opens LIVE_VideoActivity with "count" N, which plays videopathN
* */

public class LIVE_ServerActivity extends AppCompatActivity {
    ListView lvServer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);

        ArrayList<String> servers = new ArrayList<String>();
        // The loop runs from 1 to 10 inclusive, so each label shows the same number that its row
        // sends; R.string.server_name takes that number as a format argument.
        for (int i = 1; i <= 10; i++) {
            servers.add(getString(R.string.server_name, i));
        }
        lvServer = findViewById(R.id.lvServer);
        lvServer.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, servers));
        lvServer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(LIVE_ServerActivity.this, LIVE_VideoActivity.class);
                // position is 0-based, so the first row sends 1 and the tenth sends 10; without
                // the +1, every row would send a number one lower than its label.
                i.putExtra("count", position + 1);
                startActivity(i);
            }
        });
    }
}
