package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

import okhttp3.Call;

/**
 * Stand-in for OkGo's request base: collects the params and the tag, then sends the request with
 * OkHttp. onStart runs on the main thread before the request is built (so it may still tag it);
 * convertResponse runs on OkHttp's thread; onSuccess or onError, then onFinish, run on the main
 * thread. A reply whose HTTP status is not 2xx is an error.
 *
 * @param <T> the type convertResponse makes of the body
 * @param <R> the request's own type, returned by the builder methods
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {
    protected final String url;
    /** Text params in the order given; a key given again replaces its value. A null value is left out. */
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected final LinkedHashMap<String, File> fileParams = new LinkedHashMap<>();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    public R params(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, boolean value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, File file) {
        if (file != null) {
            fileParams.put(key, file);
        }
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Builds the OkHttp request, tagged with this request's tag. */
    protected abstract okhttp3.Request generateRequest(Callback<T> callback);

    public void execute(Callback<T> callback) {
        OkGo.runOnUiThread(() -> {
            callback.onStart(this);
            Call call;
            try {
                call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest(callback));
            } catch (RuntimeException e) {
                deliver(callback, Response.error(e));
                return;
            }
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliver(callback, Response.error(e));
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) {
                    Response<T> result;
                    try {
                        // Any status outside 200 to 299 ends as onError here, and convertResponse
                        // is never called for it. OkGo 3 itself reports only 404 and 5xx replies
                        // as errors and passes other statuses on to convertResponse.
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code() + " " + response.message());
                        }
                        result = Response.success(callback.convertResponse(response));
                    } catch (Throwable e) {
                        result = Response.error(e);
                    } finally {
                        response.close();
                    }
                    deliver(callback, result);
                }
            });
        });
    }

    private static <T> void deliver(Callback<T> callback, Response<T> response) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (response.getException() == null) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
