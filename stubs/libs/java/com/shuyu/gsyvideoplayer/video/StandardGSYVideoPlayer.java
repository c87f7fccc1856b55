/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer, not served; the
 * real one needs native decoders): a video renderer can't be had here. This is a plain view with
 * a title, a back button and a full-screen button over a plain surface that shows the name of
 * the video's file and whether it plays or is paused, and the cover image until it plays. It
 * decodes nothing.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final TextView surface;
    private final FrameLayout thumb;
    private final TextView back;
    private final TextView title;
    private final TextView fullscreen;
    private String name = "";
    private boolean started;
    private boolean paused;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surface = text(context, "");
        surface.setGravity(Gravity.CENTER);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumb = new FrameLayout(context);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        back = text(context, "返回");
        title = text(context, "");
        title.setVisibility(GONE);
        back.setVisibility(GONE);
        top.addView(back);
        top.addView(title);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        fullscreen = text(context, "全屏");
        addView(fullscreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    private TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** Takes the video; the surface names its file. Caching changes nothing here. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        String file = url == null ? null : Uri.parse(url).getLastPathSegment();
        name = file != null ? file : url != null ? url : "";
        this.title.setText(title);
        started = false;
        paused = false;
        show();
        return true;
    }

    /** The cover, shown until the video plays. */
    public void setThumbImageView(View view) {
        thumb.removeAllViews();
        thumb.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return title;
    }

    public View getBackButton() {
        return back;
    }

    public View getFullscreenButton() {
        return fullscreen;
    }

    /** Makes the player fill its parent; the stand-in opens no separate full-screen window. */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(params);
        }
    }

    /** The stand-in has no swipe gestures for seeking or volume. */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void startPlayLogic() {
        started = true;
        paused = false;
        show();
    }

    public void onVideoPause() {
        paused = started;
        show();
    }

    public void onVideoResume() {
        paused = false;
        show();
    }

    /** The stand-in plays nothing, so it has no playing events to report. */
    public void setVideoAllCallBack(VideoAllCallBack callBack) {
    }

    private void show() {
        surface.setText(!started ? name : name + (paused ? "\n已暂停" : "\n播放中"));
        thumb.setVisibility(started ? GONE : VISIBLE);
    }
}
