/*
 * Stand-in for GSYVideoPlayer's VideoAllCallBack (com.shuyu.gsyvideoplayer, not served, see
 * video.StandardGSYVideoPlayer): the player's playing events. The app only clears it, and the
 * stand-in reports none, so it has no methods.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
