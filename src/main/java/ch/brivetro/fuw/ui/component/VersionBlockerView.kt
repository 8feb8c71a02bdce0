/*
 * Builds a full-screen blocking screen inside a ConstraintLayout: a gradient background, a
 * white-tinted logo near the top, a centred message, and an update button at the bottom. Each view
 * gets a generated id when it is created, and a single constraint set then positions the views
 * against the parent and each other. Tapping the button calls openStore, which tries the store app
 * first and uses a web link if that fails.
 */
package ch.brivetro.fuw.ui.component

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.core.content.ContextCompat
import ch.brivetro.fuw.R
import ch.brivetro.fuw.ui.widget.UpdateAppButton
import ch.brivetro.fuw.ui.widget.param.metaBold
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textView
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.BOTTOM
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.END
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.START
import org.jetbrains.anko.constraint.layout.ConstraintSetBuilder.Side.TOP
import org.jetbrains.anko.constraint.layout.applyConstraintSet
import org.jetbrains.anko.constraint.layout.constraintLayout

class VersionBlockerView : AnkoComponent<Context> {

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        // SPACING_SMALLER and SPACING_WIDGETS read the same dimension resource. SPACING_LARGER is
        // a fixed 100 dp converted to pixels for the current display density.
        val SPACING_SMALLER = dimen(R.dimen.margin_quadruple)
        val SPACING_LARGER = dip(100)
        val SPACING_WIDGETS = dimen(R.dimen.margin_quadruple)
        constraintLayout {
            backgroundDrawable = GradientDrawable().apply {
                // GradientDrawable.colors needs real ARGB colour values, so each resource id is
                // resolved against the context theme first. With the default orientation, the
                // first entry is the top colour.
                colors = listOf(R.color.version_blocker_gradient_start, R.color.version_blocker_gradient_end)
                        .map { resources.getColor(it, ui.ctx.theme) }
                        .toIntArray()
                gradientType = GradientDrawable.LINEAR_GRADIENT
                shape = GradientDrawable.RECTANGLE
            }
            leftPadding = SPACING_WIDGETS
            rightPadding = SPACING_WIDGETS

            val logo = imageView {
                // applyConstraintSet finds views by id. Without a generated id, the connections
                // below could not target this view.
                id = View.generateViewId()
                setColorFilter(Color.WHITE)
                imageResource = R.drawable.logo
            }.lparams(width = dip(120), height = dip(94)) {
                topMargin = SPACING_LARGER
            }

            val title = textView {
                id = View.generateViewId()
                metaBold(android.R.color.white)
                text = resources.getString(R.string.version_blocker_text)
                gravity = Gravity.CENTER
            }.lparams(width = matchParent) {
                // The title's bottom is tied to the button's top, so this margin is the gap
                // between the message and the button.
                bottomMargin = SPACING_LARGER
            }

            // With theme 0, ankoView does not wrap the parent context in a theme.
            val updateAppButton = ankoView({ UpdateAppButton(it) }, theme = 0) {
                id = View.generateViewId()
                elevation = dip(2).toFloat()
                setOnClickListener {
                    openStore()
                }
            }.lparams(width = matchParent) {
                bottomMargin = SPACING_SMALLER
            }

            // The logo is anchored from the top, while the title is stacked above the button from
            // the bottom. The space between them stays empty. The START and END pairs centre each
            // view horizontally.
            applyConstraintSet {
                logo {
                    connect(TOP to TOP of PARENT_ID,
                                    START to START of PARENT_ID,
                                    END to END of PARENT_ID)
                }
                updateAppButton {
                    connect(BOTTOM to BOTTOM of PARENT_ID,
                                    START to START of PARENT_ID,
                                    END to END of PARENT_ID)
                }
                title {
                    connect(BOTTOM to TOP of updateAppButton,
                                    START to START of PARENT_ID,
                                    END to END of PARENT_ID)
                }
            }
        }
    }
}

// Falls back to the web store page when no market app can handle the link.
fun View.openStore() {
    try {
        // If no installed app handles the market scheme, this call throws
        // ActivityNotFoundException.
        ContextCompat.startActivity(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ch.brivetro.fuw")), null)
    } catch (e: ActivityNotFoundException) {
        // The fallback call is not guarded. If no app can open the web link either, its exception
        // goes to the click listener.
        ContextCompat.startActivity(context, Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ch.brivetro.fuw")), null)
    }
}
