/*
 * Sets up the whole process in two stages: refresh-layout defaults are installed when the class
 * loads, then three libraries are initialised in onCreate.
 */
package com.talteto.cloudfactory;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tamsiree.rxkit.RxTool;

/**
 * The application: initialises what the code reads before any screen opens. RxTool's context
 * (RxToast and the no-argument UserRepository read it), OkGo (refuses requests before init), the
 * push service, and the classic header and footer that every SmartRefreshLayout gets.
 */
public class App extends Application {

  static {
    // The static block runs when the class loads, before onCreate, so both creators are in place
    // before any layout is inflated; each call builds a new header or footer for the layout
    // asking.
    SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
    SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Each init receives the Application itself, after super.onCreate has run.
    RxTool.init(this);
    OkGo.getInstance().init(this);
    JPushInterface.init(this);
  }
}
