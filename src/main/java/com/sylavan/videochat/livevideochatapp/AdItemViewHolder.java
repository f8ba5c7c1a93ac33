/*
 * Caches the icon and name views of one grid item, found once when the holder is made, so that
 * binding a recycled item needs no further lookups.
 */
package com.sylavan.videochat.livevideochatapp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/*
* this class holds the icon and name views of one promoted app in the start and exit grids
* */

public class AdItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView appicon;
    public TextView appname;

    /**
     * Either lookup yields null if the inflated item layout lacks that id.
     */
    public AdItemViewHolder(View itemView) {
        super(itemView);
        appicon = itemView.findViewById(R.id.appicon);
        appname = itemView.findViewById(R.id.appname);
    }
}
