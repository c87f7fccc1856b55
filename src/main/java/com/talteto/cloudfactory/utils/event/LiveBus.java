package com.talteto.cloudfactory.utils.event;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * An event bus of LiveData channels, one per key: with(key) and with(key, type) give the same
 * channel, so a value posted untyped reaches a typed observer. observe() gets only values posted
 * after it subscribed; observeSticky() also gets the last one posted before. postValue works from
 * any thread and loses no value when several are posted before the main thread runs.
 */
public final class LiveBus {
    private static final LiveBus INSTANCE = new LiveBus();

    private final Map<String, Channel<Object>> channels = new HashMap<>();

    private LiveBus() {
    }

    public static LiveBus getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Channel<T> with(String key, Class<T> type) {
        Channel<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new Channel<>();
            channels.put(key, channel);
        }
        return (Channel<T>) channel;
    }

    public Channel<Object> with(String key) {
        return with(key, Object.class);
    }

    /**
     * Forgets the key's channel and its last value, but only when no observer is left on it: a
     * screen removes a key it shares with others (the order lists share event_home_refresh_order),
     * and those still observing must keep receiving what is posted under it.
     */
    public synchronized void remove(String key) {
        Channel<Object> channel = channels.get(key);
        if (channel != null && !channel.hasObservers()) {
            channels.remove(key);
        }
    }

    public static final class Channel<T> extends MutableLiveData<T> {
        /** How many values have been set; an observer gets those set after the count it saw. */
        private int version;

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            int since = version;
            super.observe(owner, value -> {
                if (version > since) {
                    observer.onChanged(value);
                }
            });
        }

        public void observeSticky(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            super.observe(owner, observer);
        }

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        @Override
        public void postValue(T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(value);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> setValue(value));
            }
        }
    }
}
