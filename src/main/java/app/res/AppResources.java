/*
 * Groups fixed int resource identifiers into nested holder classes by kind, plus styleable arrays
 * and the index constants that point into them. Every class here has only a private constructor,
 * so nothing is instantiated and callers read the static fields. Each identifier's field name ends
 * in the hexadecimal form of its value, so attr_7f0401bb holds 0x7f0401bb, which is 2130969019.
 * StyleableIds ties the groups together: its arrays list attribute identifiers, several equal to
 * AttrIds values, and its index constants give each entry's position within those arrays.
 */
package app.res;

public final class AppResources
{
    private AppResources()
    {
    }

    /**
     * Every value here shares the upper 16 bits 0x7f04, so 0x7f040000 (2130968576) plus the suffix
     * gives the value: attr_7f0401bb is 2130968576 + 0x1bb (443) = 2130969019. Declaration order
     * carries no meaning and the fields are not sorted. Several of these numbers are copied as
     * literals into the StyleableIds arrays, e.g. 2130968792 (attr_7f0400d8) is element 2 of
     * styleable_7f0401c1, so a value changed here must be changed there as well.
     */
    public static final class AttrIds
    {
        public static final int attr_7f0401bb = 2130969019;
        public static final int attr_7f0401c1 = 2130969025;
        public static final int attr_7f0401c7 = 2130969031;
        public static final int attr_7f040229 = 2130969129;
        public static final int attr_7f040029 = 2130968617;
        public static final int attr_7f0400a9 = 2130968745;
        public static final int attr_7f0400d8 = 2130968792;
        public static final int attr_7f0400d9 = 2130968793;
        public static final int attr_7f0400da = 2130968794;
        public static final int attr_7f0400db = 2130968795;
        public static final int attr_7f0400dc = 2130968796;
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
        public static final int attr_7f04011b = 2130968859;
        public static final int attr_7f040120 = 2130968864;
        public static final int attr_7f040122 = 2130968866;
        public static final int attr_7f040123 = 2130968867;
        public static final int attr_7f040124 = 2130968868;
        public static final int attr_7f040150 = 2130968912;
        public static final int attr_7f04015c = 2130968924;
        public static final int attr_7f04015d = 2130968925;
        public static final int attr_7f0401a1 = 2130968993;

        private AttrIds()
        {
        }
    }

    /**
     * Same suffix rule with base 0x7f060000 (2131099648): color_7f060085 is 2131099648 + 133 =
     * 2131099781; the four values are not consecutive.
     */
    public static final class ColorIds
    {
        public static final int color_7f060085 = 2131099781;
        public static final int color_7f060087 = 2131099783;
        public static final int color_7f060092 = 2131099794;
        public static final int color_7f060094 = 2131099796;

        private ColorIds()
        {
        }
    }

    /**
     * Base 0x7f070000 (2131165184): dimen_7f0700d2 is 2131165184 + 210 = 2131165394.
     */
    public static final class DimenIds
    {
        public static final int dimen_7f0700d2 = 2131165394;
        public static final int dimen_7f0700d3 = 2131165395;
        public static final int dimen_7f070050 = 2131165264;
        public static final int dimen_7f070051 = 2131165265;
        public static final int dimen_7f070052 = 2131165266;
        public static final int dimen_7f070053 = 2131165267;
        public static final int dimen_7f070054 = 2131165268;
        public static final int dimen_7f070055 = 2131165269;
        public static final int dimen_7f070056 = 2131165270;
        /**
         * Blank finals, assigned in the static block below rather than here, so they are not
         * compile-time constants: other classes read them at run time, which initializes DimenIds,
         * and unlike the initialized fields around them they cannot serve as switch case labels.
         */
        public static final int dimen_7f070085;
        public static final int dimen_7f070086;
        public static final int dimen_7f070087;
        public static final int dimen_7f07008f;
        public static final int dimen_7f070090;
        public static final int dimen_7f070091;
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

