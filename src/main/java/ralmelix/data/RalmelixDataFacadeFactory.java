/*
 * Lets Dagger create RalmelixDataFacade objects from three providers, one for each constructor
 * argument, with create as the entry point.
 */
package ralmelix.data;

import javax.inject.Provider;

import android.content.Context;

import app.api.request.ApiRequestSender;

import com.ebay.global.gmarket.base.model.db.ViewItemRepository;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a new RalmelixDataFacade on every get() call; singleton scoping must
 * come from outside this factory.
 */
public final class RalmelixDataFacadeFactory implements Factory<RalmelixDataFacade> {
   /**
    * Providers are kept rather than values, so nothing is resolved until get runs.
    */
   private final Provider<Context> contextProvider;

   private final Provider<ApiRequestSender> apiDataSourceProvider;

   private final Provider<ViewItemRepository> dbDataSourceProvider;

   public RalmelixDataFacadeFactory(Provider<Context> contextProvider, Provider<ApiRequestSender> apiDataSourceProvider, Provider<ViewItemRepository> dbDataSourceProvider) {
      this.contextProvider = contextProvider;
      this.apiDataSourceProvider = apiDataSourceProvider;
      this.dbDataSourceProvider = dbDataSourceProvider;
   }

   /**
    * Static equivalent of the constructor.
    */
   public static RalmelixDataFacadeFactory create(Provider<Context> contextProvider,
         Provider<ApiRequestSender> apiDataSourceProvider,
         Provider<ViewItemRepository> dbDataSourceProvider) {
      return new RalmelixDataFacadeFactory(contextProvider, apiDataSourceProvider, dbDataSourceProvider);
   }

   /**
    * Builds a facade from values already in hand, skipping the providers; get uses it too.
    */
   public static RalmelixDataFacade newInstance(Context context, ApiRequestSender apiDataSource,
         ViewItemRepository dbDataSource) {
      return new RalmelixDataFacade(context, apiDataSource, dbDataSource);
   }

   @Override
   public RalmelixDataFacade get() {
      // Asks each provider once, in constructor order of context, API sender and repository; if
      // one throws, the exception propagates and no facade is built.
      return newInstance(contextProvider.get(), apiDataSourceProvider.get(), dbDataSourceProvider.get());
   }
}
