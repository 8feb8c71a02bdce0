/*
 * Maps the generic list adapter interfaces to their front-page implementations for
 * FrontFragmentComponent.
 */
package ch.brivetro.fuw.di

import ch.brivetro.fuw.di.scope.FrontFragmentScope
import ch.brivetro.fuw.ui.adapter.list.AdapterViewBinder
import ch.brivetro.fuw.ui.adapter.list.AdapterViewHolderFactory
import ch.brivetro.fuw.ui.adapter.list.front.FrontAdapterViewBinderImpl
import ch.brivetro.fuw.ui.adapter.list.front.FrontAdapterViewHolderFactoryImpl
import dagger.Binds
import dagger.Module

@Module
abstract class FrontFragmentModule {
    /**
     * Scoped binding: each built FrontFragmentComponent gets its own factory, and every injection
     * within that component shares it.
     */
    @FrontFragmentScope
    @Binds
    abstract fun bindAdapterViewHolderFactory(frontAdapterViewHolderFactoryImpl: FrontAdapterViewHolderFactoryImpl): AdapterViewHolderFactory

    /**
     * The same per-component rule applies to the binder, so a fragment's factory and binder always
     * come from the same component.
     */
    @FrontFragmentScope
    @Binds
    abstract fun bindAdapterViewBinder(frontAdapterViewBinderImpl: FrontAdapterViewBinderImpl): AdapterViewBinder
}
