/*
 * Fragment for a product question's detail page that, as it stands, only inflates
 * fragment_goods_qe_details, with a plain BasePresenter and an empty initView, so it binds no
 * views and loads no data. newInstance stores the product id under "tbID", but nothing in this
 * class reads it back. Like the other fragments here, it casts its context to
 * GoodsDetailsCommentsActivity while attached and drops it on detach.
 */
package com.obteria.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.dataoke.shoppingguide.app363416.R;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;

public class FragmentGoodsQuestionDetail extends BaseMvpFragment {
    public static String tbIdArgKey = "tbID";
    private GoodsDetailsCommentsActivity host;

    /**
     * The id goes into the arguments Bundle so that it survives re-creation by Android.
     */
    public static FragmentGoodsQuestionDetail newInstance(@NonNull String tbId) {

        FragmentGoodsQuestionDetail fragment = new FragmentGoodsQuestionDetail();
        Bundle bundle = new Bundle();
        bundle.putString(tbIdArgKey, tbId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity of any other type makes this cast throw a ClassCastException.
        host = (GoodsDetailsCommentsActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        host = (GoodsDetailsCommentsActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    @Override
    protected BasePresenter createPresenter() {
        // A generic presenter, since this fragment has no contract view to drive.
        return new BasePresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_qe_details;
    }

    @Override
    protected void initView(View view) {

    }
}
