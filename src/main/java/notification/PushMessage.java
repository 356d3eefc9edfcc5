/*
 * Stores all seven strings in the constructor, and each getter returns its field as is. Nothing is
 * parsed or checked here, so a malformed color or URL reaches the reader unchanged. The @NotNull
 * marks state the rule but add no check in plain Java.
 */
package notification;

import org.jetbrains.annotations.NotNull;

/**
 * One push message as PushNotifier shows it: texts, the icon and big-picture image URLs and the
 * custom view's colors ("#RRGGBB" strings, empty for the default). Values are never null.
 */
public final class PushMessage {

    @NotNull
    private final String title;

    @NotNull
    private final String message;

    /**
     * The small icon image URL, kept apart from bigPictureUrl, which feeds the expanded picture.
     */
    @NotNull
    private final String imageUrl;

    @NotNull
    private final String bigPictureUrl;

    @NotNull
    private final String backgroundColor;

    @NotNull
    private final String titleColor;

    @NotNull
    private final String subTextColor;

    /**
     * All seven parameters are Strings, so two swapped arguments, such as titleColor and
     * subTextColor, still compile and only show up as wrong output.
     */
    public PushMessage(@NotNull String title, @NotNull String message, @NotNull String imageUrl, @NotNull String bigPictureUrl,
                       @NotNull String backgroundColor, @NotNull String titleColor, @NotNull String subTextColor) {
        this.title = title;
        this.message = message;
        this.imageUrl = imageUrl;
        this.bigPictureUrl = bigPictureUrl;
        this.backgroundColor = backgroundColor;
        this.titleColor = titleColor;
        this.subTextColor = subTextColor;
    }

    @NotNull
    public String getTitle() {
        return title;
    }

    @NotNull
    public String getMessage() {
        return message;
    }

    @NotNull
    public String getImageUrl() {
        return imageUrl;
    }

    @NotNull
    public String getBigPictureUrl() {
        return bigPictureUrl;
    }

    @NotNull
    public String getBackgroundColor() {
        return backgroundColor;
    }

    @NotNull
    public String getTitleColor() {
        return titleColor;
    }

    @NotNull
    public String getSubTextColor() {
        return subTextColor;
    }
}
