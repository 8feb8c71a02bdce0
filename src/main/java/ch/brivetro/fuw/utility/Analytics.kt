/*
 * Groups the string constants used as analytics event names, attribute keys and user-property
 * keys, nested by kind: screen views, other events and user properties. Screen and Event each
 * declare their own Attribute keys, so strings such as story_id appear twice, and the constant
 * that is referenced fixes which group a key belongs to. The constants are plain compile-time
 * strings with no logic, so changing a value changes what is reported under that name.
 */
package ch.brivetro.fuw.utility

object Analytics {

    object Screen {
        const val SCREEN_EVENT = "screen_event"

        object Attribute {
            const val STORY_ID = "story_id"
            const val STORYTITLE = "storytitle"
            const val CATEGORY = "category"
            const val PAGETYPE = "pagetype"
            const val PREMIUM = "premium"
            const val EDITION = "edition"
            const val SCREEN_NAME = "screen_name"
        }

        object ScreenName {
            const val HOME = "home"
            const val ARTICLE = "article"
            /**
             * Split articles are reported under the screen name report rather than a name matching
             * the constant.
             */
            const val SPLIT_ARTICLE = "report"
            const val PIN = "pin"
            const val ABO = "abo"
            const val FAQ = "faq"
            const val DATA_POLICY = "datenschutz"
            const val AGB_TERMS_OF_SERVICE = "agb"
            const val PASSWORD_FORGOTTEN = "password forgotten"
        }
    }

    object Event {
        const val NOTIFICATION_SELECTION = "notification_selection"
        const val IN_APP_PURCHASE_CUSTOM = "in_app_purchase_custom"
        const val NO_BROWSER = "no_browser"
        const val BOOKMARK = "bookmark"
        const val PAYWALL = "paywall"
        /**
         * The front-page scroll-depth event is sent under the string new_content_button.
         */
        const val SCROLL_DEPTH_FRONT = "new_content_button"
        const val LOGOUT = "logout"

        object Attribute {
            const val STORY_ID = "story_id"
            const val STORYTITLE = "storytitle"
            const val URL = "url"
            const val PAGETYPE = "pagetype"
            const val CATEGORY = "category"
            const val EDITION = "edition"
            const val PREMIUM = "premium"
            const val EVENT_CATEGORY = "event_category"
            const val EVENT_ACTION = "event_action"
            const val EVENT_LABEL = "event_label"
            /**
             * The user id event attribute is sent as celeraone_user_id, while UserProperty.USER_ID
             * uses user_id.
             */
            const val USER_ID = "celeraone_user_id"
            const val CLIENT_ID = "client_id"
            const val BUILD_TARGET = "build_target"
            const val USER_STATUS = "user_status"
        }
    }

    object UserProperty {
        const val USER_ID = "user_id"
        const val CLIENT_ID = "client_id"
        const val USER_STATUS = "user_status"
        const val SUBSCRIPTION_TYPE = "subscription_type"
        const val NOTIFICATION_COUNT = "notification_count"
        const val PIN_COUNT = "pin_count"

        /**
         * Unlike the sibling objects, these hold values rather than keys, paired by name with
         * SUBSCRIPTION_TYPE.
         */
        object Attribute {
            const val SUBSCRIPTION_TYPE_DAY_PASS = "Day Pass"
            const val SUBSCRIPTION_TYPE_SUBSCRIPTION = "FuW Monthly"
        }
    }

}
