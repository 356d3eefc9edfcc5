/*
 * Builds the app's object graph by hand in the shape Dagger uses: one root component holds
 * app-wide providers, and each activity gets its own subcomponent, with nested ones for the home
 * and menu fragments. The builder takes the Application and creates an AppModule. initialize()
 * then wires the providers in dependency order, most of them wrapped in DoubleCheck so that each
 * yields one shared instance for the component's life. inject(GlobalGmarketApplication) hands the
 * application its settings, footer, sync manager and a DispatchingAndroidInjector whose map turns
 * an activity class into a fresh subcomponent factory. Activity subcomponents give their activity
 * a fragment injector and, on some screens, a presenter built on the shared RalmelixDataSource and
 * an adapter built with the activity as its Context.
 */
package com.ebay.global.gmarket.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ebay.global.gmarket.GlobalGmarketApplication;
import com.ebay.global.gmarket.GlobalGmarketApplication_MembersInjector;
import com.ebay.global.gmarket.api.FavoriteSyncManager;
import com.ebay.global.gmarket.base.GMKTBaseActivityMembersInjector;
import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.base.model.db.AppDatabase;
import com.ebay.global.gmarket.base.model.db.ViewItemRepository;
import com.ebay.global.gmarket.base.model.db.ViewItemRepositoryFactory;
import com.ebay.global.gmarket.base.model.db.ViewItemRepositoryImpl;
import com.ebay.global.gmarket.data.main.CommonFooter;
import com.ebay.global.gmarket.ui.activity.web.LoginWebViewActivity;
import com.ebay.global.gmarket.ui.activity.web.NoticeWebViewActivity;
import com.ebay.global.gmarket.ui.activity.web.PCWebViewActivity;
import com.ebay.global.gmarket.ui.activity.web.PMWebViewActivity;
import com.ebay.global.gmarket.ui.activity.web.SearchWebViewActivity;
import com.ebay.global.gmarket.ui.activity.web.WebViewActivity;
import com.ebay.global.gmarket.util.AppExecutors;
import com.ebay.global.gmarket.view.drawer.MenuAdapter;
import com.ebay.global.gmarket.view.drawer.MenuContract;
import com.ebay.global.gmarket.view.drawer.MenuFragment;
import com.ebay.global.gmarket.view.drawer.MenuFragmentModule;
import com.ebay.global.gmarket.view.drawer.MenuFragmentModule_ProvideMenuAdapterFactory;
import com.ebay.global.gmarket.view.drawer.MenuFragmentModule_ProvideMenuPresenterFactory;
import com.ebay.global.gmarket.view.drawer.MenuFragmentProvider_BindMenuFragment;
import com.ebay.global.gmarket.view.drawer.MenuFragment_MembersInjector;
import com.ebay.global.gmarket.view.drawer.MenuPresenter;
import com.ebay.global.gmarket.view.drawer.MenuPresenter_Factory;
import com.ebay.global.gmarket.view.launcher.LauncherActivity;
import com.ebay.global.gmarket.view.launcher.LauncherActivity_MembersInjector;
import com.ebay.global.gmarket.view.launcher.LauncherContract;
import com.ebay.global.gmarket.view.launcher.LauncherPresenter;
import com.ebay.global.gmarket.view.launcher.LauncherPresenter_Factory;
import com.ebay.global.gmarket.view.main.MainActivity;
import com.ebay.global.gmarket.view.main.MainActivityBindingModule;
import com.ebay.global.gmarket.view.main.MainActivityMembersInjector;
import com.ebay.global.gmarket.view.main.MainContract;
import com.ebay.global.gmarket.view.main.MainPresenter;
import com.ebay.global.gmarket.view.main.MainPresenterFactory;
import com.ebay.global.gmarket.view.main.home.HomeAdapter;
import com.ebay.global.gmarket.view.main.home.HomeAdapterFactory;
import com.ebay.global.gmarket.view.main.home.HomeContract;
import com.ebay.global.gmarket.view.main.home.HomeFragment;
import com.ebay.global.gmarket.view.main.home.HomeFragmentMembersInjector;
import com.ebay.global.gmarket.view.main.home.HomePresenter;
import com.ebay.global.gmarket.view.main.home.HomePresenter_Factory;
import com.ebay.global.gmarket.view.settings.SettingActivity;
import com.ebay.global.gmarket.view.settings.charset.SettingCharsetActivity;
import com.ebay.global.gmarket.view.settings.charset.SettingCharsetActivity_MembersInjector;
import com.ebay.global.gmarket.view.settings.charset.SettingCharsetAdapterFactory;
import com.ebay.global.gmarket.view.settings.charset.SettingCharsetContract;
import com.ebay.global.gmarket.view.settings.charset.SettingCharsetPresenterImpl;
import com.ebay.global.gmarket.view.settings.charset.SettingCharsetPresenterImpl_Factory;
import com.ebay.global.gmarket.view.settings.country.SettingCountryActivity;
import com.ebay.global.gmarket.view.settings.country.SettingCountryActivityMembersInjector;
import com.ebay.global.gmarket.view.settings.country.SettingCountryContract;
import com.ebay.global.gmarket.view.settings.country.SettingCountryPresenter;
import com.ebay.global.gmarket.view.settings.country.SettingCountryPresenterFactory;
import com.ebay.global.gmarket.view.settings.country.SettingAdapterFactory;
import com.ebay.global.gmarket.view.settings.currency.CurrencyAdapterFactory;
import com.ebay.global.gmarket.view.settings.currency.SettingCurrencyActivity;
import com.ebay.global.gmarket.view.settings.currency.SettingCurrencyActivityMembersInjector;
import com.ebay.global.gmarket.view.settings.currency.SettingCurrencyContract;
import com.ebay.global.gmarket.view.settings.currency.SettingCurrencyPresenterFactory;
import com.ebay.global.gmarket.view.settings.currency.SettingCurrencyPresenterImpl;
import com.ebay.global.gmarket.view.settings.common.SettingAdapter;
import com.ebay.global.gmarket.view.settings.main.MainAdapterFactory;
import com.ebay.global.gmarket.view.settings.main.SettingMainActivity;
import com.ebay.global.gmarket.view.settings.main.SettingMainActivityMembersInjector;
import com.ebay.global.gmarket.view.settings.main.SettingMainContract;
import com.ebay.global.gmarket.view.settings.main.SettingMainPresenter;
import com.ebay.global.gmarket.view.settings.main.SettingMainPresenterFactory;
import com.ebay.global.gmarket.view.similaritem.SimilarItemActivity;
import com.ebay.global.gmarket.view.similaritem.SimilarItemActivity_MembersInjector;
import com.ebay.global.gmarket.view.similaritem.SimilarItemAdapter;
import com.ebay.global.gmarket.view.similaritem.SimilarItemAdapterFactory;
import com.ebay.global.gmarket.view.similaritem.SimilarItemPresenter;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import ralmelix.data.RalmelixDataFacade;
import ralmelix.data.RalmelixDataFacadeFactory;
import ralmelix.data.RalmelixDataSource;

import java.util.Map;

import javax.inject.Provider;

import app.api.request.ApiRequestSender;
import app.api.request.ApiRequester;
import app.api.request.ApiRequesterFactory;

public final class AppComponentImpl implements AppComponent {

  /**
   * Wraps the Application that was passed to the builder; InstanceFactory returns that same object
   * on every get(), and contextProvider is derived from it.
   */
  private Provider<Application> applicationProvider;

  /**
   * One CommonFooter for the component's life, because DoubleCheck caches the first object that
   * AppModule creates; it is read only when the application is injected.
   */
  private Provider<CommonFooter> commonFooterProvider;

  /**
   * The app-wide Context that AppModule makes from the Application. Activity subcomponents declare
   * their own contextProvider field, which hides this one inside their bodies, so their adapters
   * see the activity rather than this Context.
   */
  private Provider<Context> contextProvider;

  /**
   * One FavoriteSyncManager, created by ApiClientFactory from contextProvider on first get() and
   * injected into the application.
   */
  private Provider<FavoriteSyncManager> apiServiceProvider;

  /**
   * Each injector-factory field below returns a new, stateless subcomponent factory on each get().
   * The activity map keys these providers by activity class, and calling create(activity) on the
   * returned factory builds that activity's subcomponent.
   */
  private Provider<LauncherActivityModule.LauncherActivitySubcomponent.Builder> getLauncherActivityInjectorFactoryProvider;

  private Provider<SettingMainActivityModule.SettingMainActivitySubcomponent.Builder> getSettingMainActivityInjectorFactoryProvider;

  private Provider<SettingCharsetActivityModule.SettingCharsetActivitySubcomponent.Builder> getSettingCharsetActivityInjectorFactoryProvider;

  private Provider<SettingCountryActivityModule.SettingCountryActivitySubcomponent.Builder> getSettingCountryActivityInjectorFactoryProvider;

  private Provider<SettingCurrencyActivityModule.SettingCurrencyActivitySubcomponent.Builder> getSettingCurrencyActivityInjectorFactoryProvider;

  /**
   * The subcomponents made by this factory carry their own fragment map, which can inject
   * HomeFragment and MenuFragment inside a MainActivity.
   */
  private Provider<MainActivityModule.MainActivitySubcomponent.Builder> getMainActivityInjectorFactoryProvider;

