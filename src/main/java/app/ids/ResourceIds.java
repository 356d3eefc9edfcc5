/*
 * Holds int resource ids, grouped by resource kind into nested classes that cannot be
 * instantiated, plus StyleableIds arrays paired with index constants for reading attributes. Each
 * id constant's name ends in its own value in hexadecimal, so attr_7f040029 is 0x7f040029, which
 * is 2130968617. Within one nested class every value shares the same upper 16 bits (0x7f04 for
 * attributes, 0x7f06 for colors, and so on), which matches Android's packed package, type and
 * entry layout. Several StyleableIds entries repeat AttrIds values, so changing an id there means
 * updating those array entries too.
 */
package app.ids;

/**
 * 资源id常量
 */
public final class ResourceIds {
    /**
     * The private constructor keeps this constant holder from being instantiated, and each nested
     * class repeats the same pattern.
     */
    private ResourceIds() {
    }

    public static final class AttrIds {
        private AttrIds() {
        }

        /**
         * The same value reappears as entry 3 of StyleableIds.styleableAttrs.
         */
        public static final int attr_7f040029 = 2130968617;

        /**
         * This value and the run from attr_7f0400ea to attr_7f040229 appear in
         * StyleableIds.recyclerViewAttrs, while attr_7f0400e3 to attr_7f0400e8 fill the first six
         * entries of gridLayoutAttrs.
         */
        public static final int attr_7f0400e1 = 2130968801;
        public static final int attr_7f0400e3 = 2130968803;
        public static final int attr_7f0400e4 = 2130968804;
        public static final int attr_7f0400e5 = 2130968805;
        public static final int attr_7f0400e6 = 2130968806;
        public static final int attr_7f0400e7 = 2130968807;
        public static final int attr_7f0400e8 = 2130968808;
        public static final int attr_7f0400ea = 2130968810;
        public static final int attr_7f0400eb = 2130968811;
        public static final int attr_7f0400ec = 2130968812;
        public static final int attr_7f040229 = 2130969129;
    }

    public static final class ColorIds {
        private ColorIds() {
        }

        public static final int color_7f060085 = 2131099781;
        public static final int color_7f060087 = 2131099783;
        public static final int color_7f060092 = 2131099794;
        public static final int color_7f060094 = 2131099796;
    }

    /**
     * There are two runs of entries, 0x50 to 0x56 and 0xc5 to 0xd3, and each value is the base
     * 2131165184 plus its entry, e.g. 0xc5 is 197, which gives 2131165381.
     */
    public static final class DimenIds {
        private DimenIds() {
        }

        public static final int dimen_7f070050 = 2131165264;
        public static final int dimen_7f070051 = 2131165265;
        public static final int dimen_7f070052 = 2131165266;
        public static final int dimen_7f070053 = 2131165267;
        public static final int dimen_7f070054 = 2131165268;
        public static final int dimen_7f070055 = 2131165269;
        public static final int dimen_7f070056 = 2131165270;
        public static final int dimen_7f0700c5 = 2131165381;
        public static final int dimen_7f0700c6 = 2131165382;
        public static final int dimen_7f0700c7 = 2131165383;
        public static final int dimen_7f0700c8 = 2131165384;
        public static final int dimen_7f0700c9 = 2131165385;
        public static final int dimen_7f0700ca = 2131165386;
        public static final int dimen_7f0700cb = 2131165387;
        public static final int dimen_7f0700cc = 2131165388;
        public static final int dimen_7f0700cd = 2131165389;
        public static final int dimen_7f0700ce = 2131165390;
        public static final int dimen_7f0700cf = 2131165391;
        public static final int dimen_7f0700d0 = 2131165392;
        public static final int dimen_7f0700d1 = 2131165393;
        public static final int dimen_7f0700d2 = 2131165394;
        public static final int dimen_7f0700d3 = 2131165395;
    }

