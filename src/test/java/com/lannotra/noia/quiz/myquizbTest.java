/*
 * Tests myquizb on small made-up banks. Shuffling keeps each question together with its three
 * answers, and generating picks three distinct blocks and tags them without touching the caller's
 * list. Zero passes leave an array alone. blocks turns a list into strings with sorted answers, so
 * comparisons ignore answer order.
 */
package com.lannotra.noia.quiz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.objects.collections.List;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The quiz logic, run through the myquizb that the app's activity initializes. */
@RunWith(RobolectricTestRunner.class)
public class myquizbTest {
	private myquizb quiz;

	@Before
	public void setUp() {
		// The activity's onCreate has already called _initialize on _quiz with its BA.
		quiz = Robolectric.buildActivity(main.class).setup().get()._quiz;
	}

	/** A bank of n blocks: question Qk, then answers k.0, k.1 and k.2, the last marked right. */
	private static List bank(int n) {
		List list = new List();
		list.Initialize();
		for (int k = 0; k < n; k++) {
			list.Add("Q" + k);
			list.Add(k + ".0");
			list.Add(k + ".1");
			list.Add("/*/" + k + ".2");
		}
		return list;
	}

	/** The blocks of a list, each as its question followed by its answers sorted. */
	private static java.util.List<String> blocks(List list) {
		java.util.List<String> blocks = new ArrayList<>();
		for (int i = 0; i < list.getSize(); i += 4) {
			java.util.List<String> answers = new ArrayList<>();
			for (int j = 1; j <= 3; j++)
				answers.add((String) list.Get(i + j));
			answers.sort(null);
			blocks.add(list.Get(i) + " " + answers);
		}
		return blocks;
	}

	@Test
	public void shuffleKeepsEveryBlockWholeInANewOrder() throws Exception {
		List bank = bank(4);
		Set<String> orders = new HashSet<>();
		// A shuffle that returns the same order twenty times running fails the test.
		for (int run = 0; run < 20; run++) {
			List shuffled = quiz._mescola(bank, 3);
			assertEquals(16, shuffled.getSize());
			java.util.List<String> blocks = blocks(shuffled);
			assertEquals(new HashSet<>(blocks(bank)), new HashSet<>(blocks));
			StringBuilder order = new StringBuilder();
			for (int i = 0; i < shuffled.getSize(); i++)
				order.append(shuffled.Get(i)).append(' ');
			orders.add(order.toString());
		}
		assertTrue("the blocks and answers come back in new orders", orders.size() > 1);
	}

	@Test
	public void generatedQuizTagsThreeBlocksAndLeavesTheCallersBank() throws Exception {
		List bank = bank(5);
		List generated = quiz._generaquiz(bank, 3, 3);
		assertEquals(12, generated.getSize());
		// A fresh bank(5) serves as the reference, showing the caller's list was neither reordered
		// nor altered.
		assertEquals(blocks(bank(5)), blocks(bank));
		Set<String> asked = new HashSet<>();
		for (int i = 0; i < 12; i += 4) {
			String question = (String) generated.Get(i);
			// Each question is tagged -_-$Q_. For Q3-_-$Q_, of length 8, substring(1, 2) gives
			// back 3.
			assertTrue(question, question.endsWith("-_-$Q_"));
			String k = question.substring(1, question.length() - 6);
			asked.add("Q" + k);
			Set<String> answers = new HashSet<>();
			for (int j = 1; j <= 3; j++)
				answers.add((String) generated.Get(i + j));
			assertEquals(Set.of(k + ".0-_-$F_", k + ".1-_-$F_", k + ".2-_-$T_"), answers);
		}
		// Three different questions means no block was picked twice.
		assertEquals(3, asked.size());
	}

	@Test
	public void shuffleWithNoPassesLeavesTheArray() throws Exception {
		String[] array = {"a", "b", "c", "d"};
		quiz._shufflearr(array, 0);
		assertArrayEquals(new String[] {"a", "b", "c", "d"}, array);
	}
}
