// Stand-in for B4A's Bit keyword: bit operations and number parsing.
package anywheresoftware.b4a.keywords;

public class Bit {
	public static int ParseInt(String value, int radix) {
		return Integer.parseInt(value, radix);
	}
	public static int And(int a, int b) {
		return a & b;
	}
	public static int Or(int a, int b) {
		return a | b;
	}
}
