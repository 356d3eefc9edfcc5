/*
 * Holds int identifiers sorted by kind into nested holder classes, plus StyleableIds, which pairs
 * int arrays with index constants naming positions in them. Every holder is final with a private
 * constructor, so only its static fields are used. The int fields are compile-time constants that
 * other classes copy in when compiled, so a changed value reaches them only after they are
 * rebuilt, while the arrays are read at run time. Many array entries repeat AttrIds values, and
 * the two must be kept in step.
 */
package resources;

public final class ResourceIds {

   /**
    * Private so the outer class only namespaces the holders.
    */
   private ResourceIds() {
   }

   /**
    * Each value reappears in a StyleableIds array: attr1 in attrsA, attr3 to attr8 in attrsG, and
    * attr2 with attr9 to attr12 in attrsO.
    */
   public static final class AttrIds {

      public static final int attr1 = 2130968617;

      public static final int attr2 = 2130968801;

      public static final int attr3 = 2130968803;

      public static final int attr4 = 2130968804;

      public static final int attr5 = 2130968805;

      public static final int attr6 = 2130968806;

      public static final int attr7 = 2130968807;

      public static final int attr8 = 2130968808;

      /**
       * Between attr8 and attr9 the value 2130968809 is skipped; it appears only in attrsG, at
       * attrsGIndex6.
       */
      public static final int attr9 = 2130968810;

      public static final int attr10 = 2130968811;

      public static final int attr11 = 2130968812;

      public static final int attr12 = 2130969129;

      private AttrIds() {
      }
   }

   /**
    * Four ascending values with gaps, for example color2 = 2131099783 and color3 = 2131099794, so
    * none can be derived from a neighbour.
    */
   public static final class ColorIds {

      public static final int color1 = 2131099781;

      public static final int color2 = 2131099783;

      public static final int color3 = 2131099794;

      public static final int color4 = 2131099796;

      private ColorIds() {
      }
   }

   /**
    * dimen1 to dimen7 run consecutively from 2131165264 to 2131165270, then dimen8 jumps to
    * 2131165381 and dimen8 to dimen22 run consecutively again, so refer to each by name rather
    * than by offset.
    */
   public static final class DimenIds {

      public static final int dimen1 = 2131165264;

      public static final int dimen2 = 2131165265;

      public static final int dimen3 = 2131165266;

      public static final int dimen4 = 2131165267;

      public static final int dimen5 = 2131165268;

      public static final int dimen6 = 2131165269;

      public static final int dimen7 = 2131165270;

      public static final int dimen8 = 2131165381;

      public static final int dimen9 = 2131165382;

      public static final int dimen10 = 2131165383;

      public static final int dimen11 = 2131165384;

      public static final int dimen12 = 2131165385;

      public static final int dimen13 = 2131165386;

      public static final int dimen14 = 2131165387;

      public static final int dimen15 = 2131165388;

      public static final int dimen16 = 2131165389;

      public static final int dimen17 = 2131165390;

      public static final int dimen18 = 2131165391;

      public static final int dimen19 = 2131165392;

      public static final int dimen20 = 2131165393;

      public static final int dimen21 = 2131165394;

      public static final int dimen22 = 2131165395;

      private DimenIds() {
      }
   }

   /**
    * Consecutive from drawable1 to drawable7, then 2131230926 and 2131230928 are skipped, so
    * drawable8 is 2131230927 and drawable9 is 2131230929.
    */
   public static final class DrawableIds {

      public static final int drawable1 = 2131230919;

      public static final int drawable2 = 2131230920;

      public static final int drawable3 = 2131230921;

      public static final int drawable4 = 2131230922;

      public static final int drawable5 = 2131230923;

      public static final int drawable6 = 2131230924;

      public static final int drawable7 = 2131230925;

      public static final int drawable8 = 2131230927;

      public static final int drawable9 = 2131230929;

      public static final int drawable10 = 2131230930;

      public static final int drawable11 = 2131230931;

      public static final int drawable12 = 2131230932;

      private DrawableIds() {
      }
   }

   /**
    * Values rise with field order, with idUpperA and idUpperB as the two highest and adjacent.
    */
   public static final class IdIds {

      public static final int id1 = 2131296303;

      public static final int id2 = 2131296305;

      public static final int id3 = 2131296306;

      public static final int id4 = 2131296312;

      public static final int id5 = 2131296313;

      public static final int id6 = 2131296321;

      public static final int id7 = 2131296330;

      public static final int id8 = 2131296366;

      public static final int id9 = 2131296429;

      public static final int id10 = 2131296445;

      public static final int id11 = 2131296447;

      public static final int id12 = 2131296453;

      public static final int id13 = 2131296455;

      public static final int id14 = 2131296467;

      public static final int id15 = 2131296468;

      public static final int id16 = 2131296510;

      public static final int id17 = 2131296512;

      public static final int id18 = 2131296513;

      public static final int id19 = 2131296514;

      public static final int id20 = 2131296542;

      public static final int id21 = 2131296543;

      public static final int id22 = 2131296617;

      public static final int id23 = 2131296618;

      public static final int id24 = 2131296619;

      public static final int id25 = 2131296621;

      public static final int id26 = 2131296622;