        static
        {
            // Each blank final must be assigned exactly once here or compilation fails; the same
            // suffix rule holds, 0x7f070085 = 2131165184 + 133 = 2131165317.
            dimen_7f070085 = 2131165317;
            dimen_7f070086 = 2131165318;
            dimen_7f070087 = 2131165319;
            dimen_7f07008f = 2131165327;
            dimen_7f070090 = 2131165328;
            dimen_7f070091 = 2131165329;
        }

        private DimenIds()
        {
        }
    }

    /**
     * Base 0x7f080000 (2131230720): drawable_7f0800c7 is 2131230720 + 199 = 2131230919; suffixes
     * 0x0ce and 0x0d0 have no field, so the run is not contiguous.
     */
    public static final class DrawableIds
    {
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

        private DrawableIds()
        {
        }
    }

    /**
     * Base 0x7f090000 (2131296256): id_7f09011f is 2131296256 + 287 = 2131296543; the fields are
     * in no numeric order.
     */
    public static final class IdIds
    {
        public static final int id_7f09011f = 2131296543;
        public static final int id_7f090154 = 2131296596;
        public static final int id_7f090169 = 2131296617;
        public static final int id_7f09016a = 2131296618;
        public static final int id_7f09016b = 2131296619;
        public static final int id_7f09016d = 2131296621;
        public static final int id_7f09016e = 2131296622;
        public static final int id_7f090185 = 2131296645;
        public static final int id_7f090186 = 2131296646;
        public static final int id_7f09018b = 2131296651;
        public static final int id_7f09002f = 2131296303;
        public static final int id_7f090031 = 2131296305;
        public static final int id_7f090032 = 2131296306;
        public static final int id_7f090038 = 2131296312;
        public static final int id_7f090039 = 2131296313;
        public static final int id_7f090041 = 2131296321;
        public static final int id_7f09004a = 2131296330;
        public static final int id_7f09004b = 2131296331;
        public static final int id_7f09006e = 2131296366;
        public static final int id_7f09008d = 2131296397;
        public static final int id_7f0900ad = 2131296429;
        public static final int id_7f0900bd = 2131296445;
        public static final int id_7f0900bf = 2131296447;
        public static final int id_7f0900c5 = 2131296453;
        public static final int id_7f0900c7 = 2131296455;
        /**
         * Blank final like the DimenIds ones, set in the static block to 2131296456, which is
         * 2131296256 + 200.
         */
        public static final int id_7f0900c8;
        public static final int id_7f0900d1 = 2131296465;
        public static final int id_7f0900d3 = 2131296467;
        public static final int id_7f0900d4 = 2131296468;
        public static final int id_7f0900fd = 2131296509;
        public static final int id_7f0900fe = 2131296510;
        public static final int id_7f090100 = 2131296512;
        public static final int id_7f090101 = 2131296513;
        public static final int id_7f090102 = 2131296514;
        public static final int id_7f09011d = 2131296541;
        public static final int id_7f09011e = 2131296542;

        static
        {
            id_7f0900c8 = 2131296456;
        }

        private IdIds()
        {
        }
    }

    /**
     * One constant: base 0x7f0a0000 (2131361792) plus 0x14 (20) = 2131361812.
     */
    public static final class LayoutIds
    {
        public static final int layout_7f0a0014 = 2131361812;

        private LayoutIds()
        {
        }
    }

    /**
     * Base 0x7f0c0000 (2131492864): string_7f0c004f is 2131492864 + 79 = 2131492943.
     */
    public static final class StringIds
    {
        public static final int string_7f0c004f = 2131492943;
        public static final int string_7f0c0050 = 2131492944;
        public static final int string_7f0c0058 = 2131492952;
        public static final int string_7f0c0059 = 2131492953;
        public static final int string_7f0c005d = 2131492957;
        public static final int string_7f0c005e = 2131492958;

        private StringIds()
        {
        }
    }

