/*
 * Callback contract for taps on a teaser row and on that row's options control.
 */
package ch.brivetro.fuw.ui.adapter.list

import android.view.View
import ch.brivetro.fuw.communication.model.Teaser

interface AdapterItemClickListener {
    fun adapterItemClicked(item: Teaser)
    fun adapterItemOptionsClicked(view: View, item: Teaser)
}
