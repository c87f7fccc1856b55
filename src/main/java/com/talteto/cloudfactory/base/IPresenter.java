/*
 * Keeps a view and its context only between attachView and detachView; the view also serves as the
 * tag under which OkGo cancels that view's requests.
 */
package com.talteto.cloudfactory.base;

import android.content.Context;

import com.lzy.okgo.OkGo;

/**
 * Base of every presenter: holds its view V between attachView and detachView. CallBackOption tags
 * each request with the view it was bound to, so cancelRequest can cancel the view's requests.
 */
public abstract class IPresenter<V extends IBaseView> {
  /**
   * Public, so subclasses read it directly; null before attachView and after detachView.
   */
  public V mView;
  private Context context;

  public void attachView(V view, Context context) {
    this.mView = view;
    this.context = context;
  }

  /**
   * Called after cancelRequest when the view is destroyed; CallBackOption delivers nothing to a
   * destroyed view, so no request's result reads the null view.
   */
  public void detachView() {
    this.mView = null;
    this.context = null;
  }

  public void cancelRequest() {
    // Once the view is gone nothing is cancelled, since there is no tag left to cancel by.
    if (mView != null) {
      OkGo.getInstance().cancelTag(mView);
    }
  }

  public Context getContext() {
    return context;
  }
}
