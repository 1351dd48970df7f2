package statistics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyvofen.liveclass.LiveApplication;
import com.cyvofen.liveclass.http.RequestParam;
import com.cyvofen.liveclass.utils.LogHelper;

import app.json.GsonHolder;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps the statistics requests ServerStatisticsDelegate has not sent yet, so they survive a
 * restart: one row per request, holding the request as JSON and its retry count.
 */
public class StatisticsDatabase {

    private static final String TAG = "StatisticsDatabase";
    private static final String TABLE = "pending_requests";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_RETRY = "retry_count";
    private static final String COLUMN_VALUE = "value";

    /**
     * The holder class is initialised on the first getInstance call, which creates the instance
     * once and thread-safely without locking.
     */
    private static class SingletonHolder {
        private static final StatisticsDatabase INSTANCE = new StatisticsDatabase();
    }

    public static StatisticsDatabase getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            // Version 1 with an empty onUpgrade, so raising the version without upgrade code keeps
            // the old table as it is.
            super(context, "server_statistics.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " ("
                    + COLUMN_ID + " integer PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN_RETRY + " integer,"
                    + COLUMN_VALUE + " text)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private Helper helper;

    /**
     * Row id of each request object this database stored or loaded; requests compare by identity.
     */
    private final Map<RequestParam, Long> rowIds = new WeakHashMap<>();

    private StatisticsDatabase() {
    }

    /**
     * Opens the database once an application context is there; false when it can't be opened.
     */
    public synchronized boolean prepare() {
        if (helper == null) {
            Context context = LiveApplication.getAppContext();
            if (context == null) {
                LogHelper.error(TAG, "No context, database not opened");
                return false;
            }
            helper = new Helper(context);
        }
        // The database is opened on every call; a failure to open is logged in database() and
        // reported here as false.
        return database() != null;
    }

    private SQLiteDatabase database() {
        try {
            return helper.getWritableDatabase();
        } catch (RuntimeException e) {
            LogHelper.error(TAG, "Failed to open statistics database", e);
            return null;
        }
    }

    /**
     * Every stored request, oldest first, with its retry count; rows that no longer parse are
     * removed.
     */
    public synchronized List<RequestParam> loadPendingRequests() {
        List<RequestParam> requests = new LinkedList<>();
        if (!prepare()) {
            return requests;
        }
        SQLiteDatabase db = database();
        List<Long> broken = new LinkedList<>();
        try (Cursor cursor = db.query(TABLE, new String[] {COLUMN_ID, COLUMN_RETRY, COLUMN_VALUE},
                null, null, null, null, COLUMN_ID + " ASC")) {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                RequestParam param;
                try {
                    param = GsonHolder.getGson().fromJson(cursor.getString(2), RequestParam.class);
                } catch (RuntimeException e) {
                    param = null;
                }
                // Rows missing a url or request type cannot be sent, so they count as broken like
                // unparsable ones.
                if (param == null || param.getUrl() == null || param.getRequestType() == null) {
                    broken.add(id);
                    continue;
                }
                // update writes only the retry column and never the JSON, so the column, not the
                // JSON, holds the current count.
                param.setRetryCount(cursor.getInt(1));
                rowIds.put(param, id);
                requests.add(param);
            }
        }
        // Deleted after the cursor is closed rather than while iterating over it.
        for (Long id : broken) {
            db.delete(TABLE, COLUMN_ID + "=?", new String[] {String.valueOf(id)});
        }
        return requests;
    }

    public synchronized boolean insert(RequestParam param) {
        if (param == null || !prepare()) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(COLUMN_RETRY, param.getRetryCount());
        values.put(COLUMN_VALUE, GsonHolder.getGson().toJson(param));
        long id = database().insert(TABLE, null, values);
        // SQLiteDatabase.insert returns -1 on failure, and then no id is recorded.
        if (id < 0) {
            return false;
        }
        rowIds.put(param, id);
        return true;
    }

    /**
     * Stores the request's current retry count; false when the request has no row.
     */
    public synchronized boolean update(RequestParam param) {
        Long id = param == null ? null : rowIds.get(param);
        if (id == null || !prepare()) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(COLUMN_RETRY, param.getRetryCount());
        return database().update(TABLE, values, COLUMN_ID + "=?", new String[] {String.valueOf(id)}) > 0;
    }

    public synchronized boolean delete(RequestParam param) {
        Long id = param == null ? null : rowIds.get(param);
        if (id == null || !prepare()) {
            return false;
        }
        // The mapping is removed even if the delete below affects no row.
        rowIds.remove(param);
        return database().delete(TABLE, COLUMN_ID + "=?", new String[] {String.valueOf(id)}) > 0;
    }
}
