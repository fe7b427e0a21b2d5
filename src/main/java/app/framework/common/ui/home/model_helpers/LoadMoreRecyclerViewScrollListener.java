package app.framework.common.ui.home.model_helpers;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Asks for the next page (fetchMoreData) when the list is scrolled to within a few items of its
 * end, unless a page is already loading (setIsLoadMore) or there is no more data
 * (setHasMoreData(false)).
 */
public abstract class LoadMoreRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    // How many items before the end the next page is asked for.
    private static final int VISIBLE_THRESHOLD = 3;

    private final RecyclerView.LayoutManager layoutManager;
    private boolean isLoadMore = false;
    private boolean hasMoreData = true;

    public LoadMoreRecyclerViewScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    public boolean getHasMoreData() {
        return hasMoreData;
    }

    public abstract void fetchMoreData();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy < 0 && dx == 0 || isLoadMore || !hasMoreData) {
            return;
        }
        int total = layoutManager.getItemCount();
        if (total == 0) {
            return;
        }
        if (lastVisibleItemPosition() + VISIBLE_THRESHOLD >= total) {
            fetchMoreData();
        }
    }

    private int lastVisibleItemPosition() {
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = 0;
            for (int position : last) {
                max = Math.max(max, position);
            }
            return max;
        }
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        return 0;
    }
}
