/*
 * Drives CallBackOption through real OkGo POSTs to a loopback HttpServer, the way presenters use
 * it. An anonymous subclass fixes the reply type, loadBind or unLoadBind ties the callback to a
 * TestView, and execute registers the consumer that receives each HttpData. The server answers
 * with a good reply, a non-JSON body, or a reply held back until a latch opens. The tests show
 * that replies are parsed into the subclass's type, that every failure still delivers an HttpData
 * with FAILURE_CODE and a message, and that cancelling or destroying the view stops delivery.
 */
package com.talteto.cloudfactory.net;

import static com.talteto.cloudfactory.TestView.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.sun.net.httpserver.HttpServer;
import com.talteto.cloudfactory.TestView;
import com.talteto.cloudfactory.base.BaseDefaultPresenter;
import com.talteto.cloudfactory.entity.UserData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** Requests as the presenters make them, to a loopback HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class CallBackOptionTest {
  private HttpServer server;
  private String base;
  /**
   * Opened by the test or by stopServer to let /slow answer. The 10-second cap keeps a handler
   * from hanging forever if neither opens it.
   */
  private final CountDownLatch release = new CountDownLatch(1);
  /**
   * Counted down once /slow holds the request, so the test cancels only while the call is in
   * flight.
   */
  private final CountDownLatch received = new CountDownLatch(1);

  @Before
  public void startServer() throws Exception {
    // Port 0 lets the OS choose a free port, which is read back into base after start.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    // A cached pool lets the other contexts keep answering while a /slow handler is blocked on
    // release.
    server.setExecutor(Executors.newCachedThreadPool());
    // companyInfo: the company asked for by companyId, as the app's server answers it
    server.createContext("/ygc/api/user/companyInfo", exchange -> {
      String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      // The form must be exactly companyId=7, as params("companyId", 7L) encodes it. Any other
      // body gets code 301.
      String reply = form.equals("companyId=7")
          ? "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":7,\"userName\":\"13800000007\",\"accountBalance\":12.5}}"
          : "{\"code\":301,\"msg\":\"账号不存在\"}";
      send(exchange, reply);
    });
    // The body is not JSON, so parsing fails even though the HTTP status is 200.
    server.createContext("/broken", exchange -> send(exchange, "<html>"));
    server.createContext("/slow", exchange -> {
      received.countDown();
      try {
        release.await(10, TimeUnit.SECONDS);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      send(exchange, "{\"code\":0,\"msg\":\"ok\"}");
    });
    server.start();
    base = "http://127.0.0.1:" + server.getAddress().getPort();
  }

  private static void send(com.sun.net.httpserver.HttpExchange exchange, String reply) throws java.io.IOException {
    byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
    // The length is the UTF-8 byte count, not the character count, because some replies hold
    // Chinese text.
    exchange.sendResponseHeaders(200, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  @After
  public void stopServer() {
    // Releasing first lets a still-blocked /slow handler finish before the server stops.
    release.countDown();
    server.stop(0);
  }

  private List<HttpData<UserData>> post(String url, TestView view, boolean loading) {
    List<HttpData<UserData>> results = new ArrayList<>();
    // The empty braces make an anonymous subclass, and its type argument is what the reply is
    // parsed into, as the first test checks.
    CallBackOption<HttpData<UserData>> callback = new CallBackOption<HttpData<UserData>>() {
    };
    (loading ? callback.loadBind(view) : callback.unLoadBind(view)).execute(results::add);
    // results is filled asynchronously, so callers must await before reading it.
    OkGo.<HttpData<UserData>>post(url).params("companyId", 7L).execute(callback);
    return results;
  }

  @Test
  public void parsesTheReplyIntoTheTypeOfTheAnonymousSubclass() throws Exception {
    TestView view = new TestView();
    List<HttpData<UserData>> results = post(base + "/ygc/api/user/companyInfo", view, true);
    // loadBind shows loading by the time post returns, before any reply arrives.
    assertEquals(1, view.loadingShown);
    await(() -> !results.isEmpty());
    HttpData<UserData> reply = results.get(0);
    assertEquals(0, reply.getCode());
    assertEquals(7, reply.getData().getId());
    assertEquals("13800000007", reply.getData().getUserName());
    assertEquals(12.5, reply.getData().getAccountBalance(), 0);
    // Hidden once the reply is delivered, so show and hide stay paired one to one.
    assertEquals(1, view.loadingHidden);
  }

  @Test
  public void aFailureGivesAnHttpDataWithAnErrorCodeAndMessage() throws Exception {
    int closedPort;
    // Binding a ServerSocket and then closing it yields a port with nothing listening, so the
    // first URL fails at connect.
    try (ServerSocket socket = new ServerSocket(0)) {
      closedPort = socket.getLocalPort();
    }
    // One connection failure and one parse failure. Both must reach the consumer in the same
    // shape.
    for (String url : new String[] {"http://127.0.0.1:" + closedPort + "/ygc/api/user/companyInfo", base + "/broken"}) {
      TestView view = new TestView();
      List<HttpData<UserData>> results = post(url, view, true);
      await(() -> !results.isEmpty());
      HttpData<UserData> reply = results.get(0);
      assertEquals(url, CallBackOption.FAILURE_CODE, reply.getCode());
      assertFalse(url, reply.getMsg().isEmpty());
      assertNull(url, reply.getData());
      // Loading is hidden exactly once on failure too.
      assertEquals(url, 1, view.loadingHidden);
    }
  }

  @Test
  public void cancelRequestCancelsTheViewsRequestAndADestroyedViewGetsNothing() throws Exception {
    TestView view = new TestView();
    BaseDefaultPresenter presenter = new BaseDefaultPresenter();
    // Attaching the view lets the presenter's cancelRequest find requests bound to that view.
    presenter.attachView(view, RuntimeEnvironment.getApplication());
    List<HttpData<UserData>> cancelled = post(base + "/slow", view, false);
    assertTrue(received.await(10, TimeUnit.SECONDS));
    // Cancelling an in-flight call still delivers a failure HttpData rather than nothing.
    presenter.cancelRequest();
    await(() -> !cancelled.isEmpty());
    assertEquals(CallBackOption.FAILURE_CODE, cancelled.get(0).getCode());
    // Lets the blocked handler answer now that its call is gone.
    release.countDown();

    List<HttpData<UserData>> late = post(base + "/ygc/api/user/companyInfo", view, false);
    // Destroyed right after sending, before the reply can come back.
    view.destroy();
    // First let OkHttp finish the call, then drain the main looper, so any delivery posted there
    // has run before the list is checked.
    await(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(late.isEmpty());
  }
}