    /**
     * Base 0x7f0f0000 (2131689472) plus 0x74 (116) = 2131689588.
     */
    public static final class StyleIds
    {
        public static final int style_7f0f0074 = 2131689588;

        private StyleIds()
        {
        }
    }

    /**
     * Base 0x7f100000 (2131755008), distinct from the StyleIds base: theme_7f100117 is 2131755008
     * + 279 = 2131755287.
     */
    public static final class ThemeIds
    {
        public static final int theme_7f100117 = 2131755287;
        public static final int theme_7f100118 = 2131755288;
        public static final int theme_7f10011a = 2131755290;
        public static final int theme_7f10011d = 2131755293;
        public static final int theme_7f10011f = 2131755295;
        public static final int theme_7f1001c8 = 2131755464;
        public static final int theme_7f1001c9 = 2131755465;
        public static final int theme_7f1001f8 = 2131755512;

        private ThemeIds()
        {
        }
    }

    /** Attribute arrays and the positions of their entries within each array. */
    public static final class StyleableIds
    {
        /**
         * Index constants are named styleable_<array>_<entry> and hold the entry's position in
         * that array: styleable_7f040229_01010532 = 0 because element 0 of styleable_7f040229 is
         * 16844082, which is 0x01010532 (0x01010000 = 16842752, plus 1330). The constants of one
         * array count up from 0 with no gaps.
         */
        public static final int styleable_7f040229_01010532 = 0;
        public static final int styleable_7f040229_01010533 = 1;
        public static final int styleable_7f040229_0101053f = 2;
        public static final int styleable_7f040229_0101056f = 3;
        public static final int styleable_7f040229_01010570 = 4;
        public static final int styleable_7f040229_7f0400e1 = 5;
        public static final int styleable_7f040229_7f0400ea = 6;
        public static final int styleable_7f040229_7f0400eb = 7;
        public static final int styleable_7f040229_7f0400ec = 8;
        public static final int styleable_7f040229_7f040229 = 9;
        /**
         * The twelve indices 0 to 11 match the twelve elements of styleable_01010513; the last,
         * 11, holds the array's own suffix 0x01010513 = 16844051.
         */
        public static final int styleable_01010513_0101019d = 0;
        public static final int styleable_01010513_0101019e = 1;
        public static final int styleable_01010513_010101a1 = 2;
        public static final int styleable_01010513_010101a2 = 3;
        public static final int styleable_01010513_010101a3 = 4;
        public static final int styleable_01010513_010101a4 = 5;
        public static final int styleable_01010513_01010201 = 6;
        public static final int styleable_01010513_0101020b = 7;
        public static final int styleable_01010513_01010510 = 8;
        public static final int styleable_01010513_01010511 = 9;
        public static final int styleable_01010513_01010512 = 10;
        public static final int styleable_01010513_01010513 = 11;
        public static final int styleable_01010514_010101a5 = 0;
        public static final int styleable_01010514_01010514 = 1;
        /**
         * Declarations of the styleable_7f04011c and styleable_7f0401c1 groups interleave; the
         * latter are blank finals assigned in the static block, so textual order does not affect
         * any value.
         */
        public static final int styleable_7f04011c_010101a5 = 0;
        public static final int styleable_7f0401c1_010100c4;
        public static final int styleable_7f04011c_0101031f = 1;
        public static final int styleable_7f0401c1_010100f1;
        public static final int styleable_7f04011c_01010647 = 2;
        public static final int styleable_7f0401c1_7f0400d8;
        public static final int styleable_7f04011c_7f040029 = 3;
        public static final int styleable_7f0401c1_7f0400d9;
        public static final int styleable_7f04011c_7f04011c = 4;
        public static final int styleable_7f0401c1_7f0400da;
        public static final int styleable_7f0401c1_7f0400db;
        public static final int styleable_7f0401c7_7f04011b = 0;
        public static final int styleable_7f0401c1_7f0400dc;
        public static final int styleable_7f0401c7_7f0401c7 = 1;
        public static final int styleable_7f0401c1_7f040120;
        public static final int styleable_7f0401c1_7f0401a1;
        public static final int styleable_7f04015d_010100b3 = 0;
        public static final int styleable_7f0401c1_7f0401bb;
        public static final int styleable_7f04015d_7f040122 = 1;
        public static final int styleable_7f0401c1_7f0401c1;
        public static final int styleable_7f04015d_7f040123 = 2;
        public static final int styleable_7f04015d_7f040124 = 3;
        public static final int styleable_7f04015d_7f040150 = 4;
        public static final int styleable_7f04015d_7f04015c = 5;
        public static final int styleable_7f04015d_7f04015d = 6;
        public static final int styleable_7f0400e9_7f0400e3 = 0;
        public static final int styleable_7f0400e9_7f0400e4 = 1;
        public static final int styleable_7f0400e9_7f0400e5 = 2;
        public static final int styleable_7f0400e9_7f0400e6 = 3;
        public static final int styleable_7f0400e9_7f0400e7 = 4;
        public static final int styleable_7f0400e9_7f0400e8 = 5;
        public static final int styleable_7f0400e9_7f0400e9 = 6;
        /**
         * Each of the eight arrays lists its values in ascending numeric order and ends with the
         * value matching its own name suffix, e.g. styleable_7f0401c7 is {0x7f04011b, 0x7f0401c7}.
         * Inserting an element shifts the positions after it, so every later index constant of
         * that array must be renumbered to match.
         */
        public static final int[] styleable_7f04011c;
        public static final int[] styleable_7f0401c7;
        public static final int[] styleable_7f04015d;
        public static final int[] styleable_7f0400e9;
        public static final int[] styleable_7f040229;
        public static final int[] styleable_01010513;
        public static final int[] styleable_01010514;
        public static final int[] styleable_7f0401c1;

