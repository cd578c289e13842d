/*
 * Plays single levels through the Harness and the Manager, reading Play's fields by name to check
 * the score, the clock and the board. start pushes a Play over whatever is on top and can touch
 * away the opening toast, which holds the clock while it shows. pair searches the board with
 * Functions.checkTwoPoints, and clear hides all but one linkable pair and then matches it, so any
 * level can be finished on demand. Tests move time by setting h.dt and calling frames, then reset
 * dt to 1/60 before touching again.
 */
package nortalia.onet.cake;

import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import nortalia.onet.cake.controller.Manager;
import nortalia.onet.cake.controller.Maps;
import nortalia.onet.cake.controller.Menu;
import nortalia.onet.cake.controller.Play;
import nortalia.onet.cake.model.Button;
import nortalia.onet.cake.model.Card;
import nortalia.onet.cake.model.Level;
import nortalia.onet.cake.model.Map;
import nortalia.onet.cake.model.Point;
import nortalia.onet.cake.view.Complete;
import nortalia.onet.cake.view.LineRender;
import nortalia.onet.cake.view.Pause;
import nortalia.onet.cake.view.Secret;
import nortalia.onet.cake.view.SingleBar;
import nortalia.onet.cake.view.Toast;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A level as the game plays it: started from the Manager, touched through the scripted input.
 */
public class PlayTest {

	@TempDir
	Path prefs;

	/**
	 * Created on the first start and reused after that, so a second start stacks a new Play over
	 * the first instead of over the menu.
	 */
	Harness h;
	Play play;

	/**
	 * Starts a level over the menu, as the picker does, and touches its toast away
	 */
	void start(int level, boolean dismiss) throws Exception {
		if (h == null) h = new Harness(prefs).menu();
		Manager manager = Harness.get(h.main, "manager");
		// Play is pushed through the Manager rather than the level picker, so there is no Maps
		// screen below it.
		manager.add(new Play(manager, level));
		play = (Play) h.top();
		// The touch at 640,400 closes the start toast; tests that pass false check the toast or
		// the untouched board themselves.
		if (dismiss) h.touch(640, 400);
	}

	Card[][] cards() {
		return Harness.get(play, "cards");
	}

	float time() {
		return Harness.get(play, "time");
	}

	int score() {
		return Harness.get(play, "nilai");
	}

	boolean is(String flag) {
		return Harness.<Boolean>get(play, flag);
	}

	Level level() {
		return Harness.get(play, "level");
	}

	/**
	 * The first two visible equal cards that a link joins, or, with linked false, that differ
	 */
	Card[] pair(boolean linked) {
		// Tries every ordered pair of cards, so both (a,b) and (b,a) are checked. Cards with
		// values below 1, which the secret test treats as secret cards, are skipped, and the
		// result is null when no pair qualifies.
		List<Card> all = new ArrayList<>();
		for (Card[] row : cards()) all.addAll(Arrays.asList(row));
		for (Card a : all) {
			for (Card b : all) {
				if (a == b || !a.isVisible() || !b.isVisible() || a.getValue() < 1 || b.getValue() < 1) continue;
				boolean link = a.getValue() == b.getValue()
						&& Functions.checkTwoPoints(a.getPoint(), b.getPoint(), cards(), level()) != null;
				// With linked false, any two visible cards of different value qualify, and no link
				// is checked.
				if (linked ? link : a.getValue() != b.getValue()) return new Card[] {a, b};
			}
		}
		return null;
	}

	int[] values() {
		// Hidden cards count as 0, so sorted arrays compare the visible values as a multiset,
		// while unsorted arrays show whether positions changed.
		return Arrays.stream(cards()).flatMap(Arrays::stream).mapToInt(c -> c.isVisible() ? c.getValue() : 0).toArray();
	}

	Button button(Object view, String name) {
		return Harness.get(view, name);
	}

	/**
	 * Hides every card but one linked pair, then matches that pair
	 */
	void clear() {
		// Needs a linkable pair to exist; otherwise pair returns null and the indexing throws.
		Card[] last = pair(true);
		// Once only these two cards are visible, matching them clears the board and ends the
		// level.
		for (Card[] row : cards()) for (Card c : row) c.setVisible(c == last[0] || c == last[1]);
		h.touch(last[0]);
		h.touch(last[1]);
	}

