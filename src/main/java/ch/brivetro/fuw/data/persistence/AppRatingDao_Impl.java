/*
 * Implements AppRatingDao on Room, storing rating rows in the app_rating table with lastUpdated
 * kept as text through LocalDateTypeConverter. insert writes one row inside a transaction and
 * replaces any row it conflicts with, while getAppRatingDto reads back only the row whose id is 0.
 * Both methods refuse to run inside a suspending transaction, and both clean up their Room
 * resources in finally blocks.
 */
package ch.brivetro.fuw.data.persistence;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ch.brivetro.fuw.data.persistence.converter.LocalDateTypeConverter;
import ch.brivetro.fuw.data.persistence.dto.AppRatingDto;

import java.util.Collections;
import java.util.List;

import org.joda.time.LocalDate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppRatingDao_Impl implements AppRatingDao {
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE statement; bind fills its three placeholders in column
  // order id, count, lastUpdated.
  private final EntityInsertionAdapter<AppRatingDto> __insertionAdapterOfAppRatingDto;

  private final LocalDateTypeConverter __localDateTypeConverter = new LocalDateTypeConverter();

  public AppRatingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppRatingDto = new EntityInsertionAdapter<AppRatingDto>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `app_rating` (`id`,`count`,`lastUpdated`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppRatingDto value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCount());
        // A null converter result is bound as SQL NULL rather than passed to bindString.
        final String _tmp = __localDateTypeConverter.localDateToString(value.getLastUpdated());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
  }

  @Override
  public void insert(final AppRatingDto appRatingDto) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the write back.
    __db.beginTransaction();
    try {
      // Because of OR REPLACE, a row that clashes with an existing one on a unique key overwrites
      // it instead of failing.
      __insertionAdapterOfAppRatingDto.insert(appRatingDto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AppRatingDto getAppRatingDto() {
    // Only id 0 is read, so rows saved under other ids are never returned; if there is no such
    // row, the method returns null.
    final String _sql = "SELECT * FROM app_rating WHERE id = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
      final AppRatingDto _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLastUpdated);
        }
        final LocalDate _tmpLastUpdated;
        _tmpLastUpdated = __localDateTypeConverter.stringToLocalDate(_tmp);
        _result = new AppRatingDto(_tmpId,_tmpCount,_tmpLastUpdated);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor and releasing the query in finally returns the pooled statement even
      // when reading a column throws.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
