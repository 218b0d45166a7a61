/*
 * Implements ConversationTopDAO on a RoomDatabase. The constructor builds insert, delete and
 * update adapters that bind a ConversationTop's public fields, and each write method runs its
 * adapter in one transaction that is rolled back if the adapter throws. Both queries run
 * synchronously on the calling thread and map cursor rows into new ConversationTop objects. They
 * return their pooled statement in a finally block, so neither query is observed for later
 * changes.
 */
package com.velrevex.app.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ConversationTopDAO_Impl implements ConversationTopDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConversationTop> __insertionAdapterOfConversationTop;

  private final EntityDeletionOrUpdateAdapter<ConversationTop> __deletionAdapterOfConversationTop;

  private final EntityDeletionOrUpdateAdapter<ConversationTop> __updateAdapterOfConversationTop;

  public ConversationTopDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationTop = new EntityInsertionAdapter<ConversationTop>(__db) {
      @Override
      public String createQuery() {
        // C_ConversationId alone is the primary key. So inserting conversation "a" for user "u2"
        // when "a" already exists for "u1" is silently skipped, and the row still names "u1".
        return "INSERT OR IGNORE INTO `ConversationTopTable` (`C_ConversationId`,`C_userId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationTop value) {
        if (value.ConversationId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.ConversationId);
        }
        if (value.userID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userID);
        }
      }
    };
    this.__deletionAdapterOfConversationTop = new EntityDeletionOrUpdateAdapter<ConversationTop>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by conversation id only, so the userID held by the passed entity plays
        // no part in which row is deleted.
        return "DELETE FROM `ConversationTopTable` WHERE `C_ConversationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationTop value) {
        if (value.ConversationId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.ConversationId);
        }
      }
    };
    this.__updateAdapterOfConversationTop = new EntityDeletionOrUpdateAdapter<ConversationTop>(__db) {
      @Override
      public String createQuery() {
        // The conversation id is bound both as the new value and as the WHERE key. An update can
        // therefore change C_userId but never move a row to another id, and an id with no row
        // changes nothing.
        return "UPDATE OR REPLACE `ConversationTopTable` SET `C_ConversationId` = ?,`C_userId` = ? WHERE `C_ConversationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationTop value) {
        if (value.ConversationId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.ConversationId);
        }
        if (value.userID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userID);
        }
        if (value.ConversationId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.ConversationId);
        }
      }
    };
  }

  @Override
  public void insertTop(final ConversationTop... conversationTop) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversationTop.insert(conversationTop);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ConversationTop conversationTop) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfConversationTop.handle(conversationTop);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple returns the number of rows changed across all entities; updating two entities
   * of which only one exists returns 1.
   */
  @Override
  public int updateUsers(final ConversationTop... conversationTop) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfConversationTop.handleMultiple(conversationTop);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ConversationTop> queryConversationTop(final String userID) {
    final String _sql = "SELECT * FROM ConversationTopTable where C_userId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    // This is a blocking query; the assert stops it from running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "C_ConversationId");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "C_userId");
      // The list is sized from the cursor count. With no matching rows the loop never runs, and an
      // empty list, not null, is returned.
      final List<ConversationTop> _result = new ArrayList<ConversationTop>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConversationTop _item;
        _item = new ConversationTop();
        _item.ConversationId = _cursor.getString(_cursorIndexOfConversationId);
        _item.userID = _cursor.getString(_cursorIndexOfUserID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to Room's pool after the cursor is closed, so it must not be
      // touched afterwards.
      _statement.release();
    }
  }

  @Override
  public ConversationTop queryConversationTop(final String userID, final String conversationId) {
    final String _sql = "SELECT * from ConversationTopTable where C_userId =? and C_ConversationId =? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    // Placeholder 2 is the conversation id, matching the order of the WHERE clause.
    _argIndex = 2;
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "C_ConversationId");
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "C_userId");
      final ConversationTop _result;
      // A null argument in either position binds NULL, which never equals a column value. The
      // method then returns null, just as it does when no row matches.
      if(_cursor.moveToFirst()) {
        _result = new ConversationTop();
        _result.ConversationId = _cursor.getString(_cursorIndexOfConversationId);
        _result.userID = _cursor.getString(_cursorIndexOfUserID);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
