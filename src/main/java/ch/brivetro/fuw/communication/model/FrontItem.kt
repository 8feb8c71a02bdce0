/*
 * Sealed base for front list entries, each with mutable start and end colour resources that Room
 * does not persist.
 */
package ch.brivetro.fuw.communication.model

import androidx.annotation.ColorRes
import androidx.room.Ignore
import ch.brivetro.fuw.R

sealed class FrontItem {
    @ColorRes
    @Ignore
    var startColorRes: Int = R.color.timeline_start
    @ColorRes
    @Ignore
    var endColorRes: Int = R.color.timeline_0500

    /**
     * True only while the end colour still holds its initial value.
     */
    fun hasDefaultEndColor(): Boolean = endColorRes == R.color.timeline_0500

    fun hasDefaultStartColor(): Boolean = startColorRes == R.color.timeline_start
}
