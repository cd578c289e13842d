/*
 * Runs one level of a pair-matching board game. The constructor builds the level, board, buttons
 * and overlays. handler turns each fresh touch into an action, update advances the clock, judges
 * selected pairs and detects the end, and render draws the board, lines, top bar and at most one
 * overlay. The flags paused, ended and started and the secret type are shared by all three and
 * decide which overlay owns input. The clock runs only while no overlay shows. A match sets
 * matched, so the board shifts its cards only after the connecting line's timer runs out.
 */
package nortalia.onet.cake.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import nortalia.onet.cake.Config;
import nortalia.onet.cake.Functions;
import nortalia.onet.cake.model.Asset;
import nortalia.onet.cake.model.Audio;
import nortalia.onet.cake.model.Button;
import nortalia.onet.cake.model.Card;
import nortalia.onet.cake.model.Cookie;
import nortalia.onet.cake.model.Level;
import nortalia.onet.cake.model.Line;
import nortalia.onet.cake.model.Point;
import nortalia.onet.cake.view.Board;
import nortalia.onet.cake.view.Complete;
import nortalia.onet.cake.view.LineRender;
import nortalia.onet.cake.view.Pause;
import nortalia.onet.cake.view.Secret;
import nortalia.onet.cake.view.SingleBar;
import nortalia.onet.cake.view.Toast;

import java.util.ArrayList;

public class Play extends State {
	
	// game objects
	private Complete complete;
	/**
	 * Score handed to the Complete panel; it is assigned only when the board is cleared, so a
	 * timeout passes its initial 0.
	 */
	private int currscore;
	private Secret secret;
	private Level level;
	private Cookie cookie;
	/**
	 * Chooses how cards collapse after a match: 0 pulls to bottom, 2 left, 3 right, 4 top, and 1
	 * leaves them in place.
	 */
	private int rule;
	private BitmapFont txtfont;
	private Board board;
	/**
	 * Grid taken from the board, indexed [row][column]; used here for hit tests, selection and
	 * hint search.
	 */
	private Card[][] cards;
	/**
	 * Holds the visible selected cards of the current pair, at most two, and is cleared after each
	 * pair is judged.
	 */
	private ArrayList<Card> selected;
	/**
	 * Path from Functions.checkTwoPoints for the last pair checked; null when no path was found.
	 */
	private Line[] lines;
	private LineRender linerender;
	
	// atlas
	private TextureAtlas maps;
	private TextureAtlas play;
	
	private TextureRegion background;
	private TextureRegion hint;
	private TextureRegion btnpause;
	private TextureRegion earnbg;
	private TextureRegion totalearn;
	private TextureRegion addtime;
	private TextureRegion shuffle;
	
	// view
	private SingleBar timebar;
	private Toast toast;
	private Pause pause;
	private Button bthint;
	private Button btnaddtime;
	private Button btnshuffle;
	private Button btpause;
	
	// variables
	private float time;
	/**
	 * Seconds since the last hint, capped at cooldown; a hint button press works only once it
	 * reaches cooldown.
	 */
	private float timer;
	/**
	 * Running money score for this level: matches add, while mismatches, hints, extra time and
	 * shuffles subtract, so it can go below zero.
	 */
	private int nilai;
	/**
	 * Number of cards taken into selected for the current pair, reset to 0 when the second
	 * arrives.
	 */
	private int pair;
	/**
	 * Secret card on screen, 0 when none: 1 adds time, 2 removes a pair, 3 shows a hint, 4
	 * shuffles.
	 */
	private int type;
	private int cooldown;
	/**
	 * Becomes true when the opening toast is dismissed; before that, back leaves the level instead
	 * of pausing.
	 */
	private boolean started;
	private boolean paused;
	private boolean ended;
	/**
	 * true only when the board was cleared, false on timeout; passed to Complete to pick the
	 * outcome.
	 */
	private boolean finished;
	/**
	 * Set by a match; update waits for linerender's timer to reach zero, collapses the board once,
	 * then clears it.
	 */
	private boolean matched;

	
	/**
	 * l is the level number; it picks the layout and, through l % Config.RULE, the collapse rule.
	 * The atlases and font read here from Asset.manager are the ones Splash queues.
	 */
	public Play(Manager m, int l) {
		super(m);

		if (manager.getConnector() != null) {
			manager.getConnector().showBannerAds();
		}

		level = new Level(l);
		cookie = new Cookie();
		// Example: if Config.RULE were 5, level 7 gives rule 2, so cards pull left after each
		// match.
		rule = l % Config.RULE;
		txtfont = Asset.manager.get(Config.TEXT, BitmapFont.class);
		txtfont.getRegion().getTexture()
		.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear); // biar gak patah2
		board = new Board(40f + Config.Woff(), 50f
				+ Config.Hoff(), 1200f, 600f, level);
		cards = board.getCards();
		selected = new ArrayList<Card>();
		// Placeholder only; each checkTwoPoints call overwrites it.
		lines = new Line[3];
		linerender = new LineRender();
		
