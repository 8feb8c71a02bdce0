/*
 * Vertical block of two white text views: a meta-styled account_logged_in_noabo title above a
 * detail-styled description. The block has extra space beneath it.
 */
package ch.brivetro.fuw.ui.widget.container

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import ch.brivetro.fuw.R
import ch.brivetro.fuw.ui.widget.param.detail
import ch.brivetro.fuw.ui.widget.param.meta
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.textView

@SuppressLint("ViewConstructor")
class CeleraoneLoggedInNoAboContainer(context: Context) : _LinearLayout(context) {

    init {
        orientation = LinearLayout.VERTICAL
        // The space is padding rather than a margin, so it stays inside this view's bounds.
        bottomPadding = dimen(R.dimen.margin_triple)

        textView {
            meta(android.R.color.white)
            setText(R.string.account_logged_in_noabo_title)
        }

        textView {
            detail(android.R.color.white)
            setText(R.string.account_logged_in_noabo_description)
        }.lparams {
            // Puts a 10dp gap between the description and the title.
            topMargin = dip(10)
        }
    }
}
