/*
 * Stores and reads rows of the SQLite table lift through a RoomDatabase, mapping each row to a
 * nine-field LiftModel. The constructor builds three reusable statements once: an
 * insert-or-replace, a delete keyed on liftId, and a delete of every row. The write methods run
 * these statements inside a transaction that commits only if no exception escapes. The four query
 * methods walk a hierarchy of blocks, then units in a block, lift groups in a unit and lifts in a
 * group, returning one LiftModel per distinct id at that level. Each query after queryBlock
 * filters on the id of the level above.
 */
package com.qualetro.home.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualetro.home.model.LiftModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LiftDao_Impl implements LiftDao {
  // Database whose transactions every write method opens and on which every query runs; each
  // adapter and shared statement is built against this same instance.
  private final RoomDatabase __db;

  // Writes one or many LiftModels with INSERT OR REPLACE, so a row that clashes on a unique
  // constraint is overwritten instead of failing the insert.
  private final EntityInsertionAdapter<LiftModel> __insertionAdapterOfLiftModel;

  // Deletes by the model's liftId alone; the model's other fields play no part in the delete.
  private final EntityDeletionOrUpdateAdapter<LiftModel> __deletionAdapterOfLiftModel;

  // Holds one compiled DELETE FROM LIFT that deleteAll borrows with acquire and must hand back
  // with release, so repeated calls reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LiftDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLiftModel = new EntityInsertionAdapter<LiftModel>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes placeholder positions 1 to 9 that bind fills below; adding or
        // reordering a column means changing both together.
        return "INSERT OR REPLACE INTO `lift` (`communityId`,`blockId`,`blockName`,`unitId`,`unitName`,`liftGroupId`,`liftGroupName`,`liftId`,`liftName`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiftModel value) {
        stmt.bindLong(1, value.getCommunityId());
        stmt.bindLong(2, value.getBlockId());
        if (value.getBlockName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBlockName());
        }
        stmt.bindLong(4, value.getUnitId());
        if (value.getUnitName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUnitName());
        }
        stmt.bindLong(6, value.getLiftGroupId());
        if (value.getLiftGroupName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLiftGroupName());
        }
        stmt.bindLong(8, value.getLiftId());
        if (value.getLiftName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLiftName());
        }
      }
    };
    this.__deletionAdapterOfLiftModel = new EntityDeletionOrUpdateAdapter<LiftModel>(__db) {
      @Override
      public String createQuery() {
        // Every row whose liftId matches is removed, whatever its block, unit or group.
        return "DELETE FROM `lift` WHERE `liftId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiftModel value) {
        stmt.bindLong(1, value.getLiftId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite ignores case in table names, so LIFT is the same table as `lift` above; with no
        // WHERE clause every row goes.
        final String _query = "DELETE FROM LIFT";
        return _query;
      }
    };
  }

  // Inserts one model in its own transaction; if insert throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the insert back.
  @Override
  public void insertLift(final LiftModel liftModel) {
    // Throws when called from inside a suspending Room transaction instead of blocking there.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiftModel.insert(liftModel);
      // Reached only if insert returned normally, which is what lets endTransaction commit.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the whole list in one transaction, so either every model is stored or, if one insert
  // throws, none are. An empty list commits an empty transaction and changes nothing.
  @Override
  public void insertLift(final List<LiftModel> liftModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiftModel.insert(liftModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LiftModel liftModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A liftId with no matching row deletes nothing and raises no error.
      __deletionAdapterOfLiftModel.handle(liftModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table with a single statement inside a transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns one LiftModel per distinct blockId, in whatever order SQLite yields. With SELECT * and
  // GROUP BY, SQLite fills the other columns from one arbitrary row of the group, so only blockId
  // is fixed. Example: lifts 11 and 12 in block 1 and lift 21 in block 2 give two models, the
  // first carrying liftId 11 or 12. An empty table gives an empty list, never null.
  @Override
  public List<LiftModel> queryBlock() {
    final String _sql = "SELECT * FROM lift GROUP BY blockId";
    // Borrows a pooled query object with zero argument slots; release in finally returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread with no cancellation signal; the finally block closes the cursor
    // even if mapping throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // if a column is missing, for example after a schema change not reflected here.
      final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
      final int _cursorIndexOfBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "blockId");
      final int _cursorIndexOfBlockName = CursorUtil.getColumnIndexOrThrow(_cursor, "blockName");
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfLiftGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "liftGroupId");
      final int _cursorIndexOfLiftGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftGroupName");
      final int _cursorIndexOfLiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "liftId");
      final int _cursorIndexOfLiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftName");
      // Presized to the row count so adding each mapped row does not grow the list.
      final List<LiftModel> _result = new ArrayList<LiftModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiftModel _item;
        final int _tmpCommunityId;
        _tmpCommunityId = _cursor.getInt(_cursorIndexOfCommunityId);
        final int _tmpBlockId;
        _tmpBlockId = _cursor.getInt(_cursorIndexOfBlockId);
        final String _tmpBlockName;
        // Text columns are checked with isNull so SQL NULL becomes Java null; int columns are read
        // directly.
        if (_cursor.isNull(_cursorIndexOfBlockName)) {
          _tmpBlockName = null;
        } else {
          _tmpBlockName = _cursor.getString(_cursorIndexOfBlockName);
        }
        final int _tmpUnitId;
        _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        }
        final int _tmpLiftGroupId;
        _tmpLiftGroupId = _cursor.getInt(_cursorIndexOfLiftGroupId);
        final String _tmpLiftGroupName;
        if (_cursor.isNull(_cursorIndexOfLiftGroupName)) {
          _tmpLiftGroupName = null;
        } else {
          _tmpLiftGroupName = _cursor.getString(_cursorIndexOfLiftGroupName);
        }
        final int _tmpLiftId;
        _tmpLiftId = _cursor.getInt(_cursorIndexOfLiftId);
        final String _tmpLiftName;
        if (_cursor.isNull(_cursorIndexOfLiftName)) {
          _tmpLiftName = null;
        } else {
          _tmpLiftName = _cursor.getString(_cursorIndexOfLiftName);
        }
        // Argument order must follow the constructor's parameter order; swapping two int ids would
        // still compile and silently mix them.
        _item = new LiftModel(_tmpCommunityId,_tmpBlockId,_tmpBlockName,_tmpUnitId,_tmpUnitName,_tmpLiftGroupId,_tmpLiftGroupName,_tmpLiftId,_tmpLiftName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed, then query object released, on every exit path including a throw while
      // mapping.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the units of one block: rows are filtered to blockId first, then grouped so each unitId
  // appears once. Example: block 3 holding units 30 and 31 with two lifts each returns two models.
  // A blockId with no rows returns an empty list.
  @Override
  public List<LiftModel> queryUnit(final int blockId) {
    final String _sql = "SELECT * FROM lift WHERE blockId = ? GROUP BY unitId";
    // The argument count given to acquire must equal the number of question marks in the SQL, here
    // one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int widens to long for binding at position 1, the only placeholder.
    _statement.bindLong(_argIndex, blockId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
      final int _cursorIndexOfBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "blockId");
      final int _cursorIndexOfBlockName = CursorUtil.getColumnIndexOrThrow(_cursor, "blockName");
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfLiftGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "liftGroupId");
      final int _cursorIndexOfLiftGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftGroupName");
      final int _cursorIndexOfLiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "liftId");
      final int _cursorIndexOfLiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftName");
      final List<LiftModel> _result = new ArrayList<LiftModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiftModel _item;
        final int _tmpCommunityId;
        _tmpCommunityId = _cursor.getInt(_cursorIndexOfCommunityId);
        final int _tmpBlockId;
        _tmpBlockId = _cursor.getInt(_cursorIndexOfBlockId);
        final String _tmpBlockName;
        if (_cursor.isNull(_cursorIndexOfBlockName)) {
          _tmpBlockName = null;
        } else {
          _tmpBlockName = _cursor.getString(_cursorIndexOfBlockName);
        }
        final int _tmpUnitId;
        _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        }
        final int _tmpLiftGroupId;
        _tmpLiftGroupId = _cursor.getInt(_cursorIndexOfLiftGroupId);
        final String _tmpLiftGroupName;
        if (_cursor.isNull(_cursorIndexOfLiftGroupName)) {
          _tmpLiftGroupName = null;
        } else {
          _tmpLiftGroupName = _cursor.getString(_cursorIndexOfLiftGroupName);
        }
        final int _tmpLiftId;
        _tmpLiftId = _cursor.getInt(_cursorIndexOfLiftId);
        final String _tmpLiftName;
        if (_cursor.isNull(_cursorIndexOfLiftName)) {
          _tmpLiftName = null;
        } else {
          _tmpLiftName = _cursor.getString(_cursorIndexOfLiftName);
        }
        _item = new LiftModel(_tmpCommunityId,_tmpBlockId,_tmpBlockName,_tmpUnitId,_tmpUnitName,_tmpLiftGroupId,_tmpLiftGroupName,_tmpLiftId,_tmpLiftName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists lift groups of one unit, one model per liftGroupId among rows whose unitId matches; the
  // lift fields come from an arbitrary row of each group. blockId is not part of the filter, so
  // equal unit ids in two blocks are merged into one listing.
  @Override
  public List<LiftModel> queryLiftGroup(final int unitId) {
    final String _sql = "SELECT * FROM lift WHERE unitId = ? GROUP BY liftGroupId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, unitId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
      final int _cursorIndexOfBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "blockId");
      final int _cursorIndexOfBlockName = CursorUtil.getColumnIndexOrThrow(_cursor, "blockName");
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfLiftGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "liftGroupId");
      final int _cursorIndexOfLiftGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftGroupName");
      final int _cursorIndexOfLiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "liftId");
      final int _cursorIndexOfLiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftName");
      final List<LiftModel> _result = new ArrayList<LiftModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiftModel _item;
        final int _tmpCommunityId;
        _tmpCommunityId = _cursor.getInt(_cursorIndexOfCommunityId);
        final int _tmpBlockId;
        _tmpBlockId = _cursor.getInt(_cursorIndexOfBlockId);
        final String _tmpBlockName;
        if (_cursor.isNull(_cursorIndexOfBlockName)) {
          _tmpBlockName = null;
        } else {
          _tmpBlockName = _cursor.getString(_cursorIndexOfBlockName);
        }
        final int _tmpUnitId;
        _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        }
        final int _tmpLiftGroupId;
        _tmpLiftGroupId = _cursor.getInt(_cursorIndexOfLiftGroupId);
        final String _tmpLiftGroupName;
        if (_cursor.isNull(_cursorIndexOfLiftGroupName)) {
          _tmpLiftGroupName = null;
        } else {
          _tmpLiftGroupName = _cursor.getString(_cursorIndexOfLiftGroupName);
        }
        final int _tmpLiftId;
        _tmpLiftId = _cursor.getInt(_cursorIndexOfLiftId);
        final String _tmpLiftName;
        if (_cursor.isNull(_cursorIndexOfLiftName)) {
          _tmpLiftName = null;
        } else {
          _tmpLiftName = _cursor.getString(_cursorIndexOfLiftName);
        }
        _item = new LiftModel(_tmpCommunityId,_tmpBlockId,_tmpBlockName,_tmpUnitId,_tmpUnitName,_tmpLiftGroupId,_tmpLiftGroupName,_tmpLiftId,_tmpLiftName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists lifts of one group, one model per liftId among rows whose liftGroupId matches; unitId
  // and blockId are not checked. Example: group 5 with lifts 51 and 52 returns two models, each
  // the full row it came from unless two rows share a liftId, in which case one of them is picked.
  @Override
  public List<LiftModel> queryLift(final int liftGroupId) {
    final String _sql = "SELECT * FROM lift WHERE liftGroupId = ? GROUP BY liftId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, liftGroupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
      final int _cursorIndexOfBlockId = CursorUtil.getColumnIndexOrThrow(_cursor, "blockId");
      final int _cursorIndexOfBlockName = CursorUtil.getColumnIndexOrThrow(_cursor, "blockName");
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfLiftGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "liftGroupId");
      final int _cursorIndexOfLiftGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftGroupName");
      final int _cursorIndexOfLiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "liftId");
      final int _cursorIndexOfLiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "liftName");
      final List<LiftModel> _result = new ArrayList<LiftModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiftModel _item;
        final int _tmpCommunityId;
        _tmpCommunityId = _cursor.getInt(_cursorIndexOfCommunityId);
        final int _tmpBlockId;
        _tmpBlockId = _cursor.getInt(_cursorIndexOfBlockId);
        final String _tmpBlockName;
        if (_cursor.isNull(_cursorIndexOfBlockName)) {
          _tmpBlockName = null;
        } else {
          _tmpBlockName = _cursor.getString(_cursorIndexOfBlockName);
        }
        final int _tmpUnitId;
        _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        }
        final int _tmpLiftGroupId;
        _tmpLiftGroupId = _cursor.getInt(_cursorIndexOfLiftGroupId);
        final String _tmpLiftGroupName;
        if (_cursor.isNull(_cursorIndexOfLiftGroupName)) {
          _tmpLiftGroupName = null;
        } else {
          _tmpLiftGroupName = _cursor.getString(_cursorIndexOfLiftGroupName);
        }
        final int _tmpLiftId;
        _tmpLiftId = _cursor.getInt(_cursorIndexOfLiftId);
        final String _tmpLiftName;
        if (_cursor.isNull(_cursorIndexOfLiftName)) {
          _tmpLiftName = null;
        } else {
          _tmpLiftName = _cursor.getString(_cursorIndexOfLiftName);
        }
        _item = new LiftModel(_tmpCommunityId,_tmpBlockId,_tmpBlockName,_tmpUnitId,_tmpUnitName,_tmpLiftGroupId,_tmpLiftGroupName,_tmpLiftId,_tmpLiftName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty list because every column maps straight to an int or a String; the returned list cannot
  // be modified.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
