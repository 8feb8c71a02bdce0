/*
 * A button whose look is fixed at construction: the filled flag picks one of two background
 * drawables and text styles, and the height is set to 49 dp converted to pixels.
 */
package ch.brivetro.fuw.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.widget.AppCompatButton
import ch.brivetro.fuw.R
import ch.brivetro.fuw.ui.widget.param.buttonBold
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColorResource

@SuppressLint("ViewConstructor")
class InAppPurchaseButton(
    filled: Boolean,
    text: String,
    context: Context
) : AppCompatButton(context) {

    init {
        val button = this
        button.text = text
        // The filled style sets blue text and then calls buttonBold with no argument; the other
        // style passes white to buttonBold instead.
        if (filled) {
            button.backgroundResource = R.drawable.button_background
            button.textColorResource = R.color.blue
            button.buttonBold()
        } else {
            button.backgroundResource = R.drawable.overlay_button_day_pass
            button.buttonBold(android.R.color.white)
        }
        button.height = context.dip(49)
    }
}
