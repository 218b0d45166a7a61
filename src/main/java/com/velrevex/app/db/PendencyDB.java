/*
 * Keeps friend-request rows in PendencyListTable of the VelreVex.db file, with each row tagged
 * with the userID of the account it belongs to. Every public method takes the shared connection
 * with VenueOpenHelper.openDatabase and hands it back with closeDatabase at its end, so on a
 * normal return the helper's open count is back where it was. addPendency inserts a batch inside
 * one transaction, updatePendency changes one row's type, detelePendency removes one row, and
 * selectPendency reads a user's rows newest first. The public methods are synchronized on the
 * single instance that getInstance returns, so they run one at a time.
 */
package com.velrevex.app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.velrevex.app.bean.FriendPendency;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.velrevex.app.db.VenueOpenHelper.PENDENCY_ADDSOURCE;
import static com.velrevex.app.db.VenueOpenHelper.PENDENCY_ADDTIME;
import static com.velrevex.app.db.VenueOpenHelper.PENDENCY_ADDWORDING;
import static com.velrevex.app.db.VenueOpenHelper.PENDENCY_FACEURL;
import static com.velrevex.app.db.VenueOpenHelper.PENDENCY_ID;
import static com.velrevex.app.db.VenueOpenHelper.PENDENCY_IDENTIFIER;
import static com.velrevex.app.db.VenueOpenHelper.PENDENCY_NICKNAME;
import static com.velrevex.app.db.VenueOpenHelper.PENDENCY_PHONE;
import static com.velrevex.app.db.VenueOpenHelper.PENDENCY_TYPE;
import static com.velrevex.app.db.VenueOpenHelper.PENDENCY_USERID;
import static com.velrevex.app.db.VenueOpenHelper.TABLE_PENDENCY_LIST;

public class PendencyDB {

    /**
     * These are the values of the type column. Duplicate checks treat only TYPE_PENDING rows as
     * already present, so an accepted or rejected request from the same identifier does not block
     * a new one.
     */
    public static final int TYPE_PENDING = 1;
    public static final int TYPE_ACCEPTED = 2;
    public static final int TYPE_REJECTED = 3;


    /**
     * Only EnumSingleton can call this constructor, and the getInstance call makes sure the helper
     * singleton exists before any query runs.
     */
    private PendencyDB() {
        VenueOpenHelper.getInstance();
    }

    /**
     * 判断是否是重复添加申请
     */
    private boolean isAdd(String identifier) {
        // Looks the identifier up across every userID and lets only the first returned row decide.
        // It returns true when that row's type is TYPE_PENDING, and false when no row exists or
        // the row has another type. Each branch closes the cursor and releases the connection
        // before returning.
        SQLiteDatabase db = VenueOpenHelper.getInstance().openDatabase();
        Cursor cousor = db.rawQuery(String.format(Locale.CHINESE, "select %s from %s where %s=?", PENDENCY_TYPE, TABLE_PENDENCY_LIST, PENDENCY_IDENTIFIER),
                new String[]{String.valueOf(identifier)});
        if (cousor.getCount() <= 0) {
            cousor.close();
            VenueOpenHelper.getInstance().closeDatabase();
            return false;
        } else {
            if (cousor.moveToFirst() && cousor.getInt(cousor.getColumnIndex(PENDENCY_TYPE)) == PendencyDB.TYPE_PENDING) {
                cousor.close();
                VenueOpenHelper.getInstance().closeDatabase();
                return true;
            } else {
                cousor.close();
                VenueOpenHelper.getInstance().closeDatabase();
                return false;
            }
        }
    }

    /**
     * 添加数据
     */
    public synchronized void addPendency(List<FriendPendency> friendPendencies, String userID) {
        // One connection and one transaction cover the whole list, so each lookup in the loop also
        // sees rows inserted earlier in the same loop. For example, two items with the same
        // identifier and type TYPE_PENDING give one row, because the second lookup finds the first
        // insert.
        SQLiteDatabase db = VenueOpenHelper.getInstance().openDatabase();
        db.beginTransaction();
        for (int index = 0; index < friendPendencies.size(); index++) {
            FriendPendency fp = friendPendencies.get(index);
            boolean pendencyIsAdd = false;
            // A request is skipped only when the same identifier already has a TYPE_PENDING row
            // of this userID: another account on this device may hold a request of the same person.
            Cursor cousor = db.rawQuery(String.format(Locale.CHINESE,
                    "select %s from %s where %s=? and %s = ? and %s = ?",
                    PENDENCY_TYPE, TABLE_PENDENCY_LIST, PENDENCY_IDENTIFIER, PENDENCY_TYPE, PENDENCY_USERID),
                    new String[]{String.valueOf(fp.getIdentifier()), String.valueOf(TYPE_PENDING), String.valueOf(userID)});
            if (cousor.getCount() > 0) {//判断是否已经有这条记录
                pendencyIsAdd = true;
            }
            cousor.close();

            if (!pendencyIsAdd) {
                // Phone falls back to the identifier when it is null or empty; for example, phone
                // "" with identifier "u1" stores "u1" in the phone column.
                String phone = TextUtils.isEmpty(fp.getPhone()) ? fp.getIdentifier() : fp.getPhone();
                // The nine placeholders are filled, in the column order written here, by the array
                // below. The row's type is whatever fp.getType() returns; it is not forced to
                // TYPE_PENDING.
                String pendencysql = String.format(Locale.CHINESE, "insert into %s (%s , %s , %s , %s , %s, %s,%s,%s,%s) values (? , ?,?,?,?,?,?,?,?)",
                        TABLE_PENDENCY_LIST, PENDENCY_IDENTIFIER, PENDENCY_ADDSOURCE, PENDENCY_ADDTIME, PENDENCY_ADDWORDING, PENDENCY_NICKNAME, PENDENCY_TYPE, PENDENCY_PHONE, PENDENCY_FACEURL, PENDENCY_USERID);
                db.execSQL(pendencysql, new Object[]{
                        fp.getIdentifier(), fp.getAddSource(), fp.getAddTime(), fp.getAddWording(), fp.getNickname(), fp.getType(), phone, fp.getFaceurl(), userID});
            }
        }
        // Without marking the transaction successful, endTransaction would roll back every insert
        // of the batch.
        db.setTransactionSuccessful();
        db.endTransaction();
        VenueOpenHelper.getInstance().closeDatabase();
    }

