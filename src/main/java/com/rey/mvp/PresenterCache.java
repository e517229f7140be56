/*
 * Declares a store that hands out integer ids and keeps presenters under them, typed on lookup.
 */
package com.rey.mvp;

public interface PresenterCache {
    /**
     * 产生唯一标识
     */
    int generatePresenterId();

    /**
     * 通过TAG保存Presenter
     */
    void setPresenter(int presenterTag, Presenter presenter);

    /**
     * 通过TAG获取Presenter
     */
    <P extends Presenter> P getPresenter(int presenterTag);
}
