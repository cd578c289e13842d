package nortalia.onet.cake.model;

/**
 * One straight segment from (x1, y1) to (x2, y2): in cells x is the column and y the row, on the
 * screen both are screen units.
 */
public class Line {//kelas untuk satu ruas garis penghubung

  private float x1,y1,x2,y2;

  /**
   * x comes first, so in cells this is (column, row), the opposite of Point.
   */
  public Line(float x1, float y1, float x2, float y2) {
    this.x1 = x1;
    this.y1 = y1;
    this.x2 = x2;
    this.y2 = y2;
  }

  public float getX1() {
    return x1;
  }

  public float getY1() {
    return y1;
  }

  public float getX2() {
    return x2;
  }

  public float getY2() {
    return y2;
  }
}
