/*
 * Constraint lambda applied to the story's gradient view inside an Anko constraint-set block. It
 * connects the view's top and bottom to the parent's, so the gradient spans the container's full
 * height.
 */
package ch.brivetro.fuw.ui.widget.container

import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID

import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.ViewConstraintBuilder

// Stretches the background between the parent's top and bottom.
internal class BackgroundConstraints(private val builder: ConstraintSetBuilder) : (ViewConstraintBuilder) -> Unit {
    override fun invoke(builder: ViewConstraintBuilder) {
        connectTopBottom(builder)
    }

    private fun connectTopBottom(builder: ViewConstraintBuilder) = with(builder) {
        // The qualified receiver picks the stored set builder, because the parameter named builder
        // hides the field.
        this@BackgroundConstraints.builder.connect(
                TOP to TOP of PARENT_ID,
                BOTTOM to BOTTOM of PARENT_ID
        )
    }
}