    /**
     * The base here is 0x7f080000, which is 2131230720; drawable_7f0800c7 adds 0xc7, which is 199,
     * to give 2131230919.
     */
    public static final class DrawableIds {
        private DrawableIds() {
        }

        public static final int drawable_7f0800c7 = 2131230919;
        public static final int drawable_7f0800c8 = 2131230920;
        public static final int drawable_7f0800c9 = 2131230921;
        public static final int drawable_7f0800ca = 2131230922;
        public static final int drawable_7f0800cb = 2131230923;
        public static final int drawable_7f0800cc = 2131230924;
        public static final int drawable_7f0800cd = 2131230925;
        public static final int drawable_7f0800cf = 2131230927;
        public static final int drawable_7f0800d1 = 2131230929;
        public static final int drawable_7f0800d2 = 2131230930;
        public static final int drawable_7f0800d3 = 2131230931;
        public static final int drawable_7f0800d4 = 2131230932;
    }

    /**
     * The entry part can exceed one byte: view_7f090186 is the base 2131296256 plus 0x186, which
     * is 390, giving 2131296646.
     */
    public static final class ViewIds {
        private ViewIds() {
        }

        public static final int view_7f09002f = 2131296303;
        public static final int view_7f090031 = 2131296305;
        public static final int view_7f090032 = 2131296306;
        public static final int view_7f090038 = 2131296312;
        public static final int view_7f090039 = 2131296313;
        public static final int view_7f090041 = 2131296321;
        public static final int view_7f09004a = 2131296330;
        public static final int view_7f09006e = 2131296366;
        public static final int view_7f0900ad = 2131296429;
        public static final int view_7f0900bd = 2131296445;
        public static final int view_7f0900bf = 2131296447;
        public static final int view_7f0900c5 = 2131296453;
        public static final int view_7f0900c7 = 2131296455;
        public static final int view_7f0900d3 = 2131296467;
        public static final int view_7f0900d4 = 2131296468;
        public static final int view_7f0900fe = 2131296510;
        public static final int view_7f090100 = 2131296512;
        public static final int view_7f090101 = 2131296513;
        public static final int view_7f090102 = 2131296514;
        public static final int view_7f09011e = 2131296542;
        public static final int view_7f09011f = 2131296543;
        public static final int view_7f090169 = 2131296617;
        public static final int view_7f09016a = 2131296618;
        public static final int view_7f09016b = 2131296619;
        public static final int view_7f09016d = 2131296621;
        public static final int view_7f09016e = 2131296622;

        public static final int view_7f090185 = 2131296645;
        public static final int view_7f090186 = 2131296646;
    }

    /**
     * 0x7f0a0000, which is 2131361792, plus entry 0x14, which is 20.
     */
    public static final class IntegerIds {
        private IntegerIds() {
        }

        public static final int integer_7f0a0014 = 2131361812;
    }

    public static final class LayoutIds {
        private LayoutIds() {
        }

        public static final int layout_7f0c004f = 2131492943;
        public static final int layout_7f0c0050 = 2131492944;
        public static final int layout_7f0c0058 = 2131492952;
        public static final int layout_7f0c0059 = 2131492953;
        public static final int layout_7f0c005d = 2131492957;
        public static final int layout_7f0c005e = 2131492958;
    }

    public static final class StringIds {
        private StringIds() {
        }

        public static final int string_7f0f0074 = 2131689588;
    }

    /**
     * raw_7f1001c8 is the base 2131755008 plus 0x1c8, which is 456, so the entry uses the full low
     * 16 bits.
     */
    public static final class RawIds {
        private RawIds() {
        }

        public static final int raw_7f100117 = 2131755287;
        public static final int raw_7f100118 = 2131755288;
        public static final int raw_7f10011a = 2131755290;
        public static final int raw_7f10011d = 2131755293;
        public static final int raw_7f10011f = 2131755295;
        public static final int raw_7f1001c8 = 2131755464;
        public static final int raw_7f1001c9 = 2131755465;
    }

