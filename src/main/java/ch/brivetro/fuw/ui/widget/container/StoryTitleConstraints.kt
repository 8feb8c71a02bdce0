/*
 * Constraint lambda applied to the story title view, which appears only when a section has no
 * text. It pins the view's left and bottom edges to the parent's, so the title sits in the
 * container's lower-left corner.
 */
package ch.brivetro.fuw.ui.widget.container

import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID

import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.LEFT
import org.jetbrains.anko.constraint.layout.ViewConstraintBuilder

// Pins the story title to the parent's left and bottom edges.
internal class StoryTitleConstraints(private val builder: ConstraintSetBuilder) : (ViewConstraintBuilder) -> Unit {
    override fun invoke(builder: ViewConstraintBuilder) {
        connectStoryTitleEdges(builder)
    }

    private fun connectStoryTitleEdges(builder: ViewConstraintBuilder) = with(builder) {
        // The qualified receiver selects the stored set builder, because the parameter named
        // builder hides the field.
        this@StoryTitleConstraints.builder.connect(
                LEFT to LEFT of PARENT_ID,
                BOTTOM to BOTTOM of PARENT_ID
        )
    }
}
