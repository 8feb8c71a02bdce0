/*
 * A button preset with the update label, a fixed background drawable, white `buttonBold` styling
 * and a fixed height.
 */
package ch.brivetro.fuw.ui.widget

import android.annotation.SuppressLint
import android.content.Context

import androidx.appcompat.widget.AppCompatButton

import ch.brivetro.fuw.R
import ch.brivetro.fuw.ui.widget.param.buttonBold

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip

@SuppressLint("ViewConstructor")
class UpdateAppButton(context: Context) : AppCompatButton(context) {
    init {
        setText(context.getText(R.string.version_blocker_update))
        backgroundResource = R.drawable.overlay_button_day_pass
        buttonBold(android.R.color.white)
        // `dip` converts to pixels, so at density 2 this is 98 px.
        height = dip(49)
    }
}
