/*
 * Wraps Glide behind one shared instance to load drawable resources and URLs into ImageViews,
 * preload URLs and fetch bitmaps synchronously. It also saves downloaded images as JPEG files and
 * clears Glide's caches. Per-call settings are collected in ImageOptions, and buildRequestOptions
 * turns them into Glide RequestOptions for the resource, display and preload requests. Callers
 * learn outcomes through ImageLoadListener: success arrives as a bitmap (a GIF's first frame) from
 * Glide's callback, while load failures are posted through the ComponentProvider handler. Errors
 * while setting up a display request are rethrown as MageRuntimeException in debuggable builds and
 * swallowed otherwise.
 */
package com.ebay.global.gmarket.oldmage.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ebay.global.gmarket.oldmage.base.BaseApplication;
import com.ebay.global.gmarket.oldmage.base.MageRuntimeException;
import com.ebay.global.gmarket.oldmage.base.context.AppRequestOptions;
import com.ebay.global.gmarket.oldmage.base.context.ComponentProvider;
import com.ebay.global.gmarket.oldmage.base.context.GlideFacade;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * ImageLoader 는 Glide api 기반으로 구현되어있으며 내부적으로 Glide api 를 사용하여 이미지 다운로드를 처리합니다
 */
public class ImageLoader {

  /**
   * Created eagerly when the class loads; the private constructor makes this the only instance.
   */
  private static final ImageLoader INSTANCE = new ImageLoader();

  private ImageLoader() {

  }

  public static ImageLoader getInstance() {
    return INSTANCE;
  }

  public void clearDiskCache() {
    // Glide's disk cache clearing does file I/O, so it runs on an AsyncTask background thread, and
    // this call returns before clearing finishes.
    new AsyncTask<String, Integer, Boolean>() {
      @Override
      protected Boolean doInBackground(String... params) {
        GlideFacade.getGlide(BaseApplication.getInstance()).clearDiskCache();
        return true;
      }
    }.execute(new String[] {});
  }

  public void clearMemoryCache() {
    // Runs on the caller's thread, unlike clearDiskCache; Glide expects memory clearing on the
    // main thread.
    GlideFacade.getGlide(BaseApplication.getInstance()).clearMemory();
  }

