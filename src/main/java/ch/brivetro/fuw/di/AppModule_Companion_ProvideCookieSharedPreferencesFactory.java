/*
 * Supplies the SharedPreferences marked with the CookieSharedPreferences qualifier, obtained by
 * handing the application Context to AppModule.Companion.provideCookieSharedPreferences.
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
 * Reusable is recorded as metadata only; nothing in this class caches, so repeated get() calls
 * reach the module each time. The listed qualifiers set this binding apart from the other
 * SharedPreferences bindings and pick the application Context as its input.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata({
        "ch.brivetro.fuw.di.qualifier.CookieSharedPreferences",
        "ch.brivetro.fuw.di.qualifier.ApplicationContext"
})
@DaggerGenerated
public final class AppModule_Companion_ProvideCookieSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final Provider<Context> contextProvider;

    public AppModule_Companion_ProvideCookieSharedPreferencesFactory(
            Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return provideCookieSharedPreferences(contextProvider.get());
    }

    public static AppModule_Companion_ProvideCookieSharedPreferencesFactory create(
            Provider<Context> contextProvider) {
        return new AppModule_Companion_ProvideCookieSharedPreferencesFactory(contextProvider);
    }

    public static SharedPreferences provideCookieSharedPreferences(Context context) {
        // A null result from the module raises a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideCookieSharedPreferences(context));
    }
}
