/*
 * Supplies the FuwDatabase by passing the application Context from contextProvider to
 * AppModule.Companion.provideFuwDatabase and checking the result for null.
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
 * The singleton scope is noted only as metadata; this factory holds just the Context provider and
 * calls the module on every get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("ch.brivetro.fuw.di.qualifier.ApplicationContext")
@DaggerGenerated
public final class AppModule_Companion_ProvideFuwDatabaseFactory implements Factory<FuwDatabase> {
    private final Provider<Context> contextProvider;

    public AppModule_Companion_ProvideFuwDatabaseFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public FuwDatabase get() {
        // The Context is fetched per call and never stored in a field.
        return provideFuwDatabase(contextProvider.get());
    }

    public static AppModule_Companion_ProvideFuwDatabaseFactory create(
            Provider<Context> contextProvider) {
        return new AppModule_Companion_ProvideFuwDatabaseFactory(contextProvider);
    }

    public static FuwDatabase provideFuwDatabase(Context context) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideFuwDatabase(context));
    }
}
