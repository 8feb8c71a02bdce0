/*
 * Binds the generic list adapter interfaces to the pin implementations for PinFragmentComponent,
 * so code written against AdapterViewHolderFactory and AdapterViewBinder receives the pin
 * variants.
 */
package ch.brivetro.fuw.di

import ch.brivetro.fuw.di.scope.PinFragmentScope
import ch.brivetro.fuw.ui.adapter.list.AdapterViewBinder
import ch.brivetro.fuw.ui.adapter.list.AdapterViewHolderFactory
import ch.brivetro.fuw.ui.adapter.list.pin.PinAdapterViewBinderImpl
import ch.brivetro.fuw.ui.adapter.list.pin.PinAdapterViewHolderFactoryImpl
import dagger.Binds
import dagger.Module

@Module
abstract class PinFragmentModule {
    /**
     * Scoped, so each PinFragmentComponent keeps a single factory and a single binder.
     */
    @PinFragmentScope
    @Binds
    abstract fun bindAdapterViewHolderFactory(adapterViewHolderFactory: PinAdapterViewHolderFactoryImpl): AdapterViewHolderFactory

    @PinFragmentScope
    @Binds
    abstract fun bindAdapterViewBinder(adapterViewBinder: PinAdapterViewBinderImpl): AdapterViewBinder
}
