/*
 * Checks Functions and Level directly, without the Harness. Boards are built from strings, the two
 * 'A' cards are linked with checkTwoPoints, the link is converted to screen points, and the result
 * of swapTwoCards is checked card by card. Gdx.graphics is replaced by a 1280x800 mock before any
 * test runs.
 */
package nortalia.onet.cake;

import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import nortalia.onet.cake.model.Card;
import nortalia.onet.cake.model.Level;
import nortalia.onet.cake.model.Line;
import nortalia.onet.cake.model.Point;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.HashMap;

/**
 * The board rules: the link, its screen coordinates, the swap, and the levels.
 */
public class RulesTest {

	/**
	 * Level 1 has the 5x12 size that board builds.
	 */
	static Level level = new Level(1);

	@BeforeAll
	static void screen() {
		// Every test in the class sees Gdx.graphics report 1280x800.
		Gdx.graphics = new MockGraphics() {
			public int getWidth() { return 1280; }
			public int getHeight() { return 800; }
		};
	}

	/**
	 * A 5x12 board: '.' is an empty cell, any other letter a card of that value
	 */
	static Card[][] board(String... rows) {
		Card[][] cards = new Card[5][12];
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 12; j++) {
				char c = rows[i].charAt(j);
				// Each cell is 92x110, starting at x 88 and y 590, with y falling by 110 per row.
				// The character itself is the card value, so 'A' is 65.
				cards[i][j] = new Card(88 + j * 92, 590 - i * 110, 92, 110, c, null, null, new Point(i, j));
				cards[i][j].setVisible(c != '.');
			}
		}
		return cards;
	}

	static Line[] link(Card[][] cards) {
		Point a = null, b = null;
		for (Card[] row : cards) {
			for (Card c : row) {
				// Keeps the first and the last 'A' in row order; each board below holds exactly
				// two.
				if (c.getValue() == 'A' && a == null) a = c.getPoint();
				else if (c.getValue() == 'A') b = c.getPoint();
			}
		}
		return Functions.checkTwoPoints(a, b, cards, level);
	}

	@Test
	public void linkBranches() {
		String full = "xxxxxxxxxxxx";
		// In grid terms x is the column and y the row, so this straight link runs from column 1 to
		// column 4.
		Line[] straight = link(board(full, "xA..Axxxxxxx", full, full, full));
		assertEquals(1, straight.length);
		assertEquals(1, straight[0].getX1());
		assertEquals(4, straight[0].getX2());
		assertEquals(1, link(board(full, "xAAxxxxxxxxx", full, full, full)).length, "adjacent");
		assertNull(link(board(full, "xA.xAxxxxxxx", full, full, full)), "blocked");
		assertEquals(2, link(board(full, "xA..xxxxxxxx", "xxx.xxxxxxxx", "xxxAxxxxxxxx", full)).length, "one turn");
		assertEquals(3, link(board(full, "xAxxxxxxxxxx", "x....xxxxxxx", "xxxxAxxxxxxx", full)).length, "two turns");
		// A link has at most two turns, so at most three segments; a path that needs three turns
		// gives null.
		assertNull(link(board(full, "xAxxxxxxxxxx", "x...xxxxxxxx", "xxxxAxxxxxxx", full)), "three turns");
		// Two cards on row 0 link through row -1 outside the grid, which appears as y -1 in the
		// middle segment; on row 4 they link through the lane below.
		Line[] lane = link(board("xxAxxxxxAxxx", full, full, full, full));
		assertEquals(3, lane.length, "round the outside lane");
		assertEquals(-1, lane[1].getY1());
		assertEquals(-1, lane[1].getY2());
		assertEquals(3, link(board(full, full, full, full, "xAxxxxxxxxxA")).length, "bottom lane");
	}

	@Test
	public void screenLinesAndSwap() {
		Card[][] cards = board("xxAxxxxxAxxx", "xxxxxxxxxxxx", "xxxxxxxxxxxx", "xxxxxxxxxxxx", "xxxxxxxxxxxx");
		// Grid lines become screen points at card centres: x + 46 is half of 92, y + 55 is half of
		// 110, and row -1 lies one card height above row 0.
		Line[] screen = Functions.convertLines(link(cards), cards, level);
		Card a = cards[0][2], b = cards[0][8];
		assertEquals(a.getX() + 46, screen[0].getX1());
		assertEquals(a.getY() + 55, screen[0].getY1());
		assertEquals(a.getY() + 55 + 110, screen[0].getY2(), "the lane is one card height above");
		assertEquals(b.getX() + 46, screen[2].getX2());

		TextureRegion front = new TextureRegion();
		a.setFront(front);
		b.setVisible(false);
		a.setSelected(true);
		b.setFlipped(true);
		// After the swap, a still has column 2 and x 88 + 2*92 = 272 but carries b's old state,
		// while b has a's front, visibility and selection.
		Functions.swapTwoCards(0, 2, 0, 8, cards);
		assertSame(front, b.getFront());
		assertTrue(b.isVisible() && b.isSelected() && !b.isFlipped());
		assertFalse(a.isVisible() || a.isSelected() || !a.isFlipped());
		assertEquals(2, a.getPoint().getColumn());
		assertEquals(88 + 2 * 92, a.getX());
	}

	@Test
	public void levelsGrowAndHoldPairs() {
		// Each entry is level, rows, columns and side margin, and columns times card width plus
		// two margins must fill 1200. For level 1: 2*48 + 12w = 1200, so w = 92.
		int[][] sizes = {{1, 5, 12, 48}, {400, 6, 13, 52}, {960, 7, 14, 42}};
		int time = Integer.MAX_VALUE;
		for (int[] s : sizes) {
			Level l = new Level(s[0]);
			assertEquals(s[1], l.getRow());
			assertEquals(s[2], l.getColumn());
			assertEquals(1200, 2 * s[3] + l.getColumn() * l.getWidth(), 0.01f);
			// Cards are at least as tall as they are wide, and all rows together fit in 600.
			assertTrue(l.getHeight() >= l.getWidth() && l.getRow() * l.getHeight() <= 600);
			// Across these levels the time never increases and stays at 90 or more.
			assertTrue(l.getTime() <= time && l.getTime() >= 90);
			time = l.getTime();
			assertEquals(l.getRow() * l.getColumn(), l.getValues().size());
			HashMap<Integer, Integer> count = new HashMap<>();
			for (int v : l.getValues()) count.merge(v, 1, Integer::sum);
			assertTrue(count.get(0) > 0, "secret cards");
			// Value 0 marks secret cards and may occur any number of times, while each positive
			// value must occur an even number of times, so the cards can be matched in pairs.
			count.forEach((v, n) -> assertTrue(v == 0 || (v > 0 && n % 2 == 0), "pairs of " + v));
		}
		assertTrue(new Level(1).getTime() > new Level(300).getTime());
	}
}
