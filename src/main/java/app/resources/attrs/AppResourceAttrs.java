/*
 * Groups int resource identifiers by kind into nested holder classes. Each constant is a
 * compile-time value, so code that reads it has the number copied in when compiled. Within each
 * group the values rise in the same order as the letter suffixes. StyleableAttrIds adds int
 * arrays, together with index constants that select positions in those arrays. Several array
 * entries repeat values from LayoutAttrIds.
 */
package app.resources.attrs;

public final class AppResourceAttrs {
    /**
     * The private constructor, like the one in each nested class, stops instances from being
     * created, since the classes only hold static constants.
     */
    private AppResourceAttrs() {
    }

    /**
     * Holds 35 values, A through Z and then AA through AI, in strictly rising order with gaps
     * between them, for example 2131296305 for B and 2131296312 for D.
     */
    public static final class IdAttrIds {
        public static final int idAttrA = 2131296303;
        public static final int idAttrB = 2131296305;
        public static final int idAttrC = 2131296306;
        public static final int idAttrD = 2131296312;
        public static final int idAttrE = 2131296313;
        public static final int idAttrF = 2131296321;
        public static final int idAttrG = 2131296330;
        public static final int idAttrH = 2131296331;
        public static final int idAttrI = 2131296366;
        public static final int idAttrJ = 2131296397;
        public static final int idAttrK = 2131296429;
        public static final int idAttrL = 2131296445;
        public static final int idAttrM = 2131296447;
        public static final int idAttrN = 2131296453;
        public static final int idAttrO = 2131296455;
        public static final int idAttrP = 2131296465;
        public static final int idAttrQ = 2131296467;
        public static final int idAttrR = 2131296468;
        public static final int idAttrS = 2131296509;
        public static final int idAttrT = 2131296510;
        public static final int idAttrU = 2131296512;
        public static final int idAttrV = 2131296513;
        public static final int idAttrW = 2131296514;
        public static final int idAttrX = 2131296541;
        public static final int idAttrY = 2131296542;
        public static final int idAttrZ = 2131296543;
        public static final int idAttrAA = 2131296596;
        public static final int idAttrAB = 2131296617;
        public static final int idAttrAC = 2131296618;
        public static final int idAttrAD = 2131296619;
        public static final int idAttrAE = 2131296621;
        public static final int idAttrAF = 2131296622;
        public static final int idAttrAG = 2131296645;
        public static final int idAttrAH = 2131296646;
        public static final int idAttrAI = 2131296651;

        private IdAttrIds() {
        }
    }
    /**
     * Holds a single constant. None of the other groups use its value.
     */
    public static final class AnimAttrIds {
        public static final int animAttrA = 2131361812;

        private AnimAttrIds() {
        }
    }

    /**
     * Holds six values in three consecutive pairs: A and B, C and D, then E and F.
     */
    public static final class LayoutAttrGroupIds {
        public static final int layoutAttrGroupA = 2131492943;
        public static final int layoutAttrGroupB = 2131492944;
        public static final int layoutAttrGroupC = 2131492952;
        public static final int layoutAttrGroupD = 2131492953;
        public static final int layoutAttrGroupE = 2131492957;
        public static final int layoutAttrGroupF = 2131492958;

        private LayoutAttrGroupIds() {
        }
    }

    public static final class LayoutAttrIds {
        public static final int layoutAttrA = 2130968617;
        public static final int layoutAttrB = 2130968745;
        public static final int layoutAttrC = 2130968801;
        public static final int layoutAttrD = 2130968803;
        public static final int layoutAttrE = 2130968804;
        public static final int layoutAttrF = 2130968805;
        public static final int layoutAttrG = 2130968806;
        public static final int layoutAttrH = 2130968807;
        public static final int layoutAttrI = 2130968808;
        /**
         * J is 2130968810, which skips 2130968809. That skipped value still appears as the last
         * entry of styleableValuesR without a constant here.
         */
        public static final int layoutAttrJ = 2130968810;
        public static final int layoutAttrK = 2130968811;
        public static final int layoutAttrL = 2130968812;
        public static final int layoutAttrM = 2130968859;
        public static final int layoutAttrN = 2130968866;
        public static final int layoutAttrO = 2130968867;
        public static final int layoutAttrP = 2130968868;
        public static final int layoutAttrQ = 2130968912;
        public static final int layoutAttrR = 2130968924;
        public static final int layoutAttrS = 2130968925;
        public static final int layoutAttrT = 2130969031;
        public static final int layoutAttrU = 2130969129;

