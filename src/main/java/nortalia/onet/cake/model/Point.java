package nortalia.onet.cake.model;

/**
 * One cell of the board as (row, column).
 */
public class Point {//kelas untuk posisi card pada board

  private int row,column;

  /**
   * Row comes first here, while Line takes the column first.
   */
  public Point(int row, int column) {
    this.row = row;
    this.column = column;
  }

  public int getRow() {
    return row;
  }

  public int getColumn() {
    return column;
  }
}