        static
        {
            // The eleven styleable_7f0401c1 indices are set here, 0 through 10 in array order;
            // index 2 points at 2130968792, the value of attr_7f0400d8.
            styleable_7f0401c1_010100c4 = 0;
            styleable_7f0401c1_010100f1 = 1;
            styleable_7f0401c1_7f0400d8 = 2;
            styleable_7f0401c1_7f0400d9 = 3;
            styleable_7f0401c1_7f0400da = 4;
            styleable_7f0401c1_7f0400db = 5;
            styleable_7f0401c1_7f0400dc = 6;
            styleable_7f0401c1_7f040120 = 7;
            styleable_7f0401c1_7f0401a1 = 8;
            styleable_7f0401c1_7f0401bb = 9;
            styleable_7f0401c1_7f0401c1 = 10;
            // Five elements for indices 0 to 4; element 3, 2130968617, is attr_7f040029, and
            // element 4, 2130968860, is 0x7f04011c.
            styleable_7f04011c = new int[]{16843173, 16843551, 16844359, 2130968617, 2130968860};
            styleable_7f0401c7 = new int[]{2130968859, 2130969031};
            styleable_7f04015d = new int[]{16842931, 2130968866, 2130968867, 2130968868, 2130968912, 2130968924, 2130968925};
            // Seven elements for indices 0 to 6; the first six equal attr_7f0400e3 through
            // attr_7f0400e8, and the seventh is 2130968809, which is 0x7f0400e9.
            styleable_7f0400e9 = new int[]{2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809};
            styleable_7f040229 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968801, 2130968810, 2130968811,
                2130968812, 2130969129};
            styleable_01010513 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
            styleable_01010514 = new int[]{16843173, 16844052};
            // Eleven elements matching the indices assigned at the top of this block; element 0,
            // 16842948, is 0x010100c4.
            styleable_7f0401c1 = new int[]{16842948, 16842993, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968864,
                2130968993, 2130969019, 2130969025};
        }

        private StyleableIds()
        {
        }
    }
}
