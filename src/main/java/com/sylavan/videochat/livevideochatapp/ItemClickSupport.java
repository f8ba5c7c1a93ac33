/*
 * Turns taps on a RecyclerView's children into one callback that carries the adapter position. The
 * constructor registers an attach listener that gives every attached child the shared click
 * listener, and that listener looks up the child's position at tap time. setOnItemClickListener
 * has to be called before the first tap.
 */
package com.sylavan.videochat.livevideochatapp;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/*
* this class reports taps on the items of a RecyclerView with their adapter position
* */

public class ItemClickSupport {
    private final RecyclerView recyclerView;
    private ItemClickListener itemClickListener;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position is looked up on each tap rather than stored, so it stays right after
            // items move; a child without a known adapter position passes RecyclerView.NO_POSITION
            // (-1) through as is.
            itemClickListener.onItemClicked(recyclerView, recyclerView.getChildAdapterPosition(v), v);
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // The listener is set on every attach because recycled views are attached again,
                // and it replaces any click listener the adapter put on the item view.
                view.setOnClickListener(onClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /**
     * Each call makes a new instance and registers one more attach listener on the RecyclerView.
     */
    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        return new ItemClickSupport(recyclerView);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
