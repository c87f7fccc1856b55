/*
 * Joins a view binding, a presenter and the hosting activity across the fragment lifecycle.
 * onCreateView builds all three on its first call and hands back the same root afterwards;
 * showLoading and hideLoading pass through to the activity; onDestroy cancels the presenter's
 * requests and then detaches it.
 */
package com.talteto.cloudfactory.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.talteto.cloudfactory.entity.UserRepository;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base fragment for tabs and pages that pair a presenter P with a view binding B, as BaseActivity
 * does for screens. B is found from the second type argument of the direct superclass and inflated
 * by reflection. The view, the presenter, initView and initData are made once per fragment: when a
 * pager destroys the fragment's view and asks again, the same view comes back, so observers
 * registered in initView are not registered twice, and the presenter is attached to it again.
 */
public abstract class BaseFragment<P extends IPresenter, B extends ViewBinding> extends Fragment
    implements IBaseView {

  /**
   * Public so presenters and subclasses read them directly; both stay null until the first
   * onCreateView.
   */
  public P mPresenter;
  public B mBinding;
  /**
   * Made on the first onCreateView from the activity's Application.
   */
  protected UserRepository userRepository;

  /**
   * Called once, after the binding is inflated; a null return throws NullPointerException at the
   * attachView call that follows.
   */
  protected abstract P getPresenter();

  /**
   * Runs after the presenter is attached, so it may use mPresenter and mBinding; runs once per
   * fragment instance.
   */
  protected abstract void initView();

  protected abstract void initData();

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // A non-null binding means this is a repeat call, so the old root is returned instead of
    // inflating a new one.
    if (mBinding != null) {
      // A view can have only one parent; removing it from its old container avoids
      // IllegalStateException when it is added again.
      if (mBinding.getRoot().getParent() instanceof ViewGroup) {
        ((ViewGroup) mBinding.getRoot().getParent()).removeView(mBinding.getRoot());
      }
      // Added again after onDestroy detached it: the presenter serves this fragment once more.
      mPresenter.attachView(this, getContext());
      return mBinding.getRoot();
    }
    // Only the direct superclass is read: for a subclass of a concrete BaseFragment subclass it
    // carries no type arguments, so mBinding stays null and initView sees null.
    Type superclass = getClass().getGenericSuperclass();
    if (superclass instanceof ParameterizedType) {
      // Index 1 is B; for example, FooFragment extends BaseFragment<FooPresenter,
      // FragmentFooBinding> yields FragmentFooBinding.class.
      Class<B> aClass = (Class<B>) ((ParameterizedType) superclass).getActualTypeArguments()[1];
      try {
        // Generated bindings have a static inflate(LayoutInflater, ViewGroup, boolean); the target
        // is null because the method is static, and false leaves attaching the root to the
        // FragmentManager.
        Method method = aClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
        mBinding = (B) method.invoke(null, inflater, container, false);
      } catch (NoSuchMethodException e) {
        // Failures are only printed; mBinding stays null and the fragment goes on with no view.
        e.printStackTrace();
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      }
    }
    // requireActivity throws IllegalStateException when the fragment is detached; onCreateView
    // runs only while attached.
    userRepository = new UserRepository(requireActivity().getApplication());
    mPresenter = getPresenter();
    mPresenter.attachView(this, getContext());
    initView();
    initData();
    // Null when inflation failed, so the fragment then shows nothing.
    return mBinding == null ? null : mBinding.getRoot();
  }

  @Override
  public Drawable drawable(int id) {
    // requireContext throws once detached, so call these only while attached.
    return ContextCompat.getDrawable(requireContext(), id);
  }

  @Override
  public int color(int id) {
    return ContextCompat.getColor(requireContext(), id);
  }

  /** The hosting BaseActivity shows its loading dialog; other hosts show none. */
  @Override
  public void showLoading() {
    if (getActivity() instanceof IBaseView) {
      ((IBaseView) getActivity()).showLoading();
    }
  }

  @Override
  public void hideLoading() {
    // Does nothing when detached, because getActivity is then null and the instanceof test fails.
    if (getActivity() instanceof IBaseView) {
      ((IBaseView) getActivity()).hideLoading();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null if onCreateView never ran, for example for a fragment destroyed before its view was
    // made.
    if (mPresenter != null) {
      // Cancel comes before detach: cancelRequest uses mView as the OkGo tag and detachView clears
      // it, so the reverse order would cancel nothing.
      mPresenter.cancelRequest();
      mPresenter.detachView();
    }
  }
}
