/*
 * Holds fixed values shared across the tracking library: a version string, a set of impression
 * kinds, resource keys for view tags, and event name strings. Each nested holder has a private
 * constructor and a single INSTANCE, so callers reach the tag keys through ViewTags.INSTANCE
 * getters instead of constructing anything.
 */
package com.ebay.kr.montelena;

import org.jetbrains.annotations.NotNull;

import com.ebay.global.gmarket.R;

public final class Constants {
    private Constants() {}

    @NotNull
    public static final String SDK_VERSION = "a2.0";

    /**
     * Ordinals follow declaration order, so inserting or reordering constants changes the ordinal
     * of each constant after that point.
     */
    public enum ImpressionType {
        IMP_AI,
        IMP_AR,
        IMP_SI,
        IMP_VI,
        IMP_IF,
        IMP_IR,
        IMP_IM
    }

    /**
     * Resource ids used as keys for View.setTag(int, Object), which requires a resource id as the
     * key. ScreenTracker stores a screen's class name under the tag key.
     */
    public static final class ViewTags {
        private ViewTags() {}

        @NotNull
        public static final ViewTags INSTANCE = new ViewTags();

        private static final int tagKey = R.id.tag_key;
        private static final int typeKey = R.id.type_key;
        private static final int nameKey = R.id.name_key;
        private static final int idKey = R.id.id_key;
        private static final int urlKey = R.id.url_key;
        private static final int classKey = R.id.class_key;
        private static final int stateKey = R.id.state_key;

        public final int getStateKey() { return stateKey; }
        public final int getClassKey() { return classKey; }
        public final int getNameKey() { return nameKey; }
        public final int getTypeKey() { return typeKey; }
        public final int getIdKey() { return idKey; }
        public final int getUrlKey() { return urlKey; }
        public final int getTagKey() { return tagKey; }
    }

    public static final class EventNames {
        private EventNames() {}

        @NotNull public static final String EVENT_PAGE_VIEW = "pageView";
        @NotNull public static final String EVENT_CLICK = "click";
        /**
         * Has the same text as the IMP_IM enum constant, so ImpressionType.IMP_IM.name() equals
         * this value.
         */
        @NotNull public static final String EVENT_IMP_IM = "IMP_IM";

        @NotNull
        public static final EventNames INSTANCE = new EventNames();
    }

    @NotNull
    public static final Constants INSTANCE = new Constants();
}
