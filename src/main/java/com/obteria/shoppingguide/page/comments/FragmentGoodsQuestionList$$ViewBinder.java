/*
 * Binds the load status view, swipe layout and list of FragmentGoodsQuestionList from its layout
 * into the fragment's fields, and nulls them on unbind. The ids are the same as in the comments
 * binder, because both fragments inflate the same layout. findRequiredView fails at bind time with
 * the quoted field name if any of these ids is missing.
 */
package com.obteria.shoppingguide.page.comments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app363416.R;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class FragmentGoodsQuestionList$$ViewBinder<T extends FragmentGoodsQuestionList> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.load_status_view, "field 'load_status_view'");
        target.load_status_view = finder.castView(view, R.id.load_status_view, "field 'load_status_view'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
        target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields stops the fragment from keeping the views after its layout is torn
        // down.
        target.load_status_view = null;
        target.swipeToLoadLayout = null;
        target.swipeTarget = null;
    }
}
