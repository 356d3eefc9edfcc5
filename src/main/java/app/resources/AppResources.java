/*
 * Groups int constants into nested holder classes by kind: attributes, colors, dimensions,
 * drawables, ids, integers, layouts, raw entries, styles and styleables. The outer class and each
 * holder have private constructors, so only the static fields are ever used. In every holder
 * except Id, values ascend in declaration order. Styleable mixes runs of small position constants
 * with int arrays; each run starts again at 0, and each run's length equals the length of one
 * array.
 */
package app.resources;

public final class AppResources {
	private AppResources() {}

	/**
	 * The same values reappear in the Styleable arrays: attrA in ArrayA, attrC through attrH in
	 * ArrayB, and attrB with attrI through attrL in ArrayC.
	 */
	public static final class Attr {
		public static final int attrA = 0x7f040029;
		public static final int attrB = 0x7f0400e1;
		public static final int attrC = 0x7f0400e3;
		public static final int attrD = 0x7f0400e4;
		public static final int attrE = 0x7f0400e5;
		public static final int attrF = 0x7f0400e6;
		public static final int attrG = 0x7f0400e7;
		public static final int attrH = 0x7f0400e8;
		public static final int attrI = 0x7f0400ea;
		public static final int attrJ = 0x7f0400eb;
		public static final int attrK = 0x7f0400ec;
		public static final int attrL = 0x7f040229;

		private Attr() {

		}
	}

	public static final class Color {
		public static final int colorA = 0x7f060085;
		public static final int colorB = 0x7f060087;
		public static final int colorC = 0x7f060092;
		public static final int colorD = 0x7f060094;

		private Color() {

		}
	}

	/**
	 * dimenA through dimenG are consecutive values, and dimenH through dimenV form a second
	 * consecutive run of fifteen.
	 */
	public static final class Dimen {
		public static final int dimenA = 0x7f070050;
		public static final int dimenB = 0x7f070051;
		public static final int dimenC = 0x7f070052;
		public static final int dimenD = 0x7f070053;
		public static final int dimenE = 0x7f070054;
		public static final int dimenF = 0x7f070055;
		public static final int dimenG = 0x7f070056;
		public static final int dimenH = 0x7f0700c5;
		public static final int dimenI = 0x7f0700c6;
		public static final int dimenJ = 0x7f0700c7;
		public static final int dimenK = 0x7f0700c8;
		public static final int dimenL = 0x7f0700c9;
		public static final int dimenM = 0x7f0700ca;
		public static final int dimenN = 0x7f0700cb;
		public static final int dimenO = 0x7f0700cc;
		public static final int dimenP = 0x7f0700cd;
		public static final int dimenQ = 0x7f0700ce;
		public static final int dimenR = 0x7f0700cf;
		public static final int dimenS = 0x7f0700d0;
		public static final int dimenT = 0x7f0700d1;
		public static final int dimenU = 0x7f0700d2;
		public static final int dimenV = 0x7f0700d3;

		private Dimen() {

		}
	}

	public static final class Drawable2 {
		public static final int drawableA = 0x7f0800c7;
		public static final int drawableB = 0x7f0800c8;
		public static final int drawableC = 0x7f0800c9;
		public static final int drawableD = 0x7f0800ca;
		public static final int drawableE = 0x7f0800cb;
		public static final int drawableF = 0x7f0800cc;
		public static final int drawableG = 0x7f0800cd;
		public static final int drawableH = 0x7f0800cf;
		public static final int drawableI = 0x7f0800d1;
		public static final int drawableJ = 0x7f0800d2;
		public static final int drawableK = 0x7f0800d3;
		public static final int drawableL = 0x7f0800d4;

		private Drawable2() {

		}
	}

	/**
	 * Fields are ordered by name, not by value, so idAa and idBb sit among the single-letter names
	 * although their values are the two largest here.
	 */
	public static final class Id {
		public static final int idA = 0x7f09002f;
		public static final int idAa = 0x7f090185;
		public static final int idB = 0x7f090031;
		public static final int idBb = 0x7f090186;
		public static final int idC = 0x7f090032;
		public static final int idD = 0x7f090038;
		public static final int idE = 0x7f090039;
		public static final int idF = 0x7f090041;
		public static final int idG = 0x7f09004a;
		public static final int idH = 0x7f09006e;
		public static final int idI = 0x7f0900ad;
		public static final int idJ = 0x7f0900bd;
		public static final int idK = 0x7f0900bf;
		public static final int idL = 0x7f0900c5;
		public static final int idM = 0x7f0900c7;
		public static final int idN = 0x7f0900d3;
		public static final int idO = 0x7f0900d4;
		public static final int idP = 0x7f0900fe;
		public static final int idQ = 0x7f090100;
		public static final int idR = 0x7f090101;
		public static final int idS = 0x7f090102;
		public static final int idT = 0x7f09011e;
		public static final int idU = 0x7f09011f;
		public static final int idV = 0x7f090169;
		public static final int idW = 0x7f09016a;
		public static final int idX = 0x7f09016b;
		public static final int idY = 0x7f09016d;
		public static final int idZ = 0x7f09016e;

