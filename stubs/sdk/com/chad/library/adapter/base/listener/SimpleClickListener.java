/*
 * onInterceptTouchEvent builds a GestureDetector for the RecyclerView, rebuilding it when another
 * RecyclerView calls, and returns false so touches still reach the rows. Single taps and long
 * presses go to dispatch, which finds the row under the touch and skips header, loading, footer
 * and empty rows. It tries each registered child id first, then falls back to the item callbacks,
 * with the header count subtracted from the position.
 */
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's SimpleClickListener (not served): an
 * OnItemTouchListener added with RecyclerView.addOnItemTouchListener that turns taps and long
 * presses on a BaseQuickAdapter's rows into item clicks, or item-child clicks when the tap lands on
 * a view the row registered with BaseViewHolder.addOnClickListener. Positions exclude the header.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv || gestureDetector == null) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureListener());
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(e);
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);

    private boolean inRangeOfView(View view, MotionEvent e) {
        if (view.getVisibility() != View.VISIBLE || !view.isEnabled()) {
            return false;
        }
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        recyclerView.offsetDescendantRectToMyCoords(view, rect);
        return rect.contains((int) e.getX(), (int) e.getY());
    }

    private boolean dispatch(MotionEvent e, boolean longPress) {
        if (recyclerView == null) {
            return false;
        }
        View pressedView = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (pressedView == null) {
            return false;
        }
        RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(pressedView);
        int type = vh.getItemViewType();
        if (type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.LOADING_VIEW
                || type == BaseQuickAdapter.FOOTER_VIEW || type == BaseQuickAdapter.EMPTY_VIEW) {
            return false;
        }
        BaseQuickAdapter adapter = recyclerView.getAdapter() instanceof BaseQuickAdapter
                ? (BaseQuickAdapter) recyclerView.getAdapter() : null;
        int layoutPosition = vh.getLayoutPosition();
        if (layoutPosition == RecyclerView.NO_POSITION) {
            return false;
        }
        int position = layoutPosition - (adapter == null ? 0 : adapter.getHeaderLayoutCount());
        if (vh instanceof BaseViewHolder) {
            for (Integer childId : ((BaseViewHolder) vh).getChildClickViewIds()) {
                View childView = pressedView.findViewById(childId);
                if (childView != null && inRangeOfView(childView, e)) {
                    if (longPress) {
                        onItemChildLongClick(adapter, childView, position);
                    } else {
                        onItemChildClick(adapter, childView, position);
                    }
                    return true;
                }
            }
        }
        if (longPress) {
            onItemLongClick(adapter, pressedView, position);
        } else {
            onItemClick(adapter, pressedView, position);
        }
        return true;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return dispatch(e, false);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            dispatch(e, true);
        }
    }
}
