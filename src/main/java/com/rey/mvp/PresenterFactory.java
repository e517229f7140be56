/*
 * Creates presenters of type P; each result is annotated non-null.
 */
package com.rey.mvp;

import android.support.annotation.NonNull;

public interface PresenterFactory<P extends Presenter> {
    @NonNull
    P createPresenter();
}
