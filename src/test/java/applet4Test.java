/*
 * Tests start an applet4 through TestHost and play it by pressing its buttons and sending mouse
 * events to its cards, then check the fields of its MainPanel: the card arrays c and d, the slot
 * rows lab1 and lab2, the player lists, the comma positions and the move counter. Helpers find
 * buttons by caption in the component tree and replace the panel's Random so that the drawn digits
 * are scripted. Clicks that open a modal dialog run on the event thread while the test thread
 * waits for the dialog, reads it and closes it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Plays the applet through its own buttons and the cards' mouse listeners, as a user would.
 */
public class applet4Test {

	/**
	 * Button captions, matched exactly by button() against getText().
	 */
	static final String NEXT = "Επόμενη Κίνηση";
	static final String CREATE = "Δημιουργία";

	/** The first component of the type, and with the text when one is given, under parent. */
	static <T extends Component> T find(Container parent, Class<T> type, String text) {
		// Depth-first search in component order, so the first match found wins over any match
		// nested deeper in a later sibling.
		for (Component c : parent.getComponents()) {
			// The cast needs a non-null text to come only with AbstractButton types; a null text
			// matches on type alone.
			if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText())))
				return type.cast(c);
			// A component that fails the test is still searched, since Swing components such as
			// JButton are Containers too.
			if (c instanceof Container) {
				T found = find((Container) c, type, text);
				if (found != null)
					return found;
			}
		}
		// Null when no component under parent matches.
		return null;
	}

	static JButton button(applet4 applet, String text) {
		return find(applet.getContentPane(), JButton.class, text);
	}

	/** Clicks a button that shows a message dialog, closes the dialog and returns its message. */
	static String clickForDialog(JButton button) throws Exception {
		// The click runs in a FutureTask on the event thread because a modal dialog blocks its
		// caller until it closes; get() later rethrows anything the click threw.
		FutureTask<Void> click = new FutureTask<Void>(button::doClick, null);
		SwingUtilities.invokeLater(click);
		// Polls up to 100 times, 50 ms apart, so about five seconds before giving up.
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					// Assumes the dialog's content holds a JOptionPane.
					Object message = find((JDialog) w, JOptionPane.class, null).getMessage();
					// Disposing the dialog lets doClick return, so the wait that follows can
					// finish.
					w.dispose();
					click.get(5, TimeUnit.SECONDS);
					return String.valueOf(message);
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog");
	}

	/** The index of the one card drawn for the turn, checking that both players got the same. */
	static int drawn(applet4.MainPanel main) {
		// -1 marks that no visible card has been seen yet.
		int drawn = -1;
		for (int i = 0; i < 10; i++) {
			assertEquals(main.c[i].isVisible(), main.d[i].isVisible());
			assertEquals(main.c[i].active, main.d[i].active);
			if (main.c[i].isVisible()) {
				// A second visible box fails here, so exactly one card is drawn per turn.
				assertEquals(-1, drawn);
				assertTrue(main.c[i].active);
				assertEquals(main.c[i].getLabel(), main.d[i].getLabel());
				drawn = i;
			}
		}
		assertTrue(drawn >= 0);
		return drawn;
	}

	static MouseEvent mouse(Component label, int id, int x, int y) {
		// Left button held, one click, with x and y relative to the component the event is sent
		// to.
		return new MouseEvent(label, id, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1);
	}

	/** Drags the card by its label to the pointer position (x, y) on the board. */
	static void drag(applet4.DraggableLabel card, int x, int y) {
		Component label = card.getComponent(0);
		// The card's first child gets the event, so the pointer is made relative to the card: a
		// card at (40, 200) dragged to (300, 100) sends (260, -100).
		label.dispatchEvent(mouse(label, MouseEvent.MOUSE_DRAGGED, x - card.getX(), y - card.getY()));
	}

	/** Drags the card onto the centre of the slot and releases it there. */
	static void drop(applet4.DraggableLabel card, JLabel slot) {
		// Aims at the slot's centre: a slot at x 100 with width 50 gives x 125.
		drag(card, slot.getX() + slot.getWidth() / 2, slot.getY() + slot.getHeight() / 2);
		Component label = card.getComponent(0);
		// Released at the card's own centre, in card coordinates.
		label.dispatchEvent(mouse(label, MouseEvent.MOUSE_RELEASED, card.width / 2, card.height / 2));
	}

	/** Both players drop the drawn card, player 1 on slot1 and player 2 on slot2. */
	static void place(applet4.MainPanel main, int slot1, int slot2) {
		// drawn() has checked that both players share the box, so the same index serves both rows.
		int box = drawn(main);
		drop(main.c[box], main.lab1[slot1]);
		drop(main.d[box], main.lab2[slot2]);
	}

	/** Makes the board draw the given digits in turn, each in the next box. */
	static void script(applet4.MainPanel main, final int... digits) {
		// The draws come in pairs: the first of each pair returns the next digit, cycling, and the
		// second returns the pair's index modulo bound. With digits 3 and 7 the calls return 3, 0,
		// 7, 1.
		main.rand = new Random() {
			int draws;
			public int nextInt(int bound) {
				int n = draws++ / 2;
				return draws % 2 == 1 ? digits[n % digits.length] : n % bound;
			}
		};
		// Redraws at once so that the current turn already uses the scripted digits.
		main.randCards();
	}

	/** Plays a 2-digit game with the digits 3 and then 7, and returns the result's message. */
	static String play(int[] slots1, int[] slots2) throws Exception {
		applet4 applet = new TestHost("Digits", "2").start();
		script(applet.main, 3, 7);
		JButton next = button(applet, NEXT);
		place(applet.main, slots1[0], slots2[0]);
		next.doClick();
		place(applet.main, slots1[1], slots2[1]);
		// The second move is the last of a 2-digit game, so this click shows the result dialog.
		String message = clickForDialog(next);
		assertFalse(next.isEnabled());
		return message;
	}

	static void assertComma(applet4.MainPanel main, int pos) {
		assertEquals(pos, main.player1_comma_pos);
		assertEquals(pos, main.player2_comma_pos);
	}

	@Test
	public void startTakesDigitsFromTheHost() throws Exception {
		// With 5 digits the comma starts at 4, one less than the digit count.
		applet4.MainPanel main = new TestHost("Digits", "5").start().main;
		assertEquals(5, main.player1.size());
		assertEquals(5, main.player2.size());
		assertComma(main, 4);
		drawn(main);

		// Without a Digits parameter the applet uses 4 digits.
		assertEquals(4, new TestHost().start().digit_num);
	}

	@Test
	public void everyBoxAndDigitCanBeDrawn() throws Exception {
		applet4.MainPanel main = new TestHost().start().main;
		boolean[] boxes = new boolean[10];
		boolean[] digits = new boolean[10];
		// With a real Random, 2000 draws make it very unlikely that any of the 10 boxes or digits
		// is missed by chance.
		for (int i = 0; i < 2000; i++) {
			main.randCards();
			int box = drawn(main);
			boxes[box] = true;
			// The card's label is an int from 0 to 9, so it indexes digits directly.
			digits[main.c[box].getLabel()] = true;
		}
		for (int i = 0; i < 10; i++) {
			assertTrue("box " + i, boxes[i]);
			assertTrue("digit " + i, digits[i]);
		}
	}

	@Test
	public void commaMovesForBothPlayersUntilTheFirstMove() throws Exception {
		applet4 applet = new TestHost().start();
		JButton left = button(applet, "<");
		JButton right = button(applet, ">");
		// The comma starts at 3 with 4 digits. Moves go 3, then 3 again (the upper limit), then 2,
		// 1 and 1 (the lower limit is 1), then back to 2.
		right.doClick();
		assertComma(applet.main, 3);
		left.doClick();
		left.doClick();
		left.doClick();
		assertComma(applet.main, 1);
		right.doClick();
		assertComma(applet.main, 2);
		place(applet.main, 0, 0);
		button(applet, NEXT).doClick();
		// The first counted move locks the comma for both players.
		assertFalse(left.isEnabled());
		assertFalse(right.isEnabled());
	}

	@Test
	public void cardsDropOnlyOnAFreeSlotOfTheirOwnRow() throws Exception {
		applet4.MainPanel main = new TestHost().start().main;
		int box = drawn(main);
		applet4.DraggableLabel card = main.c[box];
		int homeX = card.getX();
		int homeY = card.getY();

		drag(card, 300, 100);
		// The drag puts the card's centre at the pointer.
		assertEquals(300, card.getX() + card.width / 2);
		assertEquals(100, card.getY() + card.height / 2);

		drop(card, main.lab1[2]);
		assertEquals(2, card.getTarget());
		// A slot in the other player's row is refused: the target is cleared and the card goes
		// back to its box.
		drop(card, main.lab2[1]);
		assertEquals(-1, card.getTarget());
		assertEquals(homeX, card.getX());
		assertEquals(homeY, card.getY());

		applet4.DraggableLabel inactive = main.c[(box + 1) % 10];
		drag(inactive, 300, 100);
		// A card that is not drawn this turn ignores drags and stays at its box's x.
		assertEquals(main.boxes[(box + 1) % 10][0], inactive.getX());
	}

	@Test
	public void nextMoveCountsOnlyWhenBothPlayersPlaced() throws Exception {
		applet4 applet = new TestHost().start();
		applet4.MainPanel main = applet.main;
		JButton next = button(applet, NEXT);
		int box = drawn(main);
		String digit = String.valueOf(main.c[box].getLabel());

		drop(main.c[box], main.lab1[0]);
		// Only player 1 has placed, so the move does not count, nothing is written to the slot,
		// and the card keeps its target.
		next.doClick();
		assertEquals(1, applet.curMove);
		assertEquals("", main.lab1[0].getText());
		assertEquals(0, main.c[box].getTarget());

		drop(main.d[box], main.lab2[3]);
		next.doClick();
		// Now both have placed: the digit is written to both slots, the targets reset, and each
		// player's list shrinks from 4 to 3.
		assertEquals(2, applet.curMove);
		assertEquals(digit, main.lab1[0].getText());
		assertEquals(digit, main.lab2[3].getText());
		assertEquals(-1, main.c[box].getTarget());
		assertEquals(-1, main.d[box].getTarget());
		assertEquals(3, main.player1.size());
		assertEquals(3, main.player2.size());

		box = drawn(main);
		// Slot 0 of row 1 is now filled and refuses the card, while row 2's slot 0 is still free.
		drop(main.c[box], main.lab1[0]);
		assertEquals(-1, main.c[box].getTarget());
		drop(main.d[box], main.lab2[0]);
		assertEquals(0, main.d[box].getTarget());
	}

	@Test
	public void theLargerNumberWins() throws Exception {
		assertEquals("Ο παίκτης 1 κέρδισε", play(new int[] {1, 0}, new int[] {0, 1}));
		assertEquals("Ο παίκτης 2 κέρδισε", play(new int[] {0, 1}, new int[] {1, 0}));
		assertEquals("Ισοπαλία", play(new int[] {1, 0}, new int[] {1, 0}));
	}

	@Test
	public void createStartsANewBoardOrRefusesTheNumber() throws Exception {
		applet4 applet = new TestHost().start();
		JButton left = button(applet, "<");
		JButton next = button(applet, NEXT);
		JButton create = button(applet, CREATE);
		JTextField digits = find(applet.getContentPane(), JTextField.class, null);
		applet4.MainPanel old = applet.main;
		left.doClick();
		place(old, 0, 0);
		next.doClick();

		digits.setText("3");
		// Create replaces the panel and resets the comma to digits minus one, the move counter to
		// 1 and the arrow buttons, even after a move.
		create.doClick();
		applet4.MainPanel main = applet.main;
		assertNotSame(old, main);
		assertFalse(old.isVisible());
		assertEquals(3, main.player1.size());
		assertEquals(3, main.player2.size());
		assertComma(main, 2);
		assertEquals(1, applet.curMove);
		assertTrue(left.isEnabled());
		drawn(main);

		digits.setText("a1");
		// Non-integer text, 7 and an empty field are each refused with a dialog, and the current
		// panel stays.
		assertTrue(clickForDialog(create).contains("ακέραιος"));
		digits.setText("7");
		assertTrue(clickForDialog(create).contains("από 2 εώς 6"));
		digits.setText("");
		assertTrue(clickForDialog(create).contains("από 2 εώς 6"));
		assertSame(main, applet.main);

		// A refused number leaves the running game to end after its own 3 moves.
		for (int k = 0; k < 2; k++) {
			// Both players use the same slots on every move, so their 3-digit numbers are equal
			// and the game ends in a draw.
			place(main, k, k);
			next.doClick();
		}
		place(main, 2, 2);
		assertEquals("Ισοπαλία", clickForDialog(next));
	}

	@Test
	public void soundPlaysTheClipFromTheCodeBaseWhenChecked() throws Exception {
		TestHost host = new TestHost("Digits", "4", "BeepClip", "ding.wav");
		applet4 applet = host.start();
		URL ding = new URL("http://localhost:8000/ding.wav");
		place(applet.main, 0, 0);
		button(applet, NEXT).doClick();
		button(applet, CREATE).doClick();
		// Next and Create each played the clip named by BeepClip, resolved against the code base.
		assertEquals(Arrays.asList(ding, ding), host.played);

		// The sound box starts checked; unchecking it stops any further plays.
		find(applet.getContentPane(), JCheckBox.class, "Ήχος").doClick();
		place(applet.main, 0, 0);
		button(applet, NEXT).doClick();
		button(applet, CREATE).doClick();
		assertEquals(2, host.played.size());

		host = new TestHost("Digits", "4");
		button(host.start(), CREATE).doClick();
		// Without BeepClip the clip is beep.wav.
		assertEquals(Arrays.asList(new URL("http://localhost:8000/beep.wav")), host.played);
	}

	@Test
	public void handCursorOverTheCreateButtonAndTheCards() throws Exception {
		applet4 applet = new TestHost().start();
		JButton create = button(applet, CREATE);
		create.dispatchEvent(mouse(create, MouseEvent.MOUSE_ENTERED, 1, 1));
		// Entering Create sets the hand cursor on the applet itself, and leaving it restores the
		// default.
		assertEquals(Cursor.HAND_CURSOR, applet.getCursor().getType());
		create.dispatchEvent(mouse(create, MouseEvent.MOUSE_EXITED, 1, 1));
		assertEquals(Cursor.DEFAULT_CURSOR, applet.getCursor().getType());

		applet4.DraggableLabel card = applet.main.c[drawn(applet.main)];
		Component label = card.getComponent(0);
		label.dispatchEvent(mouse(label, MouseEvent.MOUSE_ENTERED, 1, 1));
		// For a card, the cursor is set on the card, not on the label that gets the events.
		assertEquals(Cursor.HAND_CURSOR, card.getCursor().getType());
		label.dispatchEvent(mouse(label, MouseEvent.MOUSE_EXITED, 1, 1));
		assertEquals(Cursor.DEFAULT_CURSOR, card.getCursor().getType());
	}
}
