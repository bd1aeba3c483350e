/*
 * The view is its own scroll listener. onScroll asks the load-more listener once the last row
 * shows, and the loading flag set from the answer blocks further requests until loadMoreCompleat
 * clears it and removes the footer.
 */
package com.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * ListView that asks its OnLoadMoreListener for more when the last row comes into view, and shows
 * a loading footer while the listener said more is coming, until loadMoreCompleat.
 */
public class EndlessListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        boolean onLoadMore();
    }

    private OnLoadMoreListener loadMoreListener;
    private final View footer;
    private boolean loading = false;

    public EndlessListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new ProgressBar(context);
        // A ListView keeps one scroll listener, so another setOnScrollListener call on this view
        // would replace this one and stop load-more.
        setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void loadMoreCompleat() {
        loading = false;
        removeFooterView(footer);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With 10 rows scrolled past, 5 visible and 15 in all, 10 + 5 is not below 15, so the
        // listener is asked; an empty list never asks.
        if (loadMoreListener == null || loading || totalItemCount == 0
                || firstVisibleItem + visibleItemCount < totalItemCount) {
            return;
        }
        loading = loadMoreListener.onLoadMore();
        if (loading) {
            addFooterView(footer);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
