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
 * The pause panel with exit, resume and restart. Play shows it whenever it is paused, so a touch
 * never hides it.
 */
public class Pause extends Box {//kelas untuk panel pause

  private TextureRegion panel;
  private Button btexit,btresume,btrestart;
  private BitmapFont font;

  public Pause(float x, float y, float width, float height) {
    super(x, y, width, height);
    TextureAtlas play = Asset.manager.get(Config.PLAY, TextureAtlas.class);
    panel = new TextureRegion(play.findRegion("panel"));
    btexit = button(play, "btexit", x + width / 2 - 230, y + 40);
    btresume = button(play, "btresume", x + width / 2 - 60, y + 40);
    btrestart = button(play, "btrestart", x + width / 2 + 110, y + 40);
    font = Asset.manager.get(Config.TITLE, BitmapFont.class);
  }

  /**
   * A 120x120 button of the panel
   */
  static Button button(TextureAtlas atlas, String name, float x, float y) {
    TextureRegion region = new TextureRegion(atlas.findRegion(name));
    return new Button(x, y, 120, 120, region, region);
  }

  /**
   * 1 exit, 2 resume, 3 restart, 0 for a touch on none of them
   */
  public int handler() {
    float tx = Gdx.input.getX();
    // Input y counts from the top, so it is flipped to match the boxes.
    float ty = Gdx.graphics.getHeight() - Gdx.input.getY();
    if( btexit.contain(tx, ty) ) return 1;
    if( btresume.contain(tx, ty) ) return 2;
    if( btrestart.contain(tx, ty) ) return 3;
    return 0;
  }

  public void render(SpriteBatch sb) {
    sb.draw(panel, x, y, width, height);
    font.setColor(Color.WHITE);
    font.getData().setScale(Config.Ratio() * 3f);
    font.draw(sb, "Paused", x, y + height - 40 * Config.Ratio(), width, Align.center, false);
    btexit.render(sb);
    btresume.render(sb);
    btrestart.render(sb);
  }

  /**
   * There is no hidden state; the caller decides when to draw and handle the panel.
   */
  public boolean isVisible() {
    return true;
  }
}
