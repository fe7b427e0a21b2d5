/*
 * Gives each grid cell horizontal insets so that the outer edges get space, each gap between
 * columns gets spacing, and every column gives up the same total width; each cell also gets a top
 * inset. Offsets are set only under a GridLayoutManager; otherwise the base call decides them.
 */
package app.framework.common.ui.library.folder;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.DensityUtils;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            // Column index from the adapter position, treating every item as one span wide; e.g.
            // position 7 with 3 spans is column 1.
            int position = recyclerView.getChildAdapterPosition(view) % spanCount;

            float spacing = DensityUtils.dpToPx(16.0F);
            float space = DensityUtils.dpToPx(16.0F);
            // Horizontal spacing of a whole row, shared evenly between its columns
            float rowSpacing = (spanCount - 1) * spacing + 2.0F * space;
            // With 3 spans and dpToPx(16) = 32, rowSpacing is 128, so each column gives up about
            // 42.67. Column 0 gets left 32 and right 10, column 1 gets 21 and 21, and column 2
            // gets 10 and 32. Each column's insets sum to 42 after truncation, and each gap
            // between columns is 31 against 32 unrounded.
            rect.left = (int) ((spacing - rowSpacing / spanCount) * position + space);
            rect.right = (int) ((position + 1) * rowSpacing / spanCount - position * spacing - space);
            rect.top = (int) DensityUtils.dpToPx(16.0F);
        }
    }
}
