// Stand-in for Anko (not served here): the ConstraintLayout DSL, applied through androidx ConstraintSet.
package org.jetbrains.anko.constraint.layout

import android.content.Context
import android.view.View
import android.view.ViewManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.wrapContent

const val matchConstraint = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT

open class _ConstraintLayout(ctx: Context) : ConstraintLayout(ctx) {
    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent, init: ConstraintLayout.LayoutParams.() -> Unit = {}) =
        apply { layoutParams = ConstraintLayout.LayoutParams(width, height).apply(init) }
}

fun ViewManager.constraintLayout(init: _ConstraintLayout.() -> Unit = {}) = ankoView({ _ConstraintLayout(it) }, 0, init)
fun ViewManager.guideline(init: Guideline.() -> Unit = {}) = ankoView({ Guideline(it) }, 0, init)

// Starts from the children's current layout params, adds the connections of init and applies them.
fun ConstraintLayout.applyConstraintSet(init: ConstraintSetBuilder.() -> Unit): ConstraintSet =
    ConstraintSet().also {
        it.clone(this)
        ConstraintSetBuilder(it).init()
        it.applyTo(this)
    }

/**
 * Wraps a ConstraintSet rather than extending it as Anko's builder does, so ConstraintSet's own
 * methods cannot be called directly inside applyConstraintSet's init.
 */
class ConstraintSetBuilder(private val set: ConstraintSet) {
    enum class Side(val value: Int) {
        LEFT(ConstraintSet.LEFT), RIGHT(ConstraintSet.RIGHT), TOP(ConstraintSet.TOP),
        BOTTOM(ConstraintSet.BOTTOM), START(ConstraintSet.START), END(ConstraintSet.END)
    }

    // A side of view viewId joined to a side of view targetId; gap null keeps the margin the view has.
    class Connection(val viewId: Int, val sides: Pair<Side, Side>, val targetId: Int, val gap: Int? = null) {
        infix fun margin(margin: Int) = Connection(viewId, sides, targetId, margin)
    }

    operator fun View.invoke(init: ViewConstraintBuilder.() -> Unit) = ViewConstraintBuilder(id).init()

    fun connect(vararg connections: Connection) = connections.forEach { c ->
        val (side, targetSide) = c.sides
        if (c.gap == null) set.connect(c.viewId, side.value, c.targetId, targetSide.value)
        else set.connect(c.viewId, side.value, c.targetId, targetSide.value, c.gap)
    }
}

class ViewConstraintBuilder(private val viewId: Int) {
    infix fun Pair<ConstraintSetBuilder.Side, ConstraintSetBuilder.Side>.of(targetId: Int) = ConstraintSetBuilder.Connection(viewId, this, targetId)
    infix fun Pair<ConstraintSetBuilder.Side, ConstraintSetBuilder.Side>.of(target: View) = of(target.id)
}
