/*
 * Base presenter contract: each presenter supplies a start hook.
 */
package com.lorrero.dascom.view.mvp.iface;

public interface IBasePresenter {
    void start();
}
