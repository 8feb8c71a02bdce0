/*
 * Reads and writes rows of the teaser table through Room for the TeaserDao interface. The
 * constructor prepares one insert adapter and two shared statements that the write methods reuse,
 * while the id-list writes compile their SQL on each call. Each write runs inside its own
 * transaction, and every method except the two LiveData reads first asserts it is not inside a
 * suspending transaction. The LiveData reads re-run their query whenever Room marks the teaser
 * table changed. Dates, timestamps, teaser types and timeline sections pass through the four
 * converter fields in both directions, so a column matches and sorts as the converter's text form
 * does.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ch.brivetro.fuw.communication.model.TeaserType;
import ch.brivetro.fuw.data.persistence.converter.DateTimeTypeConverter;
import ch.brivetro.fuw.data.persistence.converter.LocalDateTypeConverter;
import ch.brivetro.fuw.data.persistence.converter.TeaserTypeTypeConverter;
import ch.brivetro.fuw.data.persistence.converter.TimelineSectionTypeConverter;
import ch.brivetro.fuw.data.persistence.dto.NextArticleTeaserDto;
import ch.brivetro.fuw.data.persistence.dto.TeaserDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TeaserDao_Impl implements TeaserDao {
  // Database that compiles the statements and provides the transactions and invalidation tracker
  // every method uses.
  private final RoomDatabase __db;

  // Turns each TeaserDto into one INSERT OR REPLACE, so a row that conflicts with an existing one
  // on a key or unique constraint replaces it instead of failing.
  private final EntityInsertionAdapter<TeaserDto> __insertionAdapterOfTeaserDto;

  // Shared statements are compiled once and handed out by acquire; each user gives them back with
  // release after its transaction has ended.
  private final SharedSQLiteStatement __preparedStmtOfSetSeenOnceForTeaserWithArticleId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNonePined;

  // One converter instance per DAO serves both binding and reading, so stored text and parsed
  // values always go through the same pair of methods.
  private final LocalDateTypeConverter __localDateTypeConverter = new LocalDateTypeConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final TeaserTypeTypeConverter __teaserTypeTypeConverter = new TeaserTypeTypeConverter();

  private final TimelineSectionTypeConverter __timelineSectionTypeConverter = new TimelineSectionTypeConverter();

  public TeaserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeaserDto = new EntityInsertionAdapter<TeaserDto>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indexes below, item_id at 1 through shareLink at 18; a
        // new column needs a name, a placeholder and a bind step at the matching index.
        return "INSERT OR REPLACE INTO `teaser` (`item_id`,`article_id`,`front_id`,`publish_timestamp`,`published`,`updated_timestamp`,`type`,`title`,`content`,`lead`,`category`,`label`,`premium`,`image`,`timeline_section`,`seen_once`,`contentUrl`,`shareLink`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeaserDto value) {
        // Only type, content, lead, image, contentUrl and shareLink are checked and bound as SQL
        // NULL; the other twelve values are bound as their getters return them.
        stmt.bindString(1, value.getItemId());
        stmt.bindString(2, value.getArticleId());
        stmt.bindString(3, __localDateTypeConverter.localDateToString(value.getFrontId()));
        stmt.bindString(4, __dateTimeTypeConverter.dateTimeToString(value.getPublishedTimestamp()));
        // Booleans are stored as 1 or 0, and the cursor converter reads any nonzero value back as
        // true.
        stmt.bindLong(5, value.getPublished() ? 1 : 0);
        stmt.bindString(6, value.getUpdatedTimestamp());
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, __teaserTypeTypeConverter.teaserTypeToString(value.getType()));
        }
        stmt.bindString(8, value.getTitle());
        if (value.getContent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContent());
        }
        if (value.getLead() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLead());
        }
        stmt.bindString(11, value.getCategory());
        stmt.bindString(12, value.getLabel());
        stmt.bindLong(13, value.getPremium() ? 1 : 0);
        if (value.getImage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImage());
        }
        stmt.bindString(15, __timelineSectionTypeConverter.timelineSectionToString(value.getTimelineSection()));
        stmt.bindLong(16, value.getSeenOnce() ? 1 : 0);
        if (value.getContentUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getContentUrl());
        }
        if (value.getShareLink() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getShareLink());
        }
      }
    };
    this.__preparedStmtOfSetSeenOnceForTeaserWithArticleId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE teaser SET seen_once = 1 WHERE article_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNonePined = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The correlated subquery gives NULL when pin has no row for the teaser's article_id, so
        // only unpinned teasers are deleted: with a pin for article a, teasers of a stay and
        // teasers of b go.
        final String _query = "DELETE FROM teaser WHERE (SELECT article_id FROM pin WHERE article_id = teaser.article_id) IS NULL";
        return _query;
      }
    };
  }

  @Override
  public void insertList(final List<TeaserDto> teaserList) {
    // Throws if called inside a suspending transaction, before the blocking transaction below
    // begins.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go through this one transaction, so an exception on any row skips
      // setTransactionSuccessful and the whole list is rolled back.
      __insertionAdapterOfTeaserDto.insert(teaserList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setSeenOnceForTeaserWithArticleId(final String articleId) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction starts; the release in finally returns the statement
    // for the next call even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetSeenOnceForTeaserWithArticleId.acquire();
    _stmt.bindString(1, articleId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetSeenOnceForTeaserWithArticleId.release(_stmt);
    }
  }

  @Override
  public void deleteNonePined() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNonePined.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNonePined.release(_stmt);
    }
  }

  @Override
  public void setTeasersSeen(final List<String> teaserIds) {
    __db.assertNotSuspendingTransaction();
    // One placeholder per id: three ids give WHERE item_id IN (?,?,?), which executeWithIds binds
    // in list order.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE teaser SET seen_once = 1 WHERE item_id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, teaserIds.size());
    _stringBuilder.append(")");
    executeWithIds(_stringBuilder.toString(), teaserIds);
  }

  @Override
  public void deleteWithIds(final List<String> teaserIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM teaser WHERE item_id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, teaserIds.size());
    _stringBuilder.append(")");
    executeWithIds(_stringBuilder.toString(), teaserIds);
  }

  // Compiles the SQL afresh because its placeholder count follows the list size, and binds ids
  // from index 1 in iteration order, so _sql must hold exactly teaserIds.size placeholders.
  private void executeWithIds(final String _sql, final List<String> teaserIds) {
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : teaserIds) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TeaserDto> getTeasersWithFrontId(final LocalDate frontId) {
    // front_id is compared as converter text, so a row matches only if insert stored the same
    // string for this LocalDate.
    final String _sql = "SELECT * FROM teaser WHERE front_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, __localDateTypeConverter.localDateToString(frontId));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No matching rows give an empty list, never null.
      final List<TeaserDto> _result = new ArrayList<TeaserDto>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_chBrivetroFuwDataPersistenceDtoTeaserDto(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      // Release returns the query to Room's pool, so it comes after the cursor is closed and the
      // query is not used again.
      _statement.release();
    }
  }

  @Override
  public LiveData<TeaserDto> byArticleId(final String articleId) {
    final String _sql = "SELECT * FROM teaser WHERE article_id = ? LIMIT 1;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, articleId);
    // The query is bound once here and reused on every re-run after a change to teaser; it is
    // released only in finalize, once the callable is unreachable.
    return __db.getInvalidationTracker().createLiveData(new String[]{"teaser"}, false, new Callable<TeaserDto>() {
      @Override
      public TeaserDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Emits null when no teaser has this article_id; with LIMIT 1 the first matching row is
          // the result.
          return _cursor.moveToFirst() ? __entityCursorConverter_chBrivetroFuwDataPersistenceDtoTeaserDto(_cursor) : null;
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
  public List<String> getSeenTeaserIds() {
    final String _sql = "SELECT item_id FROM teaser WHERE seen_once = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Index 0 is item_id, the only selected column.
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<NextArticleTeaserDto> teaserForNextArticle(final String currentArticleId,
      final DateTime maxAgeTimestamp) {
    // Picks the newest published ARTICLE teaser other than the current one with maxAge <=
    // publish_timestamp <= the current teaser's publish_timestamp, compared as converter text. If
    // the current article has no teaser row the subquery is NULL, nothing matches and null is
    // emitted. Example, with text that sorts by time: current at 10:00, maxAge 08:00 and
    // candidates at 10:30, 09:30 and 07:00 give the 09:30 teaser.
    final String _sql = "SELECT article_id,title,premium,category,publish_timestamp FROM teaser WHERE type = \"ARTICLE\" AND article_id != ? AND published = 1 AND publish_timestamp >= ? AND publish_timestamp <= ( SELECT publish_timestamp FROM teaser WHERE teaser.article_id = ? ) ORDER BY publish_timestamp DESC LIMIT 1;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Indexes 1 and 3 both take the current article id: one excludes it from the result, the other
    // looks up its timestamp.
    _statement.bindString(1, currentArticleId);
    _statement.bindString(2, __dateTimeTypeConverter.dateTimeToString(maxAgeTimestamp));
    _statement.bindString(3, currentArticleId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"teaser"}, false, new Callable<NextArticleTeaserDto>() {
      @Override
      public NextArticleTeaserDto call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final NextArticleTeaserDto _result;
          if(_cursor.moveToFirst()) {
            // Positions follow the SELECT list: 0 article_id, 1 title, 2 premium, 3 category, 4
            // publish_timestamp.
            _result = new NextArticleTeaserDto(_cursor.getString(0), _cursor.getString(1), _cursor.getInt(2) != 0, _cursor.getString(3), __dateTimeTypeConverter.stringToDateTime(_cursor.getString(4)));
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

  // Finds each column by name and throws if the cursor lacks one, so any SELECT * row works
  // whatever the column order. Only type is checked for NULL before conversion; the argument order
  // must follow the TeaserDto constructor.
  private TeaserDto __entityCursorConverter_chBrivetroFuwDataPersistenceDtoTeaserDto(final Cursor cursor) {
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
    final TeaserType _tmpType = cursor.isNull(_cursorIndexOfType) ? null : __teaserTypeTypeConverter.stringToTeaserType(cursor.getString(_cursorIndexOfType));
    return new TeaserDto(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "item_id")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "article_id")),
        __localDateTypeConverter.stringToLocalDate(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "front_id"))),
        __dateTimeTypeConverter.stringToDateTime(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "publish_timestamp"))),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "published")) != 0,
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "updated_timestamp")),
        _tmpType,
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "content")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "lead")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "category")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "label")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "premium")) != 0,
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "image")),
        __timelineSectionTypeConverter.stringToTimelineSection(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "timeline_section"))),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "seen_once")) != 0,
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "contentUrl")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "shareLink")));
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list: this DAO names no required converter classes.
    return Collections.emptyList();
  }
}