  public void displayResource(Context context, int resId, ImageView imageView) {
    try {
      RequestBuilder<Drawable> drawable = GlideFacade.with(context).load(resId);
      // The resource is loaded with both disk and memory caching off, so every call decodes it
      // again.
      drawable.apply(new AppRequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true));
      drawable.into(imageView);
    } catch (Exception e) {
      // Exceptions are surfaced only in debuggable builds; in other builds they are dropped.
      if (BaseApplication.getInstance().isDebuggable()) {
        throw new MageRuntimeException(e);
      }
    }
  }

  /**
   * Mutable per-request settings with chainable setters. A new instance enables fade, both caches
   * and animation playback, and sets no placeholder, size or rounding.
   */
  public static class ImageOptions {
    protected boolean fade = true;
    protected boolean memoryCache = true;
    protected boolean diskCache = true;
    protected boolean autoPlayback = true;
    /**
     * 0 means no placeholder; buildRequestOptions applies only positive ids.
     */
    protected int placeholderResId = 0; // defulat 0 : 없다
    protected Drawable placeholderDrawable = null;
    /**
     * Stored in pixels; 0 means no rounding.
     */
    protected int cornerRadius;
    protected RoundedCornersTransformation.CornerType cornerType;

    // 이미지 크기를 조정
    public int width;
    /**
     * Both width and height must be positive for the size override to apply; for example,
     * setSize(200, 0) keeps the natural size.
     */
    public int height;

    public ImageOptions setAutoPlayback(boolean autoPlayback) {
      this.autoPlayback = autoPlayback;
      return this;
    }

    public ImageOptions setDiskCacheEnabled(boolean diskCache) {
      this.diskCache = diskCache;
      return this;
    }

    public ImageOptions setFadeEnabled(boolean fade) {
      this.fade = fade;
      return this;
    }

    // 이미지 크기를 조정
    public ImageOptions setSize(int width, int height) {
      this.width = width;
      this.height = height;
      return this;
    }

    public ImageOptions setMemoryCacheEnabled(boolean memoryCache) {
      this.memoryCache = memoryCache;
      return this;
    }

    public ImageOptions setPlaceholder(int resId) {
      this.placeholderResId = resId;
      return this;
    }

    public ImageOptions setPlaceholderDrawable(@NonNull Drawable drawable) {
      this.placeholderDrawable = drawable;
      return this;
    }

    public ImageOptions setRoundedCorners(int radius) {
      // The radius is given in dp and converted to pixels here through the device info, so
      // buildRequestOptions receives pixels.
      this.cornerRadius = ComponentProvider.getInstance().getDeviceInfo().dpToPx(radius);
      this.cornerType = RoundedCornersTransformation.CornerType.ALL;
      return this;
    }

    public ImageOptions setRoundedCornersWithType(int radius, RoundedCornersTransformation.CornerType cornerType) {
      this.cornerRadius = ComponentProvider.getInstance().getDeviceInfo().dpToPx(radius);
      this.cornerType = cornerType;
      return this;
    }
  }

  public interface ImageLoadListener {
    /**
     * url is null when the image came from a resource id.
     */
    void onBitmapLoaded(String url, Bitmap bitmap);

    void onFailure();
  }

  /**
   * Builds RequestOptions holding only the settings that differ from Glide's defaults; null
   * options give empty RequestOptions.
   */
  private RequestOptions buildRequestOptions(ImageOptions options) {
    RequestOptions ro = new RequestOptions();
    if (options != null) {
      if (!options.autoPlayback) { // Glide 디폴트와 같으므로 autoplay가 기본값일 시 별도 설정해줄 필요 없음
        ro.dontAnimate();
      }

      if (options.placeholderResId > 0) {
        ro.placeholder(options.placeholderResId);
      }

      if (options.placeholderDrawable != null) {
        // Applied after the resource id, so when both placeholders are set the drawable is the
        // later setting.
        ro.placeholder(options.placeholderDrawable);
      }

      if (!options.diskCache) {
        ro.diskCacheStrategy(DiskCacheStrategy.NONE);
      }

      if (!options.memoryCache) {
        ro.skipMemoryCache(true);
      }

      // 이미지 크기를 조정
      if (options.width > 0 && options.height > 0) {
        ro.override(options.width, options.height);
      }

      if (options.cornerRadius > 0) {
        // Rounds the chosen corners with zero margin. The transform is added only when a radius
        // above zero was set.
        ro.transform(new RoundedCornersTransformation(options.cornerRadius, 0, options.cornerType));
      }
    }
    return ro;
  }

  public void loadResource(Context context, int resId, ImageView imageView) {
    loadResourceWithOptions(context, resId, imageView, new ImageOptions(), null);
  }

  public void loadResourceWithOptions(Context context, final int resId, final ImageView imageView, final ImageOptions options, final ImageLoadListener loadListener) {
    try {
      // options is read for fade below, so null options end in the catch block instead of loading.
      RequestBuilder<Drawable> requestBuilder = GlideFacade.with(context).load(resId);
      requestBuilder.apply(buildRequestOptions(options));

      if (options.fade) {
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
      }

      if (loadListener != null) {
        // Failures are posted through the ComponentProvider handler, while success calls
        // onBitmapLoaded directly on the thread Glide calls the listener on. Returning false in
        // both lets Glide go on to set the image or the error state on the view.
        requestBuilder.listener(new RequestListener<Drawable>() {
                       @Override
                       public boolean onLoadFailed(@Nullable GlideException e, Object t, Target<Drawable> target, boolean firstResource) {
                           if (null != loadListener) {
                               ComponentProvider.getInstance().getHandler().post(new Runnable() {
                                   @Override
                                   public void run() {
                                       loadListener.onFailure();
                                   }
                               });
                           }
                           return false;
                       }

                       @Override
                       public boolean onResourceReady(Drawable e, Object t, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                           if (loadListener != null) {
                               if (e instanceof BitmapDrawable) {
                                   // A drawable that is neither a BitmapDrawable nor a GifDrawable
                                   // produces no callback at all.
                                   loadListener.onBitmapLoaded(null, ((BitmapDrawable)e).getBitmap());
                               } else if (e instanceof GifDrawable) {
                                   loadListener.onBitmapLoaded(null, ((GifDrawable) e).getFirstFrame());
                               }
                           }
                           return false;
                       }
                   });
      }

      requestBuilder.into(imageView);
    } catch (Exception e) {
      if (BaseApplication.getInstance().isDebuggable()) {
        throw new MageRuntimeException(e);
      }
    }
  }

  public void displayUrl(Context context, String url, ImageView imageView) {
    displayUrlWithOptionsAndListener(context, url, imageView, new ImageOptions(), null);
  }

  public void displayUrlWithOptions(Context context, String url, ImageView imageView, ImageOptions options) {
    displayUrlWithOptionsAndListener(context, url, imageView, options, null);
  }

  public void displayUrlWithOptionsAndListener(Context context, final String url, final ImageView imageView, final ImageOptions options, final ImageLoadListener loadListener) {
    try {
      // disallowHardwareConfig keeps decoded bitmaps out of hardware memory, so the Bitmap handed
      // to listeners can be read and drawn in software.
      RequestBuilder<Drawable> requestBuilder = GlideFacade.with(context).load(url).disallowHardwareConfig();
      requestBuilder.apply(buildRequestOptions(options));

      if (options.fade) {
        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
      }

      if (loadListener != null) {
        requestBuilder.listener(new RequestListener<Drawable>() {
          @Override
          public boolean onResourceReady(Drawable e, Object t, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (loadListener != null) {
              if (e instanceof BitmapDrawable) {
                loadListener.onBitmapLoaded(url, ((BitmapDrawable)e).getBitmap());
              } else if (e instanceof GifDrawable) {
                loadListener.onBitmapLoaded(url, ((GifDrawable) e).getFirstFrame());
              }
            }
            return false;
          }

          @Override
          public boolean onLoadFailed(@Nullable GlideException e, Object t, Target<Drawable> target, boolean isFirstResource) {
            if (null != loadListener) {
              ComponentProvider.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                  loadListener.onFailure();
                }
              });
            }
            return false;
          }
        });
      }

      requestBuilder.into(imageView);
    } catch (Exception e) {
      if (BaseApplication.getInstance().isDebuggable()) {
        throw new MageRuntimeException(e);
      }
    }
  }

  public void displayUrlWithListener(Context context, String url, ImageView imageView, ImageLoadListener loadListener) {
    displayUrlWithOptionsAndListener(context, url, imageView, new ImageOptions(), loadListener);
  }

  public void clearMemory(Context context) {
    GlideFacade.getGlide(context);
  }

  /**
   * Loads into a CustomTarget with no size instead of a view, so the image is decoded at its
   * original size unless the options set one. The result reaches the caller only through the
   * listener.
   */
  public void preloadUrlWithOptions(Context context, final String url, ImageOptions options, final ImageLoadListener loadListener) {
    try {
      RequestBuilder<Drawable> requestBuilder = GlideFacade.with(context).load(url).disallowHardwareConfig();
      requestBuilder.apply(buildRequestOptions(options));

      if (loadListener != null) {
        requestBuilder.listener(new RequestListener<Drawable>() {
          @Override
          public boolean onResourceReady(Drawable e, Object t, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if (loadListener != null) {
              if (e instanceof BitmapDrawable) {
                loadListener.onBitmapLoaded(url, ((BitmapDrawable)e).getBitmap());
              } else if (e instanceof GifDrawable) {
                loadListener.onBitmapLoaded(url, ((GifDrawable) e).getFirstFrame());
              }
            }
            return false;
          }

          @Override
          public boolean onLoadFailed(@Nullable GlideException e, Object t, Target<Drawable> target, boolean isFirstResource) {
            if (null != loadListener) {
              ComponentProvider.getInstance().getHandler().post(new Runnable() {
                @Override
                public void run() {
                  loadListener.onFailure();
                }
              });
            }
            return false;
          }
        });
      }

      requestBuilder.into(new CustomTarget<Drawable>() {
        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
          // 결과는 리스너로만 전달됨
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }
      });

    } catch (Throwable e) {
      // Unlike the display methods, any Throwable here is reported to the listener on the calling
      // thread instead of being rethrown.
      if (loadListener != null) {
        loadListener.onFailure();
      }
    }
  }

  public void preloadUrl(Context context, final String url, final ImageLoadListener onLoadingListener) {
    preloadUrlWithOptions(context, url, new ImageOptions(), onLoadingListener);
  }

  /**
   * URL 의 이미지를 동기로 받아 Bitmap 으로 반환합니다
   * 실패하면 null 을 반환합니다
   * @param context
   * @param url
   * @return
   */
  public Bitmap getBitmap(Context context, String url) {
    Bitmap bitmap = null;
    try {
        // get blocks the calling thread until Glide finishes. Glide refuses this wait on the main
        // thread, which also ends in the catch and a null return.
        bitmap = GlideFacade.with(context)
                .asBitmap()
                .load(url)
                .submit()
                .get();
    } catch (Exception e) {
    }
    return bitmap;
  }

  public void saveUrlToFile(Context context, final String url, final String filepath, final ImageLoadListener loadListener) {
    try {
        // No ImageOptions are applied here, and the file is written only from the listener, so a
        // null loadListener downloads the image without saving it.
        RequestBuilder<Drawable> requestBuilder = GlideFacade.with(context).load(url);
        if (loadListener != null) {
            requestBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object t, Target<Drawable> target, boolean isFirstResource) {
                    if (null != loadListener) {
                        ComponentProvider.getInstance().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                loadListener.onFailure();
                            }
                        });
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable e, Object t, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Only BitmapDrawable results are written; a GIF or any other drawable
                    // produces neither a file nor a callback.
                    if (e instanceof BitmapDrawable) {
                        FileOutputStream out = null;
                        Bitmap bitmap = ((BitmapDrawable)e).getBitmap();
                        try {
                          out = new FileOutputStream(filepath);
                          // Encodes as JPEG at quality 90 into filepath, replacing any existing
                          // file; JPEG keeps no transparency.
                          bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                          if (loadListener != null) {
                            loadListener.onBitmapLoaded(url, bitmap);
                          }
                        } catch (Throwable e1) {
                            e1.printStackTrace();
                            // Write failures call onFailure directly on the listener thread,
                            // unlike load failures, which are posted.
                            loadListener.onFailure();
                        } finally {
                          // The stream is closed in finally whether the write succeeded or failed.
                          if (out != null) {
                            try {
                              out.close();
                            } catch (IOException e1) {
                              e1.printStackTrace();
                            }
                          }
                        }
                    }
                    return false;
                }
            });
        }
        requestBuilder.into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // 결과는 리스너로만 전달됨
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    } catch (Exception e) {
        // Setup exceptions are reported on the caller's thread.
        if (loadListener != null) {
            loadListener.onFailure();
        }
    }
  }
}
