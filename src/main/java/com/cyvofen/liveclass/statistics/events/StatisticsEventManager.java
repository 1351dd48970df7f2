/*
 * Stores statistics events in a per-user SQLite database and later turns them into upload
 * requests. saveEvent serializes an event with Gson into the events table, tagged with its type
 * and created time. submit reads back the newest rows of one type, packs their JSON into a
 * JSONArray, passes that string to a RequestParam factory and deletes the rows it read. Both
 * public methods go through one lazily created singleton whose helper stays null when construction
 * aborts; in that case they log and do nothing.
 */
package com.cyvofen.liveclass.statistics.events;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.CommonUtil;
import com.cyvofen.liveclass.utils.ContainerUtil;
import com.cyvofen.liveclass.utils.LogHelper;

import app.prefs.LoginPrefs;

import app.json.GsonHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsEventManager {

    /**
     * One row read back from the table: its auto-increment id, used for deletion, plus the created
     * time in seconds and the stored JSON string.
     */
    class StoredEvent {
        int id;
        long createTime;
        String value;

        StoredEvent(int id, long createTime, String value) {
            this.id = id;
            this.createTime = createTime;
            this.value = value;
        }
    }

    /**
     * Owns the single events table at schema version 1; every read, insert and delete in the
     * manager goes through it.
     */
    private class EventDatabaseHelper extends SQLiteOpenHelper {

        private final String tableName = "events";
        private final String typeColumn = "type";
        private final String createTimeColumn = "create_time";
        private final String valueColumn = "value";

        EventDatabaseHelper(Context context, String dbName) {
            super(context, dbName, null, 1);
        }
        @Override
        public void onCreate(SQLiteDatabase db) {
            // The type column holds the enum name so rows can be filtered per event type;
            // create_time holds seconds and drives the newest-first ordering.
            String createTable = "CREATE TABLE " + tableName +
                    "(" +
                    "id integer PRIMARY KEY AUTOINCREMENT," + // define a primary key
                    typeColumn + " varchar(256)," + // event type
                    createTimeColumn + " long," + // create time
                    valueColumn + " text" + // data
                    ")";
            db.execSQL(createTable);
        }
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // this method is called when database version needs an update
        }

        boolean insertEvent(BaseEvent event) {
            // Gson skips the transient id and type, so the stored JSON holds the subclass fields
            // plus created_time.
            String eventValue = GsonHolder.getGson().toJson(event);
            if (ContainerUtil.isEmpty(eventValue)) {
                LogHelper.E(TAG, "Invalid event data %s", event);
                return false;
            }

            final SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                LogHelper.E(TAG, "Failed to open db for insert");
                return false;
            }

            ContentValues values = new ContentValues();
            // Stored as the enum constant name, e.g. BUTTON_CLICK, which queryEvents matches
            // exactly.
            values.put(typeColumn, event.getType().toString());
            values.put(createTimeColumn, event.getCreatedTime());
            values.put(valueColumn, eventValue);

            // Notice that we don't need to give ID since it's auto-incremented
            return db.insert(tableName, null, values) >= 0;
        }

        /**
         * Returns at most 50 rows of the given type, newest created time first, or null when the
         * database cannot be opened.
         */
        List<StoredEvent> queryEvents(BaseEvent.EventType type) {
            final String eventTypeValue = type.toString();

            final SQLiteDatabase db = getReadableDatabase();
            if (db == null) {
                LogHelper.E(TAG, "Failed to open db for getting events");
                return null;
            }

            String[] projection = {
                    "id",
                    createTimeColumn, // create time
                    valueColumn // data
            };
            List<StoredEvent> events = new ArrayList<>();
            try(Cursor cursor = db.query(
                    tableName,   // The table to query
                    projection,             // The array of columns to return (pass null to get all)
                    typeColumn + "=?",              // The columns for the WHERE clause
                    new String[] {
                            eventTypeValue
                    },          // The values for the WHERE clause
                    null,           // don't group the rows
                    null,            // don't filter by row groups
                    createTimeColumn + " DESC",               // The sort order
                    "50"
            )) {

                while (cursor.moveToNext()) {
                    String value;
                    int id;
                    long createTime;

                    // A row is skipped whenever any of the three projected columns cannot be found
                    // in the cursor.
                    int idx = cursor.getColumnIndex(valueColumn);
                    if (idx < 0) {
                        continue;
                    }
                    value = cursor.getString(idx);

                    idx = cursor.getColumnIndex("id");
                    if (idx < 0) {
                        continue;
                    }
                    id = cursor.getInt(idx);

                    idx = cursor.getColumnIndex(createTimeColumn);
                    if (idx < 0) continue;
                    createTime = cursor.getLong(idx);
                    events.add(new StoredEvent(id, createTime, value));
                }
            }
            return events;
        }

        /**
         * Deletes the given rows by id in one statement; an empty list returns early, which also
         * keeps the index events.size() - 1 from going negative.
         */
        void deleteEvents(List<StoredEvent> events) {
            if (ContainerUtil.isEmptyList(events)) {
                LogHelper.E(TAG, "Invalid empty events to delete");
                return;
            }

            final SQLiteDatabase db = getWritableDatabase();
            if (db == null) {
                LogHelper.E(TAG, "Failed to open db for batch delete");
                return;
            }

            // Define 'where' part of query.
            StringBuilder selection = new StringBuilder();
            selection.append("id in (");
            String[] selectionArgs = new String[events.size()];
            // Adds a placeholder with a trailing comma for each id except the last, then closes
            // with the last; ids 4, 7, 9 give id in (?,?,?) with args 4, 7, 9.
            for (int idx = 0; idx < events.size() - 1; ++idx) {
                selection.append("?,");
                selectionArgs[idx] = "" + events.get(idx).id;
            }
            selection.append("?)");
            selectionArgs[events.size() - 1] = "" + events.get(events.size() - 1).id;
            db.delete(tableName, selection.toString(), selectionArgs);
        }
    }

    private static final String TAG = "StatisticsEventManager";
    private EventDatabaseHelper helper;

    /**
     * Holder idiom: the JVM creates INSTANCE once, on the first getInstance call, through
     * thread-safe class initialization.
     */
    private static class SingletonHolder {
        private static final StatisticsEventManager INSTANCE = new StatisticsEventManager();
    }

    public static StatisticsEventManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Only names the database and does not open it; the name is CommonUtil.md5 of the user unique
     * id with events appended. The user id is read just once, when the singleton is first created.
     */
    private StatisticsEventManager() {
        String finalToken;
        finalToken = LoginPrefs.getUserUniqId(LiveApplication.getAppContext()) + "events";
        if (ContainerUtil.isEmpty(finalToken)) {
            LogHelper.E(TAG, "No token found, quit initialization");
            return;
        }
        finalToken = CommonUtil.md5(finalToken);
        this.helper = new EventDatabaseHelper(LiveApplication.getAppContext(), finalToken);
    }

    /**
     * Picks the RequestParam factory for the event type and passes it the JSON array string; an
     * unhandled type yields null.
     */
    private RequestParam buildRequest(BaseEvent.EventType type, String freeValue) {
        switch (type) {
            case BUTTON_CLICK:
                return RequestParam.createAppBtnClickMassRequest(freeValue);
            case PAGE_ENTER:
                return RequestParam.createPageEnterStatRequest(freeValue);
            default:
                return null;
        }
    }

    /**
     * Builds one upload request from up to 50 stored events of the given type and removes those
     * rows; returns null when the helper is missing or no rows exist.
     */
    public RequestParam submit(BaseEvent.EventType type) {
        if (helper == null) {
            LogHelper.E(TAG, "helper not initialized, quit submit");
            return null;
        }

        List<StoredEvent> events = helper.queryEvents(type);
        if (ContainerUtil.isEmptyList(events)) return null;

        JSONArray eventData = new JSONArray();
        for (StoredEvent event : events) {
            try {
                // Each value is parsed back into a JSONObject so the array holds objects rather
                // than quoted strings; a row that fails to parse is left out of the array but is
                // still deleted below.
                eventData.put(new JSONObject(event.value));
            } catch (JSONException e) {
                LogHelper.E(TAG, "Invalid batch event data in db %s", event.value);
            }
        }

        RequestParam param = buildRequest(type, eventData.toString());
        // Deletion runs after the request is built, whether or not buildRequest returned null, so
        // the next submit reads the following batch.
        helper.deleteEvents(events);
        return param;
    }

    /**
     * Synchronized on the singleton, so concurrent saves insert one at a time.
     */
    public synchronized void saveEvent(BaseEvent event) {
        if (helper == null) {
            LogHelper.E(TAG, "helper not initialized, discard event %s", event);
            return;
        }

        if (!helper.insertEvent(event)) {
            LogHelper.E(TAG, "Failed to persist event %s", event);
        }
    }
}
