package com.helper;

import android.widget.AbsListView;

/**
 * Asks for the next page once the scroll comes within visibleThreshold items of the end, and asks
 * again only after more items have arrived.
 */
public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {
    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    /**
     * Starts true so the first batch of items counts as page 1 without a request.
     */
    private boolean loading = true;

    public abstract void onLoadMore(int page, int totalItemsCount);

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Until the count grows past the last one seen, nothing more is asked for; an answer that
        // adds no items ends the paging.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
            currentPage++;
        }
        // With 20 items, 8 visible from item 8: 8 + 8 + 5 = 21 >= 20, so page 2 is asked for.
        if (!loading && firstVisibleItem + visibleItemCount + visibleThreshold >= totalItemCount) {
            loading = true;
            onLoadMore(currentPage + 1, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
