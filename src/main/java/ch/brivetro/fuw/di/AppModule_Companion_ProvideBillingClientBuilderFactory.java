/*
 * Produces a BillingClient.Builder for injection by passing the Context taken from contextProvider
 * to AppModule.Companion.provideBillingClientBuilder.
 */
package ch.brivetro.fuw.di;

import android.content.Context;

import com.android.billingclient.api.BillingClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is only metadata; this factory stores no result, so every get() call asks
 * the module for a builder again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("ch.brivetro.fuw.di.qualifier.ApplicationContext")
@DaggerGenerated
public final class AppModule_Companion_ProvideBillingClientBuilderFactory implements Factory<BillingClient.Builder> {
    private final Provider<Context> contextProvider;

    public AppModule_Companion_ProvideBillingClientBuilderFactory(
            Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public BillingClient.Builder get() {
        // The Context is obtained at call time, not when the factory is created.
        return provideBillingClientBuilder(contextProvider.get());
    }

    public static AppModule_Companion_ProvideBillingClientBuilderFactory create(
            Provider<Context> contextProvider) {
        return new AppModule_Companion_ProvideBillingClientBuilderFactory(contextProvider);
    }

    public static BillingClient.Builder provideBillingClientBuilder(Context context) {
        // A null builder from the module makes checkNotNullFromProvides throw a
        // NullPointerException instead of returning it.
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideBillingClientBuilder(context));
    }
}
