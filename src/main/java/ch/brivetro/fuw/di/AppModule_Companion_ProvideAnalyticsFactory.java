/*
 * Supplies the analytics wrapper by fetching an application Context and a NetMetrixApi from their
 * providers and passing both to AppModule.Companion.provideAnalytics. The providers are read only
 * inside get(), so both inputs are resolved on each request rather than at construction.
 */
package ch.brivetro.fuw.di;

import android.content.Context;

import ch.brivetro.fuw.communication.NetMetrixApi;
import ch.brivetro.fuw.utility.FirebaseAnalyticsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is only recorded as metadata; this class keeps no cached wrapper, so each
 * get() goes through the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("ch.brivetro.fuw.di.qualifier.ApplicationContext")
@DaggerGenerated
public final class AppModule_Companion_ProvideAnalyticsFactory implements Factory<FirebaseAnalyticsWrapper> {
    private final Provider<Context> contextProvider;

    private final Provider<NetMetrixApi> apiProvider;

    public AppModule_Companion_ProvideAnalyticsFactory(Provider<Context> contextProvider,
            Provider<NetMetrixApi> apiProvider) {
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public FirebaseAnalyticsWrapper get() {
        // Java evaluates arguments left to right, so the Context provider is always queried before
        // the NetMetrixApi provider.
        return provideAnalytics(contextProvider.get(), apiProvider.get());
    }

    public static AppModule_Companion_ProvideAnalyticsFactory create(Provider<Context> contextProvider,
            Provider<NetMetrixApi> apiProvider) {
        return new AppModule_Companion_ProvideAnalyticsFactory(contextProvider, apiProvider);
    }

    public static FirebaseAnalyticsWrapper provideAnalytics(Context context, NetMetrixApi api) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive null.
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideAnalytics(context, api));
    }
}
