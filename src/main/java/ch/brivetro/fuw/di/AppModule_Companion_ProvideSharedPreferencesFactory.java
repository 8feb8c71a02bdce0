/*
 * Supplies the SharedPreferences bound with the DefaultSharedPreferences qualifier by passing the
 * application Context to AppModule.Companion.provideSharedPreferences.
 */
package ch.brivetro.fuw.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifiers separate this binding from the cookie and topic SharedPreferences bindings and
 * select the application Context as its input; the Reusable scope is only metadata, and nothing
 * here caches.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata({
        "ch.brivetro.fuw.di.qualifier.DefaultSharedPreferences",
        "ch.brivetro.fuw.di.qualifier.ApplicationContext"
})
@DaggerGenerated
public final class AppModule_Companion_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final Provider<Context> contextProvider;

    public AppModule_Companion_ProvideSharedPreferencesFactory(
            Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        // The Context is read from its provider on each call.
        return provideSharedPreferences(contextProvider.get());
    }

    public static AppModule_Companion_ProvideSharedPreferencesFactory create(
            Provider<Context> contextProvider) {
        return new AppModule_Companion_ProvideSharedPreferencesFactory(contextProvider);
    }

    public static SharedPreferences provideSharedPreferences(Context context) {
        // A null result from the module throws a NullPointerException instead of being returned.
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideSharedPreferences(context));
    }
}
