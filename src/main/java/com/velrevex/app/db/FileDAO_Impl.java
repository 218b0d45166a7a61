/*
 * Implements FileDAO on a RoomDatabase, mapping FileEntity's uuid, path and success fields to
 * IM_UUID, IM_PATH and IM_SUCCESS. Writes go through insert, delete and update adapters built once
 * in the constructor, and each call is wrapped in its own transaction. The two queryFile variants
 * return RxJava Flowables that rerun their Callable whenever IMFileTable changes, so they keep
 * their bound statement until the Callable is finalized. onLoadFile and checkFile run once on the
 * calling thread and release their statement in a finally block.
 */
package com.velrevex.app.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class FileDAO_Impl implements FileDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FileEntity> __insertionAdapterOfFileEntity;

  private final EntityDeletionOrUpdateAdapter<FileEntity> __deletionAdapterOfFileEntity;

  private final EntityDeletionOrUpdateAdapter<FileEntity> __updateAdapterOfFileEntity;

  public FileDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFileEntity = new EntityInsertionAdapter<FileEntity>(__db) {
      @Override
      public String createQuery() {
        // A uuid that is already stored leaves the old path and success untouched; the insert adds
        // nothing and raises no error.
        return "INSERT OR IGNORE INTO `IMFileTable` (`IM_UUID`,`IM_PATH`,`IM_SUCCESS`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileEntity value) {
        if (value.uuid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uuid);
        }
        if (value.path == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.path);
        }
        // success is a primitive int, so it is always bound as a number and never as NULL; a new
        // FileEntity writes 0.
        stmt.bindLong(3, value.success);
      }
    };
    this.__deletionAdapterOfFileEntity = new EntityDeletionOrUpdateAdapter<FileEntity>(__db) {
      @Override
      public String createQuery() {
        // Only uuid is bound, so the path and success of the passed entity need not match the
        // stored row.
        return "DELETE FROM `IMFileTable` WHERE `IM_UUID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileEntity value) {
        if (value.uuid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uuid);
        }
      }
    };
    this.__updateAdapterOfFileEntity = new EntityDeletionOrUpdateAdapter<FileEntity>(__db) {
      @Override
      public String createQuery() {
        // uuid fills both the SET placeholder and the WHERE placeholder, so the key stays put and
        // only IM_PATH and IM_SUCCESS can change. An entity whose uuid is absent updates nothing.
        return "UPDATE OR REPLACE `IMFileTable` SET `IM_UUID` = ?,`IM_PATH` = ?,`IM_SUCCESS` = ? WHERE `IM_UUID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileEntity value) {
        if (value.uuid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.uuid);
        }
        if (value.path == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.path);
        }
        stmt.bindLong(3, value.success);
        if (value.uuid == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.uuid);
        }
      }
    };
  }

  @Override
  public void insertUsers(final FileEntity... images) {
    // All given entities share one transaction. If inserting one throws, rows already written by
    // this call are rolled back when endTransaction runs without setTransactionSuccessful.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFileEntity.insert(images);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FileEntity images) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFileEntity.handle(images);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateUsers(final FileEntity... images) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // This is the sum of rows changed by all entities in this call; for example, it is 0 when
      // none of the given uuids is stored.
      _total += __updateAdapterOfFileEntity.handleMultiple(images);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<FileEntity> queryFile(final String uuid, final int success) {
    // SQLite column names are case-insensitive, so IM_Success here matches the IM_SUCCESS column.
    final String _sql = "SELECT * from IMFileTable where IM_UUID = ? AND IM_Success = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    // success is compared as an integer, so queryFile(id, 1) matches only a row whose IM_SUCCESS
    // is 1.
    _statement.bindLong(_argIndex, success);
    // The query reruns on each change to IMFileTable, and false means the Callable is not wrapped
    // in a transaction. A missing row makes the Callable return null, and RxJava 2 does not allow
    // null items in a Flowable.
    return RxRoom.createFlowable(__db, false, new String[]{"IMFileTable"}, new Callable<FileEntity>() {
      @Override
      public FileEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "IM_UUID");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "IM_PATH");
          final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "IM_SUCCESS");
          final FileEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new FileEntity();
            _result.uuid = _cursor.getString(_cursorIndexOfUuid);
            _result.path = _cursor.getString(_cursorIndexOfPath);
            _result.success = _cursor.getInt(_cursorIndexOfSuccess);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every rerun of this Callable shares the statement, so it is returned to the pool only when
      // the Callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<FileEntity> queryFile(final String uuid) {
    final String _sql = "SELECT * from IMFileTable where IM_UUID = ?  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds NULL, which matches no row because NULL = NULL is not true in SQL.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return RxRoom.createFlowable(__db, false, new String[]{"IMFileTable"}, new Callable<FileEntity>() {
      @Override
      public FileEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "IM_UUID");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "IM_PATH");
          final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "IM_SUCCESS");
          final FileEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new FileEntity();
            _result.uuid = _cursor.getString(_cursorIndexOfUuid);
            _result.path = _cursor.getString(_cursorIndexOfPath);
            _result.success = _cursor.getInt(_cursorIndexOfSuccess);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<FileEntity> onLoadFile() {
    final String _sql = "SELECT * FROM IMFileTable";
    // The query has no placeholders, so the statement is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "IM_UUID");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "IM_PATH");
      final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "IM_SUCCESS");
      // The list is presized from the cursor count; an empty table yields an empty list.
      final List<FileEntity> _result = new ArrayList<FileEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileEntity _item;
        _item = new FileEntity();
        _item.uuid = _cursor.getString(_cursorIndexOfUuid);
        _item.path = _cursor.getString(_cursorIndexOfPath);
        _item.success = _cursor.getInt(_cursorIndexOfSuccess);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FileEntity checkFile(final String uuid) {
    // There is no LIMIT here, but IM_UUID is the primary key, so at most one row matches and
    // moveToFirst takes it. When nothing matches, the method returns null.
    final String _sql = "SELECT * from IMFileTable where IM_UUID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "IM_UUID");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "IM_PATH");
      final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "IM_SUCCESS");
      final FileEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new FileEntity();
        _result.uuid = _cursor.getString(_cursorIndexOfUuid);
        _result.path = _cursor.getString(_cursorIndexOfPath);
        _result.success = _cursor.getInt(_cursorIndexOfSuccess);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor is closed; the pooled statement must not be
      // used after this.
      _statement.release();
    }
  }
}
