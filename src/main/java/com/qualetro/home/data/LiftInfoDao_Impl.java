/*
 * Stores and reads lift detail records in the SQLite table lift_info, mapping each row to a
 * LiftInfoModel. The constructor compiles an insert-or-replace and a delete-all statement once.
 * insertLiftInfo and deleteAll run them in transactions that commit only if no exception escapes.
 * queryLiftInfo reads the record for a liftId, or null when there is none.
 */
package com.qualetro.home.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualetro.home.model.LiftInfoModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LiftInfoDao_Impl implements LiftInfoDao {
  // Database used for both write transactions and the lookup query.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LiftInfoModel> __insertionAdapterOfLiftInfoModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LiftInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLiftInfoModel = new EntityInsertionAdapter<LiftInfoModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL instead of 0 into _id, so a model whose id is still 0 never
        // stores the literal key 0; any other id is written as given.
        return "INSERT OR REPLACE INTO `lift_info` (`_id`,`communityId`,`liftId`,`psw`,`sector`,`groupNum`,`sn`,`liftType`,`configInfo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiftInfoModel value) {
        // id fills position 1, the slot wrapped by nullif; each null String below is stored as SQL
        // NULL.
        stmt.bindLong(1, value.id);
        if (value.communityId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.communityId);
        }
        stmt.bindLong(3, value.liftId);
        if (value.psw == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.psw);
        }
        if (value.sector == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.sector);
        }
        if (value.groupNum == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.groupNum);
        }
        if (value.sn == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.sn);
        }
        if (value.liftType == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.liftType);
        }
        if (value.configInfo == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.configInfo);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every lift_info row; the upper-case name reaches the same table because SQLite
        // ignores case in table names.
        final String _query = "DELETE FROM LIFT_INFO";
        return _query;
      }
    };
  }

  // An exception from insert skips setTransactionSuccessful, so endTransaction rolls it back; the
  // model's id field is left as passed in.
  @Override
  public void insertLiftInfo(final LiftInfoModel liftInfoModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiftInfoModel.insert(liftInfoModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Borrowed before the transaction and returned in finally after it ends, even if the delete
    // throws.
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

  // Returns null when no row has this liftId, so callers must check. If several rows share it,
  // only the first the cursor yields is mapped. Example: liftId 9 with no record returns null.
  @Override
  public LiftInfoModel queryLiftInfo(final int liftId) {
    final String _sql = "SELECT * FROM lift_info WHERE liftId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, liftId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // _id is located too although the constructor does not take it; it is assigned after
      // construction.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
      final int _cursorIndexOfLiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "liftId");
      final int _cursorIndexOfPsw = CursorUtil.getColumnIndexOrThrow(_cursor, "psw");
      final int _cursorIndexOfSector = CursorUtil.getColumnIndexOrThrow(_cursor, "sector");
      final int _cursorIndexOfGroupNum = CursorUtil.getColumnIndexOrThrow(_cursor, "groupNum");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfLiftType = CursorUtil.getColumnIndexOrThrow(_cursor, "liftType");
      final int _cursorIndexOfConfigInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "configInfo");
      final LiftInfoModel _result;
      // moveToFirst is false on an empty cursor, which selects the null result.
      if(_cursor.moveToFirst()) {
        final String _tmpCommunityId;
        if (_cursor.isNull(_cursorIndexOfCommunityId)) {
          _tmpCommunityId = null;
        } else {
          _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
        }
        final int _tmpLiftId;
        _tmpLiftId = _cursor.getInt(_cursorIndexOfLiftId);
        final String _tmpPsw;
        if (_cursor.isNull(_cursorIndexOfPsw)) {
          _tmpPsw = null;
        } else {
          _tmpPsw = _cursor.getString(_cursorIndexOfPsw);
        }
        final String _tmpSector;
        if (_cursor.isNull(_cursorIndexOfSector)) {
          _tmpSector = null;
        } else {
          _tmpSector = _cursor.getString(_cursorIndexOfSector);
        }
        final String _tmpGroupNum;
        if (_cursor.isNull(_cursorIndexOfGroupNum)) {
          _tmpGroupNum = null;
        } else {
          _tmpGroupNum = _cursor.getString(_cursorIndexOfGroupNum);
        }
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        final String _tmpLiftType;
        if (_cursor.isNull(_cursorIndexOfLiftType)) {
          _tmpLiftType = null;
        } else {
          _tmpLiftType = _cursor.getString(_cursorIndexOfLiftType);
        }
        final String _tmpConfigInfo;
        if (_cursor.isNull(_cursorIndexOfConfigInfo)) {
          _tmpConfigInfo = null;
        } else {
          _tmpConfigInfo = _cursor.getString(_cursorIndexOfConfigInfo);
        }
        // The constructor takes eight fields in column order without the id, so id is set on the
        // next line.
        _result = new LiftInfoModel(_tmpCommunityId,_tmpLiftId,_tmpPsw,_tmpSector,_tmpGroupNum,_tmpSn,_tmpLiftType,_tmpConfigInfo);
        _result.id = _cursor.getLong(_cursorIndexOfId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every exit, including a throw from getColumnIndexOrThrow.
      _cursor.close();
      _statement.release();
    }
  }

  // No converters are needed because every field binds as a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
