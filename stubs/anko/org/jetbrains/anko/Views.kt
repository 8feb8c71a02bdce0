// Stand-in for Anko (not served here): view builders, layouts with lparams, dimensions and view properties.
package org.jetbrains.anko

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import org.jetbrains.anko.custom.ankoView

const val matchParent = ViewGroup.LayoutParams.MATCH_PARENT
const val wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT

fun Context.dip(value: Int): Int = dip(value.toFloat())
fun Context.dip(value: Float): Int = (value * resources.displayMetrics.density).toInt()
fun Context.dimen(resource: Int): Int = resources.getDimensionPixelSize(resource)
fun View.dip(value: Int): Int = context.dip(value)
fun View.dip(value: Float): Int = context.dip(value)
fun View.dimen(resource: Int): Int = context.dimen(resource)
fun AnkoContext<*>.dip(value: Int): Int = ctx.dip(value)
fun AnkoContext<*>.dimen(resource: Int): Int = ctx.dimen(resource)

open class _LinearLayout(ctx: Context) : LinearLayout(ctx) {
    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent, init: LinearLayout.LayoutParams.() -> Unit = {}) =
        apply { layoutParams = LinearLayout.LayoutParams(width, height).apply(init) }
}

open class _FrameLayout(ctx: Context) : FrameLayout(ctx) {
    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent, init: FrameLayout.LayoutParams.() -> Unit = {}) =
        apply { layoutParams = FrameLayout.LayoutParams(width, height).apply(init) }
}

open class _ScrollView(ctx: Context) : ScrollView(ctx) {
    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent, init: FrameLayout.LayoutParams.() -> Unit = {}) =
        apply { layoutParams = FrameLayout.LayoutParams(width, height).apply(init) }
}

open class _TableRow(ctx: Context) : TableRow(ctx) {
    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent, init: TableRow.LayoutParams.() -> Unit = {}) =
        apply { layoutParams = TableRow.LayoutParams(width, height).apply(init) }
}

fun ViewManager.view(init: View.() -> Unit = {}) = ankoView({ View(it) }, 0, init)
fun ViewManager.textView(init: TextView.() -> Unit = {}) = ankoView({ TextView(it) }, 0, init)
fun ViewManager.textView(text: CharSequence?, init: TextView.() -> Unit = {}) = ankoView({ TextView(it) }, 0) { setText(text); init() }
fun ViewManager.imageView(init: ImageView.() -> Unit = {}) = ankoView({ ImageView(it) }, 0, init)
fun ViewManager.imageView(imageResource: Int, init: ImageView.() -> Unit = {}) = ankoView({ ImageView(it) }, 0) { setImageResource(imageResource); init() }
fun ViewManager.imageView(image: Drawable?, init: ImageView.() -> Unit = {}) = ankoView({ ImageView(it) }, 0) { setImageDrawable(image); init() }
fun ViewManager.button(init: Button.() -> Unit = {}) = ankoView({ Button(it) }, 0, init)
fun ViewManager.progressBar(init: ProgressBar.() -> Unit = {}) = ankoView({ ProgressBar(it) }, 0, init)
fun ViewManager.webView(init: WebView.() -> Unit = {}) = ankoView({ WebView(it) }, 0, init)
fun ViewManager.linearLayout(init: _LinearLayout.() -> Unit = {}) = ankoView({ _LinearLayout(it) }, 0, init)
fun ViewManager.frameLayout(init: _FrameLayout.() -> Unit = {}) = ankoView({ _FrameLayout(it) }, 0, init)
fun ViewManager.scrollView(init: _ScrollView.() -> Unit = {}) = ankoView({ _ScrollView(it) }, 0, init)
fun ViewManager.tableLayout(init: TableLayout.() -> Unit = {}) = ankoView({ TableLayout(it) }, 0, init)
fun ViewManager.tableRow(init: _TableRow.() -> Unit = {}) = ankoView({ _TableRow(it) }, 0, init)

/**
 * Anko throws its AnkoException from write-only getters; this stub throws
 * UnsupportedOperationException instead.
 */
internal fun noGetter(): Nothing = throw UnsupportedOperationException("write-only property")

var View.padding: Int
    get() = noGetter()
    set(v) = setPadding(v, v, v, v)
var View.verticalPadding: Int
    get() = noGetter()
    set(v) = setPadding(paddingLeft, v, paddingRight, v)
var View.leftPadding: Int
    get() = paddingLeft
    set(v) = setPadding(v, paddingTop, paddingRight, paddingBottom)
var View.topPadding: Int
    get() = paddingTop
    set(v) = setPadding(paddingLeft, v, paddingRight, paddingBottom)
var View.rightPadding: Int
    get() = paddingRight
    set(v) = setPadding(paddingLeft, paddingTop, v, paddingBottom)
var View.bottomPadding: Int
    get() = paddingBottom
    set(v) = setPadding(paddingLeft, paddingTop, paddingRight, v)

var ViewGroup.MarginLayoutParams.margin: Int
    get() = noGetter()
    set(v) = setMargins(v, v, v, v)
var ViewGroup.MarginLayoutParams.horizontalMargin: Int
    get() = noGetter()
    set(v) { leftMargin = v; rightMargin = v }

var LinearLayout.horizontalGravity: Int
    get() = gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK
    set(v) = setHorizontalGravity(v)
var LinearLayout.verticalGravity: Int
    get() = gravity and Gravity.VERTICAL_GRAVITY_MASK
    set(v) = setVerticalGravity(v)

var View.backgroundColor: Int
    get() = noGetter()
    set(v) = setBackgroundColor(v)
var View.backgroundColorResource: Int
    get() = noGetter()
    set(v) = setBackgroundColor(context.getColor(v))
var View.backgroundResource: Int
    get() = noGetter()
    set(v) = setBackgroundResource(v)
var View.backgroundDrawable: Drawable?
    get() = background
    set(v) { background = v }

var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)
var TextView.textColorResource: Int
    get() = noGetter()
    set(v) = setTextColor(context.getColor(v))
var TextView.textResource: Int
    get() = noGetter()
    set(v) = setText(v)
var ImageView.imageResource: Int
    get() = noGetter()
    set(v) = setImageResource(v)
