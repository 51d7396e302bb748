/*
 * Checks cstmsgbox on the app's own activity: where the dialog and its bars, labels and buttons
 * land in both orientations, how label text sizes are fitted, that an answer comes only after the
 * touch returns, and that a backdrop covers what lies below. show opens a new box on the
 * activity's root and returns the topmost dialog. box reads the absolute layout params each view
 * was added with.
 */
package com.lannotra.noia.quiz;

import static com.lannotra.noia.quiz.mainTest.dialog;
import static com.lannotra.noia.quiz.mainTest.root;
import static com.lannotra.noia.quiz.mainTest.text;
import static com.lannotra.noia.quiz.mainTest.touch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;
import anywheresoftware.b4a.objects.LabelWrapper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The dialog on the app's own activity, with a callback object of the test's. */
@RunWith(RobolectricTestRunner.class)
public class cstmsgboxTest {
	private static final int CYAN = Color.argb(255, 19, 220, 242);

	/**
	 * Public, because loadHtSubs collects only public methods and BA invokes them from another
	 * package. The event name answer given in show makes answer_click the sub raised.
	 */
	public static class Callback {
		public int clicks;

		public String _answer_click() {
			clicks++;
			return "";
		}
	}

	private main activity;
	private final Callback callback = new Callback();

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(main.class).setup().get();
	}

	private ViewGroup show(Object callbackObject, int buttons, int width, int height) throws Exception {
		new cstmsgbox()._initialize(activity.ba, activity._activity, callbackObject, "Titolo", "Testo", "answer", buttons, width, height);
		return dialog(activity);
	}

	/** Left, top, width and height the view was added with. */
	private static int[] box(View view) {
		AbsoluteLayout.LayoutParams p = (AbsoluteLayout.LayoutParams) view.getLayoutParams();
		return new int[] {p.x, p.y, p.width, p.height};
	}

	private static ViewGroup child(ViewGroup group, int i) {
		return (ViewGroup) group.getChildAt(i);
	}

	private static int color(View view) {
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-port-hdpi")
	public void showsTheDialogCentredWithSiAndNoInPortrait() throws Exception {
		ViewGroup dialog = show(callback, 2, 400, 600);
		// 540 x 960 px, 1dip = 1px, 2dip = 3px; bars 864 / 10 = 86 px
		assertArrayEquals(new int[] {0, 0, 540, 960}, box((View) dialog.getParent()));
		assertArrayEquals(new int[] {70, 180, 400, 600}, box(dialog));
		assertArrayEquals(new int[] {0, 0, 400, 86}, box(dialog.getChildAt(0)));
		// Labels sit inside their bars: the title is 3 px (2dip) shorter and the body 1 px (1dip)
		// shorter.
		assertArrayEquals(new int[] {0, 0, 400, 83}, box(child(dialog, 0).getChildAt(0)));
		// The body fills what the two bars leave: 600 − 86 − 86 = 428.
		assertArrayEquals(new int[] {0, 86, 400, 428}, box(dialog.getChildAt(1)));
		assertArrayEquals(new int[] {0, 0, 400, 427}, box(child(dialog, 1).getChildAt(0)));
		assertEquals("   Titolo ", ((TextView) child(dialog, 0).getChildAt(0)).getText().toString());
		assertEquals("  Testo  ", ((TextView) child(dialog, 1).getChildAt(0)).getText().toString());
		ViewGroup bar = child(dialog, 2);
		assertArrayEquals(new int[] {0, 514, 400, 86}, box(bar));
		// The buttons split 400 px with a 2 px gap: each is 200 − 1 = 199 wide, and the second
		// starts at 200 + 1 = 201.
		assertArrayEquals(new int[] {0, 0, 199, 86}, box(bar.getChildAt(0)));
		assertArrayEquals(new int[] {201, 0, 199, 86}, box(bar.getChildAt(1)));
		assertEquals("siButton", bar.getChildAt(0).getTag());
		assertEquals("noButton", bar.getChildAt(1).getTag());
		assertEquals("Si", text(bar, 0));
		assertEquals("No", text(bar, 1));
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-land-hdpi")
	public void showsOneOkButtonOrNoneInLandscape() throws Exception {
		ViewGroup dialog = show(callback, 1, 600, 400);
		// 960 x 540 px; bars 486 / 6 = 81 px
		assertArrayEquals(new int[] {180, 70, 600, 400}, box(dialog));
		assertArrayEquals(new int[] {0, 0, 600, 78}, box(child(dialog, 0).getChildAt(0)));
		// The body is 400 − 81 − 81 = 238. A lone OK then fills the bottom bar itself instead of a
		// bar of two.
		assertArrayEquals(new int[] {0, 81, 600, 238}, box(dialog.getChildAt(1)));
		assertArrayEquals(new int[] {0, 319, 600, 81}, box(dialog.getChildAt(2)));
		assertEquals("siButton", dialog.getChildAt(2).getTag());
		assertEquals("OK", text(dialog, 2));
		assertEquals(3, dialog.getChildCount());
		assertEquals(2, show(callback, 3, 600, 400).getChildCount());
	}

	@Test
	public void fitsTheTextSizeToTheLabel() throws Exception {
		cstmsgbox msg = new cstmsgbox();
		LabelWrapper label = new LabelWrapper();
		label.Initialize(activity.ba, "");
		activity._activity.AddView(label.getObject(), 0, 0, 300, 60);
		label.getObject().setPadding(5, 5, 5, 5);
		// The fit pads the text with a space on each side. It scales the first overflowing size by
		// 0.6 for low and 0.8 for high, cut to int: a first of 40 gives 24 and 32.
		int low = msg._fitlabeltextsizelow(label, "OK");
		float first = label.getObject().getTextSize(); // the first size that overflows, 1sp = 1px here
		assertEquals(" OK ", label.getText());
		assertEquals(0, label.getObject().getPaddingTop());
		assertFalse(label.getObject().getIncludeFontPadding());
		assertTrue(first > 2 && first < 81);
		assertEquals((int) (first * 0.6), low);
		assertEquals((int) (first * 0.8), msg._fitlabeltextsizehigh(label, "OK"));
		assertTrue(low > msg._fitlabeltextsizelow(label, "una risposta molto più lunga"));
		// The fit reads the label's size from its layout params, so replacing them resizes the
		// label. A 1 × 1 label still gets 1, and a 5000 × 5000 one gets 48.
		label.getObject().setLayoutParams(new AbsoluteLayout.LayoutParams(1, 1, 0, 0));
		assertEquals(1, msg._fitlabeltextsizehigh(label, "OK"));
		label.getObject().setLayoutParams(new AbsoluteLayout.LayoutParams(5000, 5000, 0, 0));
		assertEquals(48, msg._fitlabeltextsizelow(label, "OK"));
	}

	@Test
	public void answersATouchOnAButtonAfterTheTouchReturns() throws Exception {
		// Button 1 of the bar is No. Root child 1 is this backdrop, above the quiz's own at 0.
		ViewGroup no = (ViewGroup) child(show(callback, 2, 200, 200), 2).getChildAt(1);
		View backdrop = root(activity).getChildAt(1);
		touch(no, MotionEvent.ACTION_DOWN, 10, 10);
		assertEquals(CYAN, color(no));
		touch(no, MotionEvent.ACTION_UP, 10, 10);
		assertEquals(Color.DKGRAY, color(no));
		// Release restores the colour and drops the backdrop at once. The callback runs only when
		// the posted call is drained by idling the main looper.
		assertNull(backdrop.getParent());
		assertEquals(0, callback.clicks);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, callback.clicks);

		// A callback with no _answer_click still lets OK close the dialog, leaving only the
		// quiz's.
		ViewGroup ok = (ViewGroup) show(new Object(), 1, 200, 200).getChildAt(2);
		touch(ok, MotionEvent.ACTION_DOWN, 10, 10);
		touch(ok, MotionEvent.ACTION_UP, 10, 10);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, root(activity).getChildCount());
	}

	@Test
	public void initializingAgainTakesItsDialogOnScreenAway() throws Exception {
		// Initializing the app's cstmsgbox again must remove its earlier backdrop, so one child
		// remains.
		activity._mostradomanda();
		assertEquals(1, root(activity).getChildCount());
	}

	@Test
	public void theBackdropTakesTouchesAwayFromTheViewsBelow() throws Exception {
		View quizOk = dialog(activity).getChildAt(2);
		show(callback, 1, 100, 100);
		shadowOf(Looper.getMainLooper()).idle();
		int[] at = new int[2];
		int[] origin = new int[2];
		quizOk.getLocationInWindow(at);
		root(activity).getLocationInWindow(origin);
		float x = at[0] - origin[0] + 10, y = at[1] - origin[1] + 10;
		// The root hands a touch to its topmost child first. The new backdrop takes it, so the
		// quiz's OK neither lights up nor advances _corrente.
		touch(root(activity), MotionEvent.ACTION_DOWN, x, y);
		touch(root(activity), MotionEvent.ACTION_UP, x, y);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Color.DKGRAY, color(quizOk));
		assertEquals(0, activity._corrente);
		assertEquals(2, root(activity).getChildCount());

		// Once the backdrop is gone, the same point lights the quiz's OK, which proves the point
		// was on it.
		root(activity).removeViewAt(1);
		touch(root(activity), MotionEvent.ACTION_DOWN, x, y);
		assertEquals(CYAN, color(quizOk));
	}
}
