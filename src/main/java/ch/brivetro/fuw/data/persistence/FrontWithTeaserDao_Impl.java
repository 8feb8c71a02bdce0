/*
 * Reads and writes fronts together with their teasers, stock blocks and stocks through Room.
 * Saving delegates to the interface's default implementation inside one transaction. Reading
 * selects every front, then fills three nested levels of relations with one IN query per level:
 * teasers by front_id, stock blocks by teaser_id, and stocks by stock_block_id. At each level, the
 * keys from the cursor are first gathered into an ArrayMap of empty lists and the child level is
 * fetched into that map. The cursor is then rewound and each object is built with its filled list
 * attached.
 */
package ch.brivetro.fuw.data.persistence;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import ch.brivetro.fuw.communication.model.Front;
import ch.brivetro.fuw.communication.model.TeaserType;
import ch.brivetro.fuw.data.persistence.converter.DateTimeTypeConverter;
import ch.brivetro.fuw.data.persistence.converter.LocalDateTypeConverter;
import ch.brivetro.fuw.data.persistence.converter.TeaserTypeConverter;
import ch.brivetro.fuw.data.persistence.converter.TeaserTypeTypeConverter;
import ch.brivetro.fuw.data.persistence.converter.TimelineSectionTypeConverter;
import ch.brivetro.fuw.data.persistence.dto.FrontDto;
import ch.brivetro.fuw.data.persistence.dto.FrontWithTeaserDto;
import ch.brivetro.fuw.data.persistence.dto.StockBlockDto;
import ch.brivetro.fuw.data.persistence.dto.StockBlockWithStocksDto;
import ch.brivetro.fuw.data.persistence.dto.StockDto;
import ch.brivetro.fuw.data.persistence.dto.TeaserDto;
import ch.brivetro.fuw.data.persistence.dto.TeaserWithBlocksDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FrontWithTeaserDao_Impl implements FrontWithTeaserDao {
  private final RoomDatabase __db;

  // Each DAO instance creates its own converters. They turn stored text into LocalDate, date-time,
  // TeaserType and TimelineSection values while rows are read.
  private final LocalDateTypeConverter __localDateTypeConverter = new LocalDateTypeConverter();

  private final DateTimeTypeConverter __dateTimeTypeConverter = new DateTimeTypeConverter();

  private final TeaserTypeTypeConverter __teaserTypeTypeConverter = new TeaserTypeTypeConverter();

  private final TimelineSectionTypeConverter __timelineSectionTypeConverter = new TimelineSectionTypeConverter();

  public FrontWithTeaserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // The whole save runs in one transaction, so a failure in any write done by the default
  // implementation rolls all of them back. setTransactionSuccessful is reached only if that call
  // returns normally.
  @Override
  public void saveFrontWithTeasers(final Front front, final String frontEtag,
      final FrontDao frontDao, final TeaserDao teaserDao,
      final TeaserTypeConverter teaserTypeConverter) {
    __db.beginTransaction();
    try {
      FrontWithTeaserDao.DefaultImpls.saveFrontWithTeasers(FrontWithTeaserDao_Impl.this, front, frontEtag, frontDao, teaserDao, teaserTypeConverter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FrontWithTeaserDto> getFrontDtoWithTeasers() {
    // Ordered by the front_id text in descending order. The same text is later turned into a
    // LocalDate for the FrontDto.
    final String _sql = "SELECT * FROM front ORDER BY front_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The front query and the three relation queries run in one transaction, so they all read the
    // same state of the tables.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfFrontId = CursorUtil.getColumnIndexOrThrow(_cursor, "front_id");
        final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "e_tag");
        final ArrayMap<String, ArrayList<TeaserWithBlocksDto>> _collectionTeasers = new ArrayMap<String, ArrayList<TeaserWithBlocksDto>>();
        // The first pass only gathers the front ids, each as a key with an empty list. front_id is
        // the primary key, so no id repeats.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfFrontId);
          if (!_collectionTeasers.containsKey(_tmpKey)) {
            _collectionTeasers.put(_tmpKey, new ArrayList<TeaserWithBlocksDto>());
          }
        }
        // Rewinds to before the first row so that the second pass starts from the top.
        _cursor.moveToPosition(-1);
        // Teasers are loaded before any result is built, so every FrontWithTeaserDto gets a
        // complete list. A front without teasers keeps its empty list rather than null.
        __fetchRelationshipteaserAschBrivetroFuwDataPersistenceDtoTeaserWithBlocksDto(_collectionTeasers);
        final List<FrontWithTeaserDto> _result = new ArrayList<FrontWithTeaserDto>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfFrontId);
          final FrontDto _tmpFront = new FrontDto(__localDateTypeConverter.stringToLocalDate(_tmpKey_1), _cursor.getString(_cursorIndexOfETag));
          _result.add(new FrontWithTeaserDto(_tmpFront, _collectionTeasers.get(_tmpKey_1)));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Appends to each list in _map, keyed by front_id, the teasers of that front together with their
  // stock blocks. An empty map returns at once without a query.
  private void __fetchRelationshipteaserAschBrivetroFuwDataPersistenceDtoTeaserWithBlocksDto(final ArrayMap<String, ArrayList<TeaserWithBlocksDto>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Above the bind-parameter limit, the map is split into chunks and this method runs on each
    // chunk, so no IN list goes over the limit. For example, with a limit of 999, 2500 keys give
    // three teaser queries.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipteaserAschBrivetroFuwDataPersistenceDtoTeaserWithBlocksDto(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `item_id`,`article_id`,`front_id`,`publish_timestamp`,`published`,`updated_timestamp`,`type`,`title`,`content`,`lead`,`category`,`label`,`premium`,`image`,`timeline_section`,`seen_once`,`contentUrl`,`shareLink` FROM `teaser` WHERE `front_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one ? placeholder per key. The keys are bound below in key-set order, starting at index
    // 1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "front_id");
      // Without a front_id column no row can be matched, so every list stays empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final ArrayMap<String, ArrayList<StockBlockWithStocksDto>> _collectionBlocks = new ArrayMap<String, ArrayList<StockBlockWithStocksDto>>();
      while (_cursor.moveToNext()) {
        // Column 0 is item_id, the first column in the SELECT. It is the key that stock blocks
        // refer to.
        final String _tmpKey = _cursor.getString(0);
        if (!_collectionBlocks.containsKey(_tmpKey)) {
          _collectionBlocks.put(_tmpKey, new ArrayList<StockBlockWithStocksDto>());
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipstockBlocksAschBrivetroFuwDataPersistenceDtoStockBlockWithStocksDto(_collectionBlocks);
      while(_cursor.moveToNext()) {
        // Each teaser is appended to its front's list in cursor order. The SELECT has no ORDER BY,
        // so the order within a front is whatever SQLite returns.
        final ArrayList<TeaserWithBlocksDto> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final TeaserWithBlocksDto _item_1 = new TeaserWithBlocksDto();
          _item_1.setTeaser(__entityCursorConverter_chBrivetroFuwDataPersistenceDtoTeaserDto(_cursor));
          // Every item_id was put into _collectionBlocks in the first pass, so a teaser without
          // blocks gets an empty list, not null.
          _item_1.setBlocks(_collectionBlocks.get(_cursor.getString(0)));
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Same three steps one level down: stock blocks keyed by teaser_id, each given its list of
  // stocks.
  private void __fetchRelationshipstockBlocksAschBrivetroFuwDataPersistenceDtoStockBlockWithStocksDto(final ArrayMap<String, ArrayList<StockBlockWithStocksDto>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipstockBlocksAschBrivetroFuwDataPersistenceDtoStockBlockWithStocksDto(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`teaser_id`,`title` FROM `stock_blocks` WHERE `teaser_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "teaser_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final ArrayMap<String, ArrayList<StockDto>> _collectionStocks = new ArrayMap<String, ArrayList<StockDto>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(0);
        if (!_collectionStocks.containsKey(_tmpKey)) {
          _collectionStocks.put(_tmpKey, new ArrayList<StockDto>());
        }
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipstocksAschBrivetroFuwDataPersistenceDtoStockDto(_collectionStocks);
      while(_cursor.moveToNext()) {
        final ArrayList<StockBlockWithStocksDto> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final StockBlockWithStocksDto _item_1 = new StockBlockWithStocksDto();
          // Reads columns 0 to 2 by position, matching id, teaser_id and title in the SELECT
          // above. Changing the order of the SELECT would misplace these values.
          _item_1.setStockBlock(new StockBlockDto(_cursor.getString(0), _cursor.getString(1), _cursor.getString(2)));
          _item_1.setStocks(_collectionStocks.get(_cursor.getString(0)));
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Lowest level: stocks have no further relation, so the rows go in one pass straight into the
  // lists keyed by stock_block_id.
  private void __fetchRelationshipstocksAschBrivetroFuwDataPersistenceDtoStockDto(final ArrayMap<String, ArrayList<StockDto>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipstocksAschBrivetroFuwDataPersistenceDtoStockDto(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`stock_block_id`,`title`,`value`,`change_absolute`,`change_relative` FROM `stocks` WHERE `stock_block_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "stock_block_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while(_cursor.moveToNext()) {
        final ArrayList<StockDto> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          // Positions follow the SELECT. value and change_absolute are read as floats from REAL
          // columns, and change_relative stays text.
          _tmpRelation.add(new StockDto(_cursor.getString(0), _cursor.getString(1), _cursor.getString(2), _cursor.getFloat(3), _cursor.getFloat(4), _cursor.getString(5)));
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Looks up each column by name on every call, so it works with any column order in the teaser
  // SELECT. A NULL type becomes a null TeaserType. The published, premium and seen_once flags are
  // true for any non-zero integer.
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

  // The list is empty because every converter used here is created in the fields above.
  // getRequiredTypeConverters in the database collects this list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
