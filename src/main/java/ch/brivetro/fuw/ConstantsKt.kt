@file:JvmName("ConstantsKt")

package ch.brivetro.fuw

/* Constants */
const val DATABASE_NAME = "fuw-database"

/**
 * SharedPreferences file names; renaming one leaves the data stored under the old name unread.
 */
const val NOTIFICATION_TOPICS_SHARED_PREFS = "ch.brivetro.fuw_notification_topics"
const val COOKIE_STORE_SHARED_PREFS = "ch.brivetro.fuw_cookie_store"

const val SECTION_NUMBER = "section_number"

// Used to identify an article
const val ARTICLE_ID = "article_id"

const val NOTIFICATION_ARGUMENT_LINK = "link"

/* Header key and value to view the staging environment. */
const val STAGING_HEADER_KEY = "FuW-Test"
/**
 * Sent together with STAGING_HEADER_KEY as a header name and value pair.
 */
const val STAGING_HEADER_VALUE = "Active"

/* Product IDs for consumable and subscription in Google Play Store */
const val PRODUCT_CONSUMABLE = "ch.brivetro.fuwjetzt.tagespass.android"
/**
 * Must match the product IDs configured in the Play Store, or billing finds no product.
 */
const val PRODUCT_SUBSCRIPTION = "ch.brivetro.fuwjetzt.monatsabo.android"
