// Stand-in for the Reflection library of B4A, written from this project's calls only.
package anywheresoftware.b4a.agraham.reflection;

/** Calls methods of Target by name. */
public class Reflection {
	public Object Target;

	/** Calls the method name of Target; types name each parameter's class, java.lang.int for int. */
	public Object RunMethod4(String name, Object[] args, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			classes[i] = classOf(types[i]);
		return Target.getClass().getMethod(name, classes).invoke(Target, args);
	}

	private static Class<?> classOf(String type) throws ClassNotFoundException {
		for (Class<?> c : new Class<?>[] {int.class, boolean.class, float.class, double.class, long.class, short.class, byte.class, char.class}) {
			if (type.equals("java.lang." + c.getName()))
				return c;
		}
		return Class.forName(type);
	}
}
