/*
 * Turns push message data into Android notifications and posts them. On Android O and later the
 * constructor registers a notification channel, and every builder targets that channel through
 * appId. Each send path ends in notifyWithRingerSound, which sets flags, defaults and LED values
 * for the ringer mode before posting. sendAsync runs sendNotification on a fresh HandlerThread
 * that quits after one send, while sendSimple and showBasicNotification build and post on the
 * calling thread. isNotificationAllowed separately combines the push-enabled setting with a
 * quiet-hours window measured in minutes of the day.
 */
package notification;

import org.jetbrains.annotations.NotNull;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.WorkerThread;
import androidx.core.app.NotificationCompat;

import com.ebay.global.gmarket.R;
import com.ebay.global.gmarket.base.GMKTSettingInfo;
import com.ebay.global.gmarket.oldmage.common.ImageLoader;
import com.ebay.global.gmarket.oldmage.common.Logger;
import com.ebay.global.gmarket.repository.setting.SettingRepository;

import java.util.Calendar;

import kotlin.text.StringsKt;

public final class PushNotifier {

    @NotNull
    private final String appId;

    @NotNull
    private final String channelId;

    @NotNull
    private final String channelName;

    @NotNull
    private final Context context;
    /**
     * Shared by sendNotification and sendSimple, so a newer message of either kind replaces the
     * one already shown under this ID rather than stacking beside it.
     */
    private final int notificationId;
    /**
     * Used only by showBasicNotification, so those notifications sit apart from the ones posted
     * under notificationId.
     */
    private final int promoNotificationId;

    @NotNull
    private final GMKTSettingInfo settingInfo;

    @NotNull
    private final SettingRepository settingRepository;
    /**
     * The system default notification sound, given both to the channel and to each builder.
     */
    private final Uri soundUri;

    /**
     * Wait 500 ms, then vibrate for 500 ms; the channel and every builder share this pattern.
     */
    @NotNull
    private final long[] vibrationPattern;

    public PushNotifier(@NotNull Context context, @NotNull SettingRepository settingRepository, @NotNull GMKTSettingInfo settingInfo) {
        this.context = context;
        this.settingRepository = settingRepository;
        this.settingInfo = settingInfo;
        // This value only names the worker thread started in sendAsync; it is not the channel ID.
        this.channelId = "com.example.shop.notification";
        // Serves as the notification channel ID, both when the channel is created and in every
        // builder, so the two uses must stay equal.
        this.appId = "com.ebay.global.ralmelix";
        this.channelName = "Sample Shop";
        this.promoNotificationId = 4120722;
        this.notificationId = 4120721;
        this.soundUri = Settings.System.DEFAULT_NOTIFICATION_URI;
        this.vibrationPattern = new long[]{500, 500};
        // Channels exist only from API 26. For an ID that is already registered, Android keeps the
        // user's existing sound and vibration choices, so repeating this on each construction does
        // not reset them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(this.appId, this.channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setVibrationPattern(this.vibrationPattern);
            channel.setSound(this.soundUri, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            getNotificationManager(context).createNotificationChannel(channel);
        }
    }

    /**
     * Puts the default hint text in the collapsed view and shows the picture when expanded, with
     * the title and message as its summary. Passing null to bigLargeIcon hides the large icon in
     * the expanded view.
     */
    private final NotificationCompat.Builder applyBigPicture(NotificationCompat.Builder builder, Bitmap bitmap, String title, CharSequence message) {
        builder.setContentText(getDefaultMessage());
        builder.setLargeIcon(bitmap);
        builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setBigContentTitle(title).setSummaryText(message).bigLargeIcon(null));
        builder.setPriority(5);
        return builder;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private final NotificationCompat.Builder buildImageNotification(String iconUrl, String title, String message, String bigPictureUrl, PendingIntent pendingIntent) {
        Bitmap bitmap;
        // Starts from the icon builder. The big picture style is added only when the URL is not
        // blank and a bitmap comes back; otherwise the plain builder is returned.
        NotificationCompat.Builder builder = createBuilder(iconUrl, title, message, pendingIntent);
        if (!StringsKt.isBlank(bigPictureUrl) && (bitmap = ImageLoader.getInstance().getBitmap(this.context, bigPictureUrl)) != null) {
            applyBigPicture(builder, bitmap, title, message);
        }
        return builder;
    }

