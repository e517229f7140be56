/*
 * Declares a cache of view states looked up by string tag, with save, restore and removal calls.
 */
package com.rey.mvp;

public interface ViewStateCache {


    <S extends ViewState> S getViewState(String viewStateTag);

    void addViewState(ViewState viewState);

    void saveViewStateData(ViewState viewState);

    void restoreViewStateData(ViewState viewState);

    void removeViewState(ViewState viewState);

}
