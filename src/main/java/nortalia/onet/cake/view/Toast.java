/*
 * Shows a message on a panel from the moment it is made until a touch passed to handler hides it;
 * once hidden, render draws nothing and nothing in the class shows it again.
 */
package nortalia.onet.cake.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;

import nortalia.onet.cake.Config;
import nortalia.onet.cake.model.Asset;
import nortalia.onet.cake.model.Box;

/**
 * A panel with a message; it shows when made and a touch hides it.
 */
public class Toast extends Box {//kelas untuk pesan singkat

  private TextureRegion panel;
  private BitmapFont font;
  private String text;
  private boolean visible;

  public Toast(float x, float y, float width, float height, String text) {
    super(x, y, width, height);
    this.panel = new TextureRegion(Asset.manager.get(Config.PLAY, TextureAtlas.class).findRegion("panel"));
    this.font = Asset.manager.get(Config.TEXT, BitmapFont.class);
    this.text = text;
    visible = true;
  }

  /**
   * Called on a touch: hides the toast
   */
  public void handler() {
    // Any touch hides it, wherever it lands, so callers pass it only the touches meant for it.
    visible = false;
  }

  public void render(SpriteBatch sb) {
    if( !visible ) return;
    sb.draw(panel, x, y, width, height);
    font.setColor(Color.WHITE);
    font.getData().setScale(Config.Ratio() * 2f);
    // The text wraps to the panel width less 30 virtual units on each side, centred, starting 60%
    // up the panel.
    font.draw(sb, text, x + 30 * Config.Ratio(), y + height * 0.6f, width - 60 * Config.Ratio(), Align.center, true);
  }

  public boolean isVisible() {
    return visible;
  }
}
