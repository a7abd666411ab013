// Stand-in for B4A's B4AClass: what every class module instance offers (its BA).
package anywheresoftware.b4a;

public interface B4AClass {
	BA getBA();
	boolean IsInitialized();

	public static abstract class ImplB4AClass implements B4AClass {
		protected BA ba;

		public BA getBA() {
			return ba;
		}
		public boolean IsInitialized() {
			return ba != null;
		}
	}
}
