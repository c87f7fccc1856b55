/*
 * A process-wide singleton over the media provider. getInstance creates it once from the
 * application context. getVideos lists the device's videos as Video beans, and getVideoThumbnail
 * turns a media id from that list into a content URI. OrderSayActivity passes that URI to
 * ImageUtil to show video thumbnails.
 */
package com.talteto.cloudfactory.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.talteto.cloudfactory.bean.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos on the device, as MediaStore lists them.
 */
public class FileManager {

    private static FileManager instance;

    private final Context context;

    private FileManager(Context context) {
        // Holds the application context, so the singleton never keeps an activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that two first calls on different threads can't create two instances.
     */
    public static synchronized FileManager getInstance(Context context) {
        if (instance == null) {
            instance = new FileManager(context);
        }
        return instance;
    }

    /**
     * Every video in external storage, newest first, with its media id, path and size in bytes.
     * It queries the media provider, so it is meant for a background thread.
     */
    public List<Video> getVideos() {
        List<Video> videos = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE};
        // try-with-resources closes the cursor; query may return null, which the loop condition
        // checks.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow the projection order: 0 is the id, 1 the path and 2 the
                // size.
                videos.add(new Video(cursor.getInt(0), cursor.getString(1), cursor.getLong(2)));
            }
        }
        return videos;
    }

    /**
     * The content URI of the video with this media id; ImageUtil shows a frame of it as the
     * thumbnail.
     */
    public Uri getVideoThumbnail(int id) {
        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
    }
}
