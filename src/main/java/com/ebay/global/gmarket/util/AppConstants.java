/*
 * Holds string values that other code reads by name: preference and file keys, intent extra keys,
 * screen path strings, tracking action types, parameter keys, category names and event
 * identifiers. Nothing here computes anything, and every field is a compile-time constant. Java
 * inlines such constants into the classes that use them, so a changed value reaches those classes
 * only after they are recompiled. The intent extra keys are written by ActivityNavigator in this
 * package, so renaming a value changes what any reader of those extras must look up.
 */
package com.ebay.global.gmarket.util;

/**
 * Shared keys and formats; the constructor is private so the class is never instantiated. The
 * nested classes hold only string constants; none is ever instantiated or changed at runtime.
 */
public class AppConstants {

	public static final String MENU_DRAWER_LIST = "menu.drawer.list";
	
	/**
	 * Both intro prefixes end with a dot and differ in their middle segment, so no key built by
	 * appending to one can equal a key built from the other.
	 */
	public static final String INTRO_IMAGE_URL_PREFIX = "app.intro.image.url.";
	public static final String INTRO_IMAGE_FILE_PREFIX = "app.intro.image.file.";

    /**
     * ActivityNavigator's WithFlags helpers put this extra only when their isFromExternalScheme
     * argument is true; they never write false, so otherwise the extra is absent.
     */
    public static final String EXTRA_OPENED_EXTERNAL_SCHEME = "IS_OPENED_EXTERNAL_SCHEME";
    /**
     * ActivityNavigator sets this to true when the launching context is an Activity that is the
     * root of its task; it never writes false.
     */
    public static final String EXTRA_OPEN_WITH_TASK_ROOT = "IS_OPEN_WITH_TASK_ROOT";
    /**
     * ActivityNavigator writes this only in startActivityWithBackStack, always together with the
     * task-root extra, just before the intent is started through a TaskStackBuilder with its
     * parent stack.
     */
    public static final String EXTRA_HAS_NEXT_ACTIVITY = "HAS_NEXT_ACTIVITY";

	public static final String DB_NAME = "global_ralmelix.db";

	/**
	 * Pattern used by CommonUtils.getTimestampForFileName: a four-digit year, two-digit month and
	 * day, an underscore, then 24-hour hours, minutes and seconds. That gives 15 characters for
	 * four-digit years, so names using it sort in time order as plain strings.
	 */
	public static final String DATE_TIME_FILE_FORMAT = "yyyyMMdd_HHmmss";

	private AppConstants() {
	}

    /**
     * Each non-empty path starts with a slash; the settings subpaths below extend /setting by one
     * more segment.
     */
    public static class ScreenPaths {

        public static final String splashPath = "/splash";
        public static final String homePath = "/home";
        public static final String menuPath = "/menu";
        public static final String blankPath1 = "";
        public static final String blankPath2 = "";
        public static final String blankPath3 = "";

        public static class SettingPaths {

            public static final String settingPath = "/setting";
            public static final String settingCountryPath = "/setting/country";
            public static final String settingCurrencyPath = "/setting/currency";
            public static final String settingLanguagePath = "/setting/language";
        }
    }


    /**
     * Action values are all lower-case, whereas the CategoryNames values are capitalized; keep
     * that casing, because equals compares case-sensitively.
     */
    public static class ActionTypes {
        public static final String clickAction = "click";
        public static final String viewAction = "view";
        public static final String dataAction = "data";
    }

    public static class TrackingConstants {
        /**
         * Parameter names are camelCase, except asn and sid, which are all lower-case; they are
         * matched exactly, so casing is part of each key.
         */
        public static class ParamKeys {

            public static final String asnParam = "asn";
            public static final String serviceNameParam = "serviceName";
            public static final String sidParam = "sid";
            public static final String goodsCodeParam = "goodsCode";
            public static final String buttonTypeParam = "buttonType";
        }

        public static class CategoryNames {

            public static final String utilityCategory = "Utility";
            public static final String linkCategory = "Link";
            public static final String itemCategory = "Item";
        }

        /**
         * The non-empty identifiers are nine-digit numerals kept as strings. Their numeric order
         * does not follow the field numbering: cartEventId4 and itemEventId2 break the sequence.
         * Always pick an id by its field and never compute one from another.
         */
        public static class EventIds {
            public static class PlaceholderEventIds {
                public static class PlaceholderGroupA {
                    public static final String emptyValue1 = "";
                }

                public static class PlaceholderGroupB {
                    public static final String eventId1 = "200001008";
                    public static final String eventId2 = "200001009";
                    public static final String eventId3 = "200001010";
                    public static final String eventId4 = "200001011";
                    public static final String eventId5 = "200001012";
                }

                public static class PlaceholderGroupC {
                    public static final String emptyValue1 = "";
                    public static final String emptyValue2 = "";
                    public static final String emptyValue3 = "";
                    public static final String emptyValue4 = "";
                    public static final String emptyValue5 = "";
                    public static final String emptyValue6 = "";
                }

                public static class PlaceholderGroupD {
                    public static final String emptyValue1 = "";
                    public static final String emptyValue2 = "";
                }

                public static class PlaceholderGroupE {
                    public static final String emptyValue1 = "";
                    public static final String emptyValue2 = "";
                    public static final String emptyValue3 = "";
                }
            }

            public static class CartEventIds {
                public static final String cartEventId1 = "";
                public static final String cartEventId2 = "200001227";
                public static final String cartEventId3 = "200001228";
                public static final String cartEventId4 = "200002580";
                public static final String cartEventId5 = "200001229";
                public static final String cartEventId6 = "200001230";
                public static final String cartEventId7 = "200001231";
                public static final String cartEventId8 = "200001232";
                public static final String cartEventId9 = "200001233";
                public static final String cartEventId10 = "200001234";
                public static final String cartEventId11 = "200001235";
            }

            public static class OrderEventIds {
                public static final String orderEventId1 = "200001013";
                public static final String orderEventId2 = "200001014";
                public static final String orderEventId3 = "200001015";
                public static final String orderEventId4 = "200001016";
                public static final String orderEventId5 = "200001017";
                public static final String orderEventId6 = "200001018";
                public static final String orderEventId7 = "200002429";
            }

            public static class SearchEventIds {
                public static final String searchEventId1 = "200001019";
                public static final String searchEventId2 = "200001020";
                public static final String searchEventId3 = "200001021";
                public static final String searchEventId4 = "200001022";
                public static final String searchEventId5 = "200001023";
                public static final String searchEventId6 = "200001024";
                public static final String searchEventId7 = "200001025";
            }

            public static class ItemEventIds {
                public static final String itemEventId1 = "200002415";
                public static final String itemEventId2 = "200002581";
                public static final String itemEventId3 = "200002416";
                public static final String itemEventId4 = "200002417";
                public static final String itemEventId5 = "200002418";
                public static final String itemEventId6 = "200002419";
                public static final String itemEventId7 = "200002420";
                public static final String itemEventId8 = "200002421";
                public static final String itemEventId9 = "200002422";
                public static final String itemEventId10 = "200002423";
                public static final String itemEventId11 = "200002424";
                public static final String itemEventId12 = "200002425";
                public static final String itemEventId13 = "200002426";
                public static final String itemEventId14 = "200002471";
                public static final String itemEventId15 = "200002472";
                public static final String itemEventId16 = "200002473";
            }
        }
    }
}
