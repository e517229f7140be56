package com.rey.mvp;

/**
 * Supplies two separate caches, one for presenters and one for view states.
 */
public interface CacheFactory {
    /**
     * 获取 Presenter 缓存实例
     */
    PresenterCache getPresenterCache();

    /**
     * 获取 ViewState 缓存实例
     */
    ViewStateCache getViewStateCache();
}