      public static final int idUpperA = 2131296645;

      public static final int idUpperB = 2131296646;

      private IdIds() {
      }
   }

   public static final class IntegerIds {

      public static final int integer1 = 2131361812;

      private IntegerIds() {
      }
   }

   /**
    * Ascending in three adjacent pairs: layout1 and layout2, layout3 and layout4, layout5 and
    * layout6.
    */
   public static final class LayoutIds {

      public static final int layout1 = 2131492943;

      public static final int layout2 = 2131492944;

      public static final int layout3 = 2131492952;

      public static final int layout4 = 2131492953;

      public static final int layout5 = 2131492957;

      public static final int layout6 = 2131492958;

      private LayoutIds() {
      }
   }

   public static final class MenuIds {

      public static final int menu1 = 2131689588;

      private MenuIds() {
      }
   }

   public static final class StringIds {

      public static final int string1 = 2131755287;

      public static final int string2 = 2131755288;

      public static final int string3 = 2131755290;

      public static final int string4 = 2131755293;

      public static final int string5 = 2131755295;

      public static final int string6 = 2131755464;

      public static final int string7 = 2131755465;

      private StringIds() {
      }
   }

   /**
    * Each index constant is a position in the array named by its group, and each group covers its
    * array exactly: 12 for attrsZ, 2 for attrsM, 5 for attrsA, 7 for attrsG, 10 for attrsO. So
    * attrsG[attrsGIndex0] is 2130968803, the same as AttrIds.attr3.
    */
   public static final class StyleableIds {

      // Indices into attrsZ
      public static final int attrsZIndex0 = 0;

      public static final int attrsZIndex1 = 1;

      public static final int attrsZIndex2 = 2;

      public static final int attrsZIndex3 = 3;

      public static final int attrsZIndex4 = 4;

      public static final int attrsZIndex5 = 5;

      public static final int attrsZIndex6 = 6;

      public static final int attrsZIndex7 = 7;

      public static final int attrsZIndex8 = 8;

      public static final int attrsZIndex9 = 9;

      public static final int attrsZIndex10 = 10;

      /**
       * Last index of attrsZ, which holds twelve entries; an index of 12 or more would throw
       * ArrayIndexOutOfBoundsException.
       */
      public static final int attrsZIndex11 = 11;

      // Indices into attrsM
      public static final int attrsMIndex0 = 0;

      /**
       * Selects 16844052, the second and last entry of attrsM.
       */
      public static final int attrsMIndex1 = 1;

      // Indices into attrsA
      public static final int attrsAIndex0 = 0;

      public static final int attrsAIndex1 = 1;

      public static final int attrsAIndex2 = 2;

      /**
       * Selects 2130968617, equal to AttrIds.attr1.
       */
      public static final int attrsAIndex3 = 3;

      public static final int attrsAIndex4 = 4;

      // Indices into attrsG
      public static final int attrsGIndex0 = 0;

      public static final int attrsGIndex1 = 1;

      public static final int attrsGIndex2 = 2;

      public static final int attrsGIndex3 = 3;

      public static final int attrsGIndex4 = 4;

      public static final int attrsGIndex5 = 5;

      /**
       * Last valid attrsG index; attrsG holds seven entries.
       */
      public static final int attrsGIndex6 = 6;

      // Indices into attrsO
      public static final int attrsOIndex0 = 0;

      public static final int attrsOIndex1 = 1;

      public static final int attrsOIndex2 = 2;

      public static final int attrsOIndex3 = 3;

      public static final int attrsOIndex4 = 4;

      /**
       * Selects 2130968801, equal to AttrIds.attr2; indices 6 to 9 select attr9 to attr12.
       */
      public static final int attrsOIndex5 = 5;

      public static final int attrsOIndex6 = 6;

      public static final int attrsOIndex7 = 7;

      public static final int attrsOIndex8 = 8;

      public static final int attrsOIndex9 = 9;

      /**
       * Like every array here, entries are in ascending order; inserting or moving one shifts the
       * positions that later index constants rely on.
       */
      public static final int[] attrsA = new int[]{
         16843173,
         16843551,
         16844359,
         2130968617,
         2130968860
      };

      /**
       * A contiguous run from 2130968803 to 2130968809.
       */
      public static final int[] attrsG = new int[]{
         2130968803,
         2130968804,
         2130968805,
         2130968806,
         2130968807,
         2130968808,
         2130968809
      };

      /**
       * The first five entries have no AttrIds field; the last five are attr2 and attr9 to attr12.
       */
      public static final int[] attrsO = new int[]{
         16844082,
         16844083,
         16844095,
         16844143,
         16844144,
         2130968801,
         2130968810,
         2130968811,
         2130968812,
         2130969129
      };

      /**
       * None of its twelve entries matches an AttrIds field.
       */
      public static final int[] attrsZ = new int[]{
         16843165,
         16843166,
         16843169,
         16843170,
         16843171,
         16843172,
         16843265,
         16843275,
         16844048,
         16844049,
         16844050,
         16844051
      };

      /**
       * Shares its first entry, 16843173, with attrsA.
       */
      public static final int[] attrsM = new int[]{
         16843173,
         16844052
      };

      private StyleableIds() {
      }
   }
}