  private Provider<SimilarItemActivityModule.SimilarItemActivitySubcomponent.Builder> getSimilarItemActivityInjectorFactoryProvider;

  private Provider<WebViewActivityModule.WebViewActivitySubcomponent.Builder> getWebViewActivityInjectorFactoryProvider;

  private Provider<LoginWebViewActivityModule.LoginWebViewActivitySubcomponent.Builder> getLoginWebViewActivityInjectorFactoryProvider;

  private Provider<SearchWebViewActivityModule.SearchWebViewActivitySubcomponent.Builder> getSearchWebViewActivityInjectorFactoryProvider;

  private Provider<NoticeWebViewActivityModule.NoticeWebViewActivitySubcomponent.Builder> getNoticeWebViewActivityInjectorFactoryProvider;

  /**
   * The PC screen's factory builds a subcomponent whose constructor takes no arguments, so it
   * keeps no reference to the activity.
   */
  private Provider<PCWebViewActivityModule.PCWebViewActivitySubcomponent.Builder> getPCWebViewActivityInjectorFactoryProvider;

  private Provider<PMWebViewActivityModule.PMWebViewActivitySubcomponent.Builder> getPMWebViewActivityInjectorFactoryProvider;

  /**
   * Registered in the root activity map like the others, but not among the activity keys of the
   * fragment maps built by the main and web view subcomponents.
   */
  private Provider<SettingActivityModule.SettingActivitySubcomponent.Builder> getSettingActivityInjectorFactoryProvider;

  /**
   * One ApiRequester built from the app Context; preferencesProvider is derived from it, so it
   * must be assigned first.
   */
  private Provider<ApiRequester> preferencesFactoryProvider;

  /**
   * One ApiRequestSender that AppModule builds from the ApiRequester above; it is one of the three
   * inputs to the data facade.
   */
  private Provider<ApiRequestSender> preferencesProvider;

  /**
   * One AppDatabase that AppModule builds from the app Context; it feeds localDaoProvider together
   * with the executors.
   */
  private Provider<AppDatabase> roomDbProvider;

  /**
   * One AppExecutors from AppModule; localDaoProvider needs it alongside the database.
   */
  private Provider<AppExecutors> roomUtilProvider;

  /**
   * One ViewItemRepositoryImpl built from the database and executors providers; DoubleCheck keeps
   * it single so the facade and any later reader see the same object.
   */
  private Provider<ViewItemRepositoryImpl> localDaoProvider;

  /**
   * Exposes the implementation above as a ViewItemRepository through AppModule; this binding, not
   * the implementation type, is what the data facade receives.
   */
  private Provider<ViewItemRepository> provideDbManagerProvider;

  /**
   * One RalmelixDataFacade that combines the app Context, the ApiRequestSender and the
   * ViewItemRepository.
   */
  private Provider<RalmelixDataFacade> repositoryFactoryProvider;

  /**
   * One RalmelixDataSource that AppModule derives from the facade. Every presenter built in this
   * file, at activity or fragment level, takes it from here.
   */
  private Provider<RalmelixDataSource> provideRepositoryProvider;

  /**
   * One GMKTSettingInfo, built from the module alone and injected into the application.
   */
  private Provider<GMKTSettingInfo> settingInfoProvider;

  /**
   * Private so that a component can only come from AppComponentBuilder. Every provider field is
   * assigned in initialize before the constructor returns, so no inject call can see an unset
   * provider.
   */
  private AppComponentImpl(AppModule appModuleParam, Application applicationParam) {
    this.initialize(appModuleParam, applicationParam);
  }

  /**
   * Callers set the Application on the returned builder and then call build(); build() fails if
   * the Application was never set.
   */
  public static AppComponent.Builder newAppComponentBuilder() {
    return new AppComponentBuilder();
  }

