/*
 * Writes whole lists of StockDto rows into the stocks table through Room. The constructor builds
 * an INSERT OR REPLACE adapter, so a row whose key is already stored is overwritten rather than
 * rejected. bind fills the six placeholders in column order. insertList sends every element
 * through that adapter within a single transaction.
 */
package ch.brivetro.fuw.data.persistence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ch.brivetro.fuw.data.persistence.dto.StockDto;

import java.util.Collections;
import java.util.List;

public final class StockDao_Impl implements StockDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StockDto> __insertionAdapterOfStockDto;

  public StockDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStockDto = new EntityInsertionAdapter<StockDto>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `stocks` (`id`,`stock_block_id`,`title`,`value`,`change_absolute`,`change_relative`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StockDto value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getStockBlockId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStockBlockId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        // value and change_absolute have no null branch: the getters' results are bound directly
        // as doubles, unlike the four string columns.
        stmt.bindDouble(4, value.getValue());
        stmt.bindDouble(5, value.getChangeAbsolute());
        if (value.getChangeRelative() == null) {
          stmt.bindNull(6);
        } else {
          // change_relative is stored as text, not as a number like the two columns before it.
          stmt.bindString(6, value.getChangeRelative());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertList(final List<StockDto> stocks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements share one transaction, so a failure on any element rolls back the rows
      // already inserted from the same list. For example, if the third of three rows fails, none
      // of the three stay. An empty list commits without writing anything.
      __insertionAdapterOfStockDto.insert(stocks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
