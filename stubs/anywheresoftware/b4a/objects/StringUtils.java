// Stand-in for the B4A runtime, written from this project's calls only.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	/** Height of the text wrapped at the view's width with the view's paint. */
	public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
		return StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), view.getLayoutParams().width)
				.build().getHeight();
	}
}
