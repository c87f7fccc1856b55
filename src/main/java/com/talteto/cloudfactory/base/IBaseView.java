/*
 * Contract a presenter's view meets: a lifecycle owner that resolves drawable and color resources
 * and toggles a loading indicator.
 */
package com.talteto.cloudfactory.base;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.lifecycle.LifecycleOwner;

public interface IBaseView extends LifecycleOwner {

  Drawable drawable(@DrawableRes int id);

  int color(@ColorRes int id);


  /**
   * 显示加载状态
   */
  void showLoading();

  /**
   * 隐藏加载状态
   */
  void hideLoading();
}
