package com.talteto.cloudfactory;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talteto.cloudfactory.entity.UserData;
import com.talteto.cloudfactory.entity.UserDataBase;
import com.tamsiree.rxkit.RxTool;

import stubserver.Control;

/**
 * The stand-in server for the app's tests: started once per JVM on -Dstub.port (the app reaches it
 * through -Dcloudfactory.server, both set by surefire), and reset for each test.
 */
public final class TestServer {

  private TestServer() {
  }

  /** Starts the stand-in if needed, clears what earlier tests stored there and in the app's Room. */
  public static Control start() throws InterruptedException {
    Control.ensureStarted(Integer.parseInt(System.getProperty("stub.port", "18080")));
    Control control = new Control(System.getProperty("cloudfactory.server"));
    control.reset();
    inBackground(() -> UserDataBase.getInstance(RxTool.getContext()).getUserDao().deleteAll());
    return control;
  }

  /** A company account on the stand-in, also stored in the app as its signed-in company. */
  public static UserData signIn(Control control, String phone) throws InterruptedException {
    JsonObject row = new JsonObject();
    row.addProperty("userName", phone);
    // The nick name is a fixed prefix followed by the phone's last four characters, e.g. a phone
    // ending 1234 gives the prefix plus 1234. A phone shorter than four characters throws.
    row.addProperty("nickName", "公司" + phone.substring(phone.length() - 4));
    row.addProperty("accountBalance", 0);
    UserData user = new Gson().fromJson(control.put("company", row), UserData.class);
    inBackground(() -> UserDataBase.getInstance(RxTool.getContext()).getUserDao().insert(user));
    return user;
  }

  /** Room refuses the main thread, which is the test's: run the work on another and wait. */
  public static void inBackground(Runnable work) throws InterruptedException {
    Thread thread = new Thread(work);
    thread.start();
    // join blocks until the work ends. An exception thrown by the work ends that thread and is not
    // rethrown to the caller.
    thread.join();
  }
}
