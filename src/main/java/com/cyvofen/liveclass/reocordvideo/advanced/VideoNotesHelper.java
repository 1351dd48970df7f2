/*
 * Persists video notes in a per-user SQLite database whose name comes from the user's unique id.
 * Static factories build cover notes (type 1) and text notes (type 2). The instance methods hand
 * insert, query, delete and update to the inner NotesPersistHelper, which maps VideoNote fields
 * onto the columns of the notes table. If the constructor returns before creating that helper,
 * every operation logs the problem and returns false or null. Queries return the notes of one
 * class, category and issue ordered by time_stamp, or null when there are none.
 */
package com.cyvofen.liveclass.reocordvideo.advanced;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.LogHelper;

import app.prefs.LoginPrefs;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoNotesHelper {
    /**
     * Stays null when the constructor returns early, and each public method checks for that first.
     */
    private NotesPersistHelper persistHelper;

    public VideoNotesHelper(Context context) {
        final String token = LoginPrefs.getUserUniqId(LiveApplication.getAppContext()) + "video_notes";
        if (ContainerUtil.isEmpty(token)) {
            LogHelper.E("VideoNotesHelper", "No user token found, quit constructing VideoNotesHelper");
            return;
        }
        // The database name is derived from the token through CommonUtil.md5, so each user id maps
        // to its own database name.
        final String dbName = CommonUtil.md5(token);
        this.persistHelper = new NotesPersistHelper(context, dbName);
    }

    /**
     * Returns null, rather than a note without extra, when building the JSON throws. When the
     * cover file is missing or empty, extra stays null, and the duration is dropped along with it.
     */
    public static VideoNote createCoverNote(File videoFile, File coverFile, String title, int classId, int categoryId, int issueId, long timestamp, long duration) {
        VideoNote videoNote = new VideoNote();
        videoNote.setClassId(classId);
        videoNote.setCategoryId(categoryId);
        videoNote.setIssueId(issueId);
        videoNote.setFilePath(videoFile.getAbsolutePath());

        if (coverFile != null && coverFile.exists() && coverFile.length() > 0) {
            JSONObject json = new JSONObject();
            try {
                // A File object is put here; JSONObject.toString writes it out through its
                // toString, which gives the absolute path.
                json.put("cover", coverFile.getAbsoluteFile());
                json.put("duration", duration);
            } catch (JSONException e) {
                LogHelper.E("VideoNotesHelper", "Failed to save video notes cover to db");
                return null;
            }
            videoNote.setExtra(json.toString());
        }

        videoNote.setTimestamp(timestamp);
        videoNote.setDesc(title);
        videoNote.setType(1);
        return videoNote;
    }

    /**
     * Text notes carry no extra, so getCover returns null for them. Their timestamp is the
     * playback position pos.
     */
    public static VideoNote createNote(File file, String noteBody, int classId, int catId, int issueId, long pos) {
        VideoNote videoNote = new VideoNote();
        videoNote.setClassId(classId);
        videoNote.setCategoryId(catId);
        videoNote.setIssueId(issueId);
        videoNote.setFilePath(file.getAbsolutePath());
        videoNote.setTimestamp(pos);
        videoNote.setDesc(noteBody);
        videoNote.setType(2);
        return videoNote;
    }

    /**
     * Returns null for a null note, an empty extra, malformed JSON, or JSON without a "cover" key,
     * since getString throws JSONException when the key is missing. Example: the extra
     * {"cover":"/v/c.jpg","duration":5000} yields "/v/c.jpg".
     */
    static String getCover(VideoNote note) {
        if (note == null || ContainerUtil.isEmpty(note.getExtra())) {
            return null;
        }
        try {
            return new JSONObject(note.getExtra()).getString("cover");
        } catch (JSONException e) {
            LogHelper.E("VideoNotesHelper", "Invalid notes extra data %s", note.getExtra(), e);
            return null;
        }
    }

    public boolean insert(VideoNote note) {
        if (persistHelper == null) {
            LogHelper.E("VideoNotesHelper", "Null NotesPersistHelper when inserting video notes");
            return false;
        }
        return persistHelper.insert(note);
    }

    /**
     * The inner helper takes the arguments in the order category, issue, class, and this call
     * reorders them to match. Callers get null, never an empty list, when there is no helper, no
     * cursor or no rows.
     */
    public List<VideoNote> query(int classId, int categoryId, int issueId) {
        if (persistHelper == null) {
            LogHelper.E("VideoNotesHelper", "Null NotesPersistHelper when querying video notes");
            return null;
        }
        return persistHelper.query(categoryId, issueId, classId);
    }

    public boolean delete(VideoNote note) {
        if (persistHelper == null) {
            LogHelper.E("VideoNotesHelper", "Null NotesPersistHelper when removing video notes");
            return false;
        }
        return persistHelper.delete(note);
    }

    public boolean update(VideoNote note) {
        if (persistHelper == null) {
            LogHelper.E("VideoNotesHelper", "Null NotesPersistHelper when updating video notes");
            return false;
        }
        return persistHelper.update(note);
    }

    /**
     * Inner, non-static class, so it is created only through a VideoNotesHelper instance. It owns
     * the single notes table.
     */
    class NotesPersistHelper extends SQLiteOpenHelper {
        NotesPersistHelper(Context context, String dbName) {
            // Schema version 1 with the default cursor factory; onCreate runs only when the
            // database file does not exist yet.
            super(context, dbName, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            final StringBuilder architect = new StringBuilder();
            architect.append("CREATE TABLE notes(");
            {
                // AUTOINCREMENT ids start at 1, which is why delete and update treat an id above 0
                // as a stored row.
                architect.append("id integer PRIMARY KEY AUTOINCREMENT,");
                architect.append("type integer,");
                architect.append("class_id integer,");
                architect.append("category_id integer,");
                architect.append("issue_id integer,");
                architect.append("file_path varchar(256),");
                architect.append("time_stamp integer,");
                architect.append("notes_desc text,");
                architect.append("extra text");
            }
            architect.append(")");

            db.execSQL(architect.toString());

        }

        /**
         * Called only when the version passed in the constructor is raised above what is on disk,
         * so a schema change needs both a new version and migration code here.
         */
        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        }

        /**
         * The id column is left out of the values, so SQLite assigns it. The passed note keeps id
         * 0, and a later delete or update on the same object therefore matches by class id and
         * timestamp.
         */
        boolean insert(VideoNote note) {
            SQLiteDatabase writable = getWritableDatabase();
            if (writable == null) {
                LogHelper.E("VideoNotesHelper", "Failed to get writable db when inserting notes data");
                return false;
            }

            if (ContainerUtil.isEmpty(note.getFilePath())) {
                LogHelper.E("VideoNotesHelper", "Invalid notes item with empty file path, ignore insert");
                return false;
            }

            ContentValues values = new ContentValues();
            values.put("type", note.getType());
            values.put("class_id", note.getClassId());
            values.put("category_id", note.getCategoryId());
            values.put("issue_id", note.getIssueId());
            values.put("file_path", note.getFilePath());
            values.put("time_stamp", note.getTimestamp());
            values.put("notes_desc", note.getDesc());
            values.put("extra", note.getExtra());

            // SQLiteDatabase.insert returns the new row id, or -1 on failure.
            return writable.insert("notes", null, values) >= 0;
        }

        public boolean delete(VideoNote note) {
            SQLiteDatabase writable = getWritableDatabase();
            if (writable == null) {
                LogHelper.E("VideoNotesHelper", "Failed to get writable db when removing notes data");
                return false;
            }

            String where;
            String[] selectionArgs;
            // Notes read back from the table carry an id of 1 or more; a freshly built note has id
            // 0 and is matched by class id and timestamp instead.
            if (note.getId() > 0) {
                where = "id=?";
                selectionArgs = new String[1];
                selectionArgs[0] = note.getIdString();
            } else {
                where = "class_id=? AND time_stamp=?";
                selectionArgs = new String[2];
                selectionArgs[0] = note.getClassIdString();
                selectionArgs[1] = note.getTimestampString();
            }

            // The class-id-and-timestamp fallback removes every row that matches, which can be
            // more than one. The method returns true as long as at least one row was deleted.
            return writable.delete("notes", where, selectionArgs) > 0;
        }

        /**
         * Overwrites every column except id. Rows are chosen the same way as in delete, so with id
         * 0 every row sharing the class id and timestamp is rewritten.
         */
        boolean update(VideoNote note) {
            SQLiteDatabase writable = getWritableDatabase();
            if (writable == null) {
                LogHelper.E("VideoNotesHelper", "Failed to get writable db when updating notes data");
                return false;
            }

            if (ContainerUtil.isEmpty(note.getFilePath())) {
                LogHelper.E("VideoNotesHelper", "Invalid notes item with empty file path, ignore update");
                return false;
            }

            ContentValues values = new ContentValues();
            values.put("type", note.getType());
            values.put("class_id", note.getClassId());
            values.put("category_id", note.getCategoryId());
            values.put("issue_id", note.getIssueId());
            values.put("file_path", note.getFilePath());
            values.put("time_stamp", note.getTimestamp());
            values.put("notes_desc", note.getDesc());
            values.put("extra", note.getExtra());

            String where;
            String[] selectionArgs;
            if (note.getId() > 0) {
                where = "id=?";
                selectionArgs = new String[1];
                selectionArgs[0] = note.getIdString();
            } else {
                where = "class_id=? AND time_stamp=?";
                selectionArgs = new String[2];
                selectionArgs[0] = note.getClassIdString();
                selectionArgs[1] = note.getTimestampString();
            }

            return writable.update("notes", values, where, selectionArgs) > 0;
        }

        List<VideoNote> query(int categoryId, int issueId, int classId) {
            SQLiteDatabase writable = getWritableDatabase();
            if (writable == null) {
                LogHelper.E("VideoNotesHelper", "Failed to get writable db when querying notes data");
                return null;
            }

            // The order must follow the three placeholders in the selection: class, category,
            // issue.
            final String[] selectionArgs = new String[]{classId + "", categoryId + "", issueId + ""};
            // Results come back in ascending time_stamp order.
            Cursor cursor = writable.query("notes", getColumns(), "class_id=? AND category_id=? AND issue_id=?", selectionArgs, null, null, "time_stamp");
            if (cursor == null) {
                LogHelper.E("VideoNotesHelper", "Failed to get cursor");
                return null;
            }
            return parseCursor(cursor);
        }

        /**
         * Closes the cursor in finally on every path, including the empty one, so callers must not
         * reuse it. Zero rows yields null.
         */
        private List<VideoNote> parseCursor(Cursor cursor) {
            try {
                if (cursor.getCount() == 0) {
                    return null;
                }

                List<VideoNote> results = new LinkedList<>();
                // Needed to place the cursor on the first row before the do-while reads it;
                // getCount being above 0 ensures that row exists.
                cursor.moveToFirst();

                // Column indices are looked up once by name, so the order in getColumns does not
                // matter as long as every name is present.
                final int columnId = cursor.getColumnIndex("id");
                final int columnType = cursor.getColumnIndex("type");
                final int columnClassId = cursor.getColumnIndex("class_id");
                final int columnCateId = cursor.getColumnIndex("category_id");
                final int columnIssueId = cursor.getColumnIndex("issue_id");
                final int columnFilePath = cursor.getColumnIndex("file_path");
                final int columnTimeStamp = cursor.getColumnIndex("time_stamp");
                final int columnDesc = cursor.getColumnIndex("notes_desc");
                final int columnExtra = cursor.getColumnIndex("extra");
                do {
                    VideoNote nd = new VideoNote();
                    nd.setId(cursor.getInt(columnId));
                    nd.setType(cursor.getInt(columnType));
                    nd.setClassId(cursor.getInt(columnClassId));
                    nd.setCategoryId(cursor.getInt(columnCateId));
                    nd.setIssueId(cursor.getInt(columnIssueId));
                    nd.setFilePath(cursor.getString(columnFilePath));
                    nd.setTimestamp(cursor.getLong(columnTimeStamp));
                    nd.setDesc(cursor.getString(columnDesc));
                    nd.setExtra(cursor.getString(columnExtra));

                    results.add(nd);
                } while (cursor.moveToNext());

                return results;
            } finally {
                cursor.close();
            }
        }

        /**
         * Names must match the columns created in onCreate, or parseCursor gets index -1 for the
         * missing one.
         */
        private String[] getColumns() {
            String[] cols = new String[9];
            cols[0] = "id";
            cols[1] = "type";
            cols[2] = "class_id";
            cols[3] = "category_id";
            cols[4] = "issue_id";
            cols[5] = "file_path";
            cols[6] = "time_stamp";
            cols[7] = "notes_desc";
            cols[8] = "extra";
            return cols;
        }

    }
}
