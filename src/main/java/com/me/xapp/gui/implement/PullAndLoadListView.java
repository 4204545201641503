/*
 * Extends the pull-to-refresh list with a load-more indicator at the bottom. Each constructor
 * inflates a footer layout and finds its progress bar. onScroll first runs the parent's handling,
 * then shows that bar and sets a loading flag when the user scrolls to the last row. None of this
 * happens unless a LoadMoreListener is set.
 */
package com.me.xapp.gui.implement;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.me.xapp.product.xface2.R;

public class PullAndLoadListView extends PullToRefreshListView
{
	public interface LoadMoreListener
	{
	}
	
	private RelativeLayout footerView;
	private ProgressBar loadMoreProgressBar;
	
	/**
	 * Stops the indicator from being shown again while a load is marked as running.
	 */
	private boolean isLoading = false;	
	
	private LoadMoreListener loadMoreListener;
	
	public PullAndLoadListView(Context context, AttributeSet set)
	{
		super(context, set);
		this.setupFooter();
	}

	public PullAndLoadListView(Context context)
	{
		super(context);
		this.setupFooter();
	}
	
    public PullAndLoadListView(Context context, AttributeSet attrs,	int defStyle)
	{
		super(context, attrs, defStyle);
		this.setupFooter();
	}
    
    private void setupFooter()
    {
    	this.footerView  = (RelativeLayout)inflater.inflate(R.layout.load_more_footer, this, false);
    	this.loadMoreProgressBar = (ProgressBar)footerView.findViewById(R.id.load_more_progressBar);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		
		if (null == loadMoreListener)
		{
			return;
		}
		
		// When every row fits on screen there is nothing further to reach, so the indicator is
		// hidden.
		if (visibleItemCount == totalItemCount) 
		{
			loadMoreProgressBar.setVisibility(GONE);
			return;
		} 
		
		// True when the last visible row is the last item: first 10 plus 5 visible is at least 15
		// total, so true; with 20 total it is false.
		boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;
		
		// 4 is the refreshing state
		if (!isLoading && loadMore && refreshState != 4 && currentScrollState != SCROLL_STATE_IDLE) 
		{
			loadMoreProgressBar.setVisibility(VISIBLE);
			isLoading = true;
			Log.d("PullToRefreshListView", "onLoadMore");
			
			if (null != loadMoreListener)
			{
			}
		}
	}
}
