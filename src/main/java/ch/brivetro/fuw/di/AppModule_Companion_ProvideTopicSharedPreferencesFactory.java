/*
 * Supplies the SharedPreferences bound with the TopicSharedPreferences qualifier, built by
 * AppModule.Companion.provideTopicSharedPreferences from the application Context.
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
 * Reusable appears only as metadata; each get() reaches the module again, since no value is kept
 * here. The qualifiers distinguish this binding from the default and cookie SharedPreferences and
 * choose the application Context as input.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata({
        "ch.brivetro.fuw.di.qualifier.TopicSharedPreferences",
        "ch.brivetro.fuw.di.qualifier.ApplicationContext"
})
@DaggerGenerated
public final class AppModule_Companion_ProvideTopicSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final Provider<Context> contextProvider;

    public AppModule_Companion_ProvideTopicSharedPreferencesFactory(
            Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        // The Context is fetched at call time, not at construction.
        return provideTopicSharedPreferences(contextProvider.get());
    }

    public static AppModule_Companion_ProvideTopicSharedPreferencesFactory create(
            Provider<Context> contextProvider) {
        return new AppModule_Companion_ProvideTopicSharedPreferencesFactory(contextProvider);
    }

    public static SharedPreferences provideTopicSharedPreferences(Context context) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideTopicSharedPreferences(context));
    }
}
