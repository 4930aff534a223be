/*
 * Adds a top offset of topPadding pixels above the first item of a RecyclerView and no offset
 * above any other item.
 */
package com.ixvoro.live.girlmobilenumber.Classes;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EdgeDecorator extends RecyclerView.ItemDecoration {

    private final int topPadding;

    public EdgeDecorator(int topPadding) {
        this.topPadding = topPadding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int firstItemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        // The position is the view's layout position, and every other position leaves outRect as
        // it was passed in.
        if (firstItemPosition == 0)
            outRect.set(0, topPadding, 0, 0);
    }
}
