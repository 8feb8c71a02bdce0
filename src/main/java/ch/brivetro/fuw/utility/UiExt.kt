package ch.brivetro.fuw.utility

import android.view.View

/**
 * Convert a boolean into a visibility: VISIBLE if true, otherwise GONE
 */
val Boolean.visibleIfTrue: Int
    get() {
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        return if (this == true) View.VISIBLE else View.GONE
    }
