/*
 * Supplies the PtSerifRegular-qualified Typeface by calling providesPtSerifRegular on a FontModule
 * instance held by the factory, passing the application Context fetched from contextProvider.
 * Unlike the AppModule factories, the provider here is an instance method, so the module object
 * must be supplied at construction.
 */
package ch.brivetro.fuw.di;

import android.content.Context;
import android.graphics.Typeface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
        "ch.brivetro.fuw.di.qualifier.PtSerifRegular",
        "ch.brivetro.fuw.di.qualifier.ApplicationContext"
})
@DaggerGenerated
public final class FontModule_ProvidesPtSerifRegularFactory implements Factory<Typeface> {
    // Shared by every get() call; if it is null, calling providesPtSerifRegular on it throws a
    // NullPointerException.
    private final FontModule module;

    private final Provider<Context> contextProvider;

    public FontModule_ProvidesPtSerifRegularFactory(FontModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Typeface get() {
        // The module is fixed, but the Context is fetched anew on each call.
        return providesPtSerifRegular(module, contextProvider.get());
    }

    public static FontModule_ProvidesPtSerifRegularFactory create(FontModule module,
            Provider<Context> contextProvider) {
        return new FontModule_ProvidesPtSerifRegularFactory(module, contextProvider);
    }

    public static Typeface providesPtSerifRegular(FontModule instance, Context context) {
        // checkNotNullFromProvides throws if the module returns a null Typeface.
        return Preconditions.checkNotNullFromProvides(instance.providesPtSerifRegular(context));
    }
}
