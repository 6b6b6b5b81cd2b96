import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class applet4Test {

	/** The index of the one card drawn for the turn, checking that both players got the same. */
	static int drawn(applet4.MainPanel main) {
		int drawn = -1;
		for (int i = 0; i < 10; i++) {
			assertEquals(main.c[i].isVisible(), main.d[i].isVisible());
			assertEquals(main.c[i].active, main.d[i].active);
			if (main.c[i].isVisible()) {
				assertEquals(-1, drawn);
				assertTrue(main.c[i].active);
				assertEquals(main.c[i].getLabel(), main.d[i].getLabel());
				drawn = i;
			}
		}
		assertTrue(drawn >= 0);
		return drawn;
	}

	@Test
	public void startTakesDigitsFromTheHost() throws Exception {
		applet4.MainPanel main = new TestHost("Digits", "5").start().main;
		assertEquals(5, main.player1.size());
		assertEquals(5, main.player2.size());
		assertEquals(4, main.player1_comma_pos);
		assertEquals(4, main.player2_comma_pos);
		drawn(main);

		assertEquals(4, new TestHost().start().digit_num);
		assertEquals(4, new TestHost("Digits", "x").start().main.player1.size());
	}

	@Test
	public void everyBoxAndDigitCanBeDrawn() throws Exception {
		applet4.MainPanel main = new TestHost().start().main;
		boolean[] boxes = new boolean[10];
		boolean[] digits = new boolean[10];
		for (int i = 0; i < 2000; i++) {
			main.randCards();
			int box = drawn(main);
			boxes[box] = true;
			digits[main.c[box].getLabel()] = true;
		}
		for (int i = 0; i < 10; i++) {
			assertTrue("box " + i, boxes[i]);
			assertTrue("digit " + i, digits[i]);
		}
	}
}
