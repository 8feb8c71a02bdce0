/*
 * Unscoped subcomponent of MainActivityComponent that injects ProfileFragment using only the
 * bindings of its parent components.
 */
package ch.brivetro.fuw.di

import ch.brivetro.fuw.ui.fragment.ProfileFragment
import dagger.Subcomponent

@Subcomponent
interface ProfileFragmentComponent {
    fun inject(profileFragment: ProfileFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): ProfileFragmentComponent
    }
}
