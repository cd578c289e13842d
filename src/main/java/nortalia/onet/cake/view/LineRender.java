package nortalia.onet.cake.view;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import nortalia.onet.cake.Config;
import nortalia.onet.cake.model.Asset;
import nortalia.onet.cake.model.Line;

/**
 * Draws the link of a match, in screen coordinates, while its timer runs.
 */
public class LineRender {//kelas untuk menggambar garis penghubung

  private Line[] lines;
  private TextureRegion region;
  private float timer;

  /**
   * Nothing to draw
   */
  public LineRender() {
    // With no segments and the timer at 0, nothing is drawn and isVisible() is false.
    this(new Line[0]);
  }

  public LineRender(Line[] lines) {
    this.lines = lines;
    this.region = new TextureRegion(Asset.manager.get(Config.PLAY, TextureAtlas.class).findRegion("line"));
    // The link stays hidden until setTimer gives it a positive time.
    this.timer = 0f;
  }

  public void update(float dt) {
    // The timer may end below 0; isVisible() still reads false.
    if( timer > 0 ) timer -= dt;
  }

  /**
   * Each segment as a band thickness wide
   */
  public void render(SpriteBatch sb, int thickness) {
    for( Line l : lines ) {
      float left = Math.min(l.getX1(), l.getX2()), bottom = Math.min(l.getY1(), l.getY2());
      // One delta is always 0, so the band is thickness wide on that axis. The extra thickness on
      // the length closes the corners. Example: (100,200)-(300,200) at 8 draws 208x8 at (96,196).
      sb.draw(region, left - thickness / 2f, bottom - thickness / 2f,
              Math.abs(l.getX2() - l.getX1()) + thickness, Math.abs(l.getY2() - l.getY1()) + thickness);
    }
  }

  public boolean isVisible() {
    return timer > 0;
  }

  public float getTimer() {
    return timer;
  }

  public void setTimer(float timer) {
    this.timer = timer;
  }
}
