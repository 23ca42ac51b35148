/*
 * Copies three views from an inflated layout into a snap-up list fragment's fields and clears them
 * again on unbind. Each required lookup fails with a message naming the field if its id is absent,
 * and the cast makes the found view match the field's type.
 */
package com.obteria.shoppingguide.page.rank;

import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class SnapUpListFragment$$ViewBinder<T extends SnapUpListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'");
    target.loadStatusView = finder.castView(view, R.id.load_status_view, "field 'loadStatusView'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    // The generic swipe_target id is the one bound to recyclerGoodsList.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
    target.recyclerGoodsList = finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
  }

  @Override
  public void unbind(T target) {
    // Nulling all three fields releases the views so the fragment stops referencing a destroyed
    // layout.
    target.loadStatusView = null;
    target.swipeToLoadLayout = null;
    target.recyclerGoodsList = null;
  }
}
