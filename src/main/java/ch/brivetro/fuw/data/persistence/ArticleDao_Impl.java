/*
 * Implements ArticleDao on Room over the article table, whose rows hold an id, a published
 * timestamp stored as text through DateTimeTypeConverter, an e_tag and a data string. insert and
 * deleteArticleById each run one write inside their own transaction. getEtagById does a one-off
 * synchronous lookup, while getArticleById returns LiveData that re-runs its query whenever Room
 * reports a change to the article table. Cursors and pooled statements are released in finally
 * blocks, except for the LiveData query, whose statement is kept for re-runs and released in
 * finalize.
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
import ch.brivetro.fuw.data.persistence.dto.ArticleDto;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticleDao_Impl implements ArticleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ArticleDto> __insertionAdapterOfArticleDto;

  // One reusable DELETE statement shared across calls; acquire hands it out, and release must
  // follow so that later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteArticleById;

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  public ArticleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArticleDto = new EntityInsertionAdapter<ArticleDto>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `article` (`article_id`,`published_timestamp`,`e_tag`,`data`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleDto value) {
        // Each nullable field is bound as SQL NULL when absent, so bindString is never given null.
        if (value.getArticleId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getArticleId());
        }
        final String _tmp = __dateTimeTypeConverter.dateTimeToString(value.getPublishTimestamp());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getETag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getETag());
        }
        if (value.getData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getData());
        }
      }
    };
    this.__preparedStmtOfDeleteArticleById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM article WHERE article_id=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ArticleDto article) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because of OR REPLACE, an insert that clashes with an existing row on a unique key
      // overwrites that row instead of failing.
      __insertionAdapterOfArticleDto.insert(article);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteArticleById(final String articleId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteArticleById.acquire();
    int _argIndex = 1;
    // A null id is bound as NULL, and since article_id=NULL is never true in SQL, the delete then
    // removes nothing.
    if (articleId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, articleId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the shared statement goes back only once this call
      // is fully done with it, even on failure.
      __preparedStmtOfDeleteArticleById.release(_stmt);
    }
  }

  @Override
  public String getEtagById(final String articleId) {
    // Only the e_tag column is selected, so the value is read from cursor index 0.
    final String _sql = "SELECT e_tag from article WHERE article_id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (articleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, articleId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Null comes back both when no article matches and when the stored e_tag is NULL, so callers
      // cannot tell the two cases apart from the result.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<ArticleDto> getArticleById(final String articleId) {
    final String _sql = "SELECT * FROM article WHERE article_id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (articleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, articleId);
    }
    // The table list ties the LiveData to article, so any write there, including insert and
    // deleteArticleById above, makes Room re-run the Callable while the LiveData is observed. The
    // false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"article"}, false, new Callable<ArticleDto>() {
      @Override
      public ArticleDto call() throws Exception {
        // A new cursor is opened on each re-run and closed in finally, but the bound statement is
        // reused across runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "article_id");
          final int _cursorIndexOfPublishTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "published_timestamp");
          final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "e_tag");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final ArticleDto _result;
          if(_cursor.moveToFirst()) {
            final String _tmpArticleId;
            if (_cursor.isNull(_cursorIndexOfArticleId)) {
              _tmpArticleId = null;
            } else {
              _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPublishTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPublishTimestamp);
            }
            final DateTime _tmpPublishTimestamp;
            _tmpPublishTimestamp = __dateTimeTypeConverter.stringToDateTime(_tmp);
            final String _tmpETag;
            if (_cursor.isNull(_cursorIndexOfETag)) {
              _tmpETag = null;
            } else {
              _tmpETag = _cursor.getString(_cursorIndexOfETag);
            }
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            _result = new ArticleDto(_tmpArticleId,_tmpPublishTimestamp,_tmpETag,_tmpData);
          } else {
            // When the article is missing, for instance after deleteArticleById, observers receive
            // null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the Callable is garbage-collected, because each
        // re-run needs it still bound to articleId.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
