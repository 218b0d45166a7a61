/*
 * Opens the framework SQLite file "VelreVex.db" at version 9 with three tables: userInfo,
 * PendencyListTable and ConversationTopDBTable. The constants below hold the table and column
 * names that PendencyDB uses in its SQL. Callers go through getInstance, take the connection with
 * openDatabase and must give it back with closeDatabase; both methods lock on the helper. Any
 * version increase drops the three tables and creates them again, empty.
 */
package com.velrevex.app.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velrevex.app.VenueApplication;

import java.util.Locale;

/**
 * Framework helper for "VelreVex.db", separate from the Room file. It shares one connection,
 * reference-counted by openDatabase and closeDatabase.
 */
public class VenueOpenHelper extends SQLiteOpenHelper {

    /**
     * The shared connection; it is null before the first open and after the count falls to zero.
     */
    public SQLiteDatabase db = null;
    /**
     * Counts openDatabase calls not yet matched by closeDatabase; it changes only while the
     * helper's lock is held.
     */
    private volatile int connectionCount = 0;

    /**
     * 建表语句
     */
    public String tableName;
    public String createTableSQL;

    public static final String TABLE_PENDENCY_LIST = "PendencyListTable";
    public static final String PENDENCY_ID = "_id";
    public static final String PENDENCY_ADDSOURCE = "addSource";
    public static final String PENDENCY_ADDTIME = "addTime";
    public static final String PENDENCY_ADDWORDING = "addWording";
    public static final String PENDENCY_NICKNAME = "nickname";
    public static final String PENDENCY_IDENTIFIER = "identifier";
    public static final String PENDENCY_TYPE = "type";
    public static final String PENDENCY_PHONE = "phone";
    public static final String PENDENCY_FACEURL = "faceUrl";
    public static final String PENDENCY_USERID = "userID";

    public static final String TABLE_TOP_LIST = "ConversationTopDBTable";
    public static final String TOP_ID = "_id";
    public static final String TOP_CONVERSATION_ID = "Conversation_id";
    public static final String IS_TOP = "isTop";

    public static final String TABLE_PATH = "userInfo";
    public static final String USERID = "userId";
    public static final String AVATAR = "Avatar";
    public static final String NICKNAME = "nickName";
    public static final String MOBILE = "mobile";

    /**
     * The context is taken from VenueApplication when the singleton is first built. Version 9
     * decides when onUpgrade runs.
     */
    private VenueOpenHelper() {
        super(VenueApplication.getContext(), "VelreVex.db",
                null, 9);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //创建用户表
        String userInfoSql = String.format(Locale.CHINESE, "create table %s(%s text PRIMARY KEY,%s text,%s text,%s text)",
                TABLE_PATH, USERID, AVATAR, NICKNAME, MOBILE);
        //创建申请添加人表
        String pendencySql = String.format(Locale.CHINESE, "create table %s(%s INTEGER PRIMARY KEY AUTOINCREMENT,%s text,%s INTEGER,%s text,%s text,%s text,%s INTEGER,%s text,%s text,%s text)",
                TABLE_PENDENCY_LIST, PENDENCY_ID, PENDENCY_IDENTIFIER, PENDENCY_ADDTIME, PENDENCY_ADDSOURCE, PENDENCY_ADDWORDING, PENDENCY_NICKNAME, PENDENCY_TYPE, PENDENCY_PHONE, PENDENCY_FACEURL, PENDENCY_USERID);
        //创建置顶表
        String topSql = String.format(Locale.CHINESE, "create table %s(%s INTEGER PRIMARY KEY AUTOINCREMENT,%s text,%s INTEGER)",
                TABLE_TOP_LIST, TOP_ID, TOP_CONVERSATION_ID, IS_TOP);
        // Runs when the file is first created, and again from onUpgrade. In the pendency table,
        // addTime and type are INTEGER and _id autoincrements; the other columns are text.
        db.execSQL(userInfoSql);
        db.execSQL(pendencySql);
        db.execSQL(topSql);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any increase drops all three tables. For example, moving a device from version 8 to 9
        // loses every stored request, user row and pinned entry.
        if (newVersion > oldVersion) {
            String pendencysql = String.format(Locale.CHINESE, "drop table if exists %s", TABLE_PENDENCY_LIST);
            String userinfosql = String.format(Locale.CHINESE, "drop table if exists %s", TABLE_PATH);
            String topSql = String.format(Locale.CHINESE, "drop table if exists %s", TABLE_TOP_LIST);
            db.execSQL(pendencysql);
            db.execSQL(userinfosql);
            db.execSQL(topSql);
            onCreate(db);
        }
    }

    /**
     * 打开数据库的读写连接
     */
    public SQLiteDatabase openDatabase() {
        synchronized (this) {
            if (db == null) {
                db = this.getWritableDatabase();
            }
            // Reopens when the held reference was closed, so a closed connection is replaced
            // before it is returned.
            if (!db.isOpen()) {
                db = this.getWritableDatabase();
            }
            connectionCount++;
            return db;
        }
    }

    /**
     * 关闭数据库
     */
    public void closeDatabase() {
        synchronized (this) {
            connectionCount--;
            // For example, two open calls give a count of 2. The first close leaves 1 and keeps
            // the connection open. The second brings the count to 0, closes the connection and
            // clears db, so the next open starts fresh.
            if (connectionCount <= 0) {
                db.close();
                db = null;
            }
        }
    }


    /**
     * The enum builds the one helper on first use, and the JVM's class initialization keeps it to
     * a single instance.
     */
    private enum EnumSingleton {
        singletonFactory;
        private VenueOpenHelper instance;

        private EnumSingleton() {
            instance = new VenueOpenHelper();
        }

        public VenueOpenHelper getInstance() {
            return instance;
        }

    }

    public static VenueOpenHelper getInstance() {
        return VenueOpenHelper.EnumSingleton.singletonFactory.getInstance();
    }
}
