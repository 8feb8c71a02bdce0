/*
 * Builds a blue account row, stacked vertically, from Anko DSL calls in its initializer: a one-dip
 * light gray top divider, then a horizontal line with a right-arrow icon and the title text, then
 * a matching bottom divider only when bottomLine is set. Children are added in that order, so the
 * block order is the on-screen order.
 */
package ch.brivetro.fuw.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import ch.brivetro.fuw.R
import ch.brivetro.fuw.ui.widget.param.detail
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * Suppressed because the view takes title and bottomLine beyond the context, so it lacks the
 * standard view constructors.
 */
@SuppressLint("ViewConstructor")
class AccountButtonView( title: Int, bottomLine: Boolean, context: Context ): _LinearLayout( context ) {
	/**
	 * Resolved once and reused for the icon's left margin and three text margins.
	 */
	private val marginDouble = context.dimen( R.dimen.margin_double )
	init {
		orientation = VERTICAL
		backgroundColor = context.getColor( R.color.blue )
		view {
			backgroundColor = context.getColor( R.color.gray_light )
		}.let {
			it.layoutParams = LinearLayout.LayoutParams( matchParent, context.dip( 1 ) )
		}
		linearLayout {
			orientation = HORIZONTAL
			imageView {
				imageResource = R.drawable.ic_arrow_right
				layoutParams = LinearLayout.LayoutParams( context.dip( 20 ), context.dip(13) ).apply {
					leftMargin = marginDouble
					topMargin = context.dip( 24 )
				}
			}

			textView {
				detail( android.R.color.white )
				// The title is a string resource id passed straight to setText.
				setText( title )
				layoutParams = LinearLayout.LayoutParams( wrapContent, wrapContent ).apply {
					topMargin = marginDouble
					leftMargin = context.dip( 17 )
					rightMargin = marginDouble
					bottomMargin = marginDouble
				}
			}
		}
		if( bottomLine ) {
			view {
				backgroundColor = context.getColor( R.color.gray_light )
			}.let {
				it.layoutParams = LinearLayout.LayoutParams( matchParent, context.dip( 1 ) )
			}
		}
	}
}
