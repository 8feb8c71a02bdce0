/*
 * Removes stale teaser and article rows whose publish time falls before a deadline, while keeping
 * every row whose article_id appears in the pin table. Each single-table delete turns the deadline
 * into text with dateTimeToString, binds it into a shared, reusable statement, and runs it in its
 * own transaction. deleteFrontTeaserAndArticles instead runs the interface's default
 * implementation, passing it this DAO and the other three DAOs, inside one transaction on this
 * database.
 */
package ch.brivetro.fuw.data.persistence;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import ch.brivetro.fuw.data.persistence.converter.DateTimeTypeConverter;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeletionDao_Impl implements DeletionDao {
  private final RoomDatabase database;

  // Shared statements are compiled once and handed out by acquire. Each use must release its
  // statement in a finally block so the next call can reuse it.
  private final SharedSQLiteStatement deleteTeaserStatement;

  private final SharedSQLiteStatement deleteArticleStatement;

  private final DateTimeTypeConverter dateTimeConverter = new DateTimeTypeConverter();

  public DeletionDao_Impl(RoomDatabase __db) {
    this.database = __db;
    this.deleteTeaserStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The < compares stored text, so rows are ordered by how dateTimeToString formats times. A
        // null deadline binds NULL, which makes the comparison never true, so nothing is deleted.
        final String _query = "DELETE FROM teaser WHERE teaser.publish_timestamp < ? AND teaser.article_id NOT IN (SELECT pin.article_id FROM pin)";
        return _query;
      }
    };
    this.deleteArticleStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM article WHERE article.published_timestamp < ? AND article.article_id NOT IN (SELECT pin.article_id FROM pin)";
        return _query;
      }
    };
  }

  @Override
  public void deleteFrontTeaserAndArticles(final DateTime dateTime, final FrontDao frontDao,
      final TeaserDao teaserDao, final ArticleDao articleDao) {
    // The outer transaction means nested transactions started by the default implementation commit
    // only when this one is marked successful. An exception skips setTransactionSuccessful and
    // rolls all of that work back.
    database.beginTransaction();
    try {
      DeletionDao.DefaultImpls.deleteFrontTeaserAndArticles(DeletionDao_Impl.this, dateTime, frontDao, teaserDao, articleDao);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteUnpinnedArticlesBeforeDeadline(final DateTime deadline) {
    // Fails fast, before a statement is taken, if the thread is inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteArticleStatement.acquire();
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
      deleteArticleStatement.release(_stmt);
    }
  }

  @Override
  public void deleteUnpinnedTeaserBeforeDeadline(final DateTime deadline) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteTeaserStatement.acquire();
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
      deleteTeaserStatement.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
