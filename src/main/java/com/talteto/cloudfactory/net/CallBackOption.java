/*
 * Turns an OkGo reply into the type an anonymous subclass names and hands it to one ILoadBind tied
 * to one IBaseView. A caller chains loadBind or unLoadBind and then execute before the request
 * starts. OkGo then calls onStart, convertResponse, onSuccess or onError, and onFinish in turn.
 * The view and loading flag set by the chain are read by every step that touches the view.
 */
package com.talteto.cloudfactory.net;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.talteto.cloudfactory.base.IBaseView;
import com.talteto.cloudfactory.utils.ExceptionUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The OkGo callback of every presenter request, made as an anonymous subclass,
 * {@code new CallBackOption<HttpData<X>>() {}}, so that T can be read from its superclass; the
 * reply's body is parsed with Gson into T and handed to the ILoadBind given to execute.
 * <p>
 * loadBind(view) shows the view's loading while the request runs; unLoadBind(view) doesn't. Both
 * tag the request with the view (IPresenter.cancelRequest cancels by that tag), and once the view is
 * destroyed nothing more is delivered to it.
 * <p>
 * Failure rule: on a network error, an HTTP error status or a body that doesn't parse, the ILoadBind
 * still gets an HttpData, never null: its code is -1 (neither 0 nor 301) and its msg tells what
 * failed, and data is null. So a caller that checks for null and one that reads the code alike take
 * their "other code" branch. (T is always HttpData or Object in this app.)
 */
public abstract class CallBackOption<T> extends AbsCallback<T> {
    /**
     * Public, so a caller can tell a locally made failure from a server reply by its code.
     */
    public static final int FAILURE_CODE = -1;

    private final Type type;
    private IBaseView view;
    private boolean showLoading;
    private ILoadBind<T> loadBind;

    protected CallBackOption() {
        // Reads T from the anonymous subclass's generic superclass, so any other kind of subclass
        // fails this cast at construction. For new CallBackOption<HttpData<X>>() {} the type is
        // HttpData<X> with X kept, which Gson needs to build data as X.
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public CallBackOption<T> loadBind(IBaseView view) {
        this.view = view;
        this.showLoading = true;
        return this;
    }

    public CallBackOption<T> unLoadBind(IBaseView view) {
        this.view = view;
        this.showLoading = false;
        return this;
    }

    public CallBackOption<T> execute(ILoadBind<T> loadBind) {
        this.loadBind = loadBind;
        return this;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void onStart(Request<T, ? extends Request> request) {
        // Tags even when no loading is shown, so an unLoadBind request is still cancelled along
        // with its view.
        request.tag(view);
        if (showLoading && isViewAlive()) {
            view.showLoading();
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // Reads the whole body as a string and parses it against the captured type; an exception
        // thrown here reaches onError through OkGo.
        T result = new Gson().fromJson(response.body().string(), type);
        // Gson returns null for an empty body, so that case is raised as the same parse failure as
        // bad JSON and ends with the 数据解析异常 message.
        if (result == null) {
            throw new JsonParseException("empty reply");
        }
        return result;
    }

    @Override
    public void onSuccess(Response<T> response) {
        deliver(response.body());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onError(Response<T> response) {
        Throwable e = response.getException();
        HttpData<Object> failure = new HttpData<>();
        failure.code = FAILURE_CODE;
        // A parse failure gets a fixed message; anything else takes ExceptionUtil's text.
        failure.msg = e instanceof JsonParseException ? "数据解析异常" : ExceptionUtil.getExceptionMessage(e);
        if (failure.msg.isEmpty()) {
            failure.msg = "网络异常";
        }
        // Delivered only when T is HttpData itself or a supertype such as Object; for any other T
        // the ILoadBind is not called, though onFinish still hides the loading.
        if (TypeToken.get(type).getRawType().isAssignableFrom(HttpData.class)) {
            deliver((T) failure);
        }
    }

    @Override
    public void onFinish() {
        if (showLoading && isViewAlive()) {
            view.hideLoading();
        }
    }

    /** A fragment taken off its screen counts as destroyed: its lifecycle starts over once removed. */
    private boolean isViewAlive() {
        // A null view counts as alive, so a request made with no bind still delivers. && binds
        // tighter than ||, so both the lifecycle test and the fragment test must pass.
        return view == null || view.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED
                && !(view instanceof Fragment && !((Fragment) view).isAdded());
    }

    private void deliver(T result) {
        // Success and failure both pass here, so a null loadBind or a gone view drops either one
        // without a call.
        if (loadBind != null && isViewAlive()) {
            loadBind.excute(result);
        }
    }
}
