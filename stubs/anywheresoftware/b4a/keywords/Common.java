// Stand-in for the B4A runtime, written from this project's calls only.
package anywheresoftware.b4a.keywords;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import anywheresoftware.b4a.BA;
import java.util.Random;

/** The language's keywords, all static. */
public class Common {
	public static final boolean False = false;
	private static final Random random = new Random();

	/** A random number from min (inclusive) to max (exclusive). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static class Colors {
		public static final int DarkGray = android.graphics.Color.DKGRAY;
		public static final int Transparent = android.graphics.Color.TRANSPARENT;

		public static int ARGB(int alpha, int red, int green, int blue) {
			return android.graphics.Color.argb(alpha, red, green, blue);
		}
	}

	public static class Bit {
		public static int Or(int a, int b) {
			return a | b;
		}
	}

	public static class Gravity {
		public static final int LEFT = android.view.Gravity.LEFT;
		public static final int CENTER = android.view.Gravity.CENTER;
		public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
	}

	/** The screen size in px. */
	public static class LayoutValues {
		/**
		 * Only Width and Height here, whereas B4A's LayoutValues also carries Scale.
		 */
		public int Width;
		public int Height;
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics metrics = ba.context.getResources().getDisplayMetrics();
		LayoutValues values = new LayoutValues();
		values.Width = metrics.widthPixels;
		values.Height = metrics.heightPixels;
		return values;
	}

	/** percent % of the screen width, in px. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * GetDeviceLayoutValues(ba).Width);
	}

	/** percent % of the screen height, in px. */
	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * GetDeviceLayoutValues(ba).Height);
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Resources.getSystem().getDisplayMetrics().density);
	}

	/** The view or object that raised the current event. */
	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	/** Whether target has the sub (a public method _sub, in lower case). */
	public static boolean SubExists(BA ba, Object target, String sub) {
		return subsOf(ba, target).htSubs.containsKey(sub.toLowerCase());
	}

	/** Runs the sub of target on the main looper, after the current event returns. */
	public static void CallSubDelayed(BA ba, Object target, final String sub) {
		final BA targetBA = subsOf(ba, target);
		new Handler(Looper.getMainLooper()).post(() -> targetBA.raiseEvent2(null, false, sub, false));
	}

	private static BA subsOf(BA ba, Object target) {
		BA targetBA = new BA(ba, target, null, target.getClass().getName());
		targetBA.loadHtSubs(target.getClass());
		return targetBA;
	}
}
