/*
 * Persists front rows and reads them back either as observable LiveData or synchronously. Every
 * write path asserts it is not inside a suspending transaction and wraps its statement in its own
 * transaction. Shared statements are acquired before execution and released after it. Insert,
 * delete and both lookups convert the key with localDateToString, while deleteBeforeDeadline binds
 * its deadline through dateTimeToString instead.
 */
package ch.brivetro.fuw.data.persistence;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ch.brivetro.fuw.data.persistence.converter.DateTimeTypeConverter;
import ch.brivetro.fuw.data.persistence.converter.LocalDateTypeConverter;
import ch.brivetro.fuw.data.persistence.dto.FrontDto;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Front rows keyed by front_id, a LocalDate stored as the String returned by localDateToString, plus
 * an optional e_tag.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FrontDao_Impl implements FrontDao {
  private final RoomDatabase database;

  // Because of OR REPLACE, inserting a front whose front_id is already stored replaces that row.
  // For example, inserting the same date with a new e_tag overwrites the old e_tag rather than
  // failing.
  private final EntityInsertionAdapter<FrontDto> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<FrontDto> deletionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  private final SharedSQLiteStatement deleteBeforeStatement;

  private final LocalDateTypeConverter localDateConverter = new LocalDateTypeConverter();

  private final DateTimeTypeConverter dateTimeConverter = new DateTimeTypeConverter();

  public FrontDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<FrontDto>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `front` (`front_id`,`e_tag`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FrontDto value) {
        // Insert, delete and the lookups must all convert front_id through localDateToString, or
        // equality on front_id will not match.
        final String _tmp = localDateConverter.localDateToString(value.getFrontId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getETag() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getETag());
        }
      }
    };
    // Matches on front_id alone, so the e_tag of the passed object plays no part in which row is
    // removed.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<FrontDto>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `front` WHERE `front_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FrontDto value) {
        final String _tmp = localDateConverter.localDateToString(value.getFrontId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM front";
        return _query;
      }
    };
    this.deleteBeforeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The < compares text: the deadline as formatted by dateTimeToString against front_id
        // values written by localDateToString. A null deadline binds NULL and removes no rows.
        final String _query = "DELETE FROM front WHERE front_id < ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FrontDto front) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Even a single insert runs inside a transaction, and the finally ends that transaction even
      // when the insert throws.
      insertionAdapter.insert(front);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final FrontDto front) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle returns the number of rows removed, which is discarded here. A front with no stored
      // row is a no-op.
      deletionAdapter.handle(front);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The statement is acquired before beginTransaction and released after endTransaction, so it
    // stays owned for the whole call. Releasing it lets later calls reuse the compiled SQL.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void deleteBeforeDeadline(final DateTime deadline) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteBeforeStatement.acquire();
    int _argIndex = 1;
    final String _tmp = dateTimeConverter.dateTimeToString(deadline);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteBeforeStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<FrontDto> getById(final LocalDate frontId) {
    // LIMIT 1 keeps at most one row. A null frontId binds NULL, for which front_id=? is never
    // true, so the LiveData emits null.
    final String _sql = "SELECT * FROM front WHERE front_id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = localDateConverter.localDateToString(frontId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The callable runs again each time the front table is invalidated while the LiveData is
    // observed. The false argument means the query is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"front"}, false, new Callable<FrontDto>() {
      @Override
      public FrontDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Looking up columns by name throws if the result lacks front_id or e_tag, rather than
          // reading the wrong column.
          final int _cursorIndexOfFrontId = CursorUtil.getColumnIndexOrThrow(_cursor, "front_id");
          final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "e_tag");
          final FrontDto _result;
          if(_cursor.moveToFirst()) {
            final LocalDate _tmpFrontId;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFrontId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFrontId);
            }
            _tmpFrontId = localDateConverter.stringToLocalDate(_tmp);
            final String _tmpETag;
            if (_cursor.isNull(_cursorIndexOfETag)) {
              _tmpETag = null;
            } else {
              _tmpETag = _cursor.getString(_cursorIndexOfETag);
            }
            _result = new FrontDto(_tmpFrontId,_tmpETag);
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
  public String getEtagById(final LocalDate frontId) {
    // Reads synchronously on the caller's thread, unlike getById.
    final String _sql = "SELECT e_tag from front WHERE front_id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = localDateConverter.localDateToString(frontId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        // Null is returned both when no row exists and when the row's e_tag is NULL, so callers
        // cannot tell these apart. For example, a stored front with no e_tag and an unknown date
        // both give null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the query object to Room's pool for reuse. It happens after the cursor
      // is closed, and also when an exception is thrown.
      _statement.release();
    }
  }

  // Empty because both converters are created directly as fields rather than supplied from
  // outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