    /**
     * Each int[] has index constants named after it, whose values are positions in that array and
     * whose suffix is the hex of the element at that position. The groups are interleaved, so each
     * block of indices sits below a different array from the one it indexes. Every array is
     * ascending and has exactly one index per entry, so adding an attribute means keeping that
     * order and renumbering the later indices.
     */
    public static final class StyleableIds {
        private StyleableIds() {
        }

        /**
         * Its indices are the styleableAttrs_* constants declared after gridLayoutAttrs, 0 to 4
         * for its five entries.
         */
        public static final int[] styleableAttrs = {16843173, 16843551, 16844359, 2130968617, 2130968860};
        /**
         * These are positions into themeAttrs, declared further down, and 0 to 11 cover its twelve
         * entries, e.g. index 0 holds 16843165, which is 0x0101019d.
         */
        public static final int themeAttrs_0101019d = 0;
        public static final int themeAttrs_0101019e = 1;
        public static final int themeAttrs_010101a1 = 2;
        public static final int themeAttrs_010101a2 = 3;
        public static final int themeAttrs_010101a3 = 4;
        public static final int themeAttrs_010101a4 = 5;
        public static final int themeAttrs_01010201 = 6;
        public static final int themeAttrs_0101020b = 7;
        public static final int themeAttrs_01010510 = 8;
        public static final int themeAttrs_01010511 = 9;
        public static final int themeAttrs_01010512 = 10;
        public static final int themeAttrs_01010513 = 11;

        /**
         * Its indices are the gridLayoutAttrs_* constants after recyclerViewAttrs.
         */
        public static final int[] gridLayoutAttrs = {2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809};
        /**
         * These are positions into styleableAttrs, e.g. index 3 holds 2130968617, which is
         * 0x7f040029.
         */
        public static final int styleableAttrs_010101a5 = 0;
        public static final int styleableAttrs_0101031f = 1;
        public static final int styleableAttrs_01010647 = 2;
        public static final int styleableAttrs_7f040029 = 3;
        public static final int styleableAttrs_7f04011c = 4;

        /**
         * Five values below 0x7f000000 come first, then five AttrIds values, keeping ascending
         * order.
         */
        public static final int[] recyclerViewAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968801, 2130968810, 2130968811, 2130968812, 2130969129};
        /**
         * Index 6 reaches the last entry, 2130968809.
         */
        public static final int gridLayoutAttrs_7f0400e3 = 0;
        public static final int gridLayoutAttrs_7f0400e4 = 1;
        public static final int gridLayoutAttrs_7f0400e5 = 2;
        public static final int gridLayoutAttrs_7f0400e6 = 3;
        public static final int gridLayoutAttrs_7f0400e7 = 4;
        public static final int gridLayoutAttrs_7f0400e8 = 5;
        public static final int gridLayoutAttrs_7f0400e9 = 6;

        /**
         * Its indices are the themeAttrs_* constants placed after styleableAttrs.
         */
        public static final int[] themeAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Indices 5 to 9 are the entries shared with AttrIds.
         */
        public static final int recyclerViewAttrs_01010532 = 0;
        public static final int recyclerViewAttrs_01010533 = 1;
        public static final int recyclerViewAttrs_0101053f = 2;
        public static final int recyclerViewAttrs_0101056f = 3;
        public static final int recyclerViewAttrs_01010570 = 4;
        public static final int recyclerViewAttrs_7f0400e1 = 5;
        public static final int recyclerViewAttrs_7f0400ea = 6;
        public static final int recyclerViewAttrs_7f0400eb = 7;
        public static final int recyclerViewAttrs_7f0400ec = 8;
        public static final int recyclerViewAttrs_7f040229 = 9;

        /**
         * This is the only array whose indices follow it directly; its entry 0, 16843173, also
         * opens styleableAttrs.
         */
        public static final int[] toolbarAttrs = {16843173, 16844052};
        public static final int toolbarAttrs_010101a5 = 0;
        public static final int toolbarAttrs_01010514 = 1;
    }
}
