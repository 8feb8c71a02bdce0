/*
 * Supplies the ExitAnimation-qualified Animation by calling providesExitAnimation on the held
 * MainActivityModule with a Context qualified as ActivityContext. It matches the enter-animation
 * factory in shape, differing only in qualifier and module method: the module is fixed at
 * construction, and the Context is fetched on each get().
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
        "ch.brivetro.fuw.di.qualifier.ExitAnimation",
        "ch.brivetro.fuw.di.qualifier.ActivityContext"
})
@DaggerGenerated
public final class MainActivityModule_ProvidesExitAnimationFactory implements Factory<Animation> {
    // If this is null, the instance call in providesExitAnimation throws a NullPointerException.
    private final MainActivityModule module;

    private final Provider<Context> contextProvider;

    public MainActivityModule_ProvidesExitAnimationFactory(MainActivityModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Animation get() {
        return providesExitAnimation(module, contextProvider.get());
    }

    public static MainActivityModule_ProvidesExitAnimationFactory create(MainActivityModule module,
            Provider<Context> contextProvider) {
        return new MainActivityModule_ProvidesExitAnimationFactory(module, contextProvider);
    }

    public static Animation providesExitAnimation(MainActivityModule instance, Context context) {
        // A null Animation from the module makes checkNotNullFromProvides throw a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesExitAnimation(context));
    }
}
