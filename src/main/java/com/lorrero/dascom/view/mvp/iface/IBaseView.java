package com.lorrero.dascom.view.mvp.iface;

/**
 * T is the presenter type this view is bound to.
 */
public interface IBaseView<T> {
    /**
     * View 中 持有 Present 的引用，实现View 和 Present 互相持有的目的
     *
     * @param presenter
     */
    void setPresenter(T presenter);
}
