// Stand-in for the B4A runtime, written from this project's calls only.
package anywheresoftware.b4a;

/** A B4A class module. */
public interface B4AClass {
	/** Base of the generated class modules: holds the class's BA. */
	public abstract static class ImplB4AClass implements B4AClass {
		public BA ba;
	}
}
