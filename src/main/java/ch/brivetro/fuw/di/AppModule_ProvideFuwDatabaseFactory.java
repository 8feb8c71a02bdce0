/*
 * Supplies the FuwDatabase by calling the static AppModule.provideFuwDatabase with the application
 * Context taken from contextProvider, rejecting a null result.
 */
package ch.brivetro.fuw.di;

import android.content.Context;

import ch.brivetro.fuw.data.persistence.FuwDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton is only recorded as metadata; the factory itself stores no database and calls the
 * module on every get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("ch.brivetro.fuw.di.qualifier.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideFuwDatabaseFactory implements Factory<FuwDatabase> {
    private final Provider<Context> contextProvider;

    public AppModule_ProvideFuwDatabaseFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public FuwDatabase get() {
        // The Context is looked up at call time.
        return provideFuwDatabase(contextProvider.get());
    }

    public static AppModule_ProvideFuwDatabaseFactory create(
            Provider<Context> contextProvider) {
        return new AppModule_ProvideFuwDatabaseFactory(contextProvider);
    }

    public static FuwDatabase provideFuwDatabase(Context context) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(AppModule.provideFuwDatabase(context));
    }
}
