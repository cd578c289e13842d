package nortalia.onet.cake.view;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import nortalia.onet.cake.Config;
import nortalia.onet.cake.model.Asset;
import nortalia.onet.cake.model.Box;

/**
 * The time bar: a frame and a fill of value out of Config.SGBAR, drawn across the middle third of
 * its box.
 */
public class SingleBar extends Box {//kelas untuk bar waktu

  private TextureRegion frame,fill;
  private int value;

  public SingleBar(float x, float y, float width, float height) {
    super(x, y, width, height);
    TextureAtlas bars = Asset.manager.get(Config.BARS, TextureAtlas.class);
    frame = new TextureRegion(bars.findRegion("frame"));
    fill = new TextureRegion(bars.findRegion("fill"));
    value = Config.SGBAR;
  }

  public void update(int value) {
    // Values outside 0 to SGBAR are clamped, so the fill never overflows the frame or goes
    // negative.
    this.value = Math.max(0, Math.min(value, Config.SGBAR));
  }

  public void render(SpriteBatch sb) {
    float pad = 6 * Config.Ratio();
    // The frame takes only the middle third of the box's height.
    sb.draw(frame, x, y + height / 3, width, height / 3);
    // Inset by 6 virtual units on each side. Example: width 600, pad 6, value 50 gives (600 - 12)
    // * 50 / 100 = 294.
    sb.draw(fill, x + pad, y + height / 3 + pad, (width - 2 * pad) * value / Config.SGBAR, height / 3 - 2 * pad);
  }
}
