// Hand-kept in the form Room generates, like LiftDao_Impl and LiftInfoDao_Impl: no annotation
// processor runs in this build. Room.databaseBuilder loads this class by its name.
package com.qualetro.home.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database Room instantiates; it supplies the open helper, the invalidation tracker and
 * the two DAOs declared in AppDatabase.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Created on first use by liftDao; volatile so a thread that sees it non-null also sees a fully
  // built DAO.
  private volatile LiftDao _liftDao;

  private volatile LiftInfoDao _liftInfoDao;

  // Called by Room when the database is first used; the returned helper opens the file named in
  // config and runs the callback below on create, migration and open.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version 1. The hash is stored in room_master_table and checked on every open, so it
    // must change whenever a CREATE statement below changes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // liftId is the primary key of lift, so two rows with the same liftId cannot coexist; the
        // id columns are NOT NULL and the name columns may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lift` (`communityId` INTEGER NOT NULL, `blockId` INTEGER NOT NULL, `blockName` TEXT, `unitId` INTEGER NOT NULL, `unitName` TEXT, `liftGroupId` INTEGER NOT NULL, `liftGroupName` TEXT, `liftId` INTEGER NOT NULL, `liftName` TEXT, PRIMARY KEY(`liftId`))");
        // lift_info has its own autoincrement _id, so several rows may share a liftId; only _id
        // and liftId are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lift_info` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `communityId` TEXT, `liftId` INTEGER NOT NULL, `psw` TEXT, `sector` TEXT, `groupNum` TEXT, `sn` TEXT, `liftType` TEXT, `configInfo` TEXT)");
        // Room's bookkeeping table; its single row, id 42, holds the identity hash that later
        // opens compare with the one passed to RoomOpenHelper below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2eff6c536340673e05ab252fb714b826')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs when Room rebuilds the schema destructively; after the drops the registered
        // callbacks are told of it.
        db.execSQL("DROP TABLE IF EXISTS `lift`");
        db.execSQL("DROP TABLE IF EXISTS `lift_info`");
        // Read once into a local so the loop works on one stable reference.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored and the invalidation tracker set up before user callbacks run, so
        // queries they make find both ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Clears full-text-search sync triggers before a migration; neither table here is a
        // full-text table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each column must match the table found on disk in name, type, NOT NULL and primary key
        // position.
        final HashMap<String, TableInfo.Column> _columnsLift = new HashMap<String, TableInfo.Column>(9);
        // Arguments are name, SQL type, NOT NULL, position in the primary key (0 for none),
        // default value and origin; each must mirror the CREATE statements above.
        _columnsLift.put("communityId", new TableInfo.Column("communityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLift.put("blockId", new TableInfo.Column("blockId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLift.put("blockName", new TableInfo.Column("blockName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLift.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLift.put("unitName", new TableInfo.Column("unitName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLift.put("liftGroupId", new TableInfo.Column("liftGroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLift.put("liftGroupName", new TableInfo.Column("liftGroupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks liftId as the only primary key column of lift.
        _columnsLift.put("liftId", new TableInfo.Column("liftId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLift.put("liftName", new TableInfo.Column("liftName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLift = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLift = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLift = new TableInfo("lift", _columnsLift, _foreignKeysLift, _indicesLift);
        // Reads the table as SQLite reports it now; a missing table yields an info with no
        // columns, which fails the comparison.
        final TableInfo _existingLift = TableInfo.read(db, "lift");
        // A mismatch returns a failed result whose message shows the expected and found tables,
        // and Room then refuses to open the database.
        if (!_infoLift.equals(_existingLift)) {
          return new RoomOpenHelper.ValidationResult(false, "lift(com.qualetro.home.model.LiftModel).\n"
                  + " Expected:\n" + _infoLift + "\n"
                  + " Found:\n" + _existingLift);
        }
        final HashMap<String, TableInfo.Column> _columnsLiftInfo = new HashMap<String, TableInfo.Column>(9);
        _columnsLiftInfo.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiftInfo.put("communityId", new TableInfo.Column("communityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiftInfo.put("liftId", new TableInfo.Column("liftId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiftInfo.put("psw", new TableInfo.Column("psw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiftInfo.put("sector", new TableInfo.Column("sector", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiftInfo.put("groupNum", new TableInfo.Column("groupNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiftInfo.put("sn", new TableInfo.Column("sn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiftInfo.put("liftType", new TableInfo.Column("liftType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiftInfo.put("configInfo", new TableInfo.Column("configInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiftInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiftInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiftInfo = new TableInfo("lift_info", _columnsLiftInfo, _foreignKeysLiftInfo, _indicesLiftInfo);
        final TableInfo _existingLiftInfo = TableInfo.read(db, "lift_info");
        if (!_infoLiftInfo.equals(_existingLiftInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "lift_info(com.qualetro.home.model.LiftInfoModel).\n"
                  + " Expected:\n" + _infoLiftInfo + "\n"
                  + " Found:\n" + _existingLiftInfo);
        }
        // Reached only when both tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2eff6c536340673e05ab252fb714b826", "2eff6c536340673e05ab252fb714b826");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration builds the helper, so a factory set on the Room builder
    // takes effect here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Tables watched for changes; a table left out here would not notify observers when it is
    // written.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "lift","lift_info");
  }

  @Override
  public void clearAllTables() {
    // Passes on the main thread too, because AppDatabase.getInstance set allowMainThreadQueries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `lift`");
      _db.execSQL("DELETE FROM `lift_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full checkpoint moves the write-ahead log into the main
      // file, then VACUUM shrinks it; VACUUM is skipped inside an outer transaction because SQLite
      // rejects it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO is mapped to the converter list its implementation reports.
    _typeConvertersMap.put(LiftDao.class, LiftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LiftInfoDao.class, LiftInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // No auto-migrations are declared, so this set and the list below stay empty.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public LiftDao liftDao() {
    // Double-checked locking: the fast path reads the volatile field without a lock, and the check
    // is repeated inside the lock so two threads never create two DAOs.
    if (_liftDao != null) {
      return _liftDao;
    } else {
      synchronized(this) {
        if(_liftDao == null) {
          _liftDao = new LiftDao_Impl(this);
        }
        return _liftDao;
      }
    }
  }

  @Override
  public LiftInfoDao liftInfoDao() {
    // Same lazy scheme as liftDao, sharing the lock on this database.
    if (_liftInfoDao != null) {
      return _liftInfoDao;
    } else {
      synchronized(this) {
        if(_liftInfoDao == null) {
          _liftInfoDao = new LiftInfoDao_Impl(this);
        }
        return _liftInfoDao;
      }
    }
  }
}
