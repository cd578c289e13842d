package nortalia.onet.cake.model;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A Box drawn with either its front or its back region; touched is only stored here and nothing in
 * this class reads it.
 */
public class Button extends Box {//kelas untuk membuat tombol

  private TextureRegion front,back;//objek texture region untuk bagian depan dan belakang
  private boolean touched,visible,flipped;//boolean untuk mengetahui kondisi tombol

  /**
   * Konstruktor kelas Button yang juga memanggil konstruktor superclass
   */
  public Button(float x, float y, float width, float height, TextureRegion front, TextureRegion back) {
    // Bounds come from Box and are the same x, y, width and height that render draws into.
    super(x, y, width, height);

    //setting berdasar argumen yg dilempar
    this.front = front;
    this.back = back;

    //menyalakan tombol
    touched = false;
    visible = true;
    flipped = false;
  }

  /**
   * Method untuk meng-update rendering tombol berdasarkan waktu delta
   */
  public void update(float dt) {

  }

  /**
   * Method untuk menampilkan atau mendrawing tombol
   */
  public void render(SpriteBatch sb) {
    if( visible ) {//jika tombol nyala
      // flipped only picks which region is drawn; an invisible button draws neither, whatever
      // flipped is.
      if( !flipped ) sb.draw(front,x,y,width,height);//draw front
      else sb.draw(back,x,y,width,height);//draw back
    }
  }

  /**
   * Method untuk pengaturan apakah tombol di sentuh atau tidak
   * @param val true adalah boolean yang digunakan untuk mengetahui kondisi touch
   */
  public void setTouched(boolean val) {
    // Nothing here changes touched by itself; a caller must reset it after handling the touch.
    touched = val;
  }

  /**
   * Method untuk mengembalikan apakah tombol di sentuh atau tidak
   */
  public boolean isTouched() {
    return touched;
  }

  /**
   * Method untuk setting apakah tombol visible atau tidak
   * @param val true adalah boolean untuk mengetahui bahwa tombol visible
   */
  public void setVisible(boolean val) {
    visible = val;
  }

  /**
   * Method untuk mengembalikan kondisi visible pada tombol
   */
  public boolean isVisible() {
    return visible;
  }

  /**
   * Method untuk mengatur arah hadap tombol
   * @param val true adalah boolean untuk memberitahukan arah hadap tombol
   */
  public void setFlipped(boolean val) {
    flipped = val;
  }

  /**
   * Method untuk menerima data arah hadap tombol saat ini
   */
  public boolean isFlipped() {
    return flipped;
  }
}