    /**
     * Same settings as createBuilder, but it always uses the launcher icon, so no image is
     * fetched.
     */
    private final NotificationCompat.Builder createBasicBuilder(String title, String message, PendingIntent pendingIntent) {
        Bitmap largeIcon = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.ic_launcher);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, this.appId).setSmallIcon(R.drawable.ic_stat_notification).setLargeIcon(largeIcon).setContentTitle(title).setContentText(message).setColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.notification_color));
        return builder.setOnlyAlertOnce(false).setVibrate(this.vibrationPattern).setSound(this.soundUri).setContentIntent(pendingIntent);
    }

    private final NotificationCompat.Builder createBuilder(String iconUrl, String title, String message, PendingIntent pendingIntent) {
        Bitmap bitmap = null;
        // An empty or null iconUrl skips loading. A null bitmap from the loader also falls back to
        // the launcher icon below.
        if (!TextUtils.isEmpty(iconUrl)) {
            bitmap = ImageLoader.getInstance().getBitmap(this.context, iconUrl);
        }
        Bitmap largeIcon = bitmap;
        if (bitmap == null) {
            largeIcon = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.ic_launcher);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, this.appId).setSmallIcon(R.drawable.ic_stat_notification).setLargeIcon(largeIcon).setContentTitle(title);
        NotificationCompat.Builder coloredBuilder = builder.setContentText(message).setColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.notification_color));
        // setOnlyAlertOnce(false) lets a repost under the same ID sound and vibrate again.
        return coloredBuilder.setOnlyAlertOnce(false).setVibrate(this.vibrationPattern).setSound(this.soundUri).setContentIntent(pendingIntent);
    }

    private final NotificationManager getNotificationManager(Context context) {
        return context.getSystemService(NotificationManager.class);
    }

    private final void notifyWithRingerSound(int id, Notification notification) {
        AudioManager audioManager;
        // Plain assignment replaces any flags the builder set; auto-cancel removes the
        // notification once it is tapped.
        notification.flags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;
        Object systemService = this.context.getSystemService(Context.AUDIO_SERVICE);
        if (systemService instanceof AudioManager) {
            audioManager = (AudioManager) systemService;
        } else {
            audioManager = null;
        }
        // Vibrate mode gets only the default vibration, and normal mode gets both sound and
        // vibration. Silent mode leaves defaults as the builder set them. If no AudioManager is
        // available, both sound and vibration are used.
        if (audioManager != null) {
            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                notification.defaults = Notification.DEFAULT_VIBRATE;
            } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
            }
        } else {
            notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        }
        // A fixed LED color, on for 500 ms and off for 5000 ms. On devices that use the channel,
        // the channel's own settings govern lights, sound and vibration instead.
        notification.ledARGB = -15412718;
        notification.ledOnMS = 500;
        notification.ledOffMS = 5000;
        getNotificationManager(this.context).notify(id, notification);
    }

    @WorkerThread
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private final void sendNotification(PushMessage pushMessage, PendingIntent pendingIntent, boolean useCustomView) {
        // Built first so that, if the custom view fails below, the image notification is still
        // posted.
        NotificationCompat.Builder builder = buildImageNotification(pushMessage.getImageUrl(), pushMessage.getTitle(), pushMessage.getMessage(), pushMessage.getBigPictureUrl(), pendingIntent);
        if (useCustomView) {
            try {
                // The custom view needs a non-blank icon URL and a loaded bitmap. The icon is
                // fetched again here rather than taken from the builder.
                if (!StringsKt.isBlank(pushMessage.getImageUrl())) {
                    Bitmap bitmap = ImageLoader.getInstance().getBitmap(this.context, pushMessage.getImageUrl());
                    if (bitmap != null) {
                        RemoteViews remoteViews = new RemoteViews(this.context.getPackageName(), R.layout.push_item);
                        if (!StringsKt.isBlank(pushMessage.getTitle())) {
                            remoteViews.setTextViewText(R.id.push_title, pushMessage.getTitle());
                        } else {
                            // A blank title falls back to the configured push text.
                            remoteViews.setTextViewText(R.id.push_title, this.settingInfo.getText("MOBILE_PUSH_TEXT_1"));
                        }
                        remoteViews.setImageViewBitmap(R.id.push_image, bitmap);
                        remoteViews.setTextViewText(R.id.push_sub_title, getDefaultMessage());
                        // Color.parseColor throws on a malformed string such as "#GG0000". The
                        // catch below logs it, and the builder is posted without the custom view,
                        // because setCustomContentView is never reached.
                        if (!TextUtils.isEmpty(pushMessage.getBackgroundColor())) {
                            remoteViews.setInt(R.id.push_main, "setBackgroundColor", Color.parseColor(pushMessage.getBackgroundColor()));
                        }
                        if (!TextUtils.isEmpty(pushMessage.getTitleColor())) {
                            remoteViews.setTextColor(R.id.push_title, Color.parseColor(pushMessage.getTitleColor()));
                        }
                        if (!TextUtils.isEmpty(pushMessage.getSubTextColor())) {
                            remoteViews.setTextColor(R.id.push_sub_title, Color.parseColor(pushMessage.getSubTextColor()));
                        }
                        builder.setCustomContentView(remoteViews);
                    }
                }
            } catch (Throwable throwable) {
                Logger.error("Notification", "GCM Message parse error : " + throwable.getMessage());
            }
        }
        notifyWithRingerSound(this.notificationId, builder.build());
    }

    private static final void sendAndQuitThread(PushNotifier pushNotifier, PushMessage pushMessage, PendingIntent pendingIntent, boolean useCustomView, HandlerThread handlerThread) {
        // Quits the looper once the single send finishes, so each thread from sendAsync ends after
        // its task.
        pushNotifier.sendNotification(pushMessage, pendingIntent, useCustomView);
        handlerThread.quit();
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    public final String getDefaultMessage() {
        String text = this.settingInfo.getText("MOBILE_PUSH_TEXT_2");
        // Falls back to a built-in string when the configured text is blank.
        return !StringsKt.isBlank(text) ? text : "두 손가락을 이용해 아래로 당겨주세요▼";
    }

    @NotNull
    public final SettingRepository getSettingRepository() {
        return this.settingRepository;
    }

    @NotNull
    public final GMKTSettingInfo getSettingInfo() {
        return this.settingInfo;
    }

    public final boolean isNotificationAllowed() {
        // Turning push off blocks every notification, whatever the quiet hours are.
        if (!this.settingRepository.getPushEnabledField().get()) {
            return false;
        }
        Long start = this.settingRepository.getEtiquetteStartTimeData().getValue();
        // A missing start or end counts as 0, which is midnight.
        long startMinutes = start == null ? 0L : start;
        Long end = this.settingRepository.getEtiquetteEndTimeData().getValue();
        long endMinutes = end == null ? 0L : end;
        Calendar calendar = Calendar.getInstance();
        // The current time as minutes since midnight; for example, 13:45 gives 825.
        long nowMinutes = (calendar.get(Calendar.HOUR_OF_DAY) * 60) + calendar.get(Calendar.MINUTE);
        // Allowed when quiet hours are off or when now falls outside the window. For example,
        // start 1320 (22:00), end 420 (07:00) and now 60 make isWithinWindow true, so this returns
        // false.
        return !this.settingRepository.getEtiquetteEnabledField().get() || !isWithinWindow(startMinutes, endMinutes, nowMinutes);
    }

    // Times are minutes of the day; a window that passes midnight continues into the next day.
    public final boolean isWithinWindow(long start, long end, long now) {
        // Wrapping case: start 1320, end 420 and now 720 move end to 1860 and now to 2160, which
        // is outside. Plain case: start 540, end 1080 and now 600 is inside. Both bounds are
        // inclusive, so with start and end both 0 only minute 0 falls inside.
        if (start > end) {
            end += 1440;
        }
        if (start > now) {
            now += 1440;
        }
        return start <= now && now <= end;
    }

    public final void sendAsync(@NotNull PushMessage pushMessage, @NotNull PendingIntent pendingIntent, boolean useCustomView) {
        // Each call makes a new thread, named by channelId. The thread is started before its
        // looper is read, because getLooper returns null for a thread that has not started.
        HandlerThread handlerThread = new HandlerThread(this.channelId);
        handlerThread.start();
        new Handler(handlerThread.getLooper()).post(() -> sendAndQuitThread(this, pushMessage, pendingIntent, useCustomView, handlerThread));
    }

    public final void sendSimple(@NotNull PushMessage pushMessage, @NotNull PendingIntent pendingIntent) {
        // Runs on the caller's thread, with no big picture or custom view; the icon URL is still
        // loaded through createBuilder.
        notifyWithRingerSound(this.notificationId, createBuilder(pushMessage.getImageUrl(), pushMessage.getTitle(), pushMessage.getMessage(), pendingIntent).build());
    }

    public final void showBasicNotification(@NotNull String title, @NotNull String message, @NotNull PendingIntent pendingIntent) {
        // Posts under promoNotificationId with the launcher icon, which leaves the notification
        // under notificationId in place.
        notifyWithRingerSound(this.promoNotificationId, createBasicBuilder(title, message, pendingIntent).build());
    }
}
