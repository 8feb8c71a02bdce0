/*
 * Room database at schema version 4 for fronts, teasers, articles, pins, app rating and stock
 * data. createOpenHelper builds an open helper whose delegate creates the tables for a new file
 * and checks an existing file against the expected schema. On every open, the delegate also turns
 * on foreign keys and notifies registered callbacks. Each of the ten DAO accessors creates its
 * implementation on first use and returns that same instance afterwards. clearAllTables empties
 * every table in one transaction and then compacts the file. The invalidation tracker watches the
 * seven tables so that observers learn of writes.
 */
package ch.brivetro.fuw.data.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FuwDatabase_Impl extends FuwDatabase {
  // Volatile, so a DAO assigned inside an accessor's synchronized block is seen by other threads
  // on the unlocked fast path. The same holds for the other nine fields.
  private volatile FrontWithTeaserDao _frontWithTeaserDao;

  private volatile FrontDao _frontDao;

  private volatile TeaserDao _teaserDao;

  private volatile ArticleDao _articleDao;

  private volatile DeletionDao _deletionDao;

  private volatile PinDao _pinDao;

  private volatile PinnedTeaserDao _pinnedTeaserDao;

  private volatile AppRatingDao _appRatingDao;

  private volatile StockBlockDao _stockBlockDao;

  private volatile StockDao _stockDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 4 is the schema version. Room compares it with the version stored in the file to decide
    // whether migrations or a destructive rebuild run.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // front_id is the text primary key, so each front is stored once. e_tag may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `front` (`front_id` TEXT NOT NULL, `e_tag` TEXT, PRIMARY KEY(`front_id`))");
        // Holds the columns that the teaser cursor conversion reads by name. Only type, content,
        // lead, image, contentUrl and shareLink may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `teaser` (`item_id` TEXT NOT NULL, `article_id` TEXT NOT NULL, `front_id` TEXT NOT NULL, `publish_timestamp` TEXT NOT NULL, `published` INTEGER NOT NULL, `updated_timestamp` TEXT NOT NULL, `type` TEXT, `title` TEXT NOT NULL, `content` TEXT, `lead` TEXT, `category` TEXT NOT NULL, `label` TEXT NOT NULL, `premium` INTEGER NOT NULL, `image` TEXT, `timeline_section` TEXT NOT NULL, `seen_once` INTEGER NOT NULL, `contentUrl` TEXT, `shareLink` TEXT, PRIMARY KEY(`item_id`))");
        // Indexes front_id, which the teaser IN query filters on.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_teaser_front_id` ON `teaser` (`front_id`)");
        // Articles are keyed by article_id and keep their content in data as text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `article` (`article_id` TEXT NOT NULL, `published_timestamp` TEXT NOT NULL, `e_tag` TEXT, `data` TEXT NOT NULL, PRIMARY KEY(`article_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `pin` (`article_id` TEXT NOT NULL, `pinned_timestamp` TEXT NOT NULL, PRIMARY KEY(`article_id`))");
        // id is an integer primary key, so the table holds one row per id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_rating` (`id` INTEGER NOT NULL, `count` INTEGER NOT NULL, `lastUpdated` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Deleting a teaser deletes its stock blocks, and through the stocks foreign key their
        // stocks too. This only happens while foreign_keys is on, which onOpen makes sure of.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stock_blocks` (`id` TEXT NOT NULL, `teaser_id` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`teaser_id`) REFERENCES `teaser`(`item_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_stock_blocks_teaser_id` ON `stock_blocks` (`teaser_id`)");
        // change_relative is text, while value and change_absolute are REAL. The stock reads
        // follow this split.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stocks` (`id` TEXT NOT NULL, `stock_block_id` TEXT NOT NULL, `title` TEXT NOT NULL, `value` REAL NOT NULL, `change_absolute` REAL NOT NULL, `change_relative` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`stock_block_id`) REFERENCES `stock_blocks`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_stocks_stock_block_id` ON `stocks` (`stock_block_id`)");
        // Room's own bookkeeping table. It stores the same identity hash that is passed to
        // RoomOpenHelper below, which compares the two when an existing file is opened.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps a single row, and OR REPLACE overwrites it whenever the tables are
        // created again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd8a60fe1625ecbc8e95d1e0dffdbf00d')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops only the app tables. room_master_table stays, and its row is written again when
        // the tables are recreated.
        db.execSQL("DROP TABLE IF EXISTS `front`");
        db.execSQL("DROP TABLE IF EXISTS `teaser`");
        db.execSQL("DROP TABLE IF EXISTS `article`");
        db.execSQL("DROP TABLE IF EXISTS `pin`");
        db.execSQL("DROP TABLE IF EXISTS `app_rating`");
        db.execSQL("DROP TABLE IF EXISTS `stock_blocks`");
        db.execSQL("DROP TABLE IF EXISTS `stocks`");
        // mCallbacks is null when no callbacks were registered. Otherwise each callback gets
        // onDestructiveMigration after all seven tables are dropped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Called after createAllTables has built the tables of a new file, so callbacks can
        // already use them.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Stores the open database in the base class before the invalidation tracker is set up on
        // it and before callbacks run.
        mDatabase = db;
        // SQLite leaves foreign keys off on each new connection. Without this line, the ON DELETE
        // CASCADE rules of stock_blocks and stocks would not take effect.
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Drops Room's FTS sync triggers before migrations run. The tables declared here include
        // no FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs to be restored after a migration.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Compares each table as read from the file with its expected columns, foreign keys and
      // indices. It returns at the first mismatch with the table name, its entity class and both
      // descriptions. The result is valid only when all seven tables match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsFront = new HashMap<String, TableInfo.Column>(2);
        // Column arguments: name, affinity, not-null, position in the primary key (1 for the
        // single key column, 0 otherwise), default value and origin.
        _columnsFront.put("front_id", new TableInfo.Column("front_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFront.put("e_tag", new TableInfo.Column("e_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFront = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFront = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFront = new TableInfo("front", _columnsFront, _foreignKeysFront, _indicesFront);
        final TableInfo _existingFront = TableInfo.read(db, "front");
        if (!_infoFront.equals(_existingFront)) {
          return new RoomOpenHelper.ValidationResult(false, "front(ch.brivetro.fuw.data.persistence.dto.FrontDto).\n"
                  + " Expected:\n" + _infoFront + "\n"
                  + " Found:\n" + _existingFront);
        }
        final HashMap<String, TableInfo.Column> _columnsTeaser = new HashMap<String, TableInfo.Column>(18);
        _columnsTeaser.put("item_id", new TableInfo.Column("item_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaser.put("article_id", new TableInfo.Column("article_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaser.put("front_id", new TableInfo.Column("front_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaser.put("publish_timestamp", new TableInfo.Column("publish_timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaser.put("published", new TableInfo.Column("published", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaser.put("updated_timestamp", new TableInfo.Column("updated_timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaser.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaser.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaser.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaser.put("lead", new TableInfo.Column("lead", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaser.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaser.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaser.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaser.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaser.put("timeline_section", new TableInfo.Column("timeline_section", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaser.put("seen_once", new TableInfo.Column("seen_once", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaser.put("contentUrl", new TableInfo.Column("contentUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTeaser.put("shareLink", new TableInfo.Column("shareLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTeaser = new HashSet<TableInfo.ForeignKey>(0);
        // Indices are compared as well, so a file whose teaser table lacks index_teaser_front_id
        // fails validation.
        final HashSet<TableInfo.Index> _indicesTeaser = new HashSet<TableInfo.Index>(1);
        _indicesTeaser.add(new TableInfo.Index("index_teaser_front_id", false, Arrays.asList("front_id"), Arrays.asList("ASC")));
        final TableInfo _infoTeaser = new TableInfo("teaser", _columnsTeaser, _foreignKeysTeaser, _indicesTeaser);
        final TableInfo _existingTeaser = TableInfo.read(db, "teaser");
        if (!_infoTeaser.equals(_existingTeaser)) {
          return new RoomOpenHelper.ValidationResult(false, "teaser(ch.brivetro.fuw.data.persistence.dto.TeaserDto).\n"
                  + " Expected:\n" + _infoTeaser + "\n"
                  + " Found:\n" + _existingTeaser);
        }
        final HashMap<String, TableInfo.Column> _columnsArticle = new HashMap<String, TableInfo.Column>(4);
        _columnsArticle.put("article_id", new TableInfo.Column("article_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("published_timestamp", new TableInfo.Column("published_timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("e_tag", new TableInfo.Column("e_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticle = new TableInfo("article", _columnsArticle, _foreignKeysArticle, _indicesArticle);
        final TableInfo _existingArticle = TableInfo.read(db, "article");
        if (!_infoArticle.equals(_existingArticle)) {
          return new RoomOpenHelper.ValidationResult(false, "article(ch.brivetro.fuw.data.persistence.dto.ArticleDto).\n"
                  + " Expected:\n" + _infoArticle + "\n"
                  + " Found:\n" + _existingArticle);
        }
        final HashMap<String, TableInfo.Column> _columnsPin = new HashMap<String, TableInfo.Column>(2);
        _columnsPin.put("article_id", new TableInfo.Column("article_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPin.put("pinned_timestamp", new TableInfo.Column("pinned_timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPin = new TableInfo("pin", _columnsPin, _foreignKeysPin, _indicesPin);
        final TableInfo _existingPin = TableInfo.read(db, "pin");
        if (!_infoPin.equals(_existingPin)) {
          return new RoomOpenHelper.ValidationResult(false, "pin(ch.brivetro.fuw.data.persistence.dto.PinDto).\n"
                  + " Expected:\n" + _infoPin + "\n"
                  + " Found:\n" + _existingPin);
        }
        final HashMap<String, TableInfo.Column> _columnsAppRating = new HashMap<String, TableInfo.Column>(3);
        _columnsAppRating.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppRating.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppRating.put("lastUpdated", new TableInfo.Column("lastUpdated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppRating = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppRating = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppRating = new TableInfo("app_rating", _columnsAppRating, _foreignKeysAppRating, _indicesAppRating);
        final TableInfo _existingAppRating = TableInfo.read(db, "app_rating");
        if (!_infoAppRating.equals(_existingAppRating)) {
          return new RoomOpenHelper.ValidationResult(false, "app_rating(ch.brivetro.fuw.data.persistence.dto.AppRatingDto).\n"
                  + " Expected:\n" + _infoAppRating + "\n"
                  + " Found:\n" + _existingAppRating);
        }
        final HashMap<String, TableInfo.Column> _columnsStockBlocks = new HashMap<String, TableInfo.Column>(3);
        _columnsStockBlocks.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockBlocks.put("teaser_id", new TableInfo.Column("teaser_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockBlocks.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStockBlocks = new HashSet<TableInfo.ForeignKey>(1);
        // Foreign key arguments: parent table, ON DELETE action, ON UPDATE action, child columns
        // and parent columns. They must match the CREATE statement above.
        _foreignKeysStockBlocks.add(new TableInfo.ForeignKey("teaser", "CASCADE", "NO ACTION", Arrays.asList("teaser_id"), Arrays.asList("item_id")));
        final HashSet<TableInfo.Index> _indicesStockBlocks = new HashSet<TableInfo.Index>(1);
        _indicesStockBlocks.add(new TableInfo.Index("index_stock_blocks_teaser_id", false, Arrays.asList("teaser_id"), Arrays.asList("ASC")));
        final TableInfo _infoStockBlocks = new TableInfo("stock_blocks", _columnsStockBlocks, _foreignKeysStockBlocks, _indicesStockBlocks);
        final TableInfo _existingStockBlocks = TableInfo.read(db, "stock_blocks");
        if (!_infoStockBlocks.equals(_existingStockBlocks)) {
          return new RoomOpenHelper.ValidationResult(false, "stock_blocks(ch.brivetro.fuw.data.persistence.dto.StockBlockDto).\n"
                  + " Expected:\n" + _infoStockBlocks + "\n"
                  + " Found:\n" + _existingStockBlocks);
        }
        final HashMap<String, TableInfo.Column> _columnsStocks = new HashMap<String, TableInfo.Column>(6);
        _columnsStocks.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStocks.put("stock_block_id", new TableInfo.Column("stock_block_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStocks.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStocks.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStocks.put("change_absolute", new TableInfo.Column("change_absolute", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStocks.put("change_relative", new TableInfo.Column("change_relative", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStocks = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysStocks.add(new TableInfo.ForeignKey("stock_blocks", "CASCADE", "NO ACTION", Arrays.asList("stock_block_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesStocks = new HashSet<TableInfo.Index>(1);
        _indicesStocks.add(new TableInfo.Index("index_stocks_stock_block_id", false, Arrays.asList("stock_block_id"), Arrays.asList("ASC")));
        final TableInfo _infoStocks = new TableInfo("stocks", _columnsStocks, _foreignKeysStocks, _indicesStocks);
        final TableInfo _existingStocks = TableInfo.read(db, "stocks");
        if (!_infoStocks.equals(_existingStocks)) {
          return new RoomOpenHelper.ValidationResult(false, "stocks(ch.brivetro.fuw.data.persistence.dto.StockDto).\n"
                  + " Expected:\n" + _infoStocks + "\n"
                  + " Found:\n" + _existingStocks);
        }
        // Reached only when all seven tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d8a60fe1625ecbc8e95d1e0dffdbf00d", "931342db3aece8ab68f9c644e69c704f");
    // The database file is named by config.name. The factory in the configuration decides how the
    // underlying SQLite connection is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty and only the seven named
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "front","teaser","article","pin","app_rating","stock_blocks","stocks");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, because the deletes and
    // the VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign key checks wait until commit, so parents can be deleted before their children in
      // the order below. Every table is empty by then, so no check fails at commit.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `front`");
      _db.execSQL("DELETE FROM `teaser`");
      _db.execSQL("DELETE FROM `article`");
      _db.execSQL("DELETE FROM `pin`");
      _db.execSQL("DELETE FROM `app_rating`");
      _db.execSQL("DELETE FROM `stock_blocks`");
      _db.execSQL("DELETE FROM `stocks`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Sits in the finally block, so the checkpoint also runs after a failed transaction. It
      // writes the WAL back into the main file before compacting.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so this step is skipped while an outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converters it needs from outside. Each list comes from that
  // DAO's getRequiredConverters.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FrontWithTeaserDao.class, FrontWithTeaserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FrontDao.class, FrontDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeaserDao.class, TeaserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArticleDao.class, ArticleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeletionDao.class, DeletionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PinDao.class, PinDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PinnedTeaserDao.class, PinnedTeaserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppRatingDao.class, AppRatingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StockBlockDao.class, StockBlockDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StockDao.class, StockDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migrations are declared, so both the spec set and the migration list below are empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked creation. The unlocked read returns an existing DAO, and the check is repeated
  // under the lock so that two threads cannot both create one. Every later call gets the same
  // instance.
  @Override
  public FrontWithTeaserDao frontWithTeaserDao() {
    if (_frontWithTeaserDao != null) {
      return _frontWithTeaserDao;
    } else {
      synchronized(this) {
        if(_frontWithTeaserDao == null) {
          _frontWithTeaserDao = new FrontWithTeaserDao_Impl(this);
        }
        return _frontWithTeaserDao;
      }
    }
  }

  // Same single-instance creation as frontWithTeaserDao, locking on this database object.
  @Override
  public FrontDao frontDao() {
    if (_frontDao != null) {
      return _frontDao;
    } else {
      synchronized(this) {
        if(_frontDao == null) {
          _frontDao = new FrontDao_Impl(this);
        }
        return _frontDao;
      }
    }
  }

  @Override
  public TeaserDao teaserDao() {
    if (_teaserDao != null) {
      return _teaserDao;
    } else {
      synchronized(this) {
        if(_teaserDao == null) {
          _teaserDao = new TeaserDao_Impl(this);
        }
        return _teaserDao;
      }
    }
  }

  @Override
  public ArticleDao articleDao() {
    if (_articleDao != null) {
      return _articleDao;
    } else {
      synchronized(this) {
        if(_articleDao == null) {
          _articleDao = new ArticleDao_Impl(this);
        }
        return _articleDao;
      }
    }
  }

  @Override
  public DeletionDao deletionDao() {
    if (_deletionDao != null) {
      return _deletionDao;
    } else {
      synchronized(this) {
        if(_deletionDao == null) {
          _deletionDao = new DeletionDao_Impl(this);
        }
        return _deletionDao;
      }
    }
  }

  @Override
  public PinDao pinDao() {
    if (_pinDao != null) {
      return _pinDao;
    } else {
      synchronized(this) {
        if(_pinDao == null) {
          _pinDao = new PinDao_Impl(this);
        }
        return _pinDao;
      }
    }
  }

  @Override
  public PinnedTeaserDao pinnedTeaserDao() {
    if (_pinnedTeaserDao != null) {
      return _pinnedTeaserDao;
    } else {
      synchronized(this) {
        if(_pinnedTeaserDao == null) {
          _pinnedTeaserDao = new PinnedTeaserDao_Impl(this);
        }
        return _pinnedTeaserDao;
      }
    }
  }

  @Override
  public AppRatingDao appRatingDao() {
    if (_appRatingDao != null) {
      return _appRatingDao;
    } else {
      synchronized(this) {
        if(_appRatingDao == null) {
          _appRatingDao = new AppRatingDao_Impl(this);
        }
        return _appRatingDao;
      }
    }
  }

  @Override
  public StockBlockDao stockBlockDao() {
    if (_stockBlockDao != null) {
      return _stockBlockDao;
    } else {
      synchronized(this) {
        if(_stockBlockDao == null) {
          _stockBlockDao = new StockBlockDao_Impl(this);
        }
        return _stockBlockDao;
      }
    }
  }

  // Last of the ten accessors. It follows the same pattern, so each DAO is created at most once
  // per database instance.
  @Override
  public StockDao stockDao() {
    if (_stockDao != null) {
      return _stockDao;
    } else {
      synchronized(this) {
        if(_stockDao == null) {
          _stockDao = new StockDao_Impl(this);
        }
        return _stockDao;
      }
    }
  }
}