		private Id() {

		}
	}

	/**
	 * Inside AppResources this nested Integer hides java.lang.Integer, so code in this file must
	 * use the fully qualified name to reach the boxed type.
	 */
	public static final class Integer {
		public static final int integerA = 0x7f0a0014;

		private Integer() {

		}
	}

	public static final class Layout {
		public static final int layoutA = 0x7f0c004f;
		public static final int layoutB = 0x7f0c0050;
		public static final int layoutC = 0x7f0c0058;
		public static final int layoutD = 0x7f0c0059;
		public static final int layoutE = 0x7f0c005d;
		public static final int layoutF = 0x7f0c005e;

		private Layout() {

		}
	}

	public static final class Raw {
		public static final int rawA = 0x7f0f0074;

		private Raw() {

		}
	}

	public static final class Style {
		public static final int styleA = 0x7f100117;
		public static final int styleB = 0x7f100118;
		public static final int styleC = 0x7f10011a;
		public static final int styleD = 0x7f10011d;
		public static final int styleE = 0x7f10011f;
		public static final int styleF = 0x7f1001c8;
		public static final int styleG = 0x7f1001c9;

		private Style() {

		}
	}

	/**
	 * Every array here lists its values in ascending order.
	 */
	public static final class Styleable {
		/**
		 * Run lengths match array lengths by count: indexA to indexL (0 to 11) against ArrayD's 12
		 * entries, indexN to indexO against ArrayE's 2, indexb to indexf against ArrayA's 5,
		 * indexh to indexn against ArrayB's 7, and indexp to indexy against ArrayC's 10.
		 */
		public static final int indexA = 0;
		public static final int indexB = 1;
		public static final int indexC = 2;
		public static final int indexD = 3;
		public static final int indexE = 4;
		public static final int indexF = 5;
		public static final int indexG = 6;
		public static final int indexH = 7;
		public static final int indexI = 8;
		public static final int indexJ = 9;
		public static final int indexK = 10;
		public static final int indexL = 11;
		/**
		 * A new run restarts at 0, so indexN, indexb, indexh and indexp all equal indexA.
		 */
		public static final int indexN = 0;
		public static final int indexO = 1;
		public static final int indexb = 0;
		public static final int indexc = 1;
		public static final int indexd = 2;
		public static final int indexe = 3;
		public static final int indexf = 4;
		public static final int indexh = 0;
		public static final int indexi = 1;
		public static final int indexj = 2;
		public static final int indexk = 3;
		public static final int indexl = 4;
		public static final int indexm = 5;
		public static final int indexn = 6;
		public static final int indexp = 0;
		public static final int indexq = 1;
		public static final int indexr = 2;
		public static final int indexs = 3;
		public static final int indext = 4;
		public static final int indexu = 5;
		public static final int indexv = 6;
		public static final int indexw = 7;
		public static final int indexx = 8;
		public static final int indexy = 9;
		/**
		 * ArrayA[3] holds the same value as Attr.attrA; none of the other four entries has a named
		 * constant in Attr.
		 */
		public static final int[] ArrayA = new int[]{0x010101a5,
			0x0101031f, 0x01010647, 0x7f040029,
			0x7f04011c};
		/**
		 * Entries 0 to 5 match Attr.attrC through attrH in order; the last entry has no Attr
		 * constant.
		 */
		public static final int[] ArrayB = new int[]{0x7f0400e3,
			0x7f0400e4, 0x7f0400e5, 0x7f0400e6, 0x7f0400e7,
			0x7f0400e8, 0x7f0400e9};
		/**
		 * Entries 5 to 9 equal Attr.attrB, attrI, attrJ, attrK and attrL in turn; for example,
		 * ArrayC[9] equals attrL.
		 */
		public static final int[] ArrayC = new int[]{0x01010532,
			0x01010533, 0x0101053f, 0x0101056f,
			0x01010570, 0x7f0400e1,
			0x7f0400ea, 0x7f0400eb, 0x7f0400ec,
			0x7f040229};
		/**
		 * None of its twelve values is defined in Attr.
		 */
		public static final int[] ArrayD = new int[]{0x0101019d,
			0x0101019e, 0x010101a1, 0x010101a2,
			0x010101a3, 0x010101a4,
			0x01010201, 0x0101020b,
			0x01010510, 0x01010511,
			0x01010512, 0x01010513};
		/**
		 * Its first entry equals ArrayA's first entry.
		 */
		public static final int[] ArrayE = new int[]{0x010101a5,
			0x01010514};

		private Styleable() {

		}
	}
}
