/*
 * Implements AvatarDAO on a RoomDatabase. The constructor builds an insert adapter and a delete
 * adapter that bind AvatarEntity getters into SQL placeholders, and each write method runs its
 * adapter inside one transaction. queryAvatar returns LiveData whose Callable reruns the lookup
 * whenever AvatarTable is invalidated, so its bound statement stays acquired until the Callable is
 * finalized.
 */
package com.velrevex.app.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class AvatarDAO_Impl implements AvatarDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AvatarEntity> __insertionAdapterOfAvatarEntity;

  private final EntityDeletionOrUpdateAdapter<AvatarEntity> __deletionAdapterOfAvatarEntity;

  public AvatarDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAvatarEntity = new EntityInsertionAdapter<AvatarEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a unique key of AvatarTable is deleted and the
        // new one is written, instead of the insert failing.
        return "INSERT OR REPLACE INTO `AvatarTable` (`Avatar_userId`,`Avatar_avatar`,`Avatar_nickName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AvatarEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAvatar());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickName());
        }
      }
    };
    this.__deletionAdapterOfAvatarEntity = new EntityDeletionOrUpdateAdapter<AvatarEntity>(__db) {
      @Override
      public String createQuery() {
        // Only userId is bound, so every row with that Avatar_userId is removed, whatever its
        // avatar or nick name holds.
        return "DELETE FROM `AvatarTable` WHERE `Avatar_userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AvatarEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
      }
    };
  }

  @Override
  public void insertAvatar(final AvatarEntity... avatar) {
    // If the insert throws, endTransaction runs without setTransactionSuccessful, so every row
    // from this call is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAvatarEntity.insert(avatar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAvatar(final AvatarEntity avatar) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAvatarEntity.handle(avatar);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<AvatarEntity> queryAvatar(final String userId) {
    final String _sql = "SELECT * from AvatarTable where Avatar_userId =? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, which never equals a stored value in SQL, so the LiveData then
    // yields null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The false argument means the Callable does not run inside a transaction; only changes to
    // AvatarTable trigger a rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AvatarTable"}, false, new Callable<AvatarEntity>() {
      @Override
      public AvatarEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "Avatar_userId");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "Avatar_avatar");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "Avatar_nickName");
          final AvatarEntity _result;
          // moveToFirst with LIMIT 1 takes the first matching row; when no row matches, the result
          // is null.
          if(_cursor.moveToFirst()) {
            _result = new AvatarEntity();
            _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
            _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
            _result.setNickName(_cursor.getString(_cursorIndexOfNickName));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every rerun reuses the pooled statement, so it returns to the pool only when this Callable
      // is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
