package nortalia.onet.cake;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import nortalia.onet.cake.model.Card;
import nortalia.onet.cake.model.Level;
import nortalia.onet.cake.model.Line;
import nortalia.onet.cake.model.Point;

import java.util.ArrayList;

/**
 * The board rules: the link between two cells, its screen coordinates, and the swap of two cells.
 */
public class Functions {

  /**
   * The link from a to b: at most three straight segments through empty cells, which may run along
   * the lane just outside the grid. Returns the segments in cells, or null when there is none.
   */
  public static Line[] checkTwoPoints(Point a, Point b, Card[][] cards, Level level) {
    //garis lurus dan satu belokan dulu, lalu dua belokan lewat setiap kolom dan baris
    int[] first = {b.getColumn(), a.getColumn()};
    // k = b's column makes q equal b, and k = a's column makes p equal a. These are the straight
    // and one-corner paths, so they are tried before any two-corner path.
    for( int k : first ) {
      Line[] lines = route(a, b, k, true, cards, level);
      if( lines != null ) return lines;
    }
    // From -1 to getColumn() includes the outside lanes on the left and right.
    for( int k = -1; k <= level.getColumn(); k++ ) {
      Line[] lines = route(a, b, k, true, cards, level);
      if( lines != null ) return lines;
    }
    // From -1 to getRow() includes the lanes above and below the grid.
    for( int k = -1; k <= level.getRow(); k++ ) {
      Line[] lines = route(a, b, k, false, cards, level);
      if( lines != null ) return lines;
    }
    return null;
  }

  /**
   * The path a, p, q, b: across, p and q are in column k on the rows of a and b; otherwise they
   * are in row k on the columns of a and b. Null when a corner or a segment is blocked.
   */
  private static Line[] route(Point a, Point b, int k, boolean across, Card[][] cards, Level level) {
    int[][] path = {
      {a.getRow(), a.getColumn()},
      {across ? a.getRow() : k, across ? k : a.getColumn()},
      {across ? b.getRow() : k, across ? k : b.getColumn()},
      {b.getRow(), b.getColumn()}
    };
    ArrayList<Line> lines = new ArrayList<Line>();
    for( int i = 1; i < path.length; i++ ) {
      int[] from = path[i-1], to = path[i];
      // Corners that coincide give no segment, so a result holds 1 to 3 lines.
      if( from[0] == to[0] && from[1] == to[1] ) continue;
      //sudut harus kosong, kecuali sudut itu a atau b
      boolean end = (to[0] == b.getRow() && to[1] == b.getColumn());
      if( !end && !isEmpty(to[0], to[1], cards, level) ) return null;
      // Segments are axis-aligned, so one step is 0. The walk checks only the cells strictly
      // between the two corners.
      int dr = Integer.signum(to[0] - from[0]), dc = Integer.signum(to[1] - from[1]);
      for( int r = from[0] + dr, c = from[1] + dc; r != to[0] || c != to[1]; r += dr, c += dc ) {
        if( !isEmpty(r, c, cards, level) ) return null;
      }
      // Line takes x then y, so the column goes before the row.
      lines.add(new Line(from[1], from[0], to[1], to[0]));
    }
    return lines.toArray(new Line[0]);
  }

  /**
   * A cell outside the grid, or one whose card is not visible
   */
  private static boolean isEmpty(int row, int column, Card[][] cards, Level level) {
    // Bounds are tested before the array read. Off-grid cells count as empty, which is what lets
    // the lanes at -1 and getRow()/getColumn() carry a link.
    return row < 0 || column < 0 || row >= level.getRow() || column >= level.getColumn()
            || !cards[row][column].isVisible();
  }

  /**
   * The same segments in screen coordinates: a cell is its card's centre, a lane cell one card
   * width or height beyond the edge card.
   */
  public static Line[] convertLines(Line[] lines, Card[][] cards, Level level) {
    // cards[0][0] is the origin, so every card must share its size. Rows go down the screen.
    // Example: centre (100, 700) and cards 80x110 put column -1 at x 20 and row 5 at y 150.
    Card first = cards[0][0];
    float x = first.getX() + first.getWidth() / 2, y = first.getY() + first.getHeight() / 2;
    Line[] screen = new Line[lines.length];
    for( int i = 0; i < lines.length; i++ ) {
      Line l = lines[i];
      screen[i] = new Line(x + l.getX1() * first.getWidth(), y - l.getY1() * first.getHeight(),
                           x + l.getX2() * first.getWidth(), y - l.getY2() * first.getHeight());
    }
    return screen;
  }

  /**
   * Exchanges the value, front image, visibility, selection and flip of two cells; each card keeps its position.
   */
  public static void swapTwoCards(int r1, int c1, int r2, int c2, Card[][] cards) {
    // Only contents move, so each Card keeps its place on screen. The same cell twice leaves it
    // unchanged.
    Card a = cards[r1][c1], b = cards[r2][c2];
    int value = a.getValue();
    TextureRegion front = a.getFront();
    boolean visible = a.isVisible(), selected = a.isSelected(), flipped = a.isFlipped();
    a.setValue(b.getValue());
    a.setFront(b.getFront());
    a.setVisible(b.isVisible());
    a.setSelected(b.isSelected());
    a.setFlipped(b.isFlipped());
    b.setValue(value);
    b.setFront(front);
    b.setVisible(visible);
    b.setSelected(selected);
    b.setFlipped(flipped);
  }
}