    /**
     * 删除数据
     */
    public synchronized void detelePendency(String userID, int id) {
        SQLiteDatabase db = VenueOpenHelper.getInstance().openDatabase();
        // Matches on both _id and userID, so an id that belongs to another account deletes
        // nothing.
        String sql = String.format(Locale.CHINESE, "DELETE FROM %s WHERE %s=? and %s=?", TABLE_PENDENCY_LIST, PENDENCY_ID, PENDENCY_USERID);
        db.execSQL(sql, new Object[]{String.valueOf(id), String.valueOf(userID)});
        VenueOpenHelper.getInstance().closeDatabase();
    }

    /**
     * 更新数据
     */
    public synchronized int updatePendency(String userID, int id, int type) {
        SQLiteDatabase db = VenueOpenHelper.getInstance().openDatabase();
        ContentValues cv = new ContentValues();
        cv.put(PENDENCY_TYPE, type);
        // Returns the number of changed rows: 0 when no row has this id for this user, and at most
        // 1 because _id is the primary key.
        int result = db.update(TABLE_PENDENCY_LIST, cv, String.format(Locale.CHINESE, "%s=? and %s=?", PENDENCY_ID, PENDENCY_USERID),
                new String[]{String.valueOf(id), String.valueOf(userID)});
        VenueOpenHelper.getInstance().closeDatabase();
        return result;
    }

    /**
     * 查看数据
     */
    public synchronized List<FriendPendency> selectPendency(String userID) {
        List<FriendPendency> friendPendencies = new ArrayList<FriendPendency>();
        SQLiteDatabase db = VenueOpenHelper.getInstance().openDatabase();
        db.beginTransaction();
        // Reads only this user's rows, largest addTime first. With no rows the loop is skipped and
        // an empty list is returned, never null.
        Cursor cousor = db.rawQuery(String.format(Locale.CHINESE, "select * from %s where %s=? ORDER BY %s DESC ", TABLE_PENDENCY_LIST, PENDENCY_USERID, PENDENCY_ADDTIME),
                new String[]{String.valueOf(userID)});
        if (cousor.getCount() > 0) {
            // The cursor starts before the first row, so moveToNext both advances to each row and
            // ends the loop after the last one.
            while (cousor.moveToNext()) {
                FriendPendency friendPendency = new FriendPendency();
                friendPendency.set_id(cousor.getInt(cousor.getColumnIndex(PENDENCY_ID)));
                friendPendency.setAddSource(cousor.getString(cousor.getColumnIndex(PENDENCY_ADDSOURCE)));
                friendPendency.setAddTime(cousor.getLong(cousor.getColumnIndex(PENDENCY_ADDTIME)));
                friendPendency.setAddWording(cousor.getString(cousor.getColumnIndex(PENDENCY_ADDWORDING)));
                friendPendency.setIdentifier(cousor.getString(cousor.getColumnIndex(PENDENCY_IDENTIFIER)));
                friendPendency.setNickname(cousor.getString(cousor.getColumnIndex(PENDENCY_NICKNAME)));
                friendPendency.setPhone(cousor.getString(cousor.getColumnIndex(PENDENCY_PHONE)));
                friendPendency.setType(cousor.getInt(cousor.getColumnIndex(PENDENCY_TYPE)));
                friendPendency.setFaceurl(cousor.getString(cousor.getColumnIndex(PENDENCY_FACEURL)));

                friendPendencies.add(friendPendency);
            }
        }
        cousor.close();
        db.setTransactionSuccessful();
        db.endTransaction();
        VenueOpenHelper.getInstance().closeDatabase();
        return friendPendencies;
    }

    /**
     * The enum holds the instance: the JVM builds the single PendencyDB when the enum is first
     * used, with no extra locking.
     */
    private enum EnumSingleton {
        singletonFactory;
        private PendencyDB instance;

        private EnumSingleton() {
            instance = new PendencyDB();
        }

        public PendencyDB getInstance() {
            return instance;
        }
    }

    public static PendencyDB getInstance() {
        return PendencyDB.EnumSingleton.singletonFactory.getInstance();
    }
}
