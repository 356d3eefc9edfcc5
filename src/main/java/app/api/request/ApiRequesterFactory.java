package app.api.request;

import H0.c_2;

import android.content.Context;

import dagger.internal.h_2;

/**
 * Builds ApiRequester instances, pulling the context from the provider on every get() call. It
 * does not cache the result.
 */
public final class ApiRequesterFactory implements h_2<ApiRequester> {
  private final c_2<Context> contextProvider;

  public ApiRequesterFactory(c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiRequester get() {
    return newInstance(contextProvider.get());
  }

  public static ApiRequesterFactory create(c_2<Context> contextProvider) {
    return new ApiRequesterFactory(contextProvider);
  }

  /**
   * Static path that lets code create an ApiRequester without holding a factory instance.
   */
  public static ApiRequester newInstance(Context context) {
    return new ApiRequester(context);
  }
}