        private LayoutAttrIds() {
        }
    }

    public static final class StringAttrIds {
        public static final int stringAttrA = 2131689588;

        private StringAttrIds() {
        }
    }

    /**
     * F and G are consecutive, and the other values are spread out with gaps.
     */
    public static final class MenuAttrIds {
        public static final int menuAttrA = 2131755287;
        public static final int menuAttrB = 2131755288;
        public static final int menuAttrC = 2131755290;
        public static final int menuAttrD = 2131755293;
        public static final int menuAttrE = 2131755295;
        public static final int menuAttrF = 2131755464;
        public static final int menuAttrG = 2131755465;
        public static final int menuAttrH = 2131755512;

        private MenuAttrIds() {
        }
    }

    /**
     * The values form two consecutive runs: A through G cover 2131165264 to 2131165270, and H
     * through V cover 2131165381 to 2131165395.
     */
    public static final class ColorAttrIds {
        public static final int colorAttrA = 2131165264;
        public static final int colorAttrB = 2131165265;
        public static final int colorAttrC = 2131165266;
        public static final int colorAttrD = 2131165267;
        public static final int colorAttrE = 2131165268;
        public static final int colorAttrF = 2131165269;
        public static final int colorAttrG = 2131165270;
        public static final int colorAttrH = 2131165381;
        public static final int colorAttrI = 2131165382;
        public static final int colorAttrJ = 2131165383;
        public static final int colorAttrK = 2131165384;
        public static final int colorAttrL = 2131165385;
        public static final int colorAttrM = 2131165386;
        public static final int colorAttrN = 2131165387;
        public static final int colorAttrO = 2131165388;
        public static final int colorAttrP = 2131165389;
        public static final int colorAttrQ = 2131165390;
        public static final int colorAttrR = 2131165391;
        public static final int colorAttrS = 2131165392;
        public static final int colorAttrT = 2131165393;
        public static final int colorAttrU = 2131165394;
        public static final int colorAttrV = 2131165395;

        private ColorAttrIds() {
        }
    }

    /**
     * The values are consecutive except that 2131230926 and 2131230928 are skipped, which falls
     * before H and before I.
     */
    public static final class DrawableAttrIds {
        public static final int drawableAttrA = 2131230919;
        public static final int drawableAttrB = 2131230920;
        public static final int drawableAttrC = 2131230921;
        public static final int drawableAttrD = 2131230922;
        public static final int drawableAttrE = 2131230923;
        public static final int drawableAttrF = 2131230924;
        public static final int drawableAttrG = 2131230925;
        public static final int drawableAttrH = 2131230927;
        public static final int drawableAttrI = 2131230929;
        public static final int drawableAttrJ = 2131230930;
        public static final int drawableAttrK = 2131230931;
        public static final int drawableAttrL = 2131230932;

        private DrawableAttrIds() {
        }
    }

    /**
     * Holds four values in rising order. None of them are consecutive.
     */
    public static final class ThemeAttrIds {
        public static final int themeAttrA = 2131099781;
        public static final int themeAttrB = 2131099783;
        public static final int themeAttrC = 2131099794;
        public static final int themeAttrD = 2131099796;

        private ThemeAttrIds() {
        }
    }

