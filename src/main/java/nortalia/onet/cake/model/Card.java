package nortalia.onet.cake.model;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import nortalia.onet.cake.Config;

/**
 * One tile on the board. value is the match key, point its row and column in the grid, and timer a
 * countdown that keeps the card shown flipped.
 */
public class Card extends Box {//kelas untuk menyimpan data dari sebuah card

  private int value;//variabel menyimpan value dari card
  private TextureRegion front,back;//variabel untuk menyimpan image dari card
  private Point point;//variabel untuk menyimpan letak card pada board
  private boolean visible,selected,flipped;//boolean untuk menyimpan status dari card
  private float timer;//variabel untuk menyimpan timer

  public Card(float x, float y, float width, float height, int value, TextureRegion front, TextureRegion back, Point point) {
    super(x, y, width, height);

    //mengisi variabel dengan argumen
    this.value = value;
    this.front = front;
    this.back = back;
    this.point = point;

    //menginisialisasi variabel boolean card
    visible = true;
    selected = false;
    flipped = false;
    timer = 0.0f;
  }

  /**
   * Method untuk menjalankan waktu update rendering dari card
   * @param dt float untuk menyimpan waktu dalam satuan detik
   */
  public void update(float dt) {
    // While timer is above zero the card is forced flipped every frame. Once it reaches zero or
    // below it unflips and stays nonpositive, so later updates do nothing. Example: timer 1.0 with
    // dt 0.25 gives four flipped frames.
    if ( timer > 0 ) {//jika timer masih jalan
      flipped = true;//maka set flip
      timer -= dt;//kurangi timer
      if ( timer <= 0 ) flipped = false;//jika timer habis maka kembalikan card
    }
  }

  /**
   * Method untuk menampilkan gambar dari card
   * @param sb objek sprite untuk menampung image dari card
   */
  public void render(SpriteBatch sb) {
    // Half the extra height, used to centre the square front inside a taller card. Example: height
    // 60 and width 50 give 5.
    float offset = (height - width)/2;

    // A running timer keeps the card drawn even after it is hidden, so a removed card stays on
    // screen until its countdown ends.
    if ( visible || timer > 0 ) {//jika set visible
      if ( flipped ) {//jika di flip
        // Rotated 45 degrees around a fixed origin of 35,35 that is not scaled with width or
        // height.
        sb.draw(back,x,y,35,35,width,height,1,1,45);//maka render back card
        sb.draw(front,x,y + offset,width,width);//render gambar dari card
      } else {//jika normal
        sb.draw(back,x,y,width,height);//maka render cover card
        // The front is shifted right and up by 4*Ratio and shrunk by the same amount, so it sits
        // inset from the left and bottom edges only.
        sb.draw(front,x + Config.Ratio()*4,y + offset + Config.Ratio()*4,width - Config.Ratio()*4,width - Config.Ratio()*4);//render gambar dari card
      }
    }
  }

  /**
   * Method untuk mengembalikan value dari card
   */
  public int getValue() {
    return value;
  }

  /**
   * Method untuk mengecek visible dari card
   */
  public boolean isVisible() {
    return visible;
  }

  /**
   * Method untuk mengecek selected dari card
   */
  public boolean isSelected() {
    return selected;
  }

  /**
   * Method untuk mengecek flip dari card
   */
  public boolean isFlipped() {
    return flipped;
  }

  /**
   * Method untuk mengeset visible
   * @param visible boolean untuk mengeset visible
   */
  public void setVisible( boolean visible ) {
    this.visible = visible;
  }

  /**
   * Method untuk mengeset selected
   * @param selected boolean untuk mengeset selected
   */
  public void setSelected( boolean selected ) {
    this.selected  = selected;
  }

  /**
   * Method untuk mengeset flip
   * @param flipped boolean untuk mengeset flipped
   */
  public void setFlipped( boolean flipped ) {
    this.flipped = flipped;
  }

  /**
   * Method untuk mengeset value
   * @param value int untuk mengeset value
   */
  public void setValue( int value ) {
    this.value = value;
  }

  /**
   * Method untuk mengeset timer
   * @param timer float untuk mengeset timer
   */
  public void setTimer( float timer ) {
    this.timer = timer;
  }

  /**
   * Method untuk mengeset front image card
   * @param front TextureRegion untuk front image card
   */
  public void setFront( TextureRegion front ) {
    this.front = front;
  }

  /**
   * Method untuk mengembalikan front image card
   */
  public TextureRegion getFront() {
    return this.front;
  }

  /**
   * Method untuk menerima data image dari card
   */
  public TextureRegion getBack() {
    return this.back;
  }

  /**
   * Method untuk menerima posisi dari card
   */
  public Point getPoint() {
    return this.point;
  }

  /**
   * Method untuk menyimpan posisi dari card
   * @param point objek Point untuk menyimpan data posisi dari card
   */
  public void setPoint(Point point) {
    this.point = point;
  }
}
