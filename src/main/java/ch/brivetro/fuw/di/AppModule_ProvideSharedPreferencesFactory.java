/*
 * Supplies the SharedPreferences qualified as DefaultSharedPreferences by passing the application
 * Context to the static AppModule.provideSharedPreferences.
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
 * The qualifiers keep this binding apart from the cookie and topic SharedPreferences and name the
 * application Context as its input; Reusable is metadata only.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata({
        "ch.brivetro.fuw.di.qualifier.DefaultSharedPreferences",
        "ch.brivetro.fuw.di.qualifier.ApplicationContext"
})
@DaggerGenerated
public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final Provider<Context> contextProvider;

    public AppModule_ProvideSharedPreferencesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        // Nothing is cached here; the Context and the preferences are fetched again on each call.
        return provideSharedPreferences(contextProvider.get());
    }

    public static AppModule_ProvideSharedPreferencesFactory create(
            Provider<Context> contextProvider) {
        return new AppModule_ProvideSharedPreferencesFactory(contextProvider);
    }

    public static SharedPreferences provideSharedPreferences(Context context) {
        // A null result from the module throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.provideSharedPreferences(context));
    }
}
