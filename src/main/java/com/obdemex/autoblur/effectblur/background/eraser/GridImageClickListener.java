/*
 * Click handler bound to one cell of the creations grid.
 */
package com.obdemex.autoblur.effectblur.background.eraser;

import android.content.Intent;
import android.view.View;

/**
 * Opens Activity_Share with the tapped creation's path.
 */
class GridImageClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    /**
     * position is fixed at construction, so a new listener is needed whenever a cell view shows
     * another item.
     */
    private final int position;

    GridImageClickListener(ImageGridAdapter imageGridAdapter, int index) {
        this.adapter = imageGridAdapter;
        this.position = index;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, Activity_Share.class);
        // The cast expects paths to hold Strings at this index.
        intent.putExtra("path", (String) this.adapter.paths.get(this.position));
        this.adapter.activity.startActivity(intent);
    }
}