  /**
   * Builds a new activity injector on each call from the class-keyed map below. The string-keyed
   * map passed beside it is empty, so lookups go by class alone.
   */
  @SuppressWarnings("rawtypes")
  private DispatchingAndroidInjector<Activity> createActivityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  // Injector factories for every activity, keyed by activity class.
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // For example, an injection request for a SettingCountryActivity finds
    // getSettingCountryActivityInjectorFactoryProvider, whose get() returns a new
    // SettingCountryActivitySubcomponentFactory. The expected size only sizes the builder; the
    // built map holds every entry put into it. The raw casts let each typed builder provider stand
    // in as a Provider of AndroidInjector.Factory.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(12)
        .put(LauncherActivity.class, (Provider) getLauncherActivityInjectorFactoryProvider)
        .put(SettingMainActivity.class, (Provider) getSettingMainActivityInjectorFactoryProvider)
        .put(SettingCharsetActivity.class, (Provider) getSettingCharsetActivityInjectorFactoryProvider)
        .put(SettingCountryActivity.class, (Provider) getSettingCountryActivityInjectorFactoryProvider)
        .put(SettingCurrencyActivity.class, (Provider) getSettingCurrencyActivityInjectorFactoryProvider)
        .put(MainActivity.class, (Provider) getMainActivityInjectorFactoryProvider)
        .put(SimilarItemActivity.class, (Provider) getSimilarItemActivityInjectorFactoryProvider)
        .put(WebViewActivity.class, (Provider) getWebViewActivityInjectorFactoryProvider)
        .put(LoginWebViewActivity.class, (Provider) getLoginWebViewActivityInjectorFactoryProvider)
        .put(SearchWebViewActivity.class, (Provider) getSearchWebViewActivityInjectorFactoryProvider)
        .put(NoticeWebViewActivity.class, (Provider) getNoticeWebViewActivityInjectorFactoryProvider)
        .put(PCWebViewActivity.class, (Provider) getPCWebViewActivityInjectorFactoryProvider)
        .put(PMWebViewActivity.class, (Provider) getPMWebViewActivityInjectorFactoryProvider)
        .put(SettingActivity.class, (Provider) getSettingActivityInjectorFactoryProvider)
        .build();
  }

  /**
   * Each factory's create() receives the provider objects passed to it at that moment. A provider
   * must therefore be assigned before any line that passes it on, or the factory would receive
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final Application applicationParam) {
    // CommonFooter depends only on the module, so it can be built before the Application provider
    // exists.
    this.commonFooterProvider = DoubleCheck.provider(CommonFooterFactory.create(appModuleParam));
    // The builder already rejected a null Application, so this wrapper never holds null.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Reads applicationProvider, so this assignment must follow the line above.
    this.contextProvider = DoubleCheck
        .provider(ContextFactory.create(appModuleParam, applicationProvider));
    // FavoriteSyncManager depends on contextProvider, so this line has to come after the Context provider is
    // assigned.
    this.apiServiceProvider = DoubleCheck
        .provider(ApiClientFactory.create(appModuleParam, contextProvider));
    // The anonymous providers below never cache. Each get() returns a new factory and each
    // create() on it returns a new subcomponent, so every activity instance gets its own
    // presenters and adapters while sharing the root singletons.
    this.getLauncherActivityInjectorFactoryProvider =
        new Provider<LauncherActivityModule.LauncherActivitySubcomponent.Builder>() {
          @Override
          public LauncherActivityModule.LauncherActivitySubcomponent.Builder get() {
            return new LauncherActivitySubcomponentFactory();
          }
        };
    // Same shape for the settings home screen: no state is held, so a new factory per lookup costs
    // only an allocation.
    this.getSettingMainActivityInjectorFactoryProvider =
        new Provider<SettingMainActivityModule.SettingMainActivitySubcomponent.Builder>() {
          @Override
          public SettingMainActivityModule.SettingMainActivitySubcomponent.Builder get() {
            return new SettingMainActivitySubcomponentFactory();
          }
        };
    this.getSettingCharsetActivityInjectorFactoryProvider =
        new Provider<SettingCharsetActivityModule.SettingCharsetActivitySubcomponent.Builder>() {
          @Override
          public SettingCharsetActivityModule.SettingCharsetActivitySubcomponent.Builder get() {
            return new SettingCharsetActivitySubcomponentFactory();
          }
        };
    this.getSettingCountryActivityInjectorFactoryProvider =
        new Provider<SettingCountryActivityModule.SettingCountryActivitySubcomponent.Builder>() {
          @Override
          public SettingCountryActivityModule.SettingCountryActivitySubcomponent.Builder get() {
            return new SettingCountryActivitySubcomponentFactory();
          }
        };
    this.getSettingCurrencyActivityInjectorFactoryProvider =
        new Provider<SettingCurrencyActivityModule.SettingCurrencyActivitySubcomponent.Builder>() {
          @Override
          public SettingCurrencyActivityModule.SettingCurrencyActivitySubcomponent.Builder get() {
            return new SettingCurrencyActivitySubcomponentFactory();
          }
        };
    // The main screen's factory. Its subcomponent is the one that can also build HomeFragment
    // subcomponents.
    this.getMainActivityInjectorFactoryProvider =
        new Provider<MainActivityModule.MainActivitySubcomponent.Builder>() {
          @Override
          public MainActivityModule.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentFactory();
          }
        };
    this.getSimilarItemActivityInjectorFactoryProvider =
        new Provider<SimilarItemActivityModule.SimilarItemActivitySubcomponent.Builder>() {
          @Override
          public SimilarItemActivityModule.SimilarItemActivitySubcomponent.Builder get() {
            return new SimilarItemActivitySubcomponentFactory();
          }
        };
    // The plain web view screen's factory. Its subcomponent builds menu fragment subcomponents but
    // no presenter for the activity.
    this.getWebViewActivityInjectorFactoryProvider =
        new Provider<WebViewActivityModule.WebViewActivitySubcomponent.Builder>() {
          @Override
          public WebViewActivityModule.WebViewActivitySubcomponent.Builder get() {
            return new WebViewActivitySubcomponentFactory();
          }
        };
    this.getLoginWebViewActivityInjectorFactoryProvider =
        new Provider<LoginWebViewActivityModule.LoginWebViewActivitySubcomponent.Builder>() {
          @Override
          public LoginWebViewActivityModule.LoginWebViewActivitySubcomponent.Builder get() {
            return new LoginWebViewActivitySubcomponentFactory();
          }
        };
    this.getSearchWebViewActivityInjectorFactoryProvider =
        new Provider<SearchWebViewActivityModule.SearchWebViewActivitySubcomponent.Builder>() {
          @Override
          public SearchWebViewActivityModule.SearchWebViewActivitySubcomponent.Builder get() {
            return new SearchWebViewActivitySubcomponentFactory();
          }
        };
    this.getNoticeWebViewActivityInjectorFactoryProvider =
        new Provider<NoticeWebViewActivityModule.NoticeWebViewActivitySubcomponent.Builder>() {
          @Override
          public NoticeWebViewActivityModule.NoticeWebViewActivitySubcomponent.Builder get() {
            return new NoticeWebViewActivitySubcomponentFactory();
          }
        };
    this.getPCWebViewActivityInjectorFactoryProvider =
        new Provider<PCWebViewActivityModule.PCWebViewActivitySubcomponent.Builder>() {
          @Override
          public PCWebViewActivityModule.PCWebViewActivitySubcomponent.Builder get() {
            return new PCWebViewActivitySubcomponentFactory();
          }
        };
    this.getPMWebViewActivityInjectorFactoryProvider =
        new Provider<PMWebViewActivityModule.PMWebViewActivitySubcomponent.Builder>() {
          @Override
          public PMWebViewActivityModule.PMWebViewActivitySubcomponent.Builder get() {
            return new PMWebViewActivitySubcomponentFactory();
          }
        };
    // The last factory provider; the activity map reads all fourteen, so all of them are assigned
    // before inject() can build that map.
    this.getSettingActivityInjectorFactoryProvider =
        new Provider<SettingActivityModule.SettingActivitySubcomponent.Builder>() {
          @Override
          public SettingActivityModule.SettingActivitySubcomponent.Builder get() {
            return new SettingActivitySubcomponentFactory();
          }
        };
    // This chain runs ApiRequester, then ApiRequestSender, then RalmelixDataFacade, then
    // RalmelixDataSource. Each step reads the provider assigned on an earlier line, so the four
    // lines must keep their relative order.
    this.preferencesFactoryProvider =
        DoubleCheck.provider(ApiRequesterFactory.create(contextProvider));
    // AppModule turns the ApiRequester into the ApiRequestSender that the facade needs.
    this.preferencesProvider = DoubleCheck.provider(AppModuleProvideApiDataHelperFactory.create(appModuleParam, preferencesFactoryProvider));
    // The database branch needs only the module and the Context, so it is independent of the API
    // chain above.
    this.roomDbProvider = DoubleCheck.provider(AppModuleProvideDatabaseFactory.create(appModuleParam, contextProvider));
    // Module-only dependency, kept just above localDaoProvider, which reads it.
    this.roomUtilProvider = DoubleCheck.provider(UtilFactory.create(appModuleParam));
    // Built from both the database and the executors providers, so both must already be assigned.
    this.localDaoProvider = DoubleCheck.provider(ViewItemRepositoryFactory.create(roomDbProvider, roomUtilProvider));
    // Reads localDaoProvider, so it has to come after it and before the facade that consumes it.
    this.provideDbManagerProvider = DoubleCheck.provider(DbManagerFactory.create(appModuleParam, localDaoProvider));
    // Joins the three earlier branches: Context, ApiRequestSender and ViewItemRepository. Its
    // first get() triggers the first get() of each of them.
    this.repositoryFactoryProvider =
        DoubleCheck.provider(RalmelixDataFacadeFactory.create(
                contextProvider, preferencesProvider, provideDbManagerProvider));
    // Every presenter in the subcomponents reads provideRepositoryProvider. That makes them all
    // share one RalmelixDataSource for the life of the component.
    this.provideRepositoryProvider = DoubleCheck.provider(AppDataFactory.create(appModuleParam, repositoryFactoryProvider));
    // Needs only the module, and no other line in initialize reads it.
    this.settingInfoProvider = DoubleCheck.provider(SettingInfoFactory.create(appModuleParam));
  }

  /**
   * Delegates to the helper below. Calling it again re-injects the same singletons but builds a
   * new activity injector.
   */
  @Override
  public void inject(GlobalGmarketApplication application) {
    injectGlobalRalmelixApplication(application);
  }

  /**
   * Reads the singletons in a fixed order. apiServiceProvider.get() is the first read that makes
   * contextProvider build the Context; settingInfo and commonFooter need only the module.
   */
  @CanIgnoreReturnValue
  private GlobalGmarketApplication injectGlobalRalmelixApplication(GlobalGmarketApplication instance) {
    GlobalGmarketApplication_MembersInjector.injectSettingInfo(instance, settingInfoProvider.get());
    GlobalGmarketApplication_MembersInjector.injectCommonFooter(instance, commonFooterProvider.get());
    GlobalGmarketApplication_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    // The activity injector is not cached, so each call gets a new DispatchingAndroidInjector over
    // the same provider fields.
    GlobalGmarketApplication_MembersInjector.injectActivityInjector(instance, createActivityInjector());
    return instance;
  }

  /**
   * Collects the one required input, the Application, before the component is built.
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    private Application application;

    @Override
    public AppComponentBuilder application(Application application) {
      // A null argument fails here at once with a NullPointerException, rather than later in
      // build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }


    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application() was never called, so no component can exist
      // without an Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // A fresh AppModule for each build, so two components built this way share no singletons.
      return new AppComponentImpl(new AppModule(), application);
    }
  }

  /**
   * Graph for one LauncherActivity: a presenter on the shared data source, plus a fragment
   * injector over the root activity map.
   */
  private final class LauncherActivitySubcomponentImpl
      implements LauncherActivityModule.LauncherActivitySubcomponent {
    private Provider<LauncherPresenter> launcherPresenterProvider;

    private Provider<LauncherContract.Presenter> launcherContractPresenterProvider;

    private LauncherActivitySubcomponentImpl(LauncherActivity arg0) {

      initialize(arg0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final LauncherActivity arg0) {
      // The presenter factory is unscoped, so each of its get() calls would create a new
      // presenter; the DoubleCheck on the next line keeps one per subcomponent.
      this.launcherPresenterProvider = LauncherPresenter_Factory.create(provideRepositoryProvider);
      // The raw cast lets the LauncherPresenter provider serve as the LauncherContract.Presenter
      // that the activity is given.
      this.launcherContractPresenterProvider = DoubleCheck.provider((Provider) launcherPresenterProvider);
    }

    /**
     * The root map has only activity keys, so this injector holds no factory for any fragment
     * class, and DispatchingAndroidInjector.inject rejects a fragment it cannot match by throwing.
     */
    private DispatchingAndroidInjector<Fragment> createFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(AppComponentImpl.this.getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @CanIgnoreReturnValue
    private LauncherActivity injectLauncherActivity(LauncherActivity instance) {
      // As in every activity subcomponent here, the fragment injector is set first and the
      // screen's own members after it.
      GMKTBaseActivityMembersInjector.injectFragmentInjector(instance, createFragmentInjector());
      // The first get() creates the presenter; later gets in this subcomponent return that same
      // object.
      LauncherActivity_MembersInjector.injectPresenter(instance, launcherContractPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(LauncherActivity arg0) {
      injectLauncherActivity(arg0);
    }
  }

  /**
   * Graph for one SettingCurrencyActivity: a cached presenter and a cached adapter, the adapter
   * built on the activity itself.
   */
  private final class SettingCurrencyActivitySubcomponentImpl
      implements SettingCurrencyActivityModule.SettingCurrencyActivitySubcomponent {
    private Provider<SettingCurrencyPresenterImpl> settingCurrencyPresenterImplProvider;

    private Provider<SettingCurrencyContract.SettingCurrencyPresenter> settingCurrencyPresenterProvider;

    private Provider<SettingCurrencyActivity> arg0Provider;

    /**
     * Hides the root contextProvider inside this class, so any factory here that asks for a
     * Context gets the activity.
     */
    private Provider<Context> contextProvider;

    private Provider<SettingAdapter> adapterProvider;

    private SettingCurrencyActivitySubcomponentImpl(SettingCurrencyActivity arg0Param) {

      initialize(arg0Param);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final SettingCurrencyActivity arg0Param) {
      // Feeds the root RalmelixDataSource provider into the currency presenter factory; the
      // presenter itself is cached only per subcomponent.
      this.settingCurrencyPresenterImplProvider = SettingCurrencyPresenterFactory.create(provideRepositoryProvider);
      this.settingCurrencyPresenterProvider = DoubleCheck.provider((Provider) settingCurrencyPresenterImplProvider);
      this.arg0Provider = InstanceFactory.create(arg0Param);
      // The raw cast reuses the activity instance as its Context; DoubleCheck caches that one
      // instance.
      this.contextProvider = DoubleCheck.provider((Provider) arg0Provider);
      // Because of the hiding field, the currency adapter is built on the activity, not on the
      // Application.
      this.adapterProvider = DoubleCheck.provider(CurrencyAdapterFactory.create(contextProvider));
    }

    private DispatchingAndroidInjector<Fragment> createFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(AppComponentImpl.this.getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @CanIgnoreReturnValue
    private SettingCurrencyActivity injectSettingCurrencyActivity(SettingCurrencyActivity instance) {
      GMKTBaseActivityMembersInjector.injectFragmentInjector(instance, createFragmentInjector());
      // Both reads go through DoubleCheck, so injecting the same subcomponent twice hands back the
      // same presenter and adapter.
      SettingCurrencyActivityMembersInjector.injectPresenter(instance, settingCurrencyPresenterProvider.get());
      SettingCurrencyActivityMembersInjector.injectAdapter(instance, adapterProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingCurrencyActivity arg0) {
      injectSettingCurrencyActivity(arg0);
    }
  }

  /**
   * Graph for one SettingCountryActivity, built the same way as the currency screen but with its
   * own presenter and adapter factories.
   */
  private final class SettingCountryActivitySubcomponentImpl
      implements SettingCountryActivityModule.SettingCountryActivitySubcomponent {
    private Provider<SettingCountryPresenter> settingCountryPresenterImplProvider;

    private Provider<SettingCountryContract.Presenter> settingCountryPresenterProvider;

    private Provider<SettingCountryActivity> arg0Provider;

    private Provider<Context> contextProvider;

    private Provider<SettingAdapter> adapterProvider;

    private SettingCountryActivitySubcomponentImpl(SettingCountryActivity arg0Param) {

      initialize(arg0Param);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final SettingCountryActivity arg0Param) {
      // An unscoped presenter factory fed the root data source, then cached for this subcomponent
      // on the next line.
      this.settingCountryPresenterImplProvider = SettingCountryPresenterFactory.create(provideRepositoryProvider);
      this.settingCountryPresenterProvider = DoubleCheck.provider((Provider) settingCountryPresenterImplProvider);
      this.arg0Provider = InstanceFactory.create(arg0Param);
      // The activity serves as the Context that the country adapter receives.
      this.contextProvider = DoubleCheck.provider((Provider) arg0Provider);
      // SettingAdapterFactory gets this class's activity-backed Context, not the app Context.
      this.adapterProvider = DoubleCheck.provider(SettingAdapterFactory.create(contextProvider));
    }

    private DispatchingAndroidInjector<Fragment> createFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(AppComponentImpl.this.getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @CanIgnoreReturnValue
    private SettingCountryActivity injectSettingCountryActivity(SettingCountryActivity instance) {
      // Fragment injector first, then the presenter and adapter that are cached in this
      // subcomponent.
      GMKTBaseActivityMembersInjector.injectFragmentInjector(instance, createFragmentInjector());
      SettingCountryActivityMembersInjector.injectPresenter(instance, settingCountryPresenterProvider.get());
      SettingCountryActivityMembersInjector.injectAdapter(instance, adapterProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingCountryActivity arg0) {
      injectSettingCountryActivity(arg0);
    }
  }

  /**
   * Graph for one SettingCharsetActivity, with the same presenter, Context and adapter layout as
   * the other settings screens.
   */
  private final class SettingCharsetActivitySubcomponentImpl
      implements SettingCharsetActivityModule.SettingCharsetActivitySubcomponent {
    private Provider<SettingCharsetPresenterImpl> settingCharsetPresenterImplProvider;

    private Provider<SettingCharsetContract.SettingCharsetPresenter> settingCharsetPresenterProvider;

    private Provider<SettingCharsetActivity> arg0Provider;

    private Provider<Context> contextProvider;

    private Provider<SettingAdapter> adapterProvider;

    private SettingCharsetActivitySubcomponentImpl(SettingCharsetActivity arg0Param) {

      initialize(arg0Param);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final SettingCharsetActivity arg0Param) {
      // The charset presenter factory reads the shared RalmelixDataSource; every charset screen
      // instance gets its own presenter on that shared source.
      this.settingCharsetPresenterImplProvider = SettingCharsetPresenterImpl_Factory.create(provideRepositoryProvider);
      this.settingCharsetPresenterProvider = DoubleCheck.provider((Provider) settingCharsetPresenterImplProvider);
      this.arg0Provider = InstanceFactory.create(arg0Param);
      this.contextProvider = DoubleCheck.provider((Provider) arg0Provider);
      // The adapter is created on first get() from the activity Context and then reused within
      // this subcomponent.
      this.adapterProvider = DoubleCheck.provider(SettingCharsetAdapterFactory.create(contextProvider));
    }

    private DispatchingAndroidInjector<Fragment> createFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(AppComponentImpl.this.getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @CanIgnoreReturnValue
    private SettingCharsetActivity injectSettingCharsetActivity(SettingCharsetActivity instance) {
      // The charset screen's injector uses the root map, so it has no fragment keys.
      GMKTBaseActivityMembersInjector.injectFragmentInjector(instance, createFragmentInjector());
      SettingCharsetActivity_MembersInjector.injectPresenter(instance, settingCharsetPresenterProvider.get());
      SettingCharsetActivity_MembersInjector.injectAdapter(instance, adapterProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingCharsetActivity arg0) {
      injectSettingCharsetActivity(arg0);
    }
  }

  /**
   * Graph for one SettingMainActivity: a presenter, and an adapter from MainAdapterFactory built
   * on the activity.
   */
  private final class SettingMainActivitySubcomponentImpl
      implements SettingMainActivityModule.SettingMainActivitySubcomponent {
    private Provider<SettingMainPresenter> settingMainPresenterImplProvider;

    private Provider<SettingMainContract.Presenter> settingMainPresenterProvider;

    private Provider<SettingMainActivity> arg0Provider;

    private Provider<Context> contextProvider;

    private Provider<SettingAdapter> adapterProvider;

    private SettingMainActivitySubcomponentImpl(SettingMainActivity arg0Param) {

      initialize(arg0Param);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final SettingMainActivity arg0Param) {
      // Same data source as every other presenter; the per-screen caching comes from the
      // DoubleCheck on the next line.
      this.settingMainPresenterImplProvider = SettingMainPresenterFactory.create(provideRepositoryProvider);
      this.settingMainPresenterProvider = DoubleCheck.provider((Provider) settingMainPresenterImplProvider);
      this.arg0Provider = InstanceFactory.create(arg0Param);
      this.contextProvider = DoubleCheck.provider((Provider) arg0Provider);
      // MainAdapterFactory receives this subcomponent's activity Context.
      this.adapterProvider = DoubleCheck.provider(MainAdapterFactory.create(contextProvider));
    }

    private DispatchingAndroidInjector<Fragment> createFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(AppComponentImpl.this.getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @CanIgnoreReturnValue
    private SettingMainActivity injectSettingMainActivity(SettingMainActivity instance) {
      GMKTBaseActivityMembersInjector.injectFragmentInjector(instance, createFragmentInjector());
      // The presenter and adapter are created lazily here, on the first injection, not when the
      // subcomponent is constructed.
      SettingMainActivityMembersInjector.injectPresenter(instance, settingMainPresenterProvider.get());
      SettingMainActivityMembersInjector.injectAdapter(instance, adapterProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingMainActivity arg0) {
      injectSettingMainActivity(arg0);
    }
  }

  /**
   * Graph for one MainActivity. Its own fragment map adds HomeFragment and MenuFragment keys, so
   * those fragments can be injected while hosted in this activity.
   */
  private final class MainActivitySubcomponentImpl implements MainActivityModule.MainActivitySubcomponent {
    /**
     * Gives a new HomeFragment factory on each get(). That factory's subcomponents read this
     * class's fields, so they are tied to this MainActivity.
     */
    private Provider<MainActivityBindingModule.HomeFragmentSubcomponent.HomeFragmentSubcomponentBuilder> homeFragmentSubcomponentBuilderProvider;

    /**
     * Same for MenuFragment, using the MenuFragment classes nested in this subcomponent rather
     * than those in the web view subcomponents.
     */
    private Provider<MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent.Factory> menuFragmentSubcomponentFactoryProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private Provider<MainContract.MainContractPresenter> mainContractPresenterProvider;

    private Provider<MainActivity> arg0Provider;

    /**
     * The activity as Context. The nested fragment subcomponents read this field, so their
     * adapters are built on the MainActivity.
     */
    private Provider<Context> contextProvider;

    private MainActivitySubcomponentImpl(MainActivity arg0Param) {

      initialize(arg0Param);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final MainActivity arg0Param) {
      this.homeFragmentSubcomponentBuilderProvider = new Provider<MainActivityBindingModule.HomeFragmentSubcomponent.HomeFragmentSubcomponentBuilder>() {
        @Override
        public MainActivityBindingModule.HomeFragmentSubcomponent.HomeFragmentSubcomponentBuilder get() {
          return new HomeFragmentSubcomponentFactory();
        }
      };
      this.menuFragmentSubcomponentFactoryProvider = new Provider<MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent.Factory>() {
        @Override
        public MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent.Factory get() {
          return new MenuFragmentSubcomponentFactory();
        }
      };
      // MainPresenter reads the root data source; the DoubleCheck on the next line keeps one
      // presenter per activity.
      this.mainPresenterProvider = MainPresenterFactory.create(provideRepositoryProvider);
      this.mainContractPresenterProvider = DoubleCheck.provider((Provider) mainPresenterProvider);
      this.arg0Provider = InstanceFactory.create(arg0Param);
      // Assigned last, but the nested fragment subcomponents read it only when they are created
      // later, so it is set by then.
      this.contextProvider = DoubleCheck.provider((Provider) arg0Provider);
    }

    /**
     * Unlike the settings screens, this injector uses the map built below, which includes fragment
     * keys.
     */
    private DispatchingAndroidInjector<Fragment> createFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfFactoryOf() {
      // Twelve activity keys plus HomeFragment and MenuFragment. PCWebViewActivity and
      // SettingActivity are not among its keys, so this map differs from the root activity map.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(14)
          .put(LauncherActivity.class, (Provider) getLauncherActivityInjectorFactoryProvider)
          .put(SettingMainActivity.class, (Provider) getSettingMainActivityInjectorFactoryProvider)
          .put(SettingCharsetActivity.class, (Provider) getSettingCharsetActivityInjectorFactoryProvider)
          .put(SettingCountryActivity.class, (Provider) getSettingCountryActivityInjectorFactoryProvider)
          .put(SettingCurrencyActivity.class, (Provider) getSettingCurrencyActivityInjectorFactoryProvider)
          .put(MainActivity.class, (Provider) getMainActivityInjectorFactoryProvider)
          .put(SimilarItemActivity.class, (Provider) getSimilarItemActivityInjectorFactoryProvider)
          .put(WebViewActivity.class, (Provider) getWebViewActivityInjectorFactoryProvider)
          .put(LoginWebViewActivity.class, (Provider) getLoginWebViewActivityInjectorFactoryProvider)
          .put(SearchWebViewActivity.class, (Provider) getSearchWebViewActivityInjectorFactoryProvider)
          .put(NoticeWebViewActivity.class, (Provider) getNoticeWebViewActivityInjectorFactoryProvider)
          .put(PMWebViewActivity.class, (Provider) getPMWebViewActivityInjectorFactoryProvider)
          .put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider)
          .put(MenuFragment.class, (Provider) menuFragmentSubcomponentFactoryProvider)
          .build();
    }

    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
      GMKTBaseActivityMembersInjector.injectFragmentInjector(instance, createFragmentInjector());
      // The main screen receives only a presenter; no adapter is injected into the activity.
      MainActivityMembersInjector.injectMainPresenter(instance, mainContractPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    /**
     * Called when a HomeFragment is injected through this activity's fragment injector; it rejects
     * null and builds a new subcomponent per fragment.
     */
    private final class HomeFragmentSubcomponentFactory
        implements MainActivityBindingModule.HomeFragmentSubcomponent.HomeFragmentSubcomponentBuilder {
      @Override
      public MainActivityBindingModule.HomeFragmentSubcomponent create(HomeFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new HomeFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * Per-fragment graph for HomeFragment. provideRepositoryProvider resolves to the root
     * component's field and contextProvider to the enclosing MainActivity subcomponent's field.
     */
    private final class HomeFragmentSubcomponentImpl
        implements MainActivityBindingModule.HomeFragmentSubcomponent {
      private Provider<HomePresenter> homePresenterProvider;

      private Provider<HomeContract.HomeContractPresenter> homeContractPresenterProvider;

      private Provider<HomeAdapter> adapterProvider;

      private HomeFragmentSubcomponentImpl(HomeFragment arg0) {

        initialize(arg0);
      }

      @SuppressWarnings({"unchecked", "rawtypes"})
      private void initialize(final HomeFragment arg0) {
        // Each HomeFragment gets a presenter on the same shared RalmelixDataSource.
        this.homePresenterProvider = HomePresenter_Factory.create(provideRepositoryProvider);
        this.homeContractPresenterProvider = DoubleCheck.provider((Provider) homePresenterProvider);
        // The adapter's Context is the enclosing MainActivity, through the nearest contextProvider
        // field in scope.
        this.adapterProvider = DoubleCheck.provider(HomeAdapterFactory.create(contextProvider));
      }

      @CanIgnoreReturnValue
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        // Presenter, then adapter; both come from DoubleCheck providers owned by this fragment
        // subcomponent, so each HomeFragment gets its own pair.
        HomeFragmentMembersInjector.injectPresenter(instance, homeContractPresenterProvider.get());
        HomeFragmentMembersInjector.injectAdapter(instance, adapterProvider.get());
        return instance;
      }

      @Override
      public void inject(HomeFragment arg0) {
        injectHomeFragment(arg0);
      }
    }

    /**
     * Creates a new MenuFragmentModule for each fragment, so its provider methods back only that
     * fragment's subcomponent.
     */
    private final class MenuFragmentSubcomponentFactory implements MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent.Factory {
      @Override
      public MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent create(MenuFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new MenuFragmentSubcomponentImpl(new MenuFragmentModule(), arg0);
      }
    }

    /**
     * Per-fragment graph for MenuFragment inside MainActivity: the presenter and adapter go
     * through MenuFragmentModule rather than being bound directly.
     */
    private final class MenuFragmentSubcomponentImpl
        implements MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent {
      private Provider<MenuPresenter> menuPresenterProvider;

      private Provider<MenuContract.Presenter> menuContractPresenterProvider;

      private Provider<MenuAdapter> adapterProvider;

      private MenuFragmentSubcomponentImpl(MenuFragmentModule arg0Parameter,
          MenuFragment arg1Parameter) {

        initialize(arg0Parameter, arg1Parameter);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MenuFragmentModule arg0Parameter, final MenuFragment arg1Parameter) {
        // The raw MenuPresenter comes from the shared data source; the module on the next line
        // turns it into the MenuContract.Presenter binding.
        this.menuPresenterProvider = MenuPresenter_Factory.create(provideRepositoryProvider);
        this.menuContractPresenterProvider = DoubleCheck.provider(MenuFragmentModule_ProvideMenuPresenterFactory.create(arg0Parameter, menuPresenterProvider));
        // The menu adapter receives MainActivity's Context through the module.
        this.adapterProvider = DoubleCheck.provider(MenuFragmentModule_ProvideMenuAdapterFactory.create(arg0Parameter, contextProvider));
      }

      @CanIgnoreReturnValue
      private MenuFragment injectMenuFragment(MenuFragment instance) {
        // Both values are cached per fragment subcomponent, so a second inject on it repeats the
        // same presenter and adapter.
        MenuFragment_MembersInjector.injectMenuPresenter(instance, menuContractPresenterProvider.get());
        MenuFragment_MembersInjector.injectMenuAdapter(instance, adapterProvider.get());
        return instance;
      }

      @Override
      public void inject(MenuFragment arg0) {
        injectMenuFragment(arg0);
      }
    }
  }

  /**
   * WebViewActivity gets no presenter. Its graph gives the activity a fragment injector that can
   * build MenuFragment subcomponents tied to this activity.
   */
  private final class WebViewActivitySubcomponentImpl
      implements WebViewActivityModule.WebViewActivitySubcomponent {
    private Provider<MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent.Factory> menuFragmentSubcomponentFactoryProvider;

    private Provider<WebViewActivity> arg0Provider;

    private Provider<Context> contextProvider;

    private WebViewActivitySubcomponentImpl(WebViewActivity arg0Param) {

      initialize(arg0Param);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final WebViewActivity arg0Param) {
      // Each get() returns a new menu factory from this class, not the one nested in the main
      // screen.
      this.menuFragmentSubcomponentFactoryProvider = new Provider<MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent.Factory>() {
        @Override
        public MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent.Factory get() {
          return new MenuFragmentSubcomponentFactory();
        }
      };
      this.arg0Provider = InstanceFactory.create(arg0Param);
      // The web view activity becomes the Context that menu adapters under it receive.
      this.contextProvider = DoubleCheck.provider((Provider) arg0Provider);
    }

    /**
     * Uses the local map, so MenuFragment can be injected inside this activity.
     */
    private DispatchingAndroidInjector<Fragment> createFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfFactoryOf() {
      // Twelve activity keys plus MenuFragment. HomeFragment is absent, so a home fragment cannot
      // be injected in this activity.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(13)
          .put(LauncherActivity.class, (Provider) getLauncherActivityInjectorFactoryProvider)
          .put(SettingMainActivity.class, (Provider) getSettingMainActivityInjectorFactoryProvider)
          .put(SettingCharsetActivity.class, (Provider) getSettingCharsetActivityInjectorFactoryProvider)
          .put(SettingCountryActivity.class, (Provider) getSettingCountryActivityInjectorFactoryProvider)
          .put(SettingCurrencyActivity.class, (Provider) getSettingCurrencyActivityInjectorFactoryProvider)
          .put(MainActivity.class, (Provider) getMainActivityInjectorFactoryProvider)
          .put(SimilarItemActivity.class, (Provider) getSimilarItemActivityInjectorFactoryProvider)
          .put(WebViewActivity.class, (Provider) getWebViewActivityInjectorFactoryProvider)
          .put(LoginWebViewActivity.class, (Provider) getLoginWebViewActivityInjectorFactoryProvider)
          .put(SearchWebViewActivity.class, (Provider) getSearchWebViewActivityInjectorFactoryProvider)
          .put(NoticeWebViewActivity.class, (Provider) getNoticeWebViewActivityInjectorFactoryProvider)
          .put(PMWebViewActivity.class, (Provider) getPMWebViewActivityInjectorFactoryProvider)
          .put(MenuFragment.class, (Provider) menuFragmentSubcomponentFactoryProvider)
          .build();
    }

    @CanIgnoreReturnValue
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      // Only the fragment injector is set on the activity.
      GMKTBaseActivityMembersInjector.injectFragmentInjector(instance, createFragmentInjector());
      return instance;
    }

    @Override
    public void inject(WebViewActivity arg0) {
      injectWebViewActivity(arg0);
    }

    /**
     * Same as the main screen's menu factory, but nested here so that each fragment's adapter uses
     * this WebViewActivity's Context.
     */
    private final class MenuFragmentSubcomponentFactory implements MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent.Factory {
      @Override
      public MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent create(MenuFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new MenuFragmentSubcomponentImpl(new MenuFragmentModule(), arg0);
      }
    }

    /**
     * Menu fragment graph bound to the web view activity; the presenter comes from the root data
     * source and the adapter from the activity Context.
     */
    private final class MenuFragmentSubcomponentImpl
        implements MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent {
      private Provider<MenuPresenter> menuPresenterProvider;

      private Provider<MenuContract.Presenter> menuContractPresenterProvider;

      private Provider<MenuAdapter> adapterProvider;

      private MenuFragmentSubcomponentImpl(MenuFragmentModule arg0Parameter,
          MenuFragment arg1Parameter) {

        initialize(arg0Parameter, arg1Parameter);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MenuFragmentModule arg0Parameter, final MenuFragment arg1Parameter) {
        this.menuPresenterProvider = MenuPresenter_Factory.create(provideRepositoryProvider);
        // The module turns the cached MenuPresenter provider into the contract binding.
        this.menuContractPresenterProvider = DoubleCheck.provider(MenuFragmentModule_ProvideMenuPresenterFactory.create(arg0Parameter, menuPresenterProvider));
        // The contextProvider read here is the WebViewActivity one declared in the enclosing
        // class.
        this.adapterProvider = DoubleCheck.provider(MenuFragmentModule_ProvideMenuAdapterFactory.create(arg0Parameter, contextProvider));
      }

      @CanIgnoreReturnValue
      private MenuFragment injectMenuFragment(MenuFragment instance) {
        MenuFragment_MembersInjector.injectMenuPresenter(instance, menuContractPresenterProvider.get());
        MenuFragment_MembersInjector.injectMenuAdapter(instance, adapterProvider.get());
        return instance;
      }

      @Override
      public void inject(MenuFragment arg0) {
        injectMenuFragment(arg0);
      }
    }
  }

  /**
   * Same layout as the web view subcomponent; menu fragments built here get the login activity as
   * Context.
   */
  private final class LoginWebViewActivitySubcomponentImpl
      implements LoginWebViewActivityModule.LoginWebViewActivitySubcomponent {
    private Provider<MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent.Factory> menuFragmentSubcomponentFactoryProvider;

    private Provider<LoginWebViewActivity> arg0Provider;

    private Provider<Context> contextProvider;

    private LoginWebViewActivitySubcomponentImpl(LoginWebViewActivity arg0Param) {

      initialize(arg0Param);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final LoginWebViewActivity arg0Param) {
      // A new menu factory per lookup, nested in this class so that it reads the login activity's
      // fields.
      this.menuFragmentSubcomponentFactoryProvider = new Provider<MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent.Factory>() {
        @Override
        public MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent.Factory get() {
          return new MenuFragmentSubcomponentFactory();
        }
      };
      this.arg0Provider = InstanceFactory.create(arg0Param);
      // The login activity cast to Context and cached; the menu adapters below read it.
      this.contextProvider = DoubleCheck.provider((Provider) arg0Provider);
    }

    private DispatchingAndroidInjector<Fragment> createFragmentInjector() {
      // The local map lets MenuFragment be injected in the login screen.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfFactoryOf() {
      // The same thirteen keys as the plain web view map: the activity keys without PC and
      // Setting, plus MenuFragment.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(13)
          .put(LauncherActivity.class, (Provider) getLauncherActivityInjectorFactoryProvider)
          .put(SettingMainActivity.class, (Provider) getSettingMainActivityInjectorFactoryProvider)
          .put(SettingCharsetActivity.class, (Provider) getSettingCharsetActivityInjectorFactoryProvider)
          .put(SettingCountryActivity.class, (Provider) getSettingCountryActivityInjectorFactoryProvider)
          .put(SettingCurrencyActivity.class, (Provider) getSettingCurrencyActivityInjectorFactoryProvider)
          .put(MainActivity.class, (Provider) getMainActivityInjectorFactoryProvider)
          .put(SimilarItemActivity.class, (Provider) getSimilarItemActivityInjectorFactoryProvider)
          .put(WebViewActivity.class, (Provider) getWebViewActivityInjectorFactoryProvider)
          .put(LoginWebViewActivity.class, (Provider) getLoginWebViewActivityInjectorFactoryProvider)
          .put(SearchWebViewActivity.class, (Provider) getSearchWebViewActivityInjectorFactoryProvider)
          .put(NoticeWebViewActivity.class, (Provider) getNoticeWebViewActivityInjectorFactoryProvider)
          .put(PMWebViewActivity.class, (Provider) getPMWebViewActivityInjectorFactoryProvider)
          .put(MenuFragment.class, (Provider) menuFragmentSubcomponentFactoryProvider)
          .build();
    }

    @CanIgnoreReturnValue
    private LoginWebViewActivity injectLoginWebViewActivity(LoginWebViewActivity instance) {
      // No presenter or adapter for the login activity; only the fragment injector.
      GMKTBaseActivityMembersInjector.injectFragmentInjector(instance, createFragmentInjector());
      return instance;
    }

    @Override
    public void inject(LoginWebViewActivity arg0) {
      injectLoginWebViewActivity(arg0);
    }

    /**
     * Checks for null, then builds a menu subcomponent with a fresh module for the login screen.
     */
    private final class MenuFragmentSubcomponentFactory implements MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent.Factory {
      @Override
      public MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent create(MenuFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new MenuFragmentSubcomponentImpl(new MenuFragmentModule(), arg0);
      }
    }

    /**
     * Menu fragment graph for the login screen, built the same way as the web view's.
     */
    private final class MenuFragmentSubcomponentImpl
        implements MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent {
      private Provider<MenuPresenter> menuPresenterProvider;

      private Provider<MenuContract.Presenter> menuContractPresenterProvider;

      private Provider<MenuAdapter> adapterProvider;

      private MenuFragmentSubcomponentImpl(MenuFragmentModule arg0Parameter,
          MenuFragment arg1Parameter) {

        initialize(arg0Parameter, arg1Parameter);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MenuFragmentModule arg0Parameter, final MenuFragment arg1Parameter) {
        // Presenter from the shared RalmelixDataSource.
        this.menuPresenterProvider = MenuPresenter_Factory.create(provideRepositoryProvider);
        this.menuContractPresenterProvider = DoubleCheck.provider(MenuFragmentModule_ProvideMenuPresenterFactory.create(arg0Parameter, menuPresenterProvider));
        // The adapter's Context is the login activity.
        this.adapterProvider = DoubleCheck.provider(MenuFragmentModule_ProvideMenuAdapterFactory.create(arg0Parameter, contextProvider));
      }

      @CanIgnoreReturnValue
      private MenuFragment injectMenuFragment(MenuFragment instance) {
        // Presenter first, then adapter, both cached per fragment.
        MenuFragment_MembersInjector.injectMenuPresenter(instance, menuContractPresenterProvider.get());
        MenuFragment_MembersInjector.injectMenuAdapter(instance, adapterProvider.get());
        return instance;
      }

      @Override
      public void inject(MenuFragment arg0) {
        injectMenuFragment(arg0);
      }
    }
  }

  /**
   * Same layout again, for the search web view; menu fragments here are tied to the search
   * activity's Context.
   */
  private final class SearchWebViewActivitySubcomponentImpl
      implements SearchWebViewActivityModule.SearchWebViewActivitySubcomponent {
    private Provider<MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent.Factory> menuFragmentSubcomponentFactoryProvider;

    private Provider<SearchWebViewActivity> arg0Provider;

    private Provider<Context> contextProvider;

    private SearchWebViewActivitySubcomponentImpl(SearchWebViewActivity arg0Param) {

      initialize(arg0Param);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final SearchWebViewActivity arg0Param) {
      // Gives the search screen's own menu factory, which reads this class's Context field.
      this.menuFragmentSubcomponentFactoryProvider = new Provider<MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent.Factory>() {
        @Override
        public MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent.Factory get() {
          return new MenuFragmentSubcomponentFactory();
        }
      };
      this.arg0Provider = InstanceFactory.create(arg0Param);
      // The search activity doubles as the Context for the menu adapters.
      this.contextProvider = DoubleCheck.provider((Provider) arg0Provider);
    }

    private DispatchingAndroidInjector<Fragment> createFragmentInjector() {
      // Local map, so MenuFragment can be injected in the search screen.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfFactoryOf() {
      // Thirteen keys: the activity keys without PC and Setting, plus MenuFragment.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(13)
          .put(LauncherActivity.class, (Provider) getLauncherActivityInjectorFactoryProvider)
          .put(SettingMainActivity.class, (Provider) getSettingMainActivityInjectorFactoryProvider)
          .put(SettingCharsetActivity.class, (Provider) getSettingCharsetActivityInjectorFactoryProvider)
          .put(SettingCountryActivity.class, (Provider) getSettingCountryActivityInjectorFactoryProvider)
          .put(SettingCurrencyActivity.class, (Provider) getSettingCurrencyActivityInjectorFactoryProvider)
          .put(MainActivity.class, (Provider) getMainActivityInjectorFactoryProvider)
          .put(SimilarItemActivity.class, (Provider) getSimilarItemActivityInjectorFactoryProvider)
          .put(WebViewActivity.class, (Provider) getWebViewActivityInjectorFactoryProvider)
          .put(LoginWebViewActivity.class, (Provider) getLoginWebViewActivityInjectorFactoryProvider)
          .put(SearchWebViewActivity.class, (Provider) getSearchWebViewActivityInjectorFactoryProvider)
          .put(NoticeWebViewActivity.class, (Provider) getNoticeWebViewActivityInjectorFactoryProvider)
          .put(PMWebViewActivity.class, (Provider) getPMWebViewActivityInjectorFactoryProvider)
          .put(MenuFragment.class, (Provider) menuFragmentSubcomponentFactoryProvider)
          .build();
    }

    @CanIgnoreReturnValue
    private SearchWebViewActivity injectSearchWebViewActivity(SearchWebViewActivity instance) {
      // The search activity gets only its fragment injector.
      GMKTBaseActivityMembersInjector.injectFragmentInjector(instance, createFragmentInjector());
      return instance;
    }

    @Override
    public void inject(SearchWebViewActivity arg0) {
      injectSearchWebViewActivity(arg0);
    }

    /**
     * Null-checks the fragment, then creates a subcomponent with a new MenuFragmentModule.
     */
    private final class MenuFragmentSubcomponentFactory implements MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent.Factory {
      @Override
      public MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent create(MenuFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new MenuFragmentSubcomponentImpl(new MenuFragmentModule(), arg0);
      }
    }

    /**
     * Menu fragment graph for the search screen.
     */
    private final class MenuFragmentSubcomponentImpl
        implements MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent {
      private Provider<MenuPresenter> menuPresenterProvider;

      private Provider<MenuContract.Presenter> menuContractPresenterProvider;

      private Provider<MenuAdapter> adapterProvider;

      private MenuFragmentSubcomponentImpl(MenuFragmentModule arg0Parameter,
          MenuFragment arg1Parameter) {

        initialize(arg0Parameter, arg1Parameter);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MenuFragmentModule arg0Parameter, final MenuFragment arg1Parameter) {
        // The same shared data source as every other presenter in the component.
        this.menuPresenterProvider = MenuPresenter_Factory.create(provideRepositoryProvider);
        this.menuContractPresenterProvider = DoubleCheck.provider(MenuFragmentModule_ProvideMenuPresenterFactory.create(arg0Parameter, menuPresenterProvider));
        // The adapter receives the search activity as its Context.
        this.adapterProvider = DoubleCheck.provider(MenuFragmentModule_ProvideMenuAdapterFactory.create(arg0Parameter, contextProvider));
      }

      @CanIgnoreReturnValue
      private MenuFragment injectMenuFragment(MenuFragment instance) {
        // Both members come from per-fragment cached providers.
        MenuFragment_MembersInjector.injectMenuPresenter(instance, menuContractPresenterProvider.get());
        MenuFragment_MembersInjector.injectMenuAdapter(instance, adapterProvider.get());
        return instance;
      }

      @Override
      public void inject(MenuFragment arg0) {
        injectMenuFragment(arg0);
      }
    }
  }

  /**
   * Holds no providers. The notice activity receives only a fragment injector over the root
   * activity map, so no fragment class resolves in it.
   */
  private final class NoticeWebViewActivitySubcomponentImpl
      implements NoticeWebViewActivityModule.NoticeWebViewActivitySubcomponent {
    private NoticeWebViewActivitySubcomponentImpl(NoticeWebViewActivity arg0) {

    }

    /**
     * Activity keys only; a fragment injected through this injector finds no factory.
     */
    private DispatchingAndroidInjector<Fragment> createFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(AppComponentImpl.this.getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @CanIgnoreReturnValue
    private NoticeWebViewActivity injectNoticeWebViewActivity(NoticeWebViewActivity instance) {
      // Sets the fragment injector and nothing else.
      GMKTBaseActivityMembersInjector.injectFragmentInjector(instance, createFragmentInjector());
      return instance;
    }

    @Override
    public void inject(NoticeWebViewActivity arg0) {
      injectNoticeWebViewActivity(arg0);
    }
  }

  /**
   * Same layout as the other web view subcomponents, for the PM screen; menu fragments get this
   * activity's Context.
   */
  private final class PMWebViewActivitySubcomponentImpl
      implements PMWebViewActivityModule.PMWebViewActivitySubcomponent {
    private Provider<MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent.Factory> menuFragmentSubcomponentFactoryProvider;

    private Provider<PMWebViewActivity> arg0Provider;

    private Provider<Context> contextProvider;

    private PMWebViewActivitySubcomponentImpl(PMWebViewActivity arg0Param) {

      initialize(arg0Param);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final PMWebViewActivity arg0Param) {
      // The PM screen's own menu factory, reading this class's fields.
      this.menuFragmentSubcomponentFactoryProvider = new Provider<MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent.Factory>() {
        @Override
        public MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent.Factory get() {
          return new MenuFragmentSubcomponentFactory();
        }
      };
      this.arg0Provider = InstanceFactory.create(arg0Param);
      // The PM activity, cached as the Context for menu adapters.
      this.contextProvider = DoubleCheck.provider((Provider) arg0Provider);
    }

    private DispatchingAndroidInjector<Fragment> createFragmentInjector() {
      // Local map, so MenuFragment can be injected in the PM screen.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfFactoryOf() {
      // Thirteen keys, matching the other web view maps: activity keys without PC and Setting,
      // plus MenuFragment.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(13)
          .put(LauncherActivity.class, (Provider) getLauncherActivityInjectorFactoryProvider)
          .put(SettingMainActivity.class, (Provider) getSettingMainActivityInjectorFactoryProvider)
          .put(SettingCharsetActivity.class, (Provider) getSettingCharsetActivityInjectorFactoryProvider)
          .put(SettingCountryActivity.class, (Provider) getSettingCountryActivityInjectorFactoryProvider)
          .put(SettingCurrencyActivity.class, (Provider) getSettingCurrencyActivityInjectorFactoryProvider)
          .put(MainActivity.class, (Provider) getMainActivityInjectorFactoryProvider)
          .put(SimilarItemActivity.class, (Provider) getSimilarItemActivityInjectorFactoryProvider)
          .put(WebViewActivity.class, (Provider) getWebViewActivityInjectorFactoryProvider)
          .put(LoginWebViewActivity.class, (Provider) getLoginWebViewActivityInjectorFactoryProvider)
          .put(SearchWebViewActivity.class, (Provider) getSearchWebViewActivityInjectorFactoryProvider)
          .put(NoticeWebViewActivity.class, (Provider) getNoticeWebViewActivityInjectorFactoryProvider)
          .put(PMWebViewActivity.class, (Provider) getPMWebViewActivityInjectorFactoryProvider)
          .put(MenuFragment.class, (Provider) menuFragmentSubcomponentFactoryProvider)
          .build();
    }

    @CanIgnoreReturnValue
    private PMWebViewActivity injectPMWebViewActivity(PMWebViewActivity instance) {
      // Only the fragment injector is set on the PM activity.
      GMKTBaseActivityMembersInjector.injectFragmentInjector(instance, createFragmentInjector());
      return instance;
    }

    @Override
    public void inject(PMWebViewActivity arg0) {
      injectPMWebViewActivity(arg0);
    }

    /**
     * Builds one menu subcomponent per fragment, each with its own module.
     */
    private final class MenuFragmentSubcomponentFactory implements MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent.Factory {
      @Override
      public MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent create(MenuFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new MenuFragmentSubcomponentImpl(new MenuFragmentModule(), arg0);
      }
    }

    /**
     * Menu fragment graph for the PM screen.
     */
    private final class MenuFragmentSubcomponentImpl
        implements MenuFragmentProvider_BindMenuFragment.MenuFragmentSubcomponent {
      private Provider<MenuPresenter> menuPresenterProvider;

      private Provider<MenuContract.Presenter> menuContractPresenterProvider;

      private Provider<MenuAdapter> adapterProvider;

      private MenuFragmentSubcomponentImpl(MenuFragmentModule arg0Parameter,
          MenuFragment arg1Parameter) {

        initialize(arg0Parameter, arg1Parameter);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MenuFragmentModule arg0Parameter, final MenuFragment arg1Parameter) {
        // Presenter on the shared RalmelixDataSource.
        this.menuPresenterProvider = MenuPresenter_Factory.create(provideRepositoryProvider);
        this.menuContractPresenterProvider = DoubleCheck.provider(MenuFragmentModule_ProvideMenuPresenterFactory.create(arg0Parameter, menuPresenterProvider));
        // The adapter is built with the PM activity as Context.
        this.adapterProvider = DoubleCheck.provider(MenuFragmentModule_ProvideMenuAdapterFactory.create(arg0Parameter, contextProvider));
      }

      @CanIgnoreReturnValue
      private MenuFragment injectMenuFragment(MenuFragment instance) {
        // Cached per fragment, so a repeat inject gives the same pair.
        MenuFragment_MembersInjector.injectMenuPresenter(instance, menuContractPresenterProvider.get());
        MenuFragment_MembersInjector.injectMenuAdapter(instance, adapterProvider.get());
        return instance;
      }

      @Override
      public void inject(MenuFragment arg0) {
        injectMenuFragment(arg0);
      }
    }
  }

  /**
   * Graph for one SimilarItemActivity: a cached adapter on the activity Context, and a presenter
   * that is not cached.
   */
  private final class SimilarItemActivitySubcomponentImpl
      implements SimilarItemActivityModule.SimilarItemActivitySubcomponent {
    private Provider<SimilarItemActivity> arg0Provider;

    private Provider<Context> contextProvider;

    private Provider<SimilarItemAdapter> adapterProvider;

    private SimilarItemActivitySubcomponentImpl(SimilarItemActivity arg0Param) {

      initialize(arg0Param);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final SimilarItemActivity arg0Param) {
      this.arg0Provider = InstanceFactory.create(arg0Param);
      this.contextProvider = DoubleCheck.provider((Provider) arg0Provider);
      // The adapter is created once per subcomponent from the activity Context.
      this.adapterProvider = DoubleCheck.provider(SimilarItemAdapterFactory.create(contextProvider));
    }

    private DispatchingAndroidInjector<Fragment> createFragmentInjector() {
      // Root activity map, so no fragment keys for this screen.
      return DispatchingAndroidInjector_Factory.newInstance(AppComponentImpl.this.getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Returns a new SimilarItemPresenter on every call, each built on the single shared
     * RalmelixDataSource.
     */
    private SimilarItemPresenter SimilarItemPresenter() {
      return new SimilarItemPresenter(provideRepositoryProvider.get());
    }

    @CanIgnoreReturnValue
    private SimilarItemActivity injectSimilarItemActivity(SimilarItemActivity instance) {
      GMKTBaseActivityMembersInjector.injectFragmentInjector(instance, createFragmentInjector());
      // Presenter then adapter; repeated injection would create a fresh presenter but reuse the
      // adapter.
      SimilarItemActivity_MembersInjector.injectPresenter(instance, SimilarItemPresenter());
      SimilarItemActivity_MembersInjector.injectAdapter(instance, adapterProvider.get());
      return instance;
    }

    @Override
    public void inject(SimilarItemActivity arg0) {
      injectSimilarItemActivity(arg0);
    }
  }

  /**
   * Each factory below rejects a null activity before building a subcomponent. It holds no state,
   * so the activity map can create one per lookup.
   */
  private final class LauncherActivitySubcomponentFactory implements LauncherActivityModule.LauncherActivitySubcomponent.Builder {
    @Override
    public LauncherActivityModule.LauncherActivitySubcomponent create(LauncherActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LauncherActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * For SettingMainActivity: a null check, then one new subcomponent per call.
   */
  private final class SettingMainActivitySubcomponentFactory implements SettingMainActivityModule.SettingMainActivitySubcomponent.Builder {
    @Override
    public SettingMainActivityModule.SettingMainActivitySubcomponent create(SettingMainActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingMainActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * For SettingCharsetActivity; a null argument throws before any provider is created.
   */
  private final class SettingCharsetActivitySubcomponentFactory implements SettingCharsetActivityModule.SettingCharsetActivitySubcomponent.Builder {
    @Override
    public SettingCharsetActivityModule.SettingCharsetActivitySubcomponent create(
        SettingCharsetActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingCharsetActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * For SettingCountryActivity; same null check and one new subcomponent per call.
   */
  private final class SettingCountryActivitySubcomponentFactory implements SettingCountryActivityModule.SettingCountryActivitySubcomponent.Builder {
    @Override
    public SettingCountryActivityModule.SettingCountryActivitySubcomponent create(
        SettingCountryActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingCountryActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * For SettingCurrencyActivity; each call yields a subcomponent with its own cached presenter and
   * adapter.
   */
  private final class SettingCurrencyActivitySubcomponentFactory implements SettingCurrencyActivityModule.SettingCurrencyActivitySubcomponent.Builder {
    @Override
    public SettingCurrencyActivityModule.SettingCurrencyActivitySubcomponent create(
        SettingCurrencyActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingCurrencyActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * For MainActivity; each new subcomponent brings its own home and menu fragment factories.
   */
  private final class MainActivitySubcomponentFactory implements MainActivityModule.MainActivitySubcomponent.Builder {
    @Override
    public MainActivityModule.MainActivitySubcomponent create(MainActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * For SimilarItemActivity; null is rejected before the subcomponent is created.
   */
  private final class SimilarItemActivitySubcomponentFactory implements SimilarItemActivityModule.SimilarItemActivitySubcomponent.Builder {
    @Override
    public SimilarItemActivityModule.SimilarItemActivitySubcomponent create(
        SimilarItemActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SimilarItemActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * For WebViewActivity; the subcomponent it returns owns its own menu fragment factory.
   */
  private final class WebViewActivitySubcomponentFactory implements WebViewActivityModule.WebViewActivitySubcomponent.Builder {
    @Override
    public WebViewActivityModule.WebViewActivitySubcomponent create(WebViewActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new WebViewActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * For LoginWebViewActivity, with the same null check.
   */
  private final class LoginWebViewActivitySubcomponentFactory implements LoginWebViewActivityModule.LoginWebViewActivitySubcomponent.Builder {
    @Override
    public LoginWebViewActivityModule.LoginWebViewActivitySubcomponent create(
        LoginWebViewActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginWebViewActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * For SearchWebViewActivity, with the same null check.
   */
  private final class SearchWebViewActivitySubcomponentFactory implements SearchWebViewActivityModule.SearchWebViewActivitySubcomponent.Builder {
    @Override
    public SearchWebViewActivityModule.SearchWebViewActivitySubcomponent create(
        SearchWebViewActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SearchWebViewActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * For NoticeWebViewActivity; the subcomponent it builds holds no providers.
   */
  private final class NoticeWebViewActivitySubcomponentFactory implements NoticeWebViewActivityModule.NoticeWebViewActivitySubcomponent.Builder {
    @Override
    public NoticeWebViewActivityModule.NoticeWebViewActivitySubcomponent create(
        NoticeWebViewActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NoticeWebViewActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * For PMWebViewActivity; returns a subcomponent with its own menu fragment factory.
   */
  private final class PMWebViewActivitySubcomponentFactory implements PMWebViewActivityModule.PMWebViewActivitySubcomponent.Builder {
    @Override
    public PMWebViewActivityModule.PMWebViewActivitySubcomponent create(
        PMWebViewActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PMWebViewActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * SettingActivity hosts a Koin-provided fragment, so, like the notice screen, its fragment
   * injector has no fragment factories.
   */
  private final class SettingActivitySubcomponentImpl
      implements SettingActivityModule.SettingActivitySubcomponent {
    private SettingActivitySubcomponentImpl(SettingActivity arg0) {

    }

    /**
     * Root activity map again, so no fragment key is registered for this activity.
     */
    private DispatchingAndroidInjector<Fragment> createFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(AppComponentImpl.this.getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @Override
    public void inject(SettingActivity arg0) {
      // Injects directly, without a separate helper, and sets only the fragment injector.
      GMKTBaseActivityMembersInjector.injectFragmentInjector(arg0, createFragmentInjector());
    }
  }

  /**
   * Null-checks the activity, then builds the subcomponent.
   */
  private final class SettingActivitySubcomponentFactory implements SettingActivityModule.SettingActivitySubcomponent.Builder {
    @Override
    public SettingActivityModule.SettingActivitySubcomponent create(
        SettingActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Like the notice screen, the PC site screen gets only the fragment injector.
   */
  private final class PCWebViewActivitySubcomponentImpl
      implements PCWebViewActivityModule.PCWebViewActivitySubcomponent {
    /**
     * Uses the root map: activity keys only, none for fragments.
     */
    private DispatchingAndroidInjector<Fragment> createFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(AppComponentImpl.this.getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @Override
    public void inject(PCWebViewActivity arg0) {
      // The PC screen receives its fragment injector and nothing more.
      GMKTBaseActivityMembersInjector.injectFragmentInjector(arg0, createFragmentInjector());
    }
  }

  private final class PCWebViewActivitySubcomponentFactory implements PCWebViewActivityModule.PCWebViewActivitySubcomponent.Builder {
    @Override
    public PCWebViewActivityModule.PCWebViewActivitySubcomponent create(PCWebViewActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // After the null check, the subcomponent is built with no arguments, since its constructor
      // takes none.
      return new PCWebViewActivitySubcomponentImpl();
    }
  }
}
