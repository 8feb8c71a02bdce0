/*
 * Draws a centred section header: a 24 by 4dp blue bar stacked above a bold label, with 4dp
 * between them. The label text comes from textResource, and the header extension adds a header
 * inside Anko layout builders.
 */
package ch.brivetro.fuw.ui.widget

import android.content.Context
import android.view.Gravity
import android.view.ViewManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import ch.brivetro.fuw.R
import ch.brivetro.fuw.ui.widget.param.labelBold
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._LinearLayout

class HeaderView(context: Context) : _LinearLayout(context) {

    /**
     * This is only forwarded to the label. The backing field is never assigned, so the getter
     * keeps returning 0.
     */
    @StringRes
    var textResource: Int = 0
        set(value) {
            textView.textResource = value
        }

    private val textView: TextView

    init {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        view {
            backgroundColorResource = R.color.blue
        }.lparams(dip(24), dip(4))
        textView = textView {
            labelBold()
        }.lparams(wrapContent, wrapContent) {
            topMargin = dip(4)
        }
    }
}

fun ViewManager.header(theme: Int = 0, init: HeaderView.() -> Unit) = ankoView({ headerCtx: Context -> HeaderView(headerCtx)}, theme) {
    init()
}
