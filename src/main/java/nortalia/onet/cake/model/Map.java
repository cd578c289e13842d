package nortalia.onet.cake.model;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import nortalia.onet.cake.Config;

/**
 * Level selection tile. value -1 means locked, 0 means unlocked with no stars, and 1 to 3 is the
 * star count, each shown by a different cover.
 */
public class Map extends Box {//kelas untuk node yang berisi map

  // variabel untuk menyimpan data dari node map
  private TextureRegion cover;//image untuk cover node
  private boolean locked;//boolean untuk mengecek apakah map di kunci
  private int value, level;//nilai cover, dan level dari map
  private Color color;//warna dari teks level
  private TextureAtlas maps;//atlas dari image untuk kumpulan image dari map
  private BitmapFont font;//font untuk mengeset teks level

  /**
   * Constructor dari map dan mengisi data dari map
   */
  public Map(float x, float y, float width, float height, int value, int level) {
    super(x, y, width, height);
    //variabel dari parameter dari method
    this.value = value;
    this.level = level;
    this.color = Color.valueOf(Config.TXT_MAP);
    this.maps = Asset.manager.get(Config.MAPS, TextureAtlas.class);
    // The font is the shared asset instance, so the color and scale set in render also apply to
    // anyone else drawing with it. render therefore sets both on every call.
    this.font = Asset.manager.get(Config.TEXT,BitmapFont.class);

    //set filter texture dari font
    font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

    //set map
    setValue(value);
  }

  /**
   * Method untuk mengecek apakah map telah di unlock atau tidak
   * @return boolean yang menyatakan true bila level masih di lock, dan false bila level telah di unlock
   */
  public boolean isLocked() {
    return locked;
  }

  /**
   * Method untuk mengupdate rendering dari class map
   */
  public void update(float dt) {

  }

  /**
   * Method untuk menampilkan map
   */
  public void render(SpriteBatch sb) {
    // The x offsets shrink as the level number gets more digits, roughly centring the text. Locked
    // tiles use a smaller scale and a lower baseline.
    if(locked) {//jika map masih di lock
      font.setColor(Color.LIGHT_GRAY);//set warna dari font
      font.getData().setScale(Config.Ratio() * 1.0f, Config.Ratio() * 1.0f);//set ukuran scale dari font
      sb.draw(cover, x, y, width, height);//draw cover dengan posisi x,y dan width,height
      //draw atau tampilkan value dari map berdasarkan value dari level
      if (level < 10) {
        // Example: with Ratio 1, level 7 is drawn at x+55, y+74.
        font.draw(sb,String.valueOf(level),x+55*Config.Ratio(),y+74*Config.Ratio());
      } else if (level < 20) {
        font.draw(sb,String.valueOf(level),x+45*Config.Ratio(),y+74*Config.Ratio());
      } else if (level < 100) {
        font.draw(sb,String.valueOf(level),x+40*Config.Ratio(),y+74*Config.Ratio());
      } else {
        font.draw(sb,String.valueOf(level),x+30*Config.Ratio(),y+74*Config.Ratio());
      }
    } else {//jika sudah di unlock
      font.setColor(color);
      font.getData().setScale(Config.Ratio() * 1.4f, Config.Ratio() * 1.4f);

      sb.draw(cover, x, y, width, height);
      //draw atau tampilkan value dari map berdasarkan value dari level
      if(level < 10) {
        font.draw(sb,String.valueOf(level),x+50*Config.Ratio(),y+84*Config.Ratio());
      } else if(level < 20) {
        font.draw(sb,String.valueOf(level),x+40*Config.Ratio(),y+84*Config.Ratio());
      } else if(level < 100) {
        font.draw(sb,String.valueOf(level),x+35*Config.Ratio(),y+84*Config.Ratio());
      }else {
        font.draw(sb,String.valueOf(level),x+25*Config.Ratio(),y+84*Config.Ratio());
      }
    }
  }

  /**
   * Method untuk mengeset data pada variabel
   */
  public void setValue(int value) {
    this.value = value;
    //if untuk mengeset image dari value yang di setting
    //di lock
    if( this.value == -1 ) {
      this.locked = true;
      // A new TextureRegion is made on every call rather than reused.
      this.cover = new TextureRegion(maps.findRegion("lock"));
    } else if( this.value == 0 ) {//unlock
      this.locked = false;
      this.cover = new TextureRegion(maps.findRegion("unlock"));
    } else if( this.value == 1 ) {//level satu bintang
      this.locked = false;
      this.cover = new TextureRegion(maps.findRegion("one"));
    } else if( this.value == 2 ) {//level dua bintang
      this.locked = false;
      this.cover = new TextureRegion(maps.findRegion("two"));
    } else if( this.value == 3 ) {//level tiga bintang
      this.locked = false;
      this.cover = new TextureRegion(maps.findRegion("three"));
    }
  }
}
