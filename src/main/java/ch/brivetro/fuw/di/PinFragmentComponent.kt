/*
 * Counterpart of FrontFragmentComponent for PinFragment. It is built from MainActivityComponent
 * with the fragment and item-click listener bound as instances. PinFragmentModule supplies the
 * pin-list adapter parts, cached once per component under PinFragmentScope.
 */
package ch.brivetro.fuw.di

import androidx.fragment.app.Fragment
import ch.brivetro.fuw.di.scope.PinFragmentScope
import ch.brivetro.fuw.ui.adapter.list.AdapterItemClickListener
import ch.brivetro.fuw.ui.fragment.PinFragment
import dagger.BindsInstance
import dagger.Subcomponent

@PinFragmentScope
@Subcomponent(modules = [PinFragmentModule::class])
interface PinFragmentComponent {
    fun inject(pinFragment: PinFragment)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun fragment(fragment: Fragment): Builder
        @BindsInstance
        fun listener(listener: AdapterItemClickListener): Builder
        fun build(): PinFragmentComponent
    }
}
