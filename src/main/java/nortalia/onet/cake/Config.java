package nortalia.onet.cake;

import com.badlogic.gdx.Gdx;

import java.util.Arrays;

/**
 * Constants of the game: the virtual screen, the levels, the asset paths, the texts and the
 * achievements. Positions are in virtual units of a 1280x800 screen.
 */
public class Config {

  //virtual screen
  public static final int WIDTH = 1280;
  public static final int HEIGHT = 800;

  //levels
  public static final int LEVEL = 960;//number of levels
  /**
   * 960 levels at 24 a page make 40 picker pages, and 24 tiles at 8 a row make 3 rows per page.
   */
  public static final int LVLPERPAGE = 24;//levels on one picker page
  public static final int MAP_COLUMN = 8;//level tiles in one row
  public static final float MAP_WIDTH = 120f;//level tile width
  public static final float MAP_HEIGHT = 130f;//level tile height
  public static final int RULE = 5;//number of pull rules
  public static final float CALC = 1.5f;//star factor
  /**
   * After the static block, -1 marks a locked level, and index 0 (level 1) holds 0.
   */
  public static final int[] UNLOCK = new int[LEVEL];//level 1 open, the rest locked
  public static final int[] SCORE = new int[LEVEL];//no score yet

  static {
    // The fill must come before the next line, or level 1 would be locked as well.
    Arrays.fill(UNLOCK, -1);
    UNLOCK[0] = 0;
  }

  //preferences file
  public static final String NAME = "nortalia.onet.cake";

  //assets
  public static final String LOGO = "image/logo.png";
  public static final String TUTOR = "image/tutor.png";
  public static final String MENU = "atlas/menu.atlas";
  public static final String MAPS = "atlas/maps.atlas";
  public static final String PLAY = "atlas/play.atlas";
  public static final String BARS = "atlas/bars.atlas";
  public static final String SET_A = "atlas/seta.atlas";
  public static final String SET_B = "atlas/setb.atlas";
  /**
   * TEXT and TITLE name one file, so the asset manager hands out one BitmapFont for both. Each
   * draw sets its own colour and scale first.
   */
  public static final String TEXT = "com/badlogic/gdx/utils/lsans-15.fnt";
  public static final String TITLE = "com/badlogic/gdx/utils/lsans-15.fnt";
  public static final String MUSIC = "sound/music.wav";
  public static final String BONUS = "sound/bonus.wav";
  public static final String CLICK = "sound/click.wav";
  public static final String COMPLETE = "sound/complete.wav";
  public static final String MATCHED = "sound/matched.wav";
  public static final String GAMEOVER = "sound/gameover.wav";

  //colours
  public static final String BG_SPLASH = "ffffff";
  public static final String TXT_MAP = "5d2e0c";

  //texts
  public static final String SHARE = "Link the cards and clear the board: can you beat my score?";
  public static final String TOAST = "Clear the board in ";
  public static final String HINT = "Next hint in ";

  //play
  public static final int COOL = 10;//seconds between hints
  public static final int ADDTIME = 30;//seconds from the add time button
  public static final int TIME = 20;//seconds from the time bonus
  /**
   * Time bar values run from 0 to this; SingleBar clamps to that range.
   */
  public static final int SGBAR = 100;//full time bar
  public static final int LINE = 8;//link line thickness

  //achievement
  public static final String achievement01 = "achievement01";
  public static final String achievement02 = "achievement02";
  public static final String achievement03 = "achievement03";
  public static final String achievement04 = "achievement04";
  public static final String achievement05 = "achievement05";
  public static final String achievement06 = "achievement06";
  public static final String achievement07 = "achievement07";
  public static final String achievement08 = "achievement08";
  public static final String achievement09 = "achievement09";
  public static final String achievement10 = "achievement10";
  public static final String achievement11 = "achievement11";
  public static final String achievement12 = "achievement12";
  public static final String achievement13 = "achievement13";
  public static final String achievement14 = "achievement14";
  public static final String achievement15 = "achievement15";
  public static final String achievement16 = "achievement16";
  public static final String achievement17 = "achievement17";
  /**
   * Thresholds rise with the number, so each achievementNNscore pairs with achievementNN.
   */
  public static final int achievement01score = 100;
  public static final int achievement02score = 500;
  public static final int achievement03score = 1000;
  public static final int achievement04score = 2500;
  public static final int achievement05score = 5000;
  public static final int achievement06score = 10000;
  public static final int achievement07score = 20000;
  public static final int achievement08score = 30000;
  public static final int achievement09score = 40000;
  public static final int achievement10score = 50000;
  public static final int achievement11score = 75000;
  public static final int achievement12score = 100000;
  public static final int achievement13score = 125000;
  public static final int achievement14score = 150000;
  public static final int achievement15score = 200000;
  public static final int achievement16score = 250000;
  public static final int achievement17score = 300000;

  /**
   * Screen scale: the smaller of screen width / 1280 and screen height / 800
   */
  public static float Ratio() {
    // Example: a 1920x1080 screen gives min(1.5, 1.35) = 1.35, so the whole 1280x800 area fits on
    // it.
    return Math.min(Gdx.graphics.getWidth() / (float) WIDTH, Gdx.graphics.getHeight() / (float) HEIGHT);
  }

  /**
   * Left margin, in virtual units, that centres the 1280x800 area
   */
  public static float Woff() {
    // Example at 1920x1080: 1920 / 1.35 = 1422.2 virtual units, minus 1280, halved is about 71.1.
    // It is 0 on a 1280x800 screen.
    return (Gdx.graphics.getWidth() / Ratio() - WIDTH) / 2;
  }

  /**
   * Bottom margin, in virtual units, that centres the 1280x800 area
   */
  public static float Hoff() {
    // At 1920x1080, 1080 / 1.35 = 800, so this is 0. The ratio fits one axis exactly, so Woff or
    // Hoff is always 0.
    return (Gdx.graphics.getHeight() / Ratio() - HEIGHT) / 2;
  }
}
