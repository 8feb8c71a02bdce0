/*
 * Supplies a BillingClient.Builder by calling the static AppModule.provideBillingClientBuilder
 * with the application Context fetched from contextProvider. It parallels the Companion factory
 * but does not go through AppModule.Companion.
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
 * The singleton scope is metadata only; no builder is cached by this class, so each get() asks the
 * module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("ch.brivetro.fuw.di.qualifier.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideBillingClientBuilderFactory implements Factory<BillingClient.Builder> {
    private final Provider<Context> contextProvider;

    public AppModule_ProvideBillingClientBuilderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public BillingClient.Builder get() {
        // The Context is fetched on each call.
        return provideBillingClientBuilder(contextProvider.get());
    }

    public static AppModule_ProvideBillingClientBuilderFactory create(
            Provider<Context> contextProvider) {
        return new AppModule_ProvideBillingClientBuilderFactory(contextProvider);
    }

    public static BillingClient.Builder provideBillingClientBuilder(Context context) {
        // A null result from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.provideBillingClientBuilder(context));
    }
}
