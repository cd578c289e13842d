/*
 * Drives the game through the Harness from launch to the menus. The first frame must show the
 * splash, and after menu() every listed asset is loaded. Menu buttons either call the connector,
 * whose recorded calls are compared in order, or open the level picker, the tutorial or the
 * settings panel, and back closes these one at a time until the app exits. Settings must persist
 * into a second Harness built on the same preferences directory, and saved progress in the
 * 360-level layout must be widened by Cookie exactly once.
 */
package nortalia.onet.cake;

import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import nortalia.onet.cake.controller.Maps;
import nortalia.onet.cake.controller.Menu;
import nortalia.onet.cake.controller.Play;
import nortalia.onet.cake.controller.Splash;
import nortalia.onet.cake.model.Asset;
import nortalia.onet.cake.model.Audio;
import nortalia.onet.cake.model.Button;
import nortalia.onet.cake.model.Cookie;
import nortalia.onet.cake.model.Level;
import nortalia.onet.cake.model.Map;
import nortalia.onet.cake.view.Setting;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.List;

/**
 * Start, main menu, settings and level picker, through Main as the desktop launcher runs it.
 */
public class MenuTest {

	/**
	 * Each test gets its own directory, so it starts as a new install; the restart test builds
	 * both of its harnesses on this one directory.
	 */
	@TempDir
	Path prefs;

	@Test
	public void splashShowsLogoWhileLoadingThenMenu() throws Exception {
		Harness h = new Harness(prefs);
		// A single frame leaves the splash on top, cleared to white and drawing the logo, before
		// menu() moves past loading.
		h.frame();
		assertInstanceOf(Splash.class, h.top());
		assertTrue(h.gl.contains("glClearColor 1.0 1.0 1.0 1.0"), "cleared to BG_SPLASH");
		assertTrue(h.gl.stream().anyMatch(c -> c.startsWith("glDrawElements")), "logo drawn");
		h.menu();
		assertInstanceOf(Menu.class, h.top());
		// Each of these Config asset paths must have finished loading by the time the Menu is on
		// top.
		for (String asset : new String[] {Config.MENU, Config.MAPS, Config.PLAY, Config.BARS, Config.SET_A, Config.SET_B,
				Config.TEXT, Config.MUSIC, Config.BONUS, Config.CLICK, Config.COMPLETE, Config.MATCHED, Config.GAMEOVER}) {
			assertTrue(Asset.manager.isLoaded(asset), asset);
		}
	}

	@Test
	public void menuButtonsAndBack() throws Exception {
		Harness h = new Harness(prefs).menu();
		Menu menu = (Menu) h.top();
		// These four buttons do not change screens; each adds one entry to h.connector, in touch
		// order, with the same text DesktopConnector logs.
		h.touch(Harness.<Button>get(menu, "btshare"));
		h.touch(Harness.<Button>get(menu, "btrate"));
		h.touch(Harness.<Button>get(menu, "btleader"));
		h.touch(Harness.<Button>get(menu, "btachieve"));
		assertEquals(List.of("sharing " + Config.SHARE, "rating", "showScore", "showAchievement"), h.connector);

		// Play opens the picker over the menu, and back must return the same Menu instance, not a
		// new one.
		h.touch(Harness.<Button>get(menu, "btplay"));
		assertInstanceOf(Maps.class, h.top());
		h.back();
		assertSame(menu, h.top());

		// While the tutorial is open (tutorshown 1), the play and settings touches are swallowed,
		// so neither the picker nor the settings panel opens.
		h.touch(Harness.<Button>get(menu, "bthelp"));
		h.touch(Harness.<Button>get(menu, "btplay"));
		h.touch(Harness.<Button>get(menu, "btsetting"));
		assertSame(menu, h.top(), "the tutorial takes the touches");
		Setting setting = Harness.get(menu, "setting");
		assertFalse(setting.isVisible());
		assertEquals(1, (int) Harness.get(menu, "tutorshown"), "tutorial still shown");
		// Back closes the tutorial first and the settings panel next; only a back with nothing
		// open sets exited.
		h.back();
		assertEquals(0, (int) Harness.get(menu, "tutorshown"));
		h.touch(Harness.<Button>get(menu, "btsetting"));
		assertTrue(setting.isVisible());
		h.back();
		assertFalse(setting.isVisible());
		assertFalse(h.exited);
		h.back();
		assertTrue(h.exited);
	}

	@Test
	public void settingsToggleAndLastAfterRestart() throws Exception {
		Harness h = new Harness(prefs).menu();
		Setting setting = Harness.get(h.top(), "setting");
		// Opened directly rather than through btsetting, since only the panel's own buttons are
		// under test here.
		setting.setVisible(true);
		assertFalse(h.music.contains("play"), "music is off on a new install");
		// Music goes on, off, then on again, so it is left on for the restart check; the last
		// music event gives the current state.
		h.touch(Harness.<Button>get(setting, "btmusic"));
		assertEquals("play", h.music.get(h.music.size() - 1));
		h.touch(Harness.<Button>get(setting, "btmusic"));
		assertEquals("stop", h.music.get(h.music.size() - 1));
		h.touch(Harness.<Button>get(setting, "btmusic"));

		// With sound on, one click plays once; after btsound the count of plays stays at one.
		Audio.playSound(Config.CLICK);
		assertEquals(1, h.sounds.stream().filter(c -> c.startsWith("play")).count());
		h.touch(Harness.<Button>get(setting, "btsound"));
		Audio.playSound(Config.CLICK);
		assertEquals(1, h.sounds.stream().filter(c -> c.startsWith("play")).count(), "sound off stays silent");
		h.touch(Harness.<Button>get(setting, "btclose"));
		assertFalse(setting.isVisible());
		// Disposing Main before the second Harness, which uses the same prefs directory, models
		// quitting and relaunching the app.
		h.main.dispose();

		// Both toggles must come back from preferences: music starts playing on its own and Audio
		// reports sound off.
		Harness again = new Harness(prefs).menu();
		assertTrue(again.music.contains("play"), "music still on after a restart");
		assertFalse(Audio.hasSound(), "sound still off after a restart");
	}

