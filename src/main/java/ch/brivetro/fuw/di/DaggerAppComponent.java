/*
 * Wires the application's object graph in three levels. A root component built from an application
 * Context sets up providers for networking, cookies, billing, login, storage, analytics and view
 * models, then injects them into the application object. From it, one activity component is built
 * per activity Context, and from that, one component per fragment kind. Each is an inner class
 * that reads the enclosing components' providers directly, so long-lived objects are shared down
 * the chain. Callers go builder(), applicationContext(...), build(), then
 * newMainActivityComponent(), activityContext(...), build(), then a fragment builder. Providers
 * wrapped in DoubleCheck or SingleCheck hand out one cached instance per component; unwrapped ones
 * create a new object on each get.
 */
package ch.brivetro.fuw.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;

import ch.brivetro.fuw.ApplicationBase;
import ch.brivetro.fuw.ApplicationBase_MembersInjector;
import ch.brivetro.fuw.communication.AuthorizationAPI;
import ch.brivetro.fuw.communication.EntitlementsApi;
import ch.brivetro.fuw.communication.ExternalUrlChecker;
import ch.brivetro.fuw.communication.ExternalUrlChecker_Factory;
import ch.brivetro.fuw.communication.FuwApi;
import ch.brivetro.fuw.communication.FuwIntentHandler;
import ch.brivetro.fuw.communication.FuwSpecialApi;
import ch.brivetro.fuw.communication.LoginHelper;
import ch.brivetro.fuw.communication.LoginHelper_Factory;
import ch.brivetro.fuw.communication.NetMetrixApi;
import ch.brivetro.fuw.communication.NetworkConnectivityChecker;
import ch.brivetro.fuw.communication.NetworkConnectivityChecker_Factory;
import ch.brivetro.fuw.communication.UrlHandler;
import ch.brivetro.fuw.communication.UrlHandler_Factory;
import ch.brivetro.fuw.communication.WebService;
import ch.brivetro.fuw.communication.WebService_Factory;
import ch.brivetro.fuw.communication.cookies.PersistentCookieStore;
import ch.brivetro.fuw.data.persistence.AppRatingDatabaseService;
import ch.brivetro.fuw.data.persistence.AppRatingDatabaseService_Factory;
import ch.brivetro.fuw.data.persistence.ArticleDatabaseService;
import ch.brivetro.fuw.data.persistence.ArticleDatabaseService_Factory;
import ch.brivetro.fuw.data.persistence.BaseDatabaseService;
import ch.brivetro.fuw.data.persistence.FrontDatabaseService;
import ch.brivetro.fuw.data.persistence.FrontDatabaseService_Factory;
import ch.brivetro.fuw.data.persistence.FuwDatabase;
import ch.brivetro.fuw.data.persistence.PinDatabaseService;
import ch.brivetro.fuw.data.persistence.PinDatabaseService_Factory;
import ch.brivetro.fuw.data.persistence.converter.TeaserTypeConverter;
import ch.brivetro.fuw.data.persistence.converter.TeaserTypeConverter_Factory;
import ch.brivetro.fuw.data.repository.ArticleRepository;
import ch.brivetro.fuw.data.repository.ArticleRepository_Factory;
import ch.brivetro.fuw.data.repository.BillingClientFactory;
import ch.brivetro.fuw.data.repository.BillingClientFactory_Factory;
import ch.brivetro.fuw.data.repository.BillingRepository;
import ch.brivetro.fuw.data.repository.BillingRepository_Factory;
import ch.brivetro.fuw.data.repository.FrontItemRepository;
import ch.brivetro.fuw.data.repository.FrontItemRepository_Factory;
import ch.brivetro.fuw.data.repository.SplitArticleRepository;
import ch.brivetro.fuw.data.repository.SplitArticleRepository_Factory;
import ch.brivetro.fuw.data.viewmodel.ArticleViewModel;
import ch.brivetro.fuw.data.viewmodel.ArticleViewModel_Factory;
import ch.brivetro.fuw.data.viewmodel.FrontDateMapper;
import ch.brivetro.fuw.data.viewmodel.FrontDateMapper_Factory;
import ch.brivetro.fuw.data.viewmodel.FrontViewModel;
import ch.brivetro.fuw.data.viewmodel.FrontViewModel_Factory;
import ch.brivetro.fuw.data.viewmodel.NavigationBackPressViewModel;
import ch.brivetro.fuw.data.viewmodel.NavigationBackPressViewModel_Factory;
import ch.brivetro.fuw.data.viewmodel.PaywallViewModel;
import ch.brivetro.fuw.data.viewmodel.PaywallViewModel_Factory;
import ch.brivetro.fuw.data.viewmodel.PinViewModel;
import ch.brivetro.fuw.data.viewmodel.PinViewModel_Factory;
import ch.brivetro.fuw.data.viewmodel.SplitArticleViewModel;
import ch.brivetro.fuw.data.viewmodel.SplitArticleViewModel_Factory;
import ch.brivetro.fuw.data.viewmodel.ViewModelFactory;
import ch.brivetro.fuw.data.viewmodel.ViewModelFactory_Factory;
import ch.brivetro.fuw.ui.MainActivity;
import ch.brivetro.fuw.ui.MainActivity_MembersInjector;
import ch.brivetro.fuw.ui.adapter.list.AdapterItemClickListener;
import ch.brivetro.fuw.ui.adapter.list.AdapterViewBinder;
import ch.brivetro.fuw.ui.adapter.list.AdapterViewHolderFactory;
import ch.brivetro.fuw.ui.adapter.list.DiffCallback;
import ch.brivetro.fuw.ui.adapter.list.DiffCallback_Factory;
import ch.brivetro.fuw.ui.adapter.list.FuwAdapter;
import ch.brivetro.fuw.ui.adapter.list.front.FrontAdapterViewBinderImpl;
import ch.brivetro.fuw.ui.adapter.list.front.FrontAdapterViewBinderImpl_Factory;
import ch.brivetro.fuw.ui.adapter.list.front.FrontAdapterViewHolderFactoryImpl;
import ch.brivetro.fuw.ui.adapter.list.front.FrontAdapterViewHolderFactoryImpl_Factory;
import ch.brivetro.fuw.ui.adapter.list.pin.PinAdapterViewBinderImpl_Factory;
import ch.brivetro.fuw.ui.adapter.list.pin.PinAdapterViewHolderFactoryImpl;
import ch.brivetro.fuw.ui.adapter.list.pin.PinAdapterViewHolderFactoryImpl_Factory;
import ch.brivetro.fuw.ui.adapter.viewpager.SplitArticleViewPagerAdapter;
import ch.brivetro.fuw.ui.adapter.viewpager.SplitArticleViewPagerAdapter_Factory;
import ch.brivetro.fuw.ui.fragment.ArticleFragment;
import ch.brivetro.fuw.ui.fragment.ArticleFragment_MembersInjector;
import ch.brivetro.fuw.ui.fragment.FrontFragment;
import ch.brivetro.fuw.ui.fragment.FrontFragment_MembersInjector;
import ch.brivetro.fuw.ui.fragment.PinFragment;
import ch.brivetro.fuw.ui.fragment.PinFragment_MembersInjector;
import ch.brivetro.fuw.ui.fragment.ProfileFragment;
import ch.brivetro.fuw.ui.fragment.ProfileFragment_MembersInjector;
import ch.brivetro.fuw.ui.fragment.SplitArticleFragment;
import ch.brivetro.fuw.ui.fragment.SplitArticleFragment_MembersInjector;
import ch.brivetro.fuw.ui.fragment.SplitArticleSectionFragment;
import ch.brivetro.fuw.ui.fragment.SplitArticleSectionFragment_MembersInjector;
import ch.brivetro.fuw.ui.viewutility.AdFactory;
import ch.brivetro.fuw.ui.viewutility.AdFactory_Factory;
import ch.brivetro.fuw.ui.viewutility.ColorHandler;
import ch.brivetro.fuw.ui.viewutility.ColorHandler_Factory;
import ch.brivetro.fuw.ui.viewutility.FrontItemSorter;
import ch.brivetro.fuw.ui.viewutility.FrontItemSorter_Factory;
import ch.brivetro.fuw.utility.AsyncExecutorImpl;
import ch.brivetro.fuw.utility.AsyncExecutorImpl_Factory;
import ch.brivetro.fuw.utility.AuthStore;
import ch.brivetro.fuw.utility.AuthStore_Factory;
import ch.brivetro.fuw.utility.FirebaseAnalyticsWrapper;
import ch.brivetro.fuw.utility.FrontDateFormatter;
import ch.brivetro.fuw.utility.FrontDateFormatter_Factory;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * Implements AppComponent as the root of the graph. The unchecked and rawtypes suppressions cover
 * the raw Provider casts used where a provider is passed to a factory, or put into the view model
 * map, under a different declared type.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Holds the application Context given to the builder. InstanceFactory returns that same object
  // on every get, and most Context-based providers below are built on it.
  private Provider<Context> applicationContextProvider;

  // Cached by SingleCheck and read only by BillingRepository.
  private Provider<BillingClientFactory> billingClientFactoryProvider;

  // Distinct from provideSharedPreferencesProvider: only the persistent cookie store is wired to
  // this one, so cookie data and the preferences used by AuthStore and WebService come from
  // separate bindings.
  private Provider<SharedPreferences> provideCookieSharedPreferencesProvider;

  private Provider<PersistentCookieStore> providePersistenceCookieStoreProvider;

  // Built on the persistent cookie store and consumed only by the analytics wrapper.
  private Provider<NetMetrixApi> provideNetMetrixApiProvider;

  private Provider<FirebaseAnalyticsWrapper> provideAnalyticsProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<AuthorizationAPI> provideAuthorizationApiProvider;

  private Provider<EntitlementsApi> provideEntitlementsApiProvider;

  // Shared by AuthStore and WebService. SingleCheck caches the first instance it returns.
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<AuthStore> authStoreProvider;

  private Provider<LoginHelper> loginHelperProvider;

  // DoubleCheck holds one BillingRepository per app component, and both ApplicationBase and
  // ProfileFragment receive that same object.
  private Provider<BillingRepository> billingRepositoryProvider;

  // The one database handle behind every database service below, including the BaseDatabaseService
  // built fresh for ApplicationBase.
  private Provider<FuwDatabase> provideFuwDatabaseProvider;

  // One executor, cached by SingleCheck, goes to the database services, the three repositories
  // that take one, and ArticleFragment.
  private Provider<AsyncExecutorImpl> asyncExecutorImplProvider;

  private Provider<FuwApi> provideFuwApiProvider;

  private Provider<FuwSpecialApi> provideFuwSpecialApiProvider;

  private Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider;

  // Cached by SingleCheck and shared by the front, article and split-article repositories.
  private Provider<WebService> webServiceProvider;

  private Provider<TeaserTypeConverter> teaserTypeConverterProvider;

  private Provider<FrontDatabaseService> frontDatabaseServiceProvider;

  private Provider<PinDatabaseService> pinDatabaseServiceProvider;

  private Provider<FrontItemRepository> frontItemRepositoryProvider;

  private Provider<AdFactory> adFactoryProvider;

  private Provider<FrontItemSorter> frontItemSorterProvider;

  private Provider<ColorHandler> colorHandlerProvider;

  // Left unwrapped, as are the article, paywall, pin and split-article view model providers below,
  // so each get builds a new view model.
  private Provider<FrontViewModel> frontViewModelProvider;

  private Provider<ArticleDatabaseService> articleDatabaseServiceProvider;

  private Provider<ArticleRepository> articleRepositoryProvider;

  private Provider<FrontDateMapper> frontDateMapperProvider;

  private Provider<ArticleViewModel> articleViewModelProvider;

  private Provider<PaywallViewModel> paywallViewModelProvider;

  private Provider<PinViewModel> pinViewModelProvider;

  private Provider<SplitArticleRepository> splitArticleRepositoryProvider;

  private Provider<SplitArticleViewModel> splitArticleViewModelProvider;

  // Injected into MainActivity and into every fragment this file injects. DoubleCheck makes them
  // all share one ViewModelFactory per app component.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<AppRatingDatabaseService> appRatingDatabaseServiceProvider;

  // Private: instances come only through Builder.build, which supplies a fresh NetworkingModule
  // and the checked Context.
  private DaggerAppComponent(NetworkingModule networkingModuleParam,
      Context applicationContextParam) {

    // All providers are assigned here before any injection can run. No object is built yet,
    // because the factories only store the providers they are given and create instances on the
    // first get.
    initialize(networkingModuleParam, applicationContextParam);

  }

  // Entry point. Calling build without first giving a Context to applicationContext fails in
  // checkBuilderRequirement.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Unscoped: each call returns a new BaseDatabaseService, though the FuwDatabase and executor
  // inside it are the cached shared ones. injectApplicationBase calls it once per injection.
  private BaseDatabaseService getBaseDatabaseService() {
    return new BaseDatabaseService(provideFuwDatabaseProvider.get(), asyncExecutorImplProvider.get());
  }

  // Order matters here. Each factory receives the provider fields as they are at that moment, so a
  // field must be assigned before any line that passes it. Moving the Gson line below the
  // AuthorizationAPI line, for example, would hand that factory a null provider, which fails on
  // the first get.
  @SuppressWarnings("unchecked")
  private void initialize(final NetworkingModule networkingModuleParam,
      final Context applicationContextParam) {
    this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
    // SingleCheck caches the first instance but does not lock, so concurrent first calls may each
    // build one. DoubleCheck, used on other lines, locks so that only one instance is ever
    // returned.
    this.billingClientFactoryProvider = SingleCheck.provider(BillingClientFactory_Factory.create(applicationContextProvider));
    this.provideCookieSharedPreferencesProvider = SingleCheck.provider(AppModule_ProvideCookieSharedPreferencesFactory.create(applicationContextProvider));
    // Cookie chain: the cookie SharedPreferences feed the persistent cookie store, which feeds
    // NetMetrixApi on the next line, which feeds the analytics wrapper after it. The first get on
    // analytics builds all four in that order.
    this.providePersistenceCookieStoreProvider = DoubleCheck.provider(NetworkingModule_ProvidePersistenceCookieStoreFactory.create(networkingModuleParam, provideCookieSharedPreferencesProvider));
    this.provideNetMetrixApiProvider = DoubleCheck.provider(NetworkingModule_ProvideNetMetrixApiFactory.create(networkingModuleParam, providePersistenceCookieStoreProvider));
    this.provideAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideAnalyticsFactory.create(applicationContextProvider, provideNetMetrixApiProvider));
    // This one Gson goes to the four API clients, AuthStore, LoginHelper, ArticleDatabaseService
    // and the article and split-article view models.
    this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create());
    this.provideAuthorizationApiProvider = DoubleCheck.provider(NetworkingModule_ProvideAuthorizationApiFactory.create(networkingModuleParam, provideGsonProvider));
    this.provideEntitlementsApiProvider = DoubleCheck.provider(NetworkingModule_ProvideEntitlementsApiFactory.create(networkingModuleParam, provideGsonProvider));
    this.provideSharedPreferencesProvider = SingleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(applicationContextProvider));
    this.authStoreProvider = DoubleCheck.provider(AuthStore_Factory.create(provideSharedPreferencesProvider, provideGsonProvider));
    // LoginHelper takes both authorization and entitlements clients, AuthStore, analytics and the
    // Context, so it must follow all of them. BillingRepository, on the next line, depends in turn
    // on LoginHelper.
    this.loginHelperProvider = DoubleCheck.provider(LoginHelper_Factory.create(provideAuthorizationApiProvider, provideEntitlementsApiProvider, provideGsonProvider, authStoreProvider, provideAnalyticsProvider, applicationContextProvider));
    this.billingRepositoryProvider = DoubleCheck.provider(BillingRepository_Factory.create(applicationContextProvider, billingClientFactoryProvider, provideAnalyticsProvider, loginHelperProvider));
    this.provideFuwDatabaseProvider = DoubleCheck.provider(AppModule_ProvideFuwDatabaseFactory.create(applicationContextProvider));
    // The executor needs no inputs, so it can be assigned anywhere before its first use as an
    // argument.
    this.asyncExecutorImplProvider = SingleCheck.provider(AsyncExecutorImpl_Factory.create());
    this.provideFuwApiProvider = DoubleCheck.provider(NetworkingModule_ProvideFuwApiFactory.create(networkingModuleParam, provideGsonProvider));
    this.provideFuwSpecialApiProvider = DoubleCheck.provider(NetworkingModule_ProvideFuwSpecialApiFactory.create(networkingModuleParam, provideGsonProvider));
    this.networkConnectivityCheckerProvider = SingleCheck.provider(NetworkConnectivityChecker_Factory.create(applicationContextProvider));
    // WebService combines both Fuw API clients with the general SharedPreferences and the
    // connectivity checker.
    this.webServiceProvider = SingleCheck.provider(WebService_Factory.create(provideFuwApiProvider, provideFuwSpecialApiProvider, provideSharedPreferencesProvider, networkConnectivityCheckerProvider));
    this.teaserTypeConverterProvider = SingleCheck.provider(TeaserTypeConverter_Factory.create());
    // The raw Provider cast passes the AsyncExecutorImpl provider where the factory's parameter is
    // declared with a different type. The same cast recurs for every executor argument below.
    this.frontDatabaseServiceProvider = DoubleCheck.provider(FrontDatabaseService_Factory.create(provideFuwDatabaseProvider, (Provider) asyncExecutorImplProvider, teaserTypeConverterProvider));
    this.pinDatabaseServiceProvider = DoubleCheck.provider(PinDatabaseService_Factory.create(provideFuwDatabaseProvider, (Provider) asyncExecutorImplProvider));
    // FrontItemRepository is given the pin database service alongside the front one, as
    // ArticleRepository is further down.
    this.frontItemRepositoryProvider = DoubleCheck.provider(FrontItemRepository_Factory.create(webServiceProvider, frontDatabaseServiceProvider, pinDatabaseServiceProvider, (Provider) asyncExecutorImplProvider));
    this.adFactoryProvider = SingleCheck.provider(AdFactory_Factory.create(applicationContextProvider));
    this.frontItemSorterProvider = SingleCheck.provider(FrontItemSorter_Factory.create(adFactoryProvider));
    this.colorHandlerProvider = SingleCheck.provider(ColorHandler_Factory.create());
    // Its repository, sorter and color handler are the shared cached objects, even though the view
    // model itself is new per get.
    this.frontViewModelProvider = FrontViewModel_Factory.create(frontItemRepositoryProvider, frontItemSorterProvider, colorHandlerProvider);
    this.articleDatabaseServiceProvider = DoubleCheck.provider(ArticleDatabaseService_Factory.create(provideFuwDatabaseProvider, (Provider) asyncExecutorImplProvider, provideGsonProvider));
    this.articleRepositoryProvider = DoubleCheck.provider(ArticleRepository_Factory.create(webServiceProvider, articleDatabaseServiceProvider, pinDatabaseServiceProvider, (Provider) asyncExecutorImplProvider));
    this.frontDateMapperProvider = SingleCheck.provider(FrontDateMapper_Factory.create());
    // ArticleViewModel draws on both the article and the front item repositories, plus the date
    // mapper, color handler and Gson.
    this.articleViewModelProvider = ArticleViewModel_Factory.create(articleRepositoryProvider, frontItemRepositoryProvider, frontDateMapperProvider, colorHandlerProvider, provideGsonProvider);
    this.paywallViewModelProvider = PaywallViewModel_Factory.create(billingRepositoryProvider, authStoreProvider);
    this.pinViewModelProvider = PinViewModel_Factory.create(pinDatabaseServiceProvider);
    // SplitArticleRepository shares the article database service with ArticleRepository but takes
    // no pin service.
    this.splitArticleRepositoryProvider = DoubleCheck.provider(SplitArticleRepository_Factory.create(webServiceProvider, articleDatabaseServiceProvider, (Provider) asyncExecutorImplProvider));
    this.splitArticleViewModelProvider = SplitArticleViewModel_Factory.create(splitArticleRepositoryProvider, provideGsonProvider);
    // Builds a map of six entries, view model class to provider, and hands it to ViewModelFactory.
    // For example, the PaywallViewModel.class entry yields a new PaywallViewModel on each get, yet
    // every such view model receives the one cached BillingRepository and AuthStore.
    // NavigationBackPressViewModel's factory is created inline and left unwrapped, so it has no
    // field of its own.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(MapProviderFactory.<Class<? extends androidx.lifecycle.ViewModel>, androidx.lifecycle.ViewModel>builder(6).put(FrontViewModel.class, (Provider) frontViewModelProvider).put(ArticleViewModel.class, (Provider) articleViewModelProvider).put(PaywallViewModel.class, (Provider) paywallViewModelProvider).put(PinViewModel.class, (Provider) pinViewModelProvider).put(SplitArticleViewModel.class, (Provider) splitArticleViewModelProvider).put(NavigationBackPressViewModel.class, (Provider) NavigationBackPressViewModel_Factory.create()).build()));
    // Only MainActivity receives this service. It shares the database and executor with the other
    // database services.
    this.appRatingDatabaseServiceProvider = DoubleCheck.provider(AppRatingDatabaseService_Factory.create(provideFuwDatabaseProvider, (Provider) asyncExecutorImplProvider));
  }

  // Sets five members on the application object. Billing, analytics, login helper and auth store
  // are the cached shared objects; the database service is new on each call.
  private ApplicationBase injectApplicationBase(ApplicationBase instance) {
    ApplicationBase_MembersInjector.injectBilling(instance, billingRepositoryProvider.get());
    ApplicationBase_MembersInjector.injectBaseDatabaseService(instance, getBaseDatabaseService());
    ApplicationBase_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    ApplicationBase_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    ApplicationBase_MembersInjector.injectAuthStore(instance, authStoreProvider.get());
    return instance;
  }

  // The application object must be passed here before it uses its injected members. A second call
  // overwrites them with the same shared objects and a fresh BaseDatabaseService.
  @Override
  public void inject(ApplicationBase application) {
    injectApplicationBase(application);
  }

  // Each call returns a new builder, so each activity can get its own MainActivityComponentImpl,
  // with its own NavController, animations and URL handler, while sharing every app-level
  // provider.
  @Override
  public MainActivityComponent.Builder newMainActivityComponent() {
    return new MainActivityComponentBuilder();
  }

  // Holds only the Context. build creates the NetworkingModule itself, so callers cannot supply
  // another.
  private static final class Builder implements AppComponent.Builder {
    private Context applicationContext;

    @Override
    public Builder applicationContext(Context context) {
      // Rejects null at once with a NullPointerException, rather than at build time.
      this.applicationContext = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if applicationContext was never called.
      Preconditions.checkBuilderRequirement(applicationContext, Context.class);
      return new DaggerAppComponent(new NetworkingModule(), applicationContext);
    }
  }

  // An inner, non-static class, so the component it builds reaches the app-level providers through
  // the enclosing DaggerAppComponent.
  private final class MainActivityComponentBuilder implements MainActivityComponent.Builder {
    private Context context;

    @Override
    public MainActivityComponentBuilder activityContext(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public MainActivityComponent build() {
      // Fails if activityContext was never called. A fresh MainActivityModule is created for each
      // component.
      Preconditions.checkBuilderRequirement(context, Context.class);
      return new MainActivityComponentImpl(new MainActivityModule(), context);
    }
  }

  // Per-activity scope: cached providers here hold one instance per MainActivityComponentImpl. The
  // fragment components nested in it read both these providers and the app-level ones.
  private final class MainActivityComponentImpl implements MainActivityComponent {
    private Provider<Context> contextProvider;

    private Provider<NavController> providesNavControllerProvider;

    /**
     * Given the application Context, not the activity one.
     */
    private Provider<ExternalUrlChecker> externalUrlCheckerProvider;

    private Provider<UrlHandler> urlHandlerProvider;

    /**
     * The enter and exit animations are separate bindings, both made by the module from the
     * activity Context.
     */
    private Provider<Animation> providesExitAnimationProvider;

    private Provider<Animation> providesEnterAnimationProvider;

    private MainActivityComponentImpl(MainActivityModule mainActivityModuleParam,
        Context contextParam) {

      initialize(mainActivityModuleParam, contextParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivityModule mainActivityModuleParam,
        final Context contextParam) {
      // The URL checker and handler need only the application Context, so they are set up before
      // contextProvider. The three module-backed providers need the activity Context and must stay
      // below the contextProvider assignment.
      this.externalUrlCheckerProvider = SingleCheck.provider(ExternalUrlChecker_Factory.create(applicationContextProvider));
      this.urlHandlerProvider = SingleCheck.provider(UrlHandler_Factory.create(externalUrlCheckerProvider));
      this.contextProvider = InstanceFactory.create(contextParam);
      // Cached per activity component by DoubleCheck and built only on its first get.
      this.providesNavControllerProvider = DoubleCheck.provider(MainActivityModule_ProvidesNavControllerFactory.create(mainActivityModuleParam, contextProvider));
      this.providesExitAnimationProvider = DoubleCheck.provider(MainActivityModule_ProvidesExitAnimationFactory.create(mainActivityModuleParam, contextProvider));
      this.providesEnterAnimationProvider = DoubleCheck.provider(MainActivityModule_ProvidesEnterAnimationFactory.create(mainActivityModuleParam, contextProvider));
    }

    /**
     * Injects five members. FuwIntentHandler is built new by getFuwIntentHandler; the rest come
     * from cached providers.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      MainActivity_MembersInjector.injectFuwIntentHandler(instance, getFuwIntentHandler());
      MainActivity_MembersInjector.injectExitAnimation(instance, providesExitAnimationProvider.get());
      MainActivity_MembersInjector.injectEnterAnimation(instance, providesEnterAnimationProvider.get());
      MainActivity_MembersInjector.injectAppRatingDatabaseService(instance, appRatingDatabaseServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Each fragment builder method returns a new builder, so every fragment injection can have its
     * own fragment-level component under this activity component.
     */
    @Override
    public ArticleFragmentComponent.Builder newArticleFragmentComponent() {
      return new ArticleFragmentComponentBuilder();
    }

    @Override
    public FrontFragmentComponent.Builder newFrontFragmentComponent() {
      return new FrontFragmentComponentBuilder();
    }

    @Override
    public PinFragmentComponent.Builder newPinFragmentComponent() {
      return new PinFragmentComponentBuilder();
    }

    @Override
    public ProfileFragmentComponent.Builder newProfileFragmentComponent() {
      return new ProfileFragmentComponentBuilder();
    }

    @Override
    public SplitArticleFragmentComponent.Builder newSplitArticleFragmentComponent() {
      return new SplitArticleFragmentComponentBuilder();
    }

    /**
     * Needs no inputs, so build performs no checks.
     */
    private final class ArticleFragmentComponentBuilder implements ArticleFragmentComponent.Builder {
      @Override
      public ArticleFragmentComponent build() {
        return new ArticleFragmentComponentImpl();
      }
    }

    /**
     * Holds no providers of its own. Every member comes from the activity or app component, so all
     * article fragments under one activity share the same objects.
     */
    private final class ArticleFragmentComponentImpl implements ArticleFragmentComponent {
      private ArticleFragmentComponentImpl() {
      }

      /**
       * Sets eight members. The URL handler is the per-activity one; the rest are app-level,
       * including the executor the database services use.
       */
      private ArticleFragment injectArticleFragment(ArticleFragment instance) {
        ArticleFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        ArticleFragment_MembersInjector.injectUrlHandler(instance, urlHandlerProvider.get());
        ArticleFragment_MembersInjector.injectColorHandler(instance, colorHandlerProvider.get());
        ArticleFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        ArticleFragment_MembersInjector.injectAsyncExecutor(instance, asyncExecutorImplProvider.get());
        ArticleFragment_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
        ArticleFragment_MembersInjector.injectConnectivityChecker(instance, networkConnectivityCheckerProvider.get());
        ArticleFragment_MembersInjector.injectAuthStore(instance, authStoreProvider.get());
        return instance;
      }

      @Override
      public void inject(ArticleFragment fragment) {
        injectArticleFragment(fragment);
      }
    }

    /**
     * Both the fragment and the click listener are required, and build throws if either setter was
     * skipped.
     */
    private final class FrontFragmentComponentBuilder implements FrontFragmentComponent.Builder {
      private Fragment fragment;

      private AdapterItemClickListener listener;

      @Override
      public FrontFragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }

      @Override
      public FrontFragmentComponentBuilder listener(AdapterItemClickListener listener) {
        this.listener = Preconditions.checkNotNull(listener);
        return this;
      }

      @Override
      public FrontFragmentComponent build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        Preconditions.checkBuilderRequirement(listener, AdapterItemClickListener.class);
        return new FrontFragmentComponentImpl(fragment, listener);
      }
    }

    /**
     * Caches one view holder factory, view binder, date formatter and diff callback per component.
     * The fragment and listener feed only the view holder factory.
     */
    private final class FrontFragmentComponentImpl implements FrontFragmentComponent {
      private Provider<Fragment> fragmentProvider;

      private Provider<AdapterItemClickListener> listenerProvider;

      private Provider<FrontAdapterViewHolderFactoryImpl> frontAdapterViewHolderFactoryImplProvider;

      private Provider<AdapterViewHolderFactory> provideFrontAdapterViewHolderFactoryProvider;

      private Provider<FrontDateFormatter> frontDateFormatterProvider;

      private Provider<FrontAdapterViewBinderImpl> frontAdapterViewBinderImplProvider;

      private Provider<AdapterViewBinder> provideFrontAdapterViewBinderProvider;

      private Provider<DiffCallback> diffCallbackProvider;

      private FrontFragmentComponentImpl(Fragment fragmentParam,
          AdapterItemClickListener listenerParam) {

        initialize(fragmentParam, listenerParam);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final Fragment fragmentParam,
          final AdapterItemClickListener listenerParam) {
        this.fragmentProvider = InstanceFactory.create(fragmentParam);
        this.listenerProvider = InstanceFactory.create(listenerParam);
        // This factory is left unwrapped and wrapped on the next line by DoubleCheck under the
        // AdapterViewHolderFactory type, so injection sees one FrontAdapterViewHolderFactoryImpl
        // per component. The raw cast bridges the two declared types.
        this.frontAdapterViewHolderFactoryImplProvider = FrontAdapterViewHolderFactoryImpl_Factory.create(fragmentProvider, listenerProvider);
        this.provideFrontAdapterViewHolderFactoryProvider = DoubleCheck.provider((Provider) frontAdapterViewHolderFactoryImplProvider);
        this.frontDateFormatterProvider = SingleCheck.provider(FrontDateFormatter_Factory.create());
        // The binder follows the same pattern: the implementation provider is cached as
        // AdapterViewBinder on the next line, and it uses the SingleCheck-cached date formatter.
        this.frontAdapterViewBinderImplProvider = FrontAdapterViewBinderImpl_Factory.create(frontDateFormatterProvider);
        this.provideFrontAdapterViewBinderProvider = DoubleCheck.provider((Provider) frontAdapterViewBinderImplProvider);
        this.diffCallbackProvider = SingleCheck.provider(DiffCallback_Factory.create());
      }

      /**
       * Returns a new FuwAdapter on each call, built from the cached view holder factory, binder
       * and diff callback. injectFrontFragment calls it once per injection.
       */
      private FuwAdapter getFuwAdapter() {
        return new FuwAdapter(provideFrontAdapterViewHolderFactoryProvider.get(), provideFrontAdapterViewBinderProvider.get(), diffCallbackProvider.get());
      }

      /**
       * The adapter is new, while the view model factory and analytics are shared app-level
       * objects.
       */
      private FrontFragment injectFrontFragment(FrontFragment instance) {
        FrontFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        FrontFragment_MembersInjector.injectFrontAdapter(instance, getFuwAdapter());
        FrontFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        return instance;
      }

      @Override
      public void inject(FrontFragment fragment) {
        injectFrontFragment(fragment);
      }
    }

    /**
     * Same required inputs and checks as the front builder.
     */
    private final class PinFragmentComponentBuilder implements PinFragmentComponent.Builder {
      private Fragment fragment;

      private AdapterItemClickListener listener;

      @Override
      public PinFragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }

      @Override
      public PinFragmentComponentBuilder listener(AdapterItemClickListener listener) {
        this.listener = Preconditions.checkNotNull(listener);
        return this;
      }

      @Override
      public PinFragmentComponent build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        Preconditions.checkBuilderRequirement(listener, AdapterItemClickListener.class);
        return new PinFragmentComponentImpl(fragment, listener);
      }
    }

    /**
     * Mirrors the front component with pin types, except that the pin view holder factory also
     * takes the app-level ColorHandler and no date formatter is used.
     */
    private final class PinFragmentComponentImpl implements PinFragmentComponent {
      private Provider<Fragment> fragmentProvider;

      private Provider<AdapterItemClickListener> listenerProvider;

      private Provider<PinAdapterViewHolderFactoryImpl> pinAdapterViewHolderFactoryImplProvider;

      /**
       * Holds the DoubleCheck-cached view holder factory under the interface type. The provider
       * above builds a new one on each get and is read only through this one.
       */
      private Provider<AdapterViewHolderFactory> pinAdapterViewHolderFactoryImplProvider2;

      private Provider<AdapterViewBinder> providePinAdapterViewBinderProvider;

      private Provider<DiffCallback> diffCallbackProvider;

      private PinFragmentComponentImpl(Fragment fragmentParam,
          AdapterItemClickListener listenerParam) {

        initialize(fragmentParam, listenerParam);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final Fragment fragmentParam,
          final AdapterItemClickListener listenerParam) {
        this.fragmentProvider = InstanceFactory.create(fragmentParam);
        this.listenerProvider = InstanceFactory.create(listenerParam);
        this.pinAdapterViewHolderFactoryImplProvider = PinAdapterViewHolderFactoryImpl_Factory.create(fragmentProvider, listenerProvider, colorHandlerProvider);
        this.pinAdapterViewHolderFactoryImplProvider2 = DoubleCheck.provider((Provider) pinAdapterViewHolderFactoryImplProvider);
        // The pin binder's factory is wrapped directly, with no separate field for the
        // implementation provider.
        this.providePinAdapterViewBinderProvider = DoubleCheck.provider((Provider) PinAdapterViewBinderImpl_Factory.create());
        this.diffCallbackProvider = SingleCheck.provider(DiffCallback_Factory.create());
      }

      /**
       * A new adapter per call, sharing this component's cached factory, binder and diff callback.
       */
      private FuwAdapter getFuwAdapter() {
        return new FuwAdapter(pinAdapterViewHolderFactoryImplProvider2.get(), providePinAdapterViewBinderProvider.get(), diffCallbackProvider.get());
      }

      /**
       * The ColorHandler injected here is the same instance the pin view holder factory received.
       */
      private PinFragment injectPinFragment(PinFragment instance) {
        PinFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        PinFragment_MembersInjector.injectPinAdapter(instance, getFuwAdapter());
        PinFragment_MembersInjector.injectColorHandler(instance, colorHandlerProvider.get());
        PinFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        return instance;
      }

      @Override
      public void inject(PinFragment fragment) {
        injectPinFragment(fragment);
      }
    }

    private final class ProfileFragmentComponentBuilder implements ProfileFragmentComponent.Builder {
      @Override
      public ProfileFragmentComponent build() {
        return new ProfileFragmentComponentImpl();
      }
    }

    /**
     * Stateless like the article component. Every member is app-level, and the BillingRepository
     * is the same one ApplicationBase holds.
     */
    private final class ProfileFragmentComponentImpl implements ProfileFragmentComponent {
      private ProfileFragmentComponentImpl() {
      }

      private ProfileFragment injectProfileFragment(ProfileFragment instance) {
        ProfileFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        ProfileFragment_MembersInjector.injectBillingRepository(instance, billingRepositoryProvider.get());
        ProfileFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        ProfileFragment_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
        return instance;
      }

      @Override
      public void inject(ProfileFragment fragment) {
        injectProfileFragment(fragment);
      }
    }

    /**
     * Takes the split-article fragment itself, which the module needs in order to obtain a
     * FragmentManager.
     */
    private final class SplitArticleFragmentComponentBuilder implements SplitArticleFragmentComponent.Builder {
      private SplitArticleFragment splitArticleFragment;

      @Override
      public SplitArticleFragmentComponentBuilder splitArticleFragment(
          SplitArticleFragment fragment) {
        this.splitArticleFragment = Preconditions.checkNotNull(fragment);
        return this;
      }

      @Override
      public SplitArticleFragmentComponent build() {
        Preconditions.checkBuilderRequirement(splitArticleFragment, SplitArticleFragment.class);
        return new SplitArticleFragmentComponentImpl(new SplitArticleModule(), splitArticleFragment);
      }
    }

    /**
     * Injects two kinds of fragment, the split-article fragment and its section fragments. The
     * FragmentManager and view pager adapter are cached per component, so a component built for
     * one fragment keeps that fragment's FragmentManager.
     */
    private final class SplitArticleFragmentComponentImpl implements SplitArticleFragmentComponent {
      private Provider<SplitArticleFragment> splitArticleFragmentProvider;

      private Provider<FragmentManager> provideFragmentManagerProvider;

      private Provider<SplitArticleViewPagerAdapter> splitArticleViewPagerAdapterProvider;

      private SplitArticleFragmentComponentImpl(SplitArticleModule splitArticleModuleParam,
          SplitArticleFragment splitArticleFragmentParam) {

        initialize(splitArticleModuleParam, splitArticleFragmentParam);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final SplitArticleModule splitArticleModuleParam,
          final SplitArticleFragment splitArticleFragmentParam) {
        this.splitArticleFragmentProvider = InstanceFactory.create(splitArticleFragmentParam);
        // The FragmentManager comes from the fragment given to the builder and is cached, so the
        // adapter on the next line is tied to that fragment.
        this.provideFragmentManagerProvider = DoubleCheck.provider(SplitArticleModule_ProvideFragmentManagerFactory.create(splitArticleModuleParam, splitArticleFragmentProvider));
        this.splitArticleViewPagerAdapterProvider = DoubleCheck.provider(SplitArticleViewPagerAdapter_Factory.create(provideFragmentManagerProvider));
      }

      private SplitArticleFragment injectSplitArticleFragment(SplitArticleFragment instance) {
        SplitArticleFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        // The same cached adapter instance is returned to every injection through this component.
        SplitArticleFragment_MembersInjector.injectViewPagerAdapter(instance, splitArticleViewPagerAdapterProvider.get());
        SplitArticleFragment_MembersInjector.injectColorHandler(instance, colorHandlerProvider.get());
        SplitArticleFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
        SplitArticleFragment_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
        return instance;
      }

      /**
       * Section fragments get only the view model factory and the per-activity URL handler. They
       * are injected through the parent's component and have no builder of their own.
       */
      private SplitArticleSectionFragment injectSplitArticleSectionFragment(
          SplitArticleSectionFragment instance) {
        SplitArticleSectionFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        SplitArticleSectionFragment_MembersInjector.injectUrlHandler(instance, urlHandlerProvider.get());
        return instance;
      }

      @Override
      public void inject(SplitArticleFragment fragment) {
        injectSplitArticleFragment(fragment);
      }

      @Override
      public void inject(SplitArticleSectionFragment fragment) {
        injectSplitArticleSectionFragment(fragment);
      }
    }

    /**
     * Built new on each call. The NavController is passed as its provider rather than an instance,
     * so it is not created until the handler first calls get; after that, DoubleCheck returns the
     * same one. The Context given is the application's, read through the outer component.
     */
    private FuwIntentHandler getFuwIntentHandler() {
      return new FuwIntentHandler(urlHandlerProvider.get(), providesNavControllerProvider, colorHandlerProvider.get(), loginHelperProvider.get(), DaggerAppComponent.this.applicationContextProvider.get());
    }
  }
}
