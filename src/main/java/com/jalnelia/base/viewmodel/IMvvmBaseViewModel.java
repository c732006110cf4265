/*
 * Declares how a view model with view type V attaches, detaches, returns and checks its view.
 */
package com.jalnelia.base.viewmodel;

public interface IMvvmBaseViewModel<V> {

    boolean isUIAttached();

    V getPageView();

    void attachUI(V view);

    void detachUI();
}
