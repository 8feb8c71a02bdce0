/*
 * Extension helpers on Context: theme attribute lookup with pixel conversion, named
 * SharedPreferences stores opened in private mode, and typefaces loaded from the bundled
 * article_webview font assets, where each property read creates a new Typeface.
 */
package ch.brivetro.fuw.utility

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.util.TypedValue

import androidx.annotation.AttrRes

/**
 * Resolves through references; the boolean result of resolveAttribute is ignored, so a missing
 * attribute yields a default, empty TypedValue.
 */
fun Context.attribute(@AttrRes value: Int): TypedValue = TypedValue().also {
    theme.resolveAttribute(value, it, true)
}

/**
 * Reads the resolved complex dimension and converts it to whole pixels using the current display
 * metrics.
 */
fun Context.attrAsDimen(@AttrRes value: Int): Int = TypedValue.complexToDimensionPixelSize(attribute(value).data, resources.displayMetrics)

/**
 * Contains cookies.
 */
val Context.cookieSharedPreferences: SharedPreferences
    get() = getSharedPreferences("ch.brivetro.fuw_cookie_store", Context.MODE_PRIVATE)

val Context.topicSharedPreferences: SharedPreferences
    get() = getSharedPreferences("ch.brivetro.fuw_notification_topics", Context.MODE_PRIVATE)

val Context.ptSerifRegular: Typeface
    get() = Typeface.createFromAsset(assets, "article_webview/PTSerif-Regular.ttf")

val Context.ptSerifItalic: Typeface
    get() = Typeface.createFromAsset(assets, "article_webview/PTSerif-Italic.ttf")

val Context.ptSerifBold: Typeface
    get() = Typeface.createFromAsset(assets, "article_webview/PTSerif-Bold.ttf")

val Context.openSansRegular: Typeface
    get() = Typeface.createFromAsset(assets, "article_webview/OpenSans-Regular.ttf")

val Context.openSansBold: Typeface
    get() = Typeface.createFromAsset(assets, "article_webview/OpenSans-Bold.ttf")
