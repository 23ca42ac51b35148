/*
 * Lazy MVP fragment using TmBasePresenter. setUserVisibleHint stores the new visibility and then
 * calls lazyLoad for either value, true or false. isViewPrepared is reset in onDestroyView before
 * the superclass unbinds the views.
 */
package com.dtk.lib_base.mvp;

/**
 * 懒加载的 MVP fragment：页面对用户可见且视图已就绪时才加载数据
 */
public abstract class BaseMvpLazyFragment extends BaseMvpFragment<TmBasePresenter> {

    protected boolean isVisibleToUser;
    protected boolean isViewPrepared;

    protected abstract void lazyLoad();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        lazyLoad();
    }

    public void showError(Throwable error) {
    }

    @Override
    public void onDestroyView() {
        isViewPrepared = false;
        super.onDestroyView();
    }
}
