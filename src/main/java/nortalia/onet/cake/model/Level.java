package nortalia.onet.cake.model;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The grid of one level: its size, one card's size in virtual units, its time and its card values.
 */
public class Level {//kelas untuk data sebuah level

  private static final int FACES = 20;//jumlah gambar card, value 1 sampai FACES
  private static final int SECRETS = 4;//jumlah card rahasia, value 0

  private int level,row,column,time;
  private float width,height;
  private ArrayList<Integer> values;

  /**
   * Levels 1 to 320 are 12x5, to 640 13x6 and the rest 14x7; the time falls by one second every
   * four levels, down to 90.
   */
  public Level(int level) {
    this.level = level;
    if( level <= 320 ) {
      column = 12;
      row = 5;
      // Widths: (1200 - 96) / 12 = 92, (1200 - 104) / 13 ≈ 84.3, and (1200 - 84) / 14 ≈ 79.7.
      width = (1200f - 2 * 48) / column;
      height = 110f;
    } else if( level <= 640 ) {
      column = 13;
      row = 6;
      width = (1200f - 2 * 52) / column;
      height = 100f;
    } else {
      column = 14;
      row = 7;
      width = (1200f - 2 * 42) / column;
      height = 85f;
    }
    // Integer division: levels 1 to 3 give 300, level 4 gives 299, and from level 840 on the time
    // stays at 90.
    time = Math.max(90, 300 - level / 4);

    //pasangan card 1..FACES dan card rahasia, lalu diacak
    values = new ArrayList<Integer>();
    // Example 12x5: (60 - 4) / 2 = 28 pairs, plus 4 secrets, fills all 60 cells. 13x6 gives 37
    // pairs and 14x7 gives 47. Faces wrap after 20, so some faces get two pairs.
    for( int i = 0; i < (row * column - SECRETS) / 2; i++ ) {
      values.add(i % FACES + 1);
      values.add(i % FACES + 1);
    }
    for( int i = 0; i < SECRETS; i++ ) values.add(0);
    Collections.shuffle(values);
  }

  public int getLevel() {
    return level;
  }

  public int getRow() {
    return row;
  }

  public int getColumn() {
    return column;
  }

  public float getWidth() {
    return width;
  }

  public float getHeight() {
    return height;
  }

  public int getTime() {
    return time;
  }

  public ArrayList<Integer> getValues() {
    return values;
  }
}
