/*
 * Hands out the analytics wrapper by pulling a Context and a NetMetrixApi from their providers and
 * calling the static AppModule.provideAnalytics with both. It mirrors the Companion factory for
 * the same type but calls AppModule directly instead of going through AppModule.Companion.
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

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("ch.brivetro.fuw.di.qualifier.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideAnalyticsFactory implements Factory<FirebaseAnalyticsWrapper> {
    private final Provider<Context> contextProvider;

    private final Provider<NetMetrixApi> apiProvider;

    public AppModule_ProvideAnalyticsFactory(Provider<Context> contextProvider,
            Provider<NetMetrixApi> apiProvider) {
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public FirebaseAnalyticsWrapper get() {
        // Arguments are evaluated left to right, so the Context is fetched before the API on every
        // call, and neither is stored.
        return provideAnalytics(contextProvider.get(), apiProvider.get());
    }

    public static AppModule_ProvideAnalyticsFactory create(Provider<Context> contextProvider,
            Provider<NetMetrixApi> apiProvider) {
        return new AppModule_ProvideAnalyticsFactory(contextProvider, apiProvider);
    }

    public static FirebaseAnalyticsWrapper provideAnalytics(Context context, NetMetrixApi api) {
        // A null wrapper from the module causes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(AppModule.provideAnalytics(context, api));
    }
}