    // Each index constant is a position within the styleableValues array of the same letter.
    public static final class StyleableAttrIds {
        /**
         * The index constants for different letters are interleaved, and only their values count.
         * For each letter the indexes run from 0 to the length of that letter's array minus 1: Z
         * 0–9 for 10 entries, A 0–4 for 5, G 0–1 for 2, J 0–6 for 7, R 0–6 for 7, K 0–11 for 12,
         * and X 0–1 for 2. Every index therefore falls inside its array.
         */
        public static final int styleableValuesZIndex0 = 0;
        public static final int styleableValuesAIndex0 = 0;
        public static final int styleableValuesZIndex1 = 1;
        public static final int styleableValuesAIndex1 = 1;
        public static final int styleableValuesZIndex2 = 2;
        public static final int styleableValuesAIndex2 = 2;
        public static final int styleableValuesZIndex3 = 3;
        public static final int styleableValuesAIndex3 = 3;
        public static final int styleableValuesZIndex4 = 4;
        public static final int styleableValuesAIndex4 = 4;
        public static final int styleableValuesGIndex0 = 0;
        public static final int styleableValuesGIndex1 = 1;
        public static final int styleableValuesJIndex0 = 0;
        public static final int styleableValuesJIndex1 = 1;
        public static final int styleableValuesJIndex2 = 2;
        public static final int styleableValuesJIndex3 = 3;
        public static final int styleableValuesJIndex4 = 4;
        public static final int styleableValuesJIndex5 = 5;
        public static final int styleableValuesJIndex6 = 6;
        public static final int styleableValuesRIndex0 = 0;
        /**
         * Z's indexes 5 to 9 are written between R's indexes. For example,
         * styleableValuesZ[styleableValuesZIndex5] is 2130968801, which equals layoutAttrC.
         */
        public static final int styleableValuesZIndex5 = 5;
        public static final int styleableValuesRIndex1 = 1;
        public static final int styleableValuesZIndex6 = 6;
        public static final int styleableValuesRIndex2 = 2;
        public static final int styleableValuesZIndex7 = 7;
        public static final int styleableValuesRIndex3 = 3;
        public static final int styleableValuesZIndex8 = 8;
        public static final int styleableValuesRIndex4 = 4;
        public static final int styleableValuesZIndex9 = 9;
        public static final int styleableValuesRIndex5 = 5;
        /**
         * K has twelve indexes, and each one points into styleableValuesK, none of whose entries
         * match a constant defined in this file.
         */
        public static final int styleableValuesKIndex0 = 0;
        public static final int styleableValuesRIndex6 = 6;
        public static final int styleableValuesKIndex1 = 1;
        public static final int styleableValuesKIndex2 = 2;
        public static final int styleableValuesKIndex3 = 3;
        public static final int styleableValuesKIndex4 = 4;
        public static final int styleableValuesKIndex5 = 5;
        public static final int styleableValuesKIndex6 = 6;
        public static final int styleableValuesKIndex7 = 7;
        public static final int styleableValuesKIndex8 = 8;
        public static final int styleableValuesKIndex9 = 9;
        public static final int styleableValuesKIndex10 = 10;
        public static final int styleableValuesKIndex11 = 11;
        public static final int styleableValuesXIndex0 = 0;
        public static final int styleableValuesXIndex1 = 1;
        /**
         * Every array lists its entries in rising numeric order. Inserting or reordering entries
         * shifts positions, so the matching index constants would have to change too. For example,
         * styleableValuesA[styleableValuesAIndex3] is 2130968617, which equals layoutAttrA. The
         * entries below 2130000000 are not defined anywhere in this file.
         */
        public static final int[] styleableValuesA = {16843173, 16843551, 16844359, 2130968617, 2130968860};
        /**
         * Index 0 gives layoutAttrM (2130968859) and index 1 gives layoutAttrT (2130969031).
         */
        public static final int[] styleableValuesG = {2130968859, 2130969031};
        /**
         * Entry 0 is not defined in this file. Entries 1 through 6 equal layoutAttrN through
         * layoutAttrS in order.
         */
        public static final int[] styleableValuesJ = {16842931, 2130968866, 2130968867, 2130968868, 2130968912, 2130968924, 2130968925};
        public static final int[] styleableValuesK = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Entries 0 through 5 equal layoutAttrD through layoutAttrI, while entry 6, 2130968809,
         * has no named constant.
         */
        public static final int[] styleableValuesR = {2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809};
        /**
         * The first entry, 16843173, is also the first entry of styleableValuesA.
         */
        public static final int[] styleableValuesX = {16843173, 16844052};
        /**
         * Entries 5 through 9 equal layoutAttrC, J, K, L and U. The first five entries are not
         * defined in this file.
         */
        public static final int[] styleableValuesZ = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968801, 2130968810, 2130968811, 2130968812, 2130969129};

        private StyleableAttrIds() {
        }
    }
}
