/*
 * Keeps all of the app's local data in one SQLite file, videos.db, at schema version 1. It holds a
 * run-status table of flags, groups with their videos, search suggestions, gallery images and
 * promoted apps. Each caller makes its own helper: reads go through getReadableDatabase and writes
 * through getWritableDatabase. SQLiteOpenHelper hands back its cached open database on repeat
 * calls. Two-column results share the rows helper, which returns each row as a String pair.
 */
package com.extended.retrofit.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.materialsearchview.db.SearchItem;
import java.util.ArrayList;
import java.util.List;

/** The app's database: run status, groups, their videos, search suggestions, gallery images and promoted apps. */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String GROUP_ID_COLUMN = "group_id";
    public static final String GROUP_NAME_COLUMN = "group_name";

    public DatabaseHelper(Context context) {
        super(context, "videos.db", null, 1);
    }

    /**
     * Runs once, when the file is first created; every table must be made here because onUpgrade
     * changes nothing.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table table_run_status (id integer primary key, app_first_run integer,"
                + " gp_ad_frist_time_download integer, last_notification_time text, is_published integer)");
        db.execSQL("create table table_group (group_id integer primary key, group_name text, group_key text)");
        db.execSQL("create table table_subgroup (id integer primary key autoincrement, group_id integer, title text,"
                + " youtube_id text, duration text, thumbnail_url text, view_count integer default 0, like_count integer default 0)");
        db.execSQL("create table table_search (id integer primary key autoincrement, drawer_id integer, entry_id integer,"
                + " page_id integer, page_section_id integer, hint text, image_url text,"
                + " unique (drawer_id, entry_id, page_id, page_section_id))");
        db.execSQL("create table table_image (id integer primary key, title text, url text, caption text)");
        db.execSQL("create table table_gp_ad (package text primary key, name text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far.
    }

    public void insertGroup(Group group) {
        // Values go in table column order; a group_id already present violates the primary key and
        // the insert throws.
        getWritableDatabase().execSQL("insert into table_group values (?, ?, ?)", new Object[]{group.id, group.name, group.key});
    }

    public void insertVideo(Video video) {
        // The id comes from autoincrement, and both counts start at the column default of 0.
        getWritableDatabase().execSQL("insert into table_subgroup (group_id, title, youtube_id, duration, thumbnail_url)"
                + " values (?, ?, ?, ?, ?)", new Object[]{video.groupId, video.title, video.youtubeId, video.duration, video.thumbnailUrl});
    }

    public ArrayList<Video> getVideos(int groupId) {
        ArrayList<Video> videos = new ArrayList<>();
        // Sorting by the autoincrement id returns videos in insertion order; the column indexes
        // below follow this select list.
        try (Cursor cursor = getReadableDatabase().rawQuery("select id, title, youtube_id, duration, thumbnail_url,"
                + " view_count, like_count from table_subgroup where group_id = ? order by id", new String[]{String.valueOf(groupId)})) {
            while (cursor.moveToNext()) {
                Video video = new Video(groupId, cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4));
                video.id = cursor.getInt(0);
                video.viewCount = cursor.getInt(5);
                video.likeCount = cursor.getInt(6);
                videos.add(video);
            }
        }
        return videos;
    }

    public void setVideoCounts(int id, int viewCount, int likeCount) {
        // Addressed by the row id, not by the YouTube id.
        getWritableDatabase().execSQL("update table_subgroup set view_count = ?, like_count = ? where id = ?",
                new Object[]{viewCount, likeCount, id});
    }

    /** Adds a gallery image, unless one with that id is there. */
    public void insertImage(String title, String url, long id, String caption) {
        getWritableDatabase().execSQL("insert or ignore into table_image values (?, ?, ?, ?)", new Object[]{id, title, url, caption});
    }

    /**
     * Each row is {title, url} in id order, which ImageSliderActivity reads as image[0] and
     * image[1].
     */
    public List<String[]> getImages() {
        return rows("select title, url from table_image order by id");
    }

    public List<SearchItem> getSearchItems() {
        List<SearchItem> items = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("select drawer_id, entry_id, page_id, page_section_id, hint,"
                + " image_url from table_search order by id", null)) {
            while (cursor.moveToNext()) {
                SearchItem item = new SearchItem();
                item.drawerId = cursor.getInt(0);
                item.entryId = cursor.getInt(1);
                item.pageId = cursor.getInt(2);
                item.pageSectionId = cursor.getInt(3);
                item.hint = cursor.getString(4);
                item.imageUrl = cursor.getString(5);
                items.add(item);
            }
        }
        return items;
    }

    public int getRunStatus(String column) {
        // The column name is pasted into the SQL text, so it must name a column of
        // table_run_status. An empty table yields 0; otherwise the first row is read.
        try (Cursor cursor = getReadableDatabase().rawQuery("select " + column + " from table_run_status", null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public void setRunStatus(String column, int value) {
        // Only the value is bound. The statement changes every row the table holds, and none when
        // the table is empty.
        getWritableDatabase().execSQL("update table_run_status set " + column + " = ?", new Object[]{value});
    }

    public int getGpAdCount() {
        // Counts by loading every row through getGpAds.
        return getGpAds().size();
    }

    /** The promoted apps as {package, name}. */
    public List<String[]> getGpAds() {
        return rows("select package, name from table_gp_ad order by rowid");
    }

    public void setGpAds(List<String[]> apps) {
        // Clearing first makes the stored list match the argument exactly. Each array binds as
        // {package, name}, and a package repeated in the list breaks the primary key.
        getWritableDatabase().delete("table_gp_ad", null, null);
        for (String[] app : apps) {
            getWritableDatabase().execSQL("insert into table_gp_ad values (?, ?)", app);
        }
    }

    private List<String[]> rows(String sql) {
        List<String[]> rows = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                // Reads only the first two columns, both as strings.
                rows.add(new String[]{cursor.getString(0), cursor.getString(1)});
            }
        }
        return rows;
    }
}
