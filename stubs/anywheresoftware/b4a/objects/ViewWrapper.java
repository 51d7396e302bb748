// Stand-in for the B4A runtime, written from this project's calls only.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Wraps a view. With an event name, a touch on the view raises <event>_touch(action, x, y) on the
 * module of ba, the view as Sender, and is consumed. Width and height are those the view was added
 * with, as nothing is laid out yet when the code reads them.
 */
public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	protected abstract T newView(Context context);

	public void Initialize(final BA ba, final String event) {
		setObject(newView(ba.context));
		if (event.length() > 0)
			getObject().setOnTouchListener((v, e) -> {
				// Every view raises only _touch here. In B4A, labels raise Click and LongClick,
				// and Touch is a panel event.
				ba.raiseEvent2(v, false, event + "_touch", false, e.getAction(), e.getX(), e.getY());
				return true;
			});
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public int getWidth() {
		return getObject().getLayoutParams().width;
	}

	public int getHeight() {
		return getObject().getLayoutParams().height;
	}
}
