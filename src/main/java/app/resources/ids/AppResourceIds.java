/*
 * Groups further int resource identifiers by kind into nested holder classes of compile-time
 * constants. StyleableIds pairs one int array with index constants 0 through 12 that select its
 * entries. Several of those entries repeat values from AttrIds.
 */
package app.resources.ids;

public final class AppResourceIds {
    private AppResourceIds() {
    }

    /**
     * Holds four values. B, C and D are consecutive, and A sits well below them.
     */
    public static final class BoolIds {
        public static final int boolA = 2131755020;
        public static final int boolB = 2131755204;
        public static final int boolC = 2131755205;
        public static final int boolD = 2131755206;

        private BoolIds() {
        }
    }

    public static final class ColorIds {
        public static final int colorA = 2131099693;
        public static final int colorB = 2131099694;
        public static final int colorC = 2131099695;
        public static final int colorD = 2131099696;

        private ColorIds() {
        }
    }

    public static final class DimenIds {
        public static final int dimenA = 2131165261;
        public static final int dimenB = 2131165262;
        public static final int dimenC = 2131165263;

        private DimenIds() {
        }
    }

    /**
     * Holds two consecutive runs: A through G, then H through L.
     */
    public static final class AttrIds {
        public static final int attrIdA = 2130968669;
        public static final int attrIdB = 2130968670;
        public static final int attrIdC = 2130968671;
        public static final int attrIdD = 2130968672;
        public static final int attrIdE = 2130968673;
        public static final int attrIdF = 2130968674;
        public static final int attrIdG = 2130968675;
        public static final int attrIdH = 2130968738;
        public static final int attrIdI = 2130968739;
        public static final int attrIdJ = 2130968740;
        public static final int attrIdK = 2130968741;
        public static final int attrIdL = 2130968742;

        private AttrIds() {
        }
    }

    public static final class StyleableIds {
        /**
         * The indexes run from 0 to 12 and cover all 13 entries of styleableValues. Entry 8, for
         * example, is 2130968738, which equals attrIdH.
         */
        public static final int styleableIndex0 = 0;
        public static final int styleableIndex1 = 1;
        public static final int styleableIndex2 = 2;
        public static final int styleableIndex3 = 3;
        public static final int styleableIndex4 = 4;
        public static final int styleableIndex5 = 5;
        public static final int styleableIndex6 = 6;
        public static final int styleableIndex7 = 7;
        public static final int styleableIndex8 = 8;
        public static final int styleableIndex9 = 9;
        public static final int styleableIndex10 = 10;
        public static final int styleableIndex11 = 11;
        public static final int styleableIndex12 = 12;
        /**
         * The entries are in rising order. Entries 2 through 7 equal attrIdA through attrIdF, and
         * entries 8 through 12 equal attrIdH through attrIdL. attrIdG (2130968675) is absent, and
         * entries 0 and 1 are not defined in this file.
         */
        public static final int[] styleableValues = {16843071, 16843072, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742};

        private StyleableIds() {
        }
    }
}