	@Test
	public void levelPicker() throws Exception {
		Harness h = new Harness(prefs).menu();
		// Set after menu() but before the picker opens, so Maps reads level 1 as finished with 2
		// stars.
		Gdx.app.getPreferences(Config.NAME).putInteger("unlock_0", 2);
		h.touch(Harness.<Button>get(h.top(), "btplay"));
		Maps maps = (Maps) h.top();
		// mappage holds the tiles for each page, and btnpage marks the current page; the test
		// treats index 39 as the last page.
		Map[][] pages = Harness.get(maps, "mappage");
		boolean[] page = Harness.get(maps, "btnpage");
		// Level 1 shows 2 stars and is open, while level 2 stays locked because its unlock entry
		// was never raised.
		assertEquals(2, (int) Harness.get(pages[0][0], "value"), "a finished level shows its stars");
		assertFalse(pages[0][0].isLocked());
		assertTrue(pages[0][1].isLocked());
		assertTrue(page[0]);

		// Paging is checked at both ends: prev on page 0 and next on page 39 leave the current
		// page unchanged.
		h.touch(Harness.<Button>get(maps, "btprev"));
		assertTrue(page[0], "prev stops at the first page");
		h.touch(Harness.<Button>get(maps, "btnext"));
		assertTrue(page[1] && !page[0]);
		h.touch(Harness.<Button>get(maps, "btprev"));
		assertTrue(page[0] && !page[1]);
		// Jumps to the last page by writing the shared btnpage array directly, then restores page
		// 0 before the page-0 tiles are touched.
		page[0] = false;
		page[39] = true;
		h.touch(Harness.<Button>get(maps, "btnext"));
		assertTrue(page[39], "next stops at the last page");
		page[39] = false;
		page[0] = true;

		// A locked tile ignores the touch; an open one pushes Play for level 1 over the picker,
		// and back pops it again.
		h.touch(pages[0][1]);
		assertSame(maps, h.top(), "a locked tile does nothing");
		h.touch(pages[0][0]);
		assertEquals(1, Harness.<Level>get(h.top(), "level").getLevel());
		assertInstanceOf(Play.class, h.top());
		h.back();
		assertSame(maps, h.top());
		h.touch(Harness.<Button>get(maps, "btnexit"));
		assertInstanceOf(Menu.class, h.top());
	}

	/**
	 * A new install gets the defaults; an install of the 360-level version is widened to 960 levels
	 * once. After that no Cookie writes anything.
	 */
	@Test
	public void savedProgressUpgradedOnce() throws Exception {
		Harness h = new Harness(prefs);
		int flushes = h.flushes;
		// A Cookie built after the Harness starts must not add a flush, and it must load the
		// Config defaults unchanged.
		Cookie cookie = new Cookie();
		assertEquals(flushes, h.flushes, "a second Cookie on a new install writes nothing");
		assertArrayEquals(Config.UNLOCK, cookie.load("unlock"));
		assertArrayEquals(Config.SCORE, cookie.load("score"));

		Preferences p = Gdx.app.getPreferences(Config.NAME);
		// Each pass writes the old 360-entry layout, with levels 1 to 359 at 3 stars, level 360 at
		// last (-1, 0 or 3), and every score at 50.
		for (int last : new int[] {-1, 0, 3}) {
			p.clear();
			p.putInteger("unlock_size", 360);
			p.putInteger("score_size", 360);
			for (int i = 0; i < 360; i++) {
				p.putInteger("unlock_" + i, i < 359 ? 3 : last);
				p.putInteger("score_" + i, 50);
			}
			p.flush();
			// The first Cookie does the widening; only the second is measured, and it must not
			// flush again.
			cookie = new Cookie();
			flushes = h.flushes;
			new Cookie();
			assertEquals(flushes, h.flushes, "upgraded once, level 360 at " + last);
			int[] unlock = cookie.load("unlock"), score = cookie.load("score");
			assertEquals(960, unlock.length, "level 360 at " + last);
			assertEquals(unlock.length, score.length);
			// The 360 saved entries keep their values. The 600 added entries get score 0 and
			// unlock -1, except level 361, which is 0 when level 360 was at 0 or 3 and stays -1
			// when it was -1.
			assertEquals(last, unlock[359]);
			assertEquals(50, score[359]);
			for (int i = 360; i < unlock.length; i++) {
				assertEquals(i == 360 && last >= 0 ? 0 : -1, unlock[i], "level " + (i + 1) + ", level 360 at " + last);
				assertEquals(0, score[i]);
			}
		}
	}
}
