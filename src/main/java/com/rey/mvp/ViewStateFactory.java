/*
 * Supplies a view state tag and builds new instances annotated non-null.
 */
package com.rey.mvp;

import android.support.annotation.NonNull;

public interface ViewStateFactory<S extends ViewState> {
    String getViewStateTag();

    @NonNull
    S createViewState();
}
