/*
 * Writes StockBlockDto rows into the stock_blocks table through Room. The constructor builds one
 * insertion adapter whose INSERT OR REPLACE statement overwrites any existing row that hits the
 * same unique key. Its bind maps id, teaser_id and title to placeholders 1 to 3. insert runs that
 * adapter inside a transaction that is committed only if the insert returns normally.
 */
package ch.brivetro.fuw.data.persistence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ch.brivetro.fuw.data.persistence.dto.StockBlockDto;

import java.util.Collections;
import java.util.List;

public final class StockBlockDao_Impl implements StockBlockDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StockBlockDto> __insertionAdapterOfStockBlockDto;

  public StockBlockDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStockBlockDto = new EntityInsertionAdapter<StockBlockDto>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `stock_blocks` (`id`,`teaser_id`,`title`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StockBlockDto value) {
        // Each string field may be null, so it is bound as SQL NULL rather than passed to
        // bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTeaserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTeaserId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final StockBlockDto stockBlock) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStockBlockDto.insert(stockBlock);
      // The transaction is marked successful only after the insert returns; if it throws,
      // endTransaction in the finally block rolls it back and nothing is written.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
