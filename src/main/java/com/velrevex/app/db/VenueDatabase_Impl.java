/*
 * Implements VenueDatabase for Room at schema version 3. createOpenHelper supplies a delegate that
 * creates the tables IMFileTable, ConversationTopTable and AvatarTable on a new file and drops
 * them for a destructive migration. On open, the delegate checks the stored layout against the
 * expected one, column by column. createInvalidationTracker registers the same three tables for
 * change notifications, and clearAllTables empties them. The DAO getters create each DAO once, on
 * first use, and reuse it afterwards.
 */
package com.velrevex.app.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class VenueDatabase_Impl extends VenueDatabase {
  /**
   * volatile lets the unlocked first check in fileDAO see a fully built instance once another
   * thread has stored it; the two fields below work the same way.
   */
  private volatile FileDAO _fileDAO;

  private volatile ConversationTopDAO _conversationTopDAO;

  private volatile AvatarDAO _avatarDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries version 3. The two strings passed after it are identity hashes that
    // RoomOpenHelper checks against the value saved in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each table gets a primary key plus a unique index on the same column. The index names
        // must match those listed in onValidateSchema, or the check on the next open returns a
        // mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IMFileTable` (`IM_UUID` TEXT NOT NULL, `IM_PATH` TEXT, `IM_SUCCESS` INTEGER NOT NULL, PRIMARY KEY(`IM_UUID`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IMFileTable_IM_UUID` ON `IMFileTable` (`IM_UUID`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConversationTopTable` (`C_ConversationId` TEXT NOT NULL, `C_userId` TEXT, PRIMARY KEY(`C_ConversationId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ConversationTopTable_C_ConversationId` ON `ConversationTopTable` (`C_ConversationId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AvatarTable` (`Avatar_userId` TEXT NOT NULL, `Avatar_avatar` TEXT NOT NULL, `Avatar_nickName` TEXT NOT NULL, PRIMARY KEY(`Avatar_userId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_AvatarTable_Avatar_userId` ON `AvatarTable` (`Avatar_userId`)");
        // The inserted hash is the same first string given to RoomOpenHelper, so a freshly created
        // file passes the identity check on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8dbc406540080bcf59a52761d1e65023')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Removes only the three entity tables and leaves room_master_table, then tells every
        // registered callback about the destructive migration. VenueDB's
        // fallbackToDestructiveMigration is what leads here when versions differ and no migration
        // is given.
        _db.execSQL("DROP TABLE IF EXISTS `IMFileTable`");
        _db.execSQL("DROP TABLE IF EXISTS `ConversationTopTable`");
        _db.execSQL("DROP TABLE IF EXISTS `AvatarTable`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker is started before user callbacks run, so a
        // callback that queries finds the database ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears full-text-search sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // For each table, the expected columns give name, type, not-null flag and primary-key
        // position. For example, IM_UUID is TEXT, not null, at key position 1, while IM_PATH is
        // TEXT, nullable, at position 0, so it is not part of the key. TableInfo.read loads the
        // real layout. The first table whose layout differs returns false with both layouts in the
        // message; for example, an IM_SUCCESS column without NOT NULL in the file would stop the
        // check there.
        final HashMap<String, TableInfo.Column> _columnsIMFileTable = new HashMap<String, TableInfo.Column>(3);
        _columnsIMFileTable.put("IM_UUID", new TableInfo.Column("IM_UUID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIMFileTable.put("IM_PATH", new TableInfo.Column("IM_PATH", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIMFileTable.put("IM_SUCCESS", new TableInfo.Column("IM_SUCCESS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIMFileTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIMFileTable = new HashSet<TableInfo.Index>(1);
        _indicesIMFileTable.add(new TableInfo.Index("index_IMFileTable_IM_UUID", true, Arrays.asList("IM_UUID")));
        final TableInfo _infoIMFileTable = new TableInfo("IMFileTable", _columnsIMFileTable, _foreignKeysIMFileTable, _indicesIMFileTable);
        final TableInfo _existingIMFileTable = TableInfo.read(_db, "IMFileTable");
        if (! _infoIMFileTable.equals(_existingIMFileTable)) {
          return new RoomOpenHelper.ValidationResult(false, "IMFileTable(com.velrevex.app.db.FileEntity).\n"
                  + " Expected:\n" + _infoIMFileTable + "\n"
                  + " Found:\n" + _existingIMFileTable);
        }
        final HashMap<String, TableInfo.Column> _columnsConversationTopTable = new HashMap<String, TableInfo.Column>(2);
        _columnsConversationTopTable.put("C_ConversationId", new TableInfo.Column("C_ConversationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationTopTable.put("C_userId", new TableInfo.Column("C_userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversationTopTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversationTopTable = new HashSet<TableInfo.Index>(1);
        _indicesConversationTopTable.add(new TableInfo.Index("index_ConversationTopTable_C_ConversationId", true, Arrays.asList("C_ConversationId")));
        final TableInfo _infoConversationTopTable = new TableInfo("ConversationTopTable", _columnsConversationTopTable, _foreignKeysConversationTopTable, _indicesConversationTopTable);
        final TableInfo _existingConversationTopTable = TableInfo.read(_db, "ConversationTopTable");
        if (! _infoConversationTopTable.equals(_existingConversationTopTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ConversationTopTable(com.velrevex.app.db.ConversationTop).\n"
                  + " Expected:\n" + _infoConversationTopTable + "\n"
                  + " Found:\n" + _existingConversationTopTable);
        }
        final HashMap<String, TableInfo.Column> _columnsAvatarTable = new HashMap<String, TableInfo.Column>(3);
        _columnsAvatarTable.put("Avatar_userId", new TableInfo.Column("Avatar_userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvatarTable.put("Avatar_avatar", new TableInfo.Column("Avatar_avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvatarTable.put("Avatar_nickName", new TableInfo.Column("Avatar_nickName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAvatarTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAvatarTable = new HashSet<TableInfo.Index>(1);
        _indicesAvatarTable.add(new TableInfo.Index("index_AvatarTable_Avatar_userId", true, Arrays.asList("Avatar_userId")));
        final TableInfo _infoAvatarTable = new TableInfo("AvatarTable", _columnsAvatarTable, _foreignKeysAvatarTable, _indicesAvatarTable);
        final TableInfo _existingAvatarTable = TableInfo.read(_db, "AvatarTable");
        if (! _infoAvatarTable.equals(_existingAvatarTable)) {
          return new RoomOpenHelper.ValidationResult(false, "AvatarTable(com.velrevex.app.db.AvatarEntity).\n"
                  + " Expected:\n" + _infoAvatarTable + "\n"
                  + " Found:\n" + _existingAvatarTable);
        }
        // This line is reached only when all three tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8dbc406540080bcf59a52761d1e65023", "ed2a1b485bdb85e8068d0b98e6fb99ca");
    // The file name comes from the configuration, so it is the name given to the builder in
    // VenueDB. The factory from the same configuration builds the helper around the callback
    // above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table has full-text shadow tables and no views are defined.
    // The three names passed after them are the tables whose changes are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "IMFileTable","ConversationTopTable","AvatarTable");
  }

  @Override
  public void clearAllTables() {
    // Throws when run on the main thread unless main-thread queries were allowed, which VenueDB's
    // builder does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `IMFileTable`");
      _db.execSQL("DELETE FROM `ConversationTopTable`");
      _db.execSQL("DELETE FROM `AvatarTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the changes into the main file.
      // VACUUM then shrinks the file, but only when no outer transaction is still open, because
      // SQLite refuses VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FileDAO fileDAO() {
    // Takes a fast path without locking once the DAO exists. Inside the lock the null check runs
    // again, so two racing threads still create a single FileDAO_Impl.
    if (_fileDAO != null) {
      return _fileDAO;
    } else {
      synchronized(this) {
        if(_fileDAO == null) {
          _fileDAO = new FileDAO_Impl(this);
        }
        return _fileDAO;
      }
    }
  }

  @Override
  public ConversationTopDAO conversationTopDAO() {
    // Same double-checked creation as fileDAO, for ConversationTopDAO_Impl.
    if (_conversationTopDAO != null) {
      return _conversationTopDAO;
    } else {
      synchronized(this) {
        if(_conversationTopDAO == null) {
          _conversationTopDAO = new ConversationTopDAO_Impl(this);
        }
        return _conversationTopDAO;
      }
    }
  }

  @Override
  public AvatarDAO avatarDAO() {
    // Same double-checked creation, for AvatarDAO_Impl.
    if (_avatarDAO != null) {
      return _avatarDAO;
    } else {
      synchronized(this) {
        if(_avatarDAO == null) {
          _avatarDAO = new AvatarDAO_Impl(this);
        }
        return _avatarDAO;
      }
    }
  }
}
