/*
 * Runs the whole app once. Each of the three dialogs must show its number, a question and three
 * answers, all from one block of the bank file. Pressing OK moves on until the activity is
 * finishing. The static helpers find views by their position in the view tree and are shared with
 * cstmsgboxTest.
 */
package com.lannotra.noia.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app, reads each question as a user does and answers it with OK. */
@RunWith(RobolectricTestRunner.class)
public class mainTest {
	/** The activity's root layout, which the dialogs' backdrops are added to. */
	static ViewGroup root(main activity) {
		// The content view's only child is the AbsoluteLayout that main sets in onCreate, and
		// every dialog backdrop is added to it.
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** The dialog on the topmost backdrop. */
	static ViewGroup dialog(main activity) {
		ViewGroup root = root(activity);
		// The last child is the one added last, which lies on top.
		return (ViewGroup) ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(0);
	}

	/** The text of the label in bar i of the dialog: 0 title, 1 body, 2 OK. */
	static String text(ViewGroup dialog, int i) {
		// Trimmed because the labels pad their text with spaces.
		return ((TextView) ((ViewGroup) dialog.getChildAt(i)).getChildAt(0)).getText().toString().trim();
	}

	static void touch(View view, int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	@Test
	public void showsThreeQuestionsOfTheBankAndFinishes() throws Exception {
		// The path is relative, so the test must run from the module's root. The file is read in
		// blocks of 4 lines, so a length that is not a multiple of 4 makes subList throw.
		List<String> lines = Files.readAllLines(Paths.get("src/main/assets/domande.txt"));
		List<Set<String>> bank = new ArrayList<>();
		for (int i = 0; i < lines.size(); i += 4)
			bank.add(new HashSet<>(lines.subList(i, i + 4)));
		main activity = Robolectric.buildActivity(main.class).setup().get();
		Set<String> asked = new HashSet<>();
		for (int n = 1; n <= 3; n++) {
			assertEquals(1, root(activity).getChildCount());
			ViewGroup dialog = dialog(activity);
			System.out.println("[" + text(dialog, 0) + "]\n" + text(dialog, 1) + "\n[" + text(dialog, 2) + "]\n");
			assertEquals("Domanda " + n + "/3", text(dialog, 0));
			String[] body = text(dialog, 1).split("\n");
			assertEquals(4, body.length);
			boolean found = false;
			for (Set<String> block : bank)
				found |= block.contains(body[0]) && block.stream().map(s -> s.replace("/*/", "")).toList().containsAll(List.of(body));
			assertTrue(text(dialog, 1), found);
			asked.add(body[0]);
			View ok = dialog.getChildAt(2);
			touch(ok, MotionEvent.ACTION_DOWN, 10, 10);
			touch(ok, MotionEvent.ACTION_UP, 10, 10);
			// The answer is posted, so the looper must be idled before the next dialog is checked.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(3, asked.size());
		assertTrue(activity.isFinishing());
		System.out.println("The quiz is over: the app has finished.");
	}
}
