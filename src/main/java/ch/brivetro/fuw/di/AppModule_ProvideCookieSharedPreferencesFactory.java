/*
 * Supplies the cookie-qualified SharedPreferences by passing the application Context to the static
 * AppModule.provideCookieSharedPreferences, in the same shape as the Companion factory for that
 * binding.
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
 * The qualifier list distinguishes this binding from the default and topic SharedPreferences
 * bindings and picks the application Context as input; Reusable is noted only as metadata.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata({
        "ch.brivetro.fuw.di.qualifier.CookieSharedPreferences",
        "ch.brivetro.fuw.di.qualifier.ApplicationContext"
})
@DaggerGenerated
public final class AppModule_ProvideCookieSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final Provider<Context> contextProvider;

    public AppModule_ProvideCookieSharedPreferencesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        // No value is cached, so each call fetches a Context and calls the module anew.
        return provideCookieSharedPreferences(contextProvider.get());
    }

    public static AppModule_ProvideCookieSharedPreferencesFactory create(
            Provider<Context> contextProvider) {
        return new AppModule_ProvideCookieSharedPreferencesFactory(contextProvider);
    }

    public static SharedPreferences provideCookieSharedPreferences(Context context) {
        // A null result from the module throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.provideCookieSharedPreferences(context));
    }
}
