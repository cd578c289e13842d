package nortalia.onet.cake.model;

import nortalia.onet.cake.Config;

/**
 * A rectangle on the screen. It is given in virtual units and kept in screen units, scaled by
 * Config.Ratio().
 */
public class Box {//kelas dasar untuk objek yang punya posisi dan ukuran

  protected float x,y,width,height;//posisi dan ukuran dalam satuan layar

  /**
   * Ratio() is read only here, so a box keeps the scale of the screen it was made on. The margins
   * Woff and Hoff are not added.
   */
  public Box(float x, float y, float width, float height) {
    this.x = x * Config.Ratio();
    this.y = y * Config.Ratio();
    this.width = width * Config.Ratio();
    this.height = height * Config.Ratio();
  }

  /**
   * Whether a screen point lies inside the box
   */
  public boolean contain(float x, float y) {
    // Edges count as inside. The point must be in screen units with y measured from the bottom.
    return x >= this.x && x <= this.x + width && y >= this.y && y <= this.y + height;
  }

  public float getX() {
    return x;
  }

  public float getY() {
    return y;
  }

  public float getWidth() {
    return width;
  }

  public float getHeight() {
    return height;
  }
}
