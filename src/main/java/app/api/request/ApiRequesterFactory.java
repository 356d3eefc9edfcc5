/*
 * Creates ApiRequester instances for Dagger: get() reads a Context from the provider each time it
 * is called and builds a new ApiRequester from it. Any reuse of one instance has to come from the
 * code that calls this factory, not from the factory.
 */
package app.api.request;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class ApiRequesterFactory implements Factory<ApiRequester> {
  private final Provider<Context> contextProvider;

  public ApiRequesterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiRequester get() {
    return newInstance(contextProvider.get());
  }

  public static ApiRequesterFactory create(Provider<Context> contextProvider) {
    return new ApiRequesterFactory(contextProvider);
  }

  public static ApiRequester newInstance(Context context) {
    return new ApiRequester(context);
  }
}