	@Test
	public void matchScoresAndPullsMismatchCosts() throws Exception {
		// Level 2 is used because its matches pull cards to the left.
		start(2, true);
		Card[] miss = pair(false);
		float before = time();
		h.touch(miss[0]);
		h.touch(miss[1]);
		assertFalse(miss[0].isSelected() || miss[1].isSelected());
		assertTrue(miss[0].isVisible() && miss[1].isVisible());
		// A mismatch unselects both cards and costs 10 points and 10 seconds.
		assertEquals(-10, score());
		assertEquals(before - 10, time(), 0.1f);

		// two plain cards at the left end of a row, so that the pull refills their places
		Card[] pair = {cards()[0][0], cards()[0][1]};
		// Adjacent cards in one row always link, as RulesTest's adjacent case shows, so giving
		// both cells a value that pair already found linkable makes a sure match.
		int value = pair(true)[0].getValue();
		for (Card c : pair) c.setValue(value);
		h.touch(pair[0]);
		h.touch(pair[1]);
		assertFalse(pair[0].isVisible() || pair[1].isVisible());
		// The match gives back 10 points, so the score goes from -10 to 0; half a second later it
		// is still 0 and the clock has dropped by 0.5 s.
		assertEquals(0, score());
		float matched = time();
		h.frames(0.5f);
		assertEquals(0, score(), "the pull leaves no pair that the player did not choose");
		assertEquals(matched - 0.5f, time(), 0.1f);
		// After the pull, no visible card in any row has a hidden card to its left.
		for (Card[] row : cards()) {
			for (int j = 1; j < row.length; j++) {
				assertFalse(row[j].isVisible() && !row[j - 1].isVisible(), "level 2 pulls cards to the left");
			}
		}
	}

