/*
 * Base for screens that pair a presenter with a generated view binding. onCreate runs a fixed
 * sequence: portrait lock, saved-state hook, status-bar setup, reflective inflation of binding
 * type B, presenter creation and attachment, the subclass hooks initView and initData, back-button
 * wiring, and a listener that logs the user out on an "auth_failed" event. showLoading and
 * hideLoading share a request counter, so overlapping requests keep one dialog open until the last
 * one finishes. onResume and onPause set the flag that gates showing the dialog, and onDestroy
 * cancels and detaches the presenter.
 */
package com.talteto.cloudfactory.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import cn.jpush.android.api.JPushInterface;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.entity.UserRepository;
import com.talteto.cloudfactory.ui.login.LoginDirectActivity;
import com.talteto.cloudfactory.utils.event.LiveBus;
import com.talteto.cloudfactory.widget.dialog.MyLoadingDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.RxTool;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Random;

public abstract class BaseActivity<P extends IPresenter, B extends ViewBinding>
    extends RxAppCompatActivity implements IBaseView {

  /**
   * Never reassigned here, so getOrientation returns true unless a subclass overrides it.
   */
  private boolean IS_ORIENTATION_PORTRAIT = true; //设置是否允许旋转屏幕
  //把对应的presetner 子 类 new 出来 ,此处奥妙在于多态
  public P mPresenter;
  /**
   * Assigned by reflection in onCreate; it stays null, and no content view is set, if the generic
   * superclass is not parameterized or inflation throws.
   */
  public B mBinding;
  //默认的loadingdialog
  private MyLoadingDialog myLoadingDialog;

  protected BaseActivity mActivity;

  /**
   * True between onResume and onPause; showLoading does nothing while it is false.
   */
  private boolean mActivityIsActive;

  /**
   * Number of showLoading calls not yet matched by hideLoading; the dialog opens when the count
   * becomes 1 and closes when it drops to 0.
   */
  private int mRequestCount;
  protected UserRepository userRepository;

  /**
   * 初始化view
   */
  protected abstract void initView();

  /**
   * 处理被系统回收之后的数据保存
   */
  protected void dealFirstSaveInstance(Bundle savedInstanceState) {
  }

  /**
   * 初始化数据
   */
  protected abstract void initData();

  /**
   * 初始化Presenter
   */
  protected abstract P getPresenter();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getOrientation()) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } //设置是否允许旋转屏幕
    dealFirstSaveInstance(savedInstanceState);//处理app被系统回收之后的数据
    // With getImmersion true (the default), the status bar uses dark icons and content is fitted
    // to system windows; false keeps ImmersionBar's plain setup.
    if (getImmersion()) {
      ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).init();
    } else {
      ImmersionBar.with(this).init();
    }
    //viewbinding
    Type superclass = getClass().getGenericSuperclass();
    // Index 1 is B only when the runtime class directly extends BaseActivity with concrete type
    // arguments; for a deeper subclass, getGenericSuperclass describes the intermediate class
    // instead.
    if (superclass instanceof ParameterizedType) {
      Class<B> aClass = (Class<B>) ((ParameterizedType) superclass).getActualTypeArguments()[1];
      try {
        // Generated ViewBinding classes expose a static inflate(LayoutInflater), hence the null
        // receiver passed to invoke.
        Method method = aClass.getMethod("inflate", LayoutInflater.class);
        mBinding = (B) method.invoke(null, getLayoutInflater());
        setContentView(mBinding.getRoot());
      } catch (NoSuchMethodException e) {
        e.printStackTrace();
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      }
    }
    this.mActivity = this;

    userRepository = new UserRepository(this.getApplication());
    // The presenter is created and attached before initView and initData, so those hooks can use
    // it; getPresenter must not return null, because attachView is called on the result.
    mPresenter = getPresenter();
    myLoadingDialog = new MyLoadingDialog(this);
    mPresenter.attachView(this, this);
    //初始化组件，交由子类
    initView();
    //初始化数据
    initData();
    //将activity放到集合中
    RxActivityTool.addActivity(this);
    // Only layouts containing a view with id icon_back get this handler; clicks that
    // RxTool.isFastClick(2000) flags are dropped.
    if (findViewById(R.id.icon_back) != null) {
      findViewById(R.id.icon_back).setOnClickListener(v -> {
        if (!RxTool.isFastClick(2000)) {
          RxActivityTool.finishActivity();
        }
      });
    }

    // On an auth_failed event this deletes the stored user and asks JPush to remove the alias,
    // using a random sequence number from 0 to 99999. It then clears the is_showDialog flag and
    // opens LoginDirectActivity while finishing the tracked activities.
    LiveBus.getInstance().with("auth_failed", Integer.class).observe(this, integer -> {
      userRepository.delete();
      JPushInterface.deleteAlias(this, new Random().nextInt(100000));

      RxSPTool.putBoolean(this, "is_showDialog", false);
      RxActivityTool.skipActivityAndFinishAll(this, LoginDirectActivity.class);
    });
  }

  @Override
  public Drawable drawable(int id) {
    return ContextCompat.getDrawable(this, id);
  }

  @Override
  public int color(int id) {
    return ContextCompat.getColor(this, id);
  }

  @Override
  public void showLoading() {
    // Example: two overlapping requests take the count to 1, which shows the dialog, then to 2;
    // the first hideLoading drops it to 1, and the second closes the dialog and resets the count
    // to 0.
    if (mActivityIsActive && !isFinishing()) {
      if (myLoadingDialog != null && mRequestCount <= 0) {
        mRequestCount = 1;
        myLoadingDialog.showDialog();
      } else {
        mRequestCount++;
      }
    }
  }

  @Override
  public void hideLoading() {
    if (!isFinishing()) {
      if (mRequestCount <= 1) {
        mRequestCount = 0;
        myLoadingDialog.closeDialog();
      } else {
        mRequestCount--;
      }
    }
  }

  /**
   * 设置沉浸状态栏
   */
  public boolean getImmersion() {
    return true;//默认有
  }

  public boolean getOrientation() {
    return IS_ORIENTATION_PORTRAIT;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Reinitialises with default options, without the dark-font and fitsSystemWindows settings
    // that onCreate applies when getImmersion is true.
    ImmersionBar.with(this).init();
  }

  @Override
  protected void onResume() {
    mActivityIsActive = true;
    super.onResume();
  }

  @Override
  protected void onPause() {
    mActivityIsActive = false;
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    RxActivityTool.removeActivity(this);
    mPresenter.cancelRequest();//停掉所有请求
    mPresenter.detachView();//释放Presenter
    myLoadingDialog.closeDialog();//隐藏加载框
  }

}
