// Stand-in for the B4A runtime, written from this project's calls only.
package anywheresoftware.b4a;

import android.content.Context;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/** The context of a module: its Android context, the object whose subs it raises, and their table. */
public class BA {
	/** The sender of the event being raised. */
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

	/** Implemented by modules that answer some subs themselves before the sub table is asked. */
	public interface SubDelegator {
		public static final Object SubNotFound = new Object();
		public Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public final Context context;
	public final Object target;
	public final String className;
	public HashMap<String, Method> htSubs;

	/** The root BA of an activity. */
	public BA(Context context, Object target, HashMap<String, Method> htSubs, String className) {
		this.context = context;
		this.target = target;
		this.htSubs = htSubs;
		this.className = className;
	}

	/** A class module's BA, in the context of its parent. */
	public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
		this(parent.context, target, htSubs, className);
	}

	/** Each public method _name of the class under the key name. */
	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getMethods()) {
			if (m.getName().startsWith("_") && !Modifier.isStatic(m.getModifiers()))
				htSubs.put(m.getName().substring(1).toLowerCase(), m);
		}
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	/** Raises the event on the target; a missing sub is skipped unless throwIfMissing. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
		// allowDuringPause is ignored here, so the event is raised even while the activity is
		// paused. B4A instead drops events raised then unless allowDuringPause is true.
		String sub = event.toLowerCase();
		senderHolder.set(sender);
		try {
			if (target instanceof SubDelegator) {
				Object result = ((SubDelegator) target).callSub(sub, sender, params);
				if (result != SubDelegator.SubNotFound)
					return result;
			}
			Method m = htSubs.get(sub);
			if (m == null) {
				if (throwIfMissing)
					throw new RuntimeException("Sub " + sub + " was not found in " + className);
				return null;
			}
			return m.invoke(target, params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (Exception e) {
			throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
		}
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static String NumberToString(int n) {
		return Integer.toString(n);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}
}
