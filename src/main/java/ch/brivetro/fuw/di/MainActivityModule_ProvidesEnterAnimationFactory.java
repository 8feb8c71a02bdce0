/*
 * Supplies the EnterAnimation-qualified Animation by calling providesEnterAnimation on the held
 * MainActivityModule with a Context qualified as ActivityContext. The module instance is fixed at
 * construction and reused, while the Context is fetched from its provider on each get().
 */
package ch.brivetro.fuw.di;

import android.content.Context;
import android.view.animation.Animation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * MainActivityScope is recorded only as metadata; this factory keeps no Animation, so each get()
 * asks the module for one again.
 */
@ScopeMetadata("ch.brivetro.fuw.di.scope.MainActivityScope")
@QualifierMetadata({
        "ch.brivetro.fuw.di.qualifier.EnterAnimation",
        "ch.brivetro.fuw.di.qualifier.ActivityContext"
})
@DaggerGenerated
public final class MainActivityModule_ProvidesEnterAnimationFactory implements Factory<Animation> {
    // If this is null, the instance call in providesEnterAnimation throws a NullPointerException.
    private final MainActivityModule module;

    private final Provider<Context> contextProvider;

    public MainActivityModule_ProvidesEnterAnimationFactory(MainActivityModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Animation get() {
        return providesEnterAnimation(module, contextProvider.get());
    }

    public static MainActivityModule_ProvidesEnterAnimationFactory create(
            MainActivityModule module, Provider<Context> contextProvider) {
        return new MainActivityModule_ProvidesEnterAnimationFactory(module, contextProvider);
    }

    public static Animation providesEnterAnimation(MainActivityModule instance, Context context) {
        // A null Animation from the module makes checkNotNullFromProvides throw a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesEnterAnimation(context));
    }
}
