/*
 * Room schema migrations that take the database from version 1 up to 4, each object pairing a
 * start and end version with the SQL it runs. one_two adds a flag column to teaser, two_three
 * creates two linked tables for stock data, and three_four adds two nullable text columns to
 * teaser. Room can chain them to upgrade an older database one step at a time.
 */
package ch.brivetro.fuw.data.persistence.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val one_two: Migration = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The NOT NULL column needs the default 0 so that rows already in teaser get a value when
        // the column is added.
        database.execSQL("ALTER TABLE teaser ADD COLUMN seen_once INTEGER NOT NULL default 0;")
    }
}

val two_three: Migration = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The cascades form a chain: deleting a teaser row removes its stock blocks, and deleting
        // a block removes its stocks.
        database.execSQL(
            "CREATE TABLE stock_blocks (id         TEXT PRIMARY KEY    NOT NULL, " +
                "teaser_id  TEXT                NOT NULL, " +
                "title      TEXT                NOT NULL, " +
                "FOREIGN KEY (teaser_id) REFERENCES teaser(item_id) ON DELETE CASCADE);"
        )

        // Room checks the migrated schema against its entities, so these index names and column
        // definitions have to match them exactly.
        database.execSQL("CREATE INDEX index_stock_blocks_teaser_id ON stock_blocks(teaser_id);")

        database.execSQL(
            "CREATE TABLE stocks (id                 TEXT PRIMARY KEY    NOT NULL, " +
                "stock_block_id     TEXT                NOT NULL, " +
                "title              TEXT                NOT NULL, " +
                "value              REAL                NOT NULL, " +
                "change_absolute    REAL                NOT NULL, " +
                "change_relative    TEXT                NOT NULL, " +
                "FOREIGN KEY (stock_block_id) REFERENCES stock_blocks(id) ON DELETE CASCADE);"
        )
        database.execSQL("CREATE INDEX index_stocks_stock_block_id ON stocks(stock_block_id);")
    }
}

val three_four: Migration = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Both columns are nullable, so existing rows need no default.
        database.execSQL("ALTER TABLE teaser ADD COLUMN contentUrl TEXT;")
        database.execSQL("ALTER TABLE teaser ADD COLUMN shareLink TEXT;")
    }
}
