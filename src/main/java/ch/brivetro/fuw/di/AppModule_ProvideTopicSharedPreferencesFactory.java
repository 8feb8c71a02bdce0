/*
 * Supplies the TopicSharedPreferences-qualified SharedPreferences by calling the static
 * AppModule.provideTopicSharedPreferences with the application Context.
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
 * The qualifiers keep this binding apart from the default and cookie SharedPreferences and name
 * the application Context as its input; Reusable is metadata only.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata({
        "ch.brivetro.fuw.di.qualifier.TopicSharedPreferences",
        "ch.brivetro.fuw.di.qualifier.ApplicationContext"
})
@DaggerGenerated
public final class AppModule_ProvideTopicSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final Provider<Context> contextProvider;

    public AppModule_ProvideTopicSharedPreferencesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        // Nothing is cached here; the Context and the preferences are fetched again on each call.
        return provideTopicSharedPreferences(contextProvider.get());
    }

    public static AppModule_ProvideTopicSharedPreferencesFactory create(
            Provider<Context> contextProvider) {
        return new AppModule_ProvideTopicSharedPreferencesFactory(contextProvider);
    }

    public static SharedPreferences provideTopicSharedPreferences(Context context) {
        // A null result from the module throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.provideTopicSharedPreferences(context));
    }
}
