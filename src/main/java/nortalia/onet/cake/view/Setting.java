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
import nortalia.onet.cake.model.Audio;
import nortalia.onet.cake.model.Box;
import nortalia.onet.cake.model.Button;

/**
 * The settings panel of the menu: music on or off, sound on or off, and close.
 */
public class Setting extends Box {//kelas untuk panel setting

  private TextureRegion panel;//background panel
  private Button btmusic,btsound,btclose;//tombol pada panel
  private BitmapFont font;//font judul dan label
  private boolean visible;

  public Setting(float x, float y, float width, float height) {
    super(x, y, width, height);
    TextureAtlas play = Asset.manager.get(Config.PLAY, TextureAtlas.class);
    TextureRegion on = new TextureRegion(play.findRegion("on"));
    TextureRegion off = new TextureRegion(play.findRegion("off"));
    panel = new TextureRegion(play.findRegion("panel"));
    //tombol depan berarti nyala, tombol belakang berarti mati
    btmusic = new Button(x + width - 240, y + height * 0.5f, 160, 80, on, off);
    btsound = new Button(x + width - 240, y + height * 0.2f, 160, 80, on, off);
    btclose = new Button(x + width - 100, y + height - 100, 80, 80,
                         new TextureRegion(play.findRegion("btexit")),
                         new TextureRegion(play.findRegion("btexit")));
    font = Asset.manager.get(Config.TITLE, BitmapFont.class);
    // The panel starts hidden until setVisible(true) is called.
    visible = false;
  }

  /**
   * Acts on the touch: toggles music or sound, or closes the panel
   */
  public void handler() {
    float tx = Gdx.input.getX();
    float ty = Gdx.graphics.getHeight() - Gdx.input.getY();
    // Only one action per touch. The visible flag is not checked here, so callers must handle
    // touches only while the panel shows.
    if( btmusic.contain(tx, ty) ) Audio.playMusic(!Audio.hasMusic());
    else if( btsound.contain(tx, ty) ) Audio.setSound(!Audio.hasSound());
    else if( btclose.contain(tx, ty) ) visible = false;
  }

  /**
   * Draws the panel with the state of music and sound
   */
  public void render(SpriteBatch sb) {
    // A hidden panel returns before the buttons are refreshed.
    if( !visible ) return;
    // The flip is read from Audio on every draw, so the buttons follow changes made anywhere.
    btmusic.setFlipped(!Audio.hasMusic());
    btsound.setFlipped(!Audio.hasSound());
    sb.draw(panel, x, y, width, height);
    font.setColor(Color.WHITE);
    font.getData().setScale(Config.Ratio() * 2.5f);
    font.draw(sb, "Settings", x, y + height - 40 * Config.Ratio(), width, Align.center, false);
    // The title scale is set first and then lowered for the labels; reordering these lines would
    // change both sizes.
    font.getData().setScale(Config.Ratio() * 2f);
    font.draw(sb, "Music: " + (Audio.hasMusic() ? "on" : "off"), x + 60 * Config.Ratio(), btmusic.getY() + 55 * Config.Ratio());
    font.draw(sb, "Sound: " + (Audio.hasSound() ? "on" : "off"), x + 60 * Config.Ratio(), btsound.getY() + 55 * Config.Ratio());
    btmusic.render(sb);
    btsound.render(sb);
    btclose.render(sb);
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }
}
