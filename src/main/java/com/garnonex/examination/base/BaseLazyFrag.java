/*
 * Lazy-loading fragment base: subclasses give a layout id through setContentView(), and getData()
 * runs once, at the first moment all of the preconditions hold together.
 */
package com.garnonex.examination.base;

/************************************************************
 功能描述 : 懒加载 Fragment 基类：setContentView() 给出布局，根布局创建后 initView(View)，
 第一次对用户可见（可见提示为真且已 resume）时才调用一次 getData()
 *************************************************************/
public abstract class BaseLazyFrag extends BaseFrag {

    private boolean isPrepared;
    private boolean isLoaded;

    @Override
    protected int getLayoutId() {
        return setContentView();
    }

    /** 根布局创建、initView(View) 之后由 BaseFrag 调用 */
    @Override
    public void initData() {
        // Marks the view as built; a visible hint that arrived before this point is picked up by
        // the lazyLoad call here.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    private void lazyLoad() {
        // All four must hold: the view is built, nothing was loaded yet, the fragment is resumed
        // and it is the visible page. isLoaded then makes getData one-shot per instance.
        if (isPrepared && !isLoaded && isResumed() && getUserVisibleHint()) {
            isLoaded = true;
            getData();
        }
    }

    /** 布局 id（不是 Activity.setContentView） */
    protected abstract int setContentView();

    protected abstract void getData();
}
