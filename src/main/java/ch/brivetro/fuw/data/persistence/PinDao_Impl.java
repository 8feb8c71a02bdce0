/*
 * Stores and queries article pins in the `pin` table, where each row holds an article id and a
 * pinned timestamp turned into text by DateTimeTypeConverter. Each write (insert, delete by id,
 * delete older than a deadline) runs in its own transaction, and the two deletes reuse shared
 * compiled statements that are acquired before the transaction and released in finally. Reads come
 * in two forms: blocking ones that query once and release their statement at once, and LiveData
 * ones whose callable reruns whenever the pin table changes and whose statement lives until that
 * callable is finalized.
 */
package ch.brivetro.fuw.data.persistence;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ch.brivetro.fuw.data.persistence.converter.DateTimeTypeConverter;
import ch.brivetro.fuw.data.persistence.dto.PinDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * Room DAO for pins; every method either opens its own transaction or performs a single read, so
 * callers need not wrap calls in a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PinDao_Impl implements PinDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PinDto> __insertionAdapterOfPinDto;

  private final SharedSQLiteStatement __preparedStmtOfDeletePinByArticleId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOldPins;

  // Shared by the insert binding, the deadline binding and the read mapping, so stored timestamps
  // and deadlines are encoded and decoded the same way.
  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public PinDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPinDto = new EntityInsertionAdapter<PinDto>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new pin whose row conflicts with an existing one on a key constraint
        // replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `pin` (`article_id`,`pinned_timestamp`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PinDto value) {
        stmt.bindString(1, value.getArticleId());
        // The timestamp is bound as text, so the `pinned_timestamp` column holds the converter's
        // string form rather than a number.
        stmt.bindString(2, __dateTimeTypeConverter.dateTimeToString(value.getPinnedTimestamp()));
      }
    };
    // The compiled DELETE is kept for reuse; acquire and release hand out the shared statement so
    // repeated deletes avoid recompiling the SQL.
    this.__preparedStmtOfDeletePinByArticleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pin WHERE article_id = ?";
        return _query;
      }
    };
    // Rows whose stored timestamp text sorts before the bound deadline text are removed.
    this.__preparedStmtOfDeleteOldPins = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pin WHERE pinned_timestamp < ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PinDto pin) {
    // Guards against running this blocking call inside a coroutine-based Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPinDto.insert(pin);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePinByArticleId(final String articleId) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction starts; release in finally returns the shared
    // statement even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePinByArticleId.acquire();
    _stmt.bindString(1, articleId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePinByArticleId.release(_stmt);
    }
  }

  @Override
  public void deleteOldPins(final DateTime deadline) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldPins.acquire();
    // The deadline goes through the same converter as stored pins, so the `<` comparison compares
    // text in one format.
    _stmt.bindString(1, __dateTimeTypeConverter.dateTimeToString(deadline));
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldPins.release(_stmt);
    }
  }

  @Override
  public List<String> getAllPinnedArticleIdsForPinCount() {
    // Blocking variant of getAllPinnedArticleIds; it returns a snapshot list and frees the
    // statement and cursor before returning.
    final String _sql = "SELECT article_id FROM pin";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The cursor's row count presizes the list; an empty table yields an empty list rather than
      // null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<String>> getAllPinnedArticleIds() {
    final String _sql = "SELECT article_id FROM pin";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable reruns each time the pin table is invalidated, so observers see every insert or
    // delete; the flag false means it runs without a wrapping transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"pin"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(_cursor.getString(0));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same statement is reused on every rerun, so it can only be released once the callable
      // itself is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getPinnedArticleCount() {
    // COUNT always returns one row, so the zero branch below is only a fallback for an empty
    // cursor.
    final String _sql = "SELECT COUNT(article_id) FROM pin";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<PinDto> getPinByArticleId(final String articleId) {
    final String _sql = "SELECT * FROM pin WHERE article_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The id is bound once here and stays bound for every rerun of the LiveData query.
    _statement.bindString(1, articleId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"pin"}, false, new Callable<PinDto>() {
      @Override
      public PinDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "article_id");
          final int _cursorIndexOfPinnedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned_timestamp");
          final PinDto _result;
          if(_cursor.moveToFirst()) {
            _result = new PinDto(_cursor.getString(_cursorIndexOfArticleId), __dateTimeTypeConverter.stringToDateTime(_cursor.getString(_cursorIndexOfPinnedTimestamp)));
          } else {
            // No pin for this article emits null, which observers can read as "not pinned".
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
