/*
 * Shows the result of a level on a panel and turns a touch into a choice for its caller. The
 * constructor takes the panel art and fonts from Asset.manager and builds three 120x120 buttons
 * through Pause.button in a row along the bottom. handler reads the current touch and returns a
 * code; render draws the title, outcome, stars, score and buttons.
 */
package nortalia.onet.cake.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;

import nortalia.onet.cake.Config;
import nortalia.onet.cake.model.Asset;
import nortalia.onet.cake.model.Box;
import nortalia.onet.cake.model.Button;

/**
 * The end panel of a level: its stars, its score and whether the board was cleared. The next
 * level is offered only when it was.
 */
public class Complete extends Box {//kelas untuk panel akhir level

  private TextureRegion panel,star,nostar;
  private Button btexit,btnext,btreplay;
  private BitmapFont title,text;
  /**
   * stars fills that many of the three star slots: 3 or more fills all, 0 or less fills none.
   */
  private int stars,level,score;
  private boolean finished;

  public Complete(float x, float y, float width, float height, int stars, int level, boolean finished, int score) {
    super(x, y, width, height);
    this.stars = stars;
    this.level = level;
    this.finished = finished;
    this.score = score;
    TextureAtlas play = Asset.manager.get(Config.PLAY, TextureAtlas.class);
    panel = new TextureRegion(play.findRegion("panel"));
    star = new TextureRegion(play.findRegion("star"));
    nostar = new TextureRegion(play.findRegion("nostar"));
    btexit = Pause.button(play, "btexit", x + width / 2 - 230, y + 40);
    btnext = Pause.button(play, "btnext", x + width / 2 - 60, y + 40);
    btreplay = Pause.button(play, "btrestart", x + width / 2 + 110, y + 40);
    // Hiding the button is not enough on its own, so handler also checks finished; without it a
    // touch on the hidden spot would still return 2.
    btnext.setVisible(finished);
    title = Asset.manager.get(Config.TITLE, BitmapFont.class);
    text = Asset.manager.get(Config.TEXT, BitmapFont.class);
  }

  /**
   * 1 level picker, 2 next level (only when finished), 3 replay, 0 otherwise
   */
  public int handler() {
    float tx = Gdx.input.getX();
    // Input y counts from the top, boxes from the bottom, so y is flipped against the screen
    // height before the buttons are tested.
    float ty = Gdx.graphics.getHeight() - Gdx.input.getY();
    if( btexit.contain(tx, ty) ) return 1;
    if( finished && btnext.contain(tx, ty) ) return 2;
    if( btreplay.contain(tx, ty) ) return 3;
    return 0;
  }

  public void render(SpriteBatch sb) {
    float r = Config.Ratio();
    sb.draw(panel, x, y, width, height);
    title.setColor(Color.WHITE);
    // Config.TITLE and Config.TEXT are the same path, so title and text come from one file and
    // colour and scale are set again before each draw.
    title.getData().setScale(r * 3f);
    title.draw(sb, "Level " + level, x, y + height - 40 * r, width, Align.center, false);
    text.setColor(Color.WHITE);
    text.getData().setScale(r * 2f);
    text.draw(sb, finished ? "Board cleared!" : "Time is up!", x, y + height - 110 * r, width, Align.center, false);
    //bintang yang didapat
    for( int i = 0; i < 3; i++ ) {
      // Star i starts at the centre plus 120i − 170 virtual units: with r = 1 the three 100-wide
      // stars start at −170, −50 and 70.
      sb.draw(i < stars ? star : nostar, x + width / 2 + (i * 120 - 170) * r, y + 280 * r, 100 * r, 100 * r);
    }
    text.draw(sb, "Score: $" + score, x, y + 240 * r, width, Align.center, false);
    btexit.render(sb);
    btnext.render(sb);
    btreplay.render(sb);
  }
}