		maps = Asset.manager.get(Config.MAPS, TextureAtlas.class);
		play = Asset.manager.get(Config.PLAY, TextureAtlas.class);

		background = new TextureRegion(maps.findRegion("background"));
		hint = new TextureRegion(play.findRegion("pairone"));
		btnpause = new TextureRegion(play.findRegion("btpause"));
		earnbg = new TextureRegion(play.findRegion("earnbg"));
		totalearn = new TextureRegion(play.findRegion("totalearn"));
		addtime = new TextureRegion(play.findRegion("addtime"));
		shuffle = new TextureRegion(play.findRegion("shuffle"));
		
		timebar = new SingleBar(20f + Config.Woff() + 60f,
				Config.Hoff() + 675f, 512f,
				120f);
		// The opening toast starts visible and shows the level's time; update does nothing until
		// it is tapped away.
		toast = new Toast(Config.Woff() + 330f, Config.Hoff()
				+ 230f, 620f, 300f,
				Config.TOAST + String.valueOf(level.getTime()) + "s!");
		pause = new Pause(Config.Woff() + 315f, Config.Hoff()
				+ 280f, 650f, 300f);
		bthint = new Button(Config.Woff() + 930f, Config.Hoff()
				+ 705f, 80f, 80f, hint,
				hint);
		btnaddtime = new Button(Config.Woff() + 1030f, Config.Hoff()
				+ 705f, 80f, 80f, addtime, addtime);
		btnshuffle = new Button(Config.Woff() + 1130f, Config.Hoff()
				+ 705f, 80f, 80f, shuffle, shuffle);
		btpause = new Button(Config.Woff() + 60f, Config.Hoff()
				+ 705f, 80f, 80f, btnpause, btnpause);
				
