/*
 * scan and thumbnail are the only way rows get in, since insert, update and delete throw. query
 * turns the URI path into a table and a WHERE clause, so a URI for images or videos sees only the
 * matching media_type rows of the one files table. db is public so a test can read rows directly.
 */
package com.talteto.cloudfactory;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.List;

/**
 * Stands in for the device's media store over an in-memory database: the files table that
 * MediaStore.Files lists whole and MediaStore.Images.Media and MediaStore.Video.Media each as its
 * own kind, and the video thumbnails kept beside it. A test scans into it the files it puts in the
 * app's storage.
 */
public class MediaStoreProvider extends ContentProvider {

    public SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // In memory, so each provider instance starts empty.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT NOT NULL, mime_type TEXT,"
                + " _size INTEGER, date_added INTEGER, date_modified INTEGER, media_type INTEGER)");
        db.execSQL("CREATE TABLE videothumbnails (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT NOT NULL,"
                + " video_id INTEGER, kind INTEGER)");
        return true;
    }

    /** The row the media scanner keeps for the file; answers its id. */
    public long scan(File file, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        // Both dates are in seconds. date_added is the scan time and date_modified the file's own
        // time, each in milliseconds divided by 1000.
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        // The kind comes from the MIME prefix: video/mp4 is a video, image/jpeg an image, and
        // anything else none. A row of kind none appears in neither Images.Media nor Video.Media.
        values.put(MediaStore.Files.FileColumns.MEDIA_TYPE, mimeType.startsWith("video/")
                ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : mimeType.startsWith("image/")
                ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE : MediaStore.Files.FileColumns.MEDIA_TYPE_NONE);
        // The answered id is what thumbnail takes as videoId and what an id URI matches.
        return db.insertOrThrow("files", null, values);
    }

    /** The image the scanner made as the video's thumbnail (MINI_KIND). */
    public void thumbnail(long videoId, File image) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Thumbnails.DATA, image.getPath());
        values.put(MediaStore.Video.Thumbnails.VIDEO_ID, videoId);
        values.put(MediaStore.Video.Thumbnails.KIND, MediaStore.Video.Thumbnails.MINI_KIND);
        db.insertOrThrow("videothumbnails", null, values);
    }

    /** external/file[/id], external/images/media[/id], external/video/media[/id] and external/video/thumbnails. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<String> path = uri.getPathSegments();
        // Segment 0 is the volume and segment 1 picks the family. For external/images/media/12,
        // media is true, the table is files and segment 3 is the id.
        boolean media = path.get(1).equals("video") || path.get(1).equals("images");
        String table = path.get(1).equals("video") && path.get(2).equals("thumbnails") ? "videothumbnails" : "files";
        String where = null;
        // Only the media listings filter by kind; video/thumbnails reads its own table unfiltered.
        if (media && path.get(2).equals("media")) {
            where = "media_type = " + (path.get(1).equals("video") ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                    : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        }
        // An id segment makes the path one longer: 3 segments for file/5, and 4 for
        // images/media/12 or video/thumbnails/8.
        if (path.size() == (media ? 4 : 3)) {
            where = (where == null ? "" : where + " AND ") + "_id = " + ContentUris.parseId(uri);
        }
        // The caller's selection is wrapped in parentheses, so an OR inside it stays inside.
        // images/media with selection a OR b gives the image-kind filter AND (a OR b).
        if (selection != null) {
            where = (where == null ? "" : where + " AND ") + "(" + selection + ")";
        }
        return db.query(table, projection, where, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("the media scanner adds the rows");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
