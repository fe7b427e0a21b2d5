/*
 * Forwards only item long presses to onSimpleItemLongClick; taps and child-view clicks are
 * ignored.
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's listener.OnItemLongClickListener (not served): a
 * SimpleClickListener (RecyclerView.addOnItemTouchListener) that reports an item long press to onSimpleItemLongClick.
 */
public abstract class OnItemLongClickListener extends SimpleClickListener {
    @Override
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemLongClick(adapter, view, position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public abstract void onSimpleItemLongClick(BaseQuickAdapter adapter, View view, int position);
}