		// The full level time is also the cap for every later time bonus.
		time = level.getTime();
		timer = 0f;
		nilai = 0;
		pair = 0;
		type = 0;
		// With timer at 0, the first hint is available only after cooldown seconds of play.
		cooldown = Config.COOL;
		started = false;
		paused = false;
		ended = false;
		finished = false;	
		matched = false;

	}

	/**
	 * Acts only on a fresh touch and gives it to the first owner in this order: pause panel, end
	 * panel, toast, secret panel, the four buttons, then the card grid. y is flipped because touch
	 * input counts from the top while drawing counts from the bottom.
	 */
	public void handler() {
		if (Gdx.input.justTouched()) {
			float x = Gdx.input.getX();
			float y = Gdx.graphics.getHeight() - Gdx.input.getY();
			if (paused) {
				// Pause panel codes: 1 leaves, 2 resumes, 3 restarts the same level with a new
				// Play.
				switch (pause.handler()) {
				case 1:
					manager.remove();
					break;
				case 2:
					paused = false;
					break;
				case 3:
					manager.active(new Play(manager, level.getLevel()));
					break;
				}
				// Also resumes if the panel hid itself without returning 2.
				if (!pause.isVisible()) {
					paused = false;
				}
			} else if (ended) {
				// End panel codes: 1 leaves, 2 goes to the next level, 3 replays; 2 and 3 also
				// request an interstitial ad.
				switch(complete.handler()) {
				case 1:
					manager.remove();
					break;
				case 2:
					// On the last level no new screen is pushed, but the ad is still requested.
					if (level.getLevel() < Config.LEVEL) {
						manager.active(new Play(manager, level.getLevel() + 1));
					}
					if (manager.getConnector() != null) {
						manager.getConnector().showOrLoadInterstitial();
					} 
					break;
				case 3:
					manager.active(new Play(manager, level.getLevel()));
					if (manager.getConnector() != null) {
						manager.getConnector().showOrLoadInterstitial();
					}
				default:
					break;
				}
			} else if (toast.isVisible()) {
				toast.handler();
				// Dismissing the toast starts play and switches the back key from leaving to
				// pausing.
				if (!toast.isVisible()) {
					started = true;
				}
			} else if (type != 0) {
				// The secret's effect runs only after its panel closes; resetting type to 0 lets
				// the clock run again.
				secret.handler();
				if (!secret.isVisible()) {
					playSecret();
					type = 0;
				}
			} else if (bthint.contain(x, y)) {
				// Otherwise a toast shows the wait in whole seconds, e.g. cooldown 30 and timer
				// 12.7 gives 30 - 12 = 18s; that toast also stops the clock until tapped.
				if (timer >= cooldown) {
					showHint();
					timer = 0f;
				} else {
					toast = new Toast(Config.Woff()
					+ 330f, Config.Hoff()
					+ 230f, 620f, 300f,
					Config.HINT + String.valueOf(cooldown - (int) timer) + "s!");
				}
			} else if (btnaddtime.contain(x, y)) {
				// Capped at the level's starting time, and the 50 is charged even when the cap
				// cuts the gain.
				time += Config.ADDTIME;
				if (time > level.getTime()) {
					time = level.getTime();
				}
				nilai -= 50;
				
			} else if (btnshuffle.contain(x, y)) {
				// Shuffling costs 75.
				board.reArrange();
				nilai -= 75;
				
			}else if (btpause.contain(x, y)) {
				// Same path as the back key.
				this.catchBackKey();

			} else {
				// Cards with a value below 1 are secret cards: negating the value gives the secret
				// type, e.g. -2 gives type 2, and the card is hidden and its panel opened. Other
				// cards are marked selected and flipped; update judges the pair.
				for (int i = 0; i < level.getRow(); i++) {
					for (int j = 0; j < level.getColumn(); j++) {
						if (cards[i][j].contain(x, y) && cards[i][j].isVisible()) {
							if (cards[i][j].getValue() < 1) {
								cards[i][j].setTimer(1.5f);
								cards[i][j].setVisible(false);
								type = cards[i][j].getValue() * -1;
								secret =
								new Secret(300f + Config.Woff(),
								180f + Config.Hoff(), 650f,
								480f, type);
								Audio.playSound(Config.BONUS);
							} else {
								cards[i][j].setSelected(true);
								cards[i][j].setFlipped(true);
								Audio.playSound(Config.CLICK);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Clock, hint timer, time bar and pair checks run only while no overlay is up; the line
	 * animation, pending collapse and board animation run every frame.
	 */
	public void update(float dt) {
		if (!paused && !ended && !toast.isVisible() &&
		type == 0) {
			// Running out of time ends the level as a loss with 0 stars; ended then keeps this
			// block from running again.
			if (time > 0f) {
				time -= dt;
			} else {
				finished = false;
				ended = true;
				complete = new Complete(300f + Config.Woff(),
						180f + Config.Hoff(), 650f,
						530f, 0, level.getLevel(), finished, currscore);
						Audio.playSound(Config.GAMEOVER);
			}
			if (timer < cooldown) {
				timer += dt;
			} else {
				timer = cooldown;
			}
			// Scales remaining time to Config.SGBAR; e.g. with SGBAR 100, 45 of 60 seconds left
			// gives 75.
			timebar.update(Math
					.round(time * Config.SGBAR / level.getTime()));
			isMatched();
			isCompleted();
			
		}
		
		// update line
		linerender.update(dt);
		// The collapse waits for the match line's timer, so cards shift only after the line has
		// been shown.
		if (matched) {
			if (linerender.getTimer() <= 0f) {
				switch(rule) {
				case 0 : board.pullToBottom();
				break;
				case 1 :
				break;
				case 2 : board.pullToLeft();
				break;
				case 3 : board.pullToRight();
				break;
				case 4 : board.pullToTop();
				break;
				}
				matched = false;
			}
		}
		board.update(dt);
	}

	/**
	 * Draw order sets layering: background, board, match line, bar and buttons, score boxes, then
	 * one overlay. When paused the background is drawn again over everything, hiding the board
	 * behind the pause panel.
	 */
	public void render(SpriteBatch sb) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		sb.begin();
		sb.draw(background, 0f, 0f, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
				
		board.render(sb);

		if (linerender.isVisible()) {
			// Line thickness scales with the screen ratio.
			linerender.render(sb, Math.round(Config.LINE * Config.Ratio()));
		}
				
		timebar.render(sb);
		bthint.render(sb);
		btpause.render(sb);
		btnaddtime.render(sb);
		btnshuffle.render(sb);
	
		// The left box shows this level's running score; the right one shows the stored highscore,
		// which sethighScore keeps as the sum of saved level scores.
		int highscore =  cookie.getHighscore();
		txtfont.setColor(Color.WHITE);
		txtfont.getData().setScale(Config.Ratio() / 1.3f);
		sb.draw(earnbg, Gdx.graphics.getWidth() / 2 - Config.Ratio() * 50f,
				Gdx.graphics.getHeight() - Config.Ratio() * 100f,
				170f * Config.Ratio(), 80f * Config.Ratio());
				txtfont.draw(sb, "$" + String.valueOf(nilai),
				Gdx.graphics.getWidth() / 2 + 1f * Config.Ratio(),
				Gdx.graphics.getHeight() - Config.Ratio() * 50f);
				sb.draw(totalearn, Gdx.graphics.getWidth() / 2 + 120f
				* Config.Ratio(), Gdx.graphics.getHeight() - Config.Ratio()
				* 100f, 170f * Config.Ratio(), 80f * Config.Ratio());
				txtfont.draw(sb, "$" + String.valueOf(highscore), Gdx.graphics.getWidth() / 2
				+ 150f * Config.Ratio(), Gdx.graphics.getHeight()
				- Config.Ratio() * 50f);

				// Overlays are exclusive and follow the same priority as handler.
				if (paused) {
				sb.draw(background, 0f, 0f, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
				pause.render(sb);
				} else if (ended) {
				complete.render(sb);
				} else if (toast.isVisible()) {
				toast.render(sb);
				} else if (type != 0) {
				secret.render(sb);
				}
				sb.end();
	}

	/**
	 * A toast, secret panel or end panel already stops the clock, so pausing is refused while one
	 * is shown.
	 */
	public void pause() {
		if (toast.isVisible() || type != 0 || ended) {
			paused = false;
		} else {
			paused = true;
		}
	}

	/**
	 * Same test as pause, so coming back to the app during play opens the pause panel instead of
	 * resuming at once.
	 */
	public void resume() {
		if (toast.isVisible() || type != 0 || ended) {
			paused = false;
		} else {
			paused = true;
		}
	}

	public void catchBackKey() {
		// Before the opening toast is dismissed, back leaves the level; afterwards it pauses.
		if (!started) {
			manager.remove();
		} else {
			this.pause();
		}
	}

	// complete!
	private boolean isCompleted() {
		// Once the board reports finished, it saves the score if better, records stars, opens the
		// next level, plays a sound, and with a connector submits the total highscore and checks
		// achievements. ended stops update, so this runs once.
		boolean completed = false;
		if (board.isFinished()) {
			completed = true;
			calcScore();
			currscore = nilai;
			finished = true;
			ended = true;
			complete = new Complete(300f + Config.Woff(),
					180f + Config.Hoff(), 650f,
					530f, getStars(), level.getLevel(), finished, currscore);
			// Stars for a level are only ever raised.
			if (cookie.getUnlock(level.getLevel()) < getStars()) {
				cookie.setUnlock(level.getLevel(), getStars());
			}
			// Only a value below 0 is replaced by 0, so stars already earned on the next level
			// stay.
			if (level.getLevel() < Config.LEVEL && cookie.getUnlock(level.getLevel() + 1) < 0) {
				cookie.setUnlock(level.getLevel() + 1, 0);
			}
			Audio.playSound(Config.COMPLETE);
			
			int highscore =  cookie.getHighscore();
			if (manager.getConnector() != null) {
				manager.getConnector().submitScore(highscore);
				cekAchievement();
			}
		}
		return completed;
	}

	// true means 2 card is equal
	private boolean isMatched() {
		// Gathers newly selected visible cards; when the second arrives both get a 0.3 timer and
		// are compared. Equal values with a path hide both, draw the path for 0.3, set matched and
		// add 10. Otherwise both are deselected, 10 is taken from the score and 10 seconds from
		// the clock. Scanning stops at the first pair judged.
		for (int i = 0; i < level.getRow(); i++) {
			for (int j = 0; j < level.getColumn(); j++) {
				if (cards[i][j].isSelected() && cards[i][j].isVisible()
				&& !selected.contains(cards[i][j])) {
					// pair++ compares before incrementing, so no more than two cards enter
					// selected before pair resets to 0.
					if (pair++ < 2) {
						selected.add(cards[i][j]);
						if (pair == 2) {
							selected.get(0).setTimer(0.3f);
							selected.get(1).setTimer(0.3f);
						// got 2 cards :)
							pair = 0;
							// Because && short-circuits, lines is reassigned only when the values
							// are equal.
							if (selected.get(0).getValue() == selected.get(1).getValue()
						&& (lines = Functions.checkTwoPoints
						(selected.get(0).getPoint(), selected.get(1).getPoint(),
						cards, level)) != null) {
							linerender= new LineRender(Functions.convertLines(lines, cards, level));
							linerender.setTimer(0.3f);
						// matched :)
							selected.get(0).setVisible(false);
							selected.get(1).setVisible(false);
							selected.clear();
							matched = true;
							Audio.playSound(Config.MATCHED);
							nilai += 10;
							return true;
							} else {
						// not match :(
							selected.get(0).setSelected(false);
							selected.get(1).setSelected(false);
							selected.clear();
							nilai -= 10;
							time -= 10f;
							return false;
									}
								}
							}
						}
					}
				}
		return false;
			}

	/**
	 * Searches row by row for the first visible pair with equal positive values and a connecting
	 * path, flips both face up and charges 15. If none exists or the board is finished, nothing is
	 * flipped or charged. Points are built as (row, column).
	 */
	private void showHint() {
		if (!board.isFinished()) {
			for (int j1 = 0; j1 < level.getRow(); j1++) {
				for (int i1 = 0; i1 < level.getColumn(); i1++) {
					for (int j2 = 0; j2 < level.getRow(); j2++) {
						for (int i2 = 0; i2 < level.getColumn(); i2++) {
							if (cards[j1][i1].isVisible() &&
							cards[j2][i2].isVisible() &&
							cards[j1][i1].getValue() > 0 &&
							!cards[j1][i1].equals(cards[j2][i2]) &&
							cards[j1][i1].getValue() == cards[j2][i2].getValue() &&
							Functions.checkTwoPoints
							(new Point(j1, i1), new Point(j2, i2), cards, level) != null) {
								cards[j1][i1].setFlipped(true);
								cards[j2][i2].setFlipped(true);
								nilai -= 15;
								return;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Runs after the secret panel closes. Type 1 adds Config.TIME capped at the starting time.
	 * Type 2 removes the first connectable pair with no score and without setting matched, so no
	 * collapse follows. Type 3 calls showHint, still charging 15 but skipping the cooldown. Type 4
	 * shuffles for free.
	 */
	private void playSecret() {
		if (type == 1) { // add time
		time += Config.TIME;
			if (time > level.getTime()) {
				time = level.getTime();
			}
		} else if (type == 2) { // auto-match one pair
			if (!board.isFinished()) {
				for (int j1 = 0; j1 < level.getRow(); j1++) {
					for (int i1 = 0; i1 < level.getColumn(); i1++) {
						for (int j2 = 0; j2 < level.getRow(); j2++) {
							for (int i2 = 0; i2 < level.getColumn(); i2++) {
								if (cards[j1][i1].isVisible()
								&& cards[j2][i2].isVisible()
								&& cards[j1][i1].getValue() > 0 &&
								!cards[j1][i1].equals(cards[j2][i2])
								&& cards[j1][i1].getValue() == cards[j2][i2].getValue()
								&& (lines = Functions
								.checkTwoPoints(new Point(j1, i1), new Point(j2, i2),
								cards, level)) != null) {
									linerender = new LineRender(
									Functions.convertLines(lines, cards, level));
									linerender.setTimer(1.5f);
									cards[j1][i1].setTimer(1f);
									cards[j2][i2].setTimer(1f);
									cards[j1][i1].setVisible(false);
									cards[j2][i2].setVisible(false);
									return;
								}
							}
						}
					}
				}
			}
		} else if (type == 3) { // show a hint
			showHint();
		} else if (type == 4) { // shuffle the board
			board.reArrange();
		}
	}

	/**
	 * Remaining time as a share of the full time, times Config.CALC * 2, rounded and capped at 3;
	 * e.g. with CALC 2, 30 of 60 seconds left gives round(2.0) = 2.
	 */
	private int getStars() {
		int stars = Math.round(
		time * Config.CALC * 2f / level.getTime());
		if (stars > 3) {
			stars = 3;
		}
		return stars;
	}

	/**
	 * A stored 0 counts as no score, so any result, even a negative one, replaces it; otherwise
	 * only a higher score is saved, and the total is recomputed only after a save.
	 */
	private void calcScore() {
		int stored = cookie.getScore(level.getLevel());
		
		if (stored == 0) {
			cookie.setScore(level.getLevel(),  nilai);
			sethighScore();
		} else if (nilai > stored) {
			cookie.setScore(level.getLevel(),  nilai);
			sethighScore();
		} else {
			Gdx.app.log("notsaving", "skor lebih rendah dari sebelumnya");
		}
	}
	
	/**
	 * Highscore becomes the sum of all entries loaded under "score", e.g. 40, 0 and 25 give 65;
	 * with an empty array it is left unchanged.
	 */
	private void sethighScore() {
		int arrScore[] = cookie.load("score");
		
		int sum = 0;
		for (int num : arrScore) {
			sum += num;
			cookie.setHighscore(sum);
		}
	
	}

	
	/**
	 * Called only when a connector exists; unlocks every achievement whose threshold the total
	 * strictly exceeds, including ones unlocked on earlier completions.
	 */
	private void cekAchievement() {
		int highscore = cookie.getHighscore();
		if (highscore >  Config.achievement01score) {
		manager.getConnector().unlockAchievement(Config.achievement01);
		}
		if (highscore >  Config.achievement02score) {
		manager.getConnector().unlockAchievement(Config.achievement02);
		}
		if (highscore >  Config.achievement03score) {
		manager.getConnector().unlockAchievement(Config.achievement03);
		}
		if (highscore >  Config.achievement04score) {
		manager.getConnector().unlockAchievement(Config.achievement04);
		}
		if (highscore >  Config.achievement05score) {
		manager.getConnector().unlockAchievement(Config.achievement05);
		}
		if (highscore >  Config.achievement06score) {
		manager.getConnector().unlockAchievement(Config.achievement06);
		}	
		if (highscore >  Config.achievement07score) {
		manager.getConnector().unlockAchievement(Config.achievement07);
		}
		if (highscore >  Config.achievement08score) {
		manager.getConnector().unlockAchievement(Config.achievement08);
		}
		if (highscore >  Config.achievement09score) {
		manager.getConnector().unlockAchievement(Config.achievement09);
		}
		if (highscore >  Config.achievement10score) {
		manager.getConnector().unlockAchievement(Config.achievement10);
		}
		if (highscore >  Config.achievement11score) {
		manager.getConnector().unlockAchievement(Config.achievement11);
		}
		if (highscore >  Config.achievement12score) {
		manager.getConnector().unlockAchievement(Config.achievement12);
		}	
		if (highscore >  Config.achievement13score) {
		manager.getConnector().unlockAchievement(Config.achievement13);
		}
		if (highscore >  Config.achievement14score) {
		manager.getConnector().unlockAchievement(Config.achievement14);
		}
		if (highscore >  Config.achievement15score) {
		manager.getConnector().unlockAchievement(Config.achievement15);
		}
		if (highscore >  Config.achievement16score) {
		manager.getConnector().unlockAchievement(Config.achievement16);
		}
		if (highscore >  Config.achievement17score) {
		manager.getConnector().unlockAchievement(Config.achievement17);
		}

	}

}
