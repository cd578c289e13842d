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
 * Names the bonus of a secret card: 1 more time, 2 a pair matched, 3 a hint, 4 a shuffle. A touch
 * hides it.
 */
public class Secret extends Box {//kelas untuk panel kartu rahasia

  private static final String[] BONUS = {"More time!", "A pair is matched for you!", "A free hint!", "A free shuffle!"};

  private TextureRegion panel;
  private BitmapFont title,text;
  private int type;
  private boolean visible;

  public Secret(float x, float y, float width, float height, int type) {
    super(x, y, width, height);
    this.panel = new TextureRegion(Asset.manager.get(Config.PLAY, TextureAtlas.class).findRegion("panel"));
    this.title = Asset.manager.get(Config.TITLE, BitmapFont.class);
    this.text = Asset.manager.get(Config.TEXT, BitmapFont.class);
    this.type = type;
    visible = true;
  }

  /**
   * Called on a touch: hides the panel
   */
  public void handler() {
    visible = false;
  }

  public void render(SpriteBatch sb) {
    if( !visible ) return;
    sb.draw(panel, x, y, width, height);
    title.setColor(Color.GOLD);
    title.getData().setScale(Config.Ratio() * 3f);
    title.draw(sb, "Secret card", x, y + height - 60 * Config.Ratio(), width, Align.center, false);
    text.setColor(Color.WHITE);
    text.getData().setScale(Config.Ratio() * 2.5f);
    text.draw(sb, BONUS[type - 1], x, y + height * 0.55f, width, Align.center, false);
    text.getData().setScale(Config.Ratio() * 1.5f);
    text.draw(sb, "Touch to go on", x, y + 60 * Config.Ratio(), width, Align.center, false);
  }

  public boolean isVisible() {
    return visible;
  }
}
