package com.rey.mvp;

/**
 * V is the view passed to onAttachView. S is the ViewState type passed to onCreate.
 */
public interface Presenter<V, S extends ViewState> {

    /**
     * 在Presenter创建时调用
     *
     * @param state Presenter对应的ViewState
     */
    void onCreate(S state);

    /**
     * 在Presenter销毁的时候，释放资源
     */
    void onDestroy();

    /**
     * 通知Presenter，给 View 绑定View实例
     *
     * @param view 绑定的View实例
     */
    void onAttachView(V view);

    /**
     * 通知Presenter，解除与View实例的绑定
     */
    void onDetachView();

    /**
     * 表示一个Activity或Fragment可见
     */
    void onViewVisible();

    /**
     * 表示一个Activity或Fragment不可见
     */
    void onViewHide();
}