	@Test
	public void deadBoardIsReshuffled() throws Exception {
		start(1, false);
		Card[][] cards = cards();
		List<Card> edge = new ArrayList<>(), inner = new ArrayList<>();
		// Level 1 is 5x12, which gives 30 edge cells (two full rows of 12 plus 6 side cells) and
		// 30 inner cells.
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 12; j++) {
				cards[i][j].setVisible(true);
				(i == 0 || i == 4 || j == 0 || j == 11 ? edge : inner).add(cards[i][j]);
			}
		}
		// each value on one edge card and one inner card, far apart: no link anywhere
		for (int k = 0; k < 30; k++) {
			// For example, value 1 goes to edge card 0 at row 0, column 0 and to inner card 15 at
			// row 2, column 6, and all 60 cards are visible.
			edge.get(k).setValue(k + 1);
			inner.get((k + 15) % 30).setValue(k + 1);
		}
		assertNull(pair(true), "the board is dead");
		int[] sorted = values();
		// A single frame must find the dead board and reshuffle it: a link exists again, and the
		// sorted visible values are unchanged.
		h.frame();
		assertNotNull(pair(true), "a pair can be linked again");
		int[] after = values();
		Arrays.sort(sorted);
		Arrays.sort(after);
		assertArrayEquals(sorted, after);
	}

	@Test
	public void hintFlipsALinkedPairThenWaits() throws Exception {
		start(1, true);
		// The clock is moved past Config.COOL seconds first, because the hint is under a cooldown
		// of that length.
		h.dt = 0.5f;
		h.frames(Config.COOL + 1);
		h.dt = 1 / 60f;
		h.touch(button(play, "bthint"));
		List<Card> flipped = new ArrayList<>();
		for (Card[] row : cards()) for (Card c : row) if (c.isFlipped()) flipped.add(c);
		// The hint flips exactly two cards of equal value that link, and it costs 15 points.
		assertEquals(2, flipped.size());
		assertEquals(flipped.get(0).getValue(), flipped.get(1).getValue());
		assertNotNull(Functions.checkTwoPoints(flipped.get(0).getPoint(), flipped.get(1).getPoint(), cards(), level()));
		assertEquals(-15, score());

		// Used again within the cooldown, the hint only shows a toast naming the wait, and the
		// score is unchanged.
		h.touch(button(play, "bthint"));
		Toast toast = Harness.get(play, "toast");
		assertTrue(toast.isVisible());
		assertEquals(Config.HINT + Config.COOL + "s!", Harness.get(toast, "text"));
		assertEquals(-15, score());
	}

	@Test
	public void shuffleAndAddTime() throws Exception {
		start(1, true);
		int[] before = values();
		// Shuffle must move at least one visible value while keeping the same values, and it costs
		// 75.
		h.touch(button(play, "btnshuffle"));
		int[] after = values();
		assertFalse(Arrays.equals(before, after));
		Arrays.sort(before);
		Arrays.sort(after);
		assertArrayEquals(before, after);
		assertEquals(-75, score());

		// Forty one-second frames use up clock time, so the added time can be measured.
		h.dt = 1;
		h.frames(40);
		h.dt = 1 / 60f;
		float left = time();
		// The first add gives Config.ADDTIME seconds, and the second is capped at the level's full
		// time. Together the two adds cost 100, taking the score from -75 to -175.
		h.touch(button(play, "btnaddtime"));
		assertEquals(left + Config.ADDTIME, time(), 0.1f);
		h.touch(button(play, "btnaddtime"));
		assertEquals(level().getTime(), time(), 0.1f);
		assertEquals(-175, score());
	}

	@Test
	public void toastHoldsTheClockAndBackLeaves() throws Exception {
		start(1, false);
		Toast toast = Harness.get(play, "toast");
		// The toast text names the level's time, and the clock does not move while the toast
		// shows.
		assertEquals(Config.TOAST + level().getTime() + "s!", Harness.get(toast, "text"));
		h.frames(1);
		assertEquals(level().getTime(), time());
		h.touch(640, 400);
		h.frames(1);
		assertTrue(time() < level().getTime());

		// A second start pushes another Play on top; back pops it and leaves the first, different
		// Play on top.
		start(1, false);
		h.back();
		assertInstanceOf(Play.class, h.top(), "the first level is still below");
		assertNotSame(play, h.top());
	}

	@Test
	public void pauseByButtonBackAndApp() throws Exception {
		start(1, true);
		Pause pause = Harness.get(play, "pause");
		// Pausing freezes the clock, and after resume it runs down again.
		h.touch(button(play, "btpause"));
		assertTrue(is("paused"));
		float held = time();
		h.frames(1);
		assertEquals(held, time());
		h.touch(button(pause, "btresume"));
		h.frames(1);
		assertFalse(is("paused"));
		assertTrue(time() < held);

		// Back opens the pause panel instead of leaving the level.
		h.back();
		assertTrue(is("paused"));
		// Restart replaces this Play with a new one, whose toast must be touched away.
		h.touch(button(pause, "btrestart"));
		assertNotSame(play, h.top());
		play = (Play) h.top();
		h.touch(640, 400);

		// An app-level pause also opens the panel, and it stays open after resume until the player
		// acts.
		h.main.pause();
		assertTrue(is("paused"));
		h.main.resume();
		assertTrue(is("paused"), "the panel waits after the app resumes");
		h.touch(button(Harness.get(play, "pause"), "btexit"));
		assertInstanceOf(Menu.class, h.top());
	}

	@Test
	public void clearedBoardSavesUnlocksAndReports() throws Exception {
		// The level is entered through the picker so that btexit on the complete panel returns to
		// Maps.
		h = new Harness(prefs).menu();
		Preferences pref = Gdx.app.getPreferences(Config.NAME);
		// With 600 saved for level 5, the highscore expected after earning 10 here is 610.
		pref.putInteger("score_4", 600);
		h.touch(button(h.top(), "btplay"));
		Maps maps = (Maps) h.top();
		h.touch(Harness.<Map[][]>get(maps, "mappage")[0][0]);
		play = (Play) h.top();
		h.touch(640, 400);
		// Five-second frames run down all but about half the level's time plus 10 seconds before
		// clearing, and finishing with that much left gives 2 stars.
		h.dt = 5;
		h.frames(level().getTime() / 2f - 10);
		h.dt = 1 / 60f;
		clear();

		Complete complete = Harness.get(play, "complete");
		assertTrue(is("ended"));
		assertEquals(2, (int) Harness.get(complete, "stars"));
		// The level's 10 points are stored as score_0 and its 2 stars as unlock_0, and level 2
		// opens with unlock_1 at 0.
		assertEquals(10, pref.getInteger("score_0"));
		assertEquals(610, pref.getInteger("highscore"));
		assertEquals(2, pref.getInteger("unlock_0"));
		assertEquals(0, pref.getInteger("unlock_1"));
		assertTrue(h.connector.containsAll(List.of("submitScore 610", "unlockAchievement " + Config.achievement01,
				"unlockAchievement " + Config.achievement02)));
		assertFalse(h.connector.contains("unlockAchievement " + Config.achievement03));

		h.touch(button(complete, "btexit"));
		assertSame(maps, h.top());
		// After one frame, the picker shows the new stars and the opened tile.
		h.frame();
		Map[][] pages = Harness.get(maps, "mappage");
		assertEquals(2, (int) Harness.get(pages[0][0], "value"), "the level shows its stars");
		assertFalse(pages[0][1].isLocked(), "the next level is open");

		h.touch(pages[0][0]);
		play = (Play) h.top();
		h.touch(640, 400);
		// A mismatch first takes this run to -10, so clearing ends at 0 and the saved 10 is kept.
		h.touch(pair(false)[0]);
		h.touch(pair(false)[1]);
		clear();
		assertEquals(10, pref.getInteger("score_0"), "a lower score is not saved");
		// Replay restarts level 1 as a new Play; next then opens level 2 and requests an
		// interstitial.
		h.touch(button(Harness.get(play, "complete"), "btreplay"));
		assertNotSame(play, h.top());
		assertEquals(1, Harness.<Level>get(h.top(), "level").getLevel());

		play = (Play) h.top();
		h.touch(640, 400);
		clear();
		h.touch(button(Harness.get(play, "complete"), "btnext"));
		assertEquals(2, Harness.<Level>get(h.top(), "level").getLevel());
		assertTrue(h.connector.contains("showOrLoadInterstitial"));
	}

	@Test
	public void timeOutEndsWithoutNext() throws Exception {
		start(1, true);
		// A time-out ends the level without finishing it and gives 0 stars; next does nothing,
		// while replay and exit still work.
		Complete complete = timeOut();
		assertTrue(is("ended"));
		assertFalse(is("finished"));
		assertEquals(0, (int) Harness.get(complete, "stars"));
		h.touch(button(complete, "btnext"));
		assertSame(play, h.top(), "no next level after a time out");
		h.touch(button(complete, "btreplay"));
		assertNotSame(play, h.top());
		play = (Play) h.top();
		h.touch(640, 400);
		// Exit goes to the Menu here because this Play was started over the menu, not over Maps.
		h.touch(button(timeOut(), "btexit"));
		assertInstanceOf(Menu.class, h.top());
	}

	Complete timeOut() {
		// One frame longer than the level's time runs the clock out, and a second normal frame
		// follows before the panel is read.
		h.dt = level().getTime() + 1;
		h.frame();
		h.dt = 1 / 60f;
		h.frame();
		return Harness.get(play, "complete");
	}

	@Test
	public void secretCardsGiveTheirBonus() throws Exception {
		// Types 1 to 4 are each tried on a fresh Play stacked by start, with the secret card's
		// value set to -type.
		for (int type = 1; type <= 4; type++) {
			start(1, true);
			h.dt = 1;
			h.frames(40);
			h.dt = 1 / 60f;
			float left = time();
			Card secret = null;
			// Takes the last visible card with a value below 1, which relies on level 1 holding
			// secret cards, as RulesTest requires.
			for (Card[] row : cards()) for (Card c : row) if (c.getValue() < 1 && c.isVisible()) secret = c;
			secret.setValue(-type);
			int[] before = values();
			h.touch(secret);
			assertTrue(Harness.<Secret>get(play, "secret").isVisible());
			assertEquals(type, (int) Harness.get(play, "type"));
			// The clock holds while the secret panel is open; the touch closes it and resets type
			// to 0.
			h.frames(1);
			assertEquals(left, time(), "the clock waits while the panel is open");
			h.touch(640, 400);
			assertEquals(0, (int) Harness.get(play, "type"));
			int[] after = values();
			long flipped = Arrays.stream(cards()).flatMap(Arrays::stream).filter(c -> c.isFlipped() && c.isVisible()).count();
			long gone = Arrays.stream(before).filter(v -> v > 0).count() - Arrays.stream(after).filter(v -> v > 0).count();
			// Type 1 adds Config.TIME seconds, type 2 removes one pair (two fewer visible positive
			// values), type 3 flips two visible cards, and type 4 rearranges the board.
			switch (type) {
			case 1: assertEquals(left + Config.TIME, time(), 0.1f); break;
			case 2: assertEquals(2, gone); break;
			case 3: assertEquals(2, flipped); break;
			case 4: assertFalse(Arrays.equals(before, after)); break;
			}
		}
	}

	@Test
	public void timeBarShrinksAndLineShowsBeforePull() throws Exception {
		start(4, true);
		h.dt = 5;
		// After half the level's time, the bar's value is half of Config.SGBAR, within 1.
		h.frames(level().getTime() / 2f);
		h.dt = 1 / 60f;
		SingleBar bar = Harness.get(play, "timebar");
		assertEquals(Config.SGBAR / 2, (int) Harness.get(bar, "value"), 1);

		Card[] pair = pair(true);
		Point a = pair[0].getPoint(), b = pair[1].getPoint();
		h.touch(pair[0]);
		h.touch(pair[1]);
		LineRender line = Harness.get(play, "linerender");
		// The link line shows first. At 0.1 s the pair is hidden, and by 0.5 s the line is gone.
		assertTrue(line.isVisible());
		h.frames(0.1f);
		assertFalse(pair[0].isVisible() || pair[1].isVisible(), "not pulled while the line shows");
		h.frames(0.4f);
		assertFalse(line.isVisible());
		boolean pulled = false;
		// Below each matched cell, its column must be packed toward row 0. pulled is true when at
		// least one matched cell is not in the last row, so the pull had something to move.
		for (Point p : new Point[] {a, b}) {
			for (int i = p.getRow() + 1; i < level().getRow(); i++) {
				assertFalse(cards()[i][p.getColumn()].isVisible() && !cards()[i - 1][p.getColumn()].isVisible());
			}
			pulled |= p.getRow() < level().getRow() - 1;
		}
		assertTrue(pulled);
	}
}
