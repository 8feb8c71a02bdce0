/*
 * Displays a VersionBlockerView full-screen and has no other behaviour.
 */
package ch.brivetro.fuw.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import ch.brivetro.fuw.ui.component.VersionBlockerView

import org.jetbrains.anko.AnkoContext

class VersionBlockerFragment : Fragment() {

    private lateinit var blockerView: VersionBlockerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view object is created once per fragment instance, so createView may build several
        // views from it if the view is recreated.
        blockerView = VersionBlockerView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = blockerView.createView(AnkoContext.create(requireContext()))
}
