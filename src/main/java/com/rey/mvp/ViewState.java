package com.rey.mvp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * onSave may return null, but onRestore is declared to take only non-null data.
 */
public interface ViewState {
    String getTag();
    void setTag(String tag);

    /**
     * 当Activity或Fragment被销毁并重建时，恢复数据
     * @param data 需要恢复的数据
     */
    void onRestore(@NonNull String data);

    /**
     * 当Activity或Fragment被销毁时，保存数据
     * @return 需要保存的数据
     */
    @Nullable
    String onSave();

    /**
     * 将ViewState与Presenter绑定
     * @param presenter 要绑定的Presenter
     */
    void onBind(Presenter presenter);

    /**
     * Counterpart of onBind. Implementations decide what the returned boolean means.
     */
    boolean onUnbind(Presenter presenter);
}
