/*
 * Room's concrete database for the single table viewItems. createOpenHelper wires a RoomOpenHelper
 * delegate into the SQLite helper. On first open the delegate creates the table and writes the
 * identity hash; on every open it checks the stored schema against the expected columns and starts
 * the invalidation tracker. The DAO is made lazily and shared, and clearAllTables empties the
 * table and compacts the file.
 */
package com.ebay.global.gmarket.base.model.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ebay.global.gmarket.base.model.db.dao.ViewItemDao;
import com.ebay.global.gmarket.base.model.db.dao.ViewItemDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of AppDatabase, in the shape Room's annotation processor generates;
 * Room.databaseBuilder(...).build() finds it by the name AppDatabase_Impl. Table viewItems holds
 * TestViewItemT rows.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile, so the double-checked creation in viewItemDao publishes a fully built DAO to other
  // threads.
  private volatile ViewItemDao _viewItemDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The identity hash (also passed as the legacy hash) is a fixed string chosen here, not the one
    // Room computes from the schema; it only has to match what createAllTables writes into
    // room_master_table, since the database is created by this class. Change it with the schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // ItemNo is the primary key, so a second row with the same ItemNo conflicts; viewType is
        // the only other NOT NULL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `viewItems` (`viewType` INTEGER NOT NULL, `ItemNo` TEXT NOT NULL, `ItemName` TEXT, `ImageUrl` TEXT, `UserId` TEXT, `InsDate` TEXT, `UpdDate` TEXT, `ItemSubList` TEXT, PRIMARY KEY(`ItemNo`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is the fixed slot from which Room reads the identity hash when it opens the
        // file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3f1c7e29b5d4086e1f2c3b4d5a69788')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive migration; the callbacks hear of it only after the table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `viewItems`");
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
        // The open database is stored before the invalidation tracker is set up, since the tracker
        // works on it.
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
        // Drops full-text sync triggers before a migration; no FTS table is declared here.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsViewItems = new HashMap<String, TableInfo.Column>(8);
        // Arguments are name, SQL type, not-null flag, primary-key position (0 means not in the
        // key) and default; only ItemNo has position 1.
        _columnsViewItems.put("viewType", new TableInfo.Column("viewType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewItems.put("ItemNo", new TableInfo.Column("ItemNo", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewItems.put("ItemName", new TableInfo.Column("ItemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewItems.put("ImageUrl", new TableInfo.Column("ImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewItems.put("UserId", new TableInfo.Column("UserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewItems.put("InsDate", new TableInfo.Column("InsDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewItems.put("UpdDate", new TableInfo.Column("UpdDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsViewItems.put("ItemSubList", new TableInfo.Column("ItemSubList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysViewItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesViewItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoViewItems = new TableInfo("viewItems", _columnsViewItems, _foreignKeysViewItems, _indicesViewItems);
        // Reads the live table as SQLite reports it; any difference in columns, foreign keys or
        // indices fails the check, and the message shows both versions.
        final TableInfo _existingViewItems = TableInfo.read(_db, "viewItems");
        if (! _infoViewItems.equals(_existingViewItems)) {
          return new RoomOpenHelper.ValidationResult(false, "viewItems(com.ebay.global.gmarket.data.entitiy.TestViewItemT).\n"
                  + " Expected:\n" + _infoViewItems + "\n"
                  + " Found:\n" + _existingViewItems);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a3f1c7e29b5d4086e1f2c3b4d5a69788", "a3f1c7e29b5d4086e1f2c3b4d5a69788");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Opens through the helper factory the configuration carries, under the configured database
    // name.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views; only viewItems is watched for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "viewItems");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `viewItems`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete, a full WAL checkpoint moves the changes into the main file. VACUUM then
      // shrinks it, but only when no outer transaction is open, because SQLite refuses VACUUM
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ViewItemDao viewItemDao() {
    // Skips the lock once the DAO exists; the synchronized block checks again so two threads never
    // build two DAOs.
    if (_viewItemDao != null) {
      return _viewItemDao;
    } else {
      synchronized(this) {
        if(_viewItemDao == null) {
          _viewItemDao = new ViewItemDaoImpl(this);
        }
        return _viewItemDao;
      }
    }
  }
}
