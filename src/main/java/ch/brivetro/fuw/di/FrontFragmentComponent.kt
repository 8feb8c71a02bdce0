/*
 * Subcomponent created from MainActivityComponent for FrontFragment. Its builder binds the
 * fragment and its item-click listener as instances. FrontFragmentModule supplies the front-list
 * adapter parts, which are kept once per component under FrontFragmentScope.
 */
package ch.brivetro.fuw.di

import androidx.fragment.app.Fragment
import ch.brivetro.fuw.di.scope.FrontFragmentScope
import ch.brivetro.fuw.ui.adapter.list.AdapterItemClickListener
import ch.brivetro.fuw.ui.fragment.FrontFragment
import dagger.BindsInstance
import dagger.Subcomponent

@FrontFragmentScope
@Subcomponent(modules = [FrontFragmentModule::class])
interface FrontFragmentComponent {
    fun inject(frontFragment: FrontFragment)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun fragment(fragment: Fragment): Builder
        @BindsInstance
        fun listener(listener: AdapterItemClickListener): Builder
        fun build(): FrontFragmentComponent
    }
}
