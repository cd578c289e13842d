package nortalia.onet.cake.view;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import nortalia.onet.cake.Config;
import nortalia.onet.cake.Functions;
import nortalia.onet.cake.model.Asset;
import nortalia.onet.cake.model.Box;
import nortalia.onet.cake.model.Card;
import nortalia.onet.cake.model.Level;
import nortalia.onet.cake.model.Point;

import java.util.ArrayList;
import java.util.Random;

/**
 * The play grid. cards[row][column] holds the tiles, filled from level values in row-major order.
 */
public class Board extends Box {//kelas untuk board

  private Level level;//level dari board
  private ArrayList<Integer> values;//list untuk menampung value dari board
  private TextureRegion[] fronts;//array untuk menampung image dari front card
  private Card[][] cards;//array 2 dimensi yang berisi kumpulan card untuk board
  private TextureAtlas sets;//atlas untuk image front
  private TextureAtlas play;//atlas untuk image cover
  private TextureRegion back;//cover card
  private int woff;//offset width
  private int hoff;//offset height

  /**
   * Konstruktor board yang juga memanggil konstruktor superclass dari Box
   */
  public Board(float x, float y, float width, float height, Level level ) {
    super(x, y, width, height);

    //setting data dari board, menggunakan value dari level untuk menentukan posisi card
    this.level = level;
    this.values = level.getValues();
    this.fronts = new TextureRegion[values.size()];
    this.cards = new Card[level.getRow()][level.getColumn()];
    // Even level numbers take front images from SET_A and odd ones from SET_B.
    if( level.getLevel()%2 == 0 ) {//jika level genap pakai assets A
      this.sets = Asset.manager.get(Config.SET_A,TextureAtlas.class);
    } else {//sisanya assets B
      this.sets = Asset.manager.get(Config.SET_B,TextureAtlas.class);
    }
    this.play = Asset.manager.get(Config.PLAY,TextureAtlas.class);
    this.back = new TextureRegion(play.findRegion("back"));

    Random r = new Random();
    for ( int i=0; i < values.size(); i++ ) {
      // The front image is chosen from the original value before it is replaced. Values below 1
      // then become a random -1 to -4, and cards with nonpositive values never count toward
      // isFinished.
      this.fronts[i] = new TextureRegion(sets.findRegion(String.valueOf(values.get(i))));//memberikan image pada card
      if ( values.get(i) < 1 ) values.set(i,(r.nextInt(4)+1)*-1);
    }

    // A horizontal offset is set only for these three grid sizes; every other size starts at the
    // board's x.
    if( level.getColumn() == 12 && level.getRow() == 5 ) {
      woff = 48;
    } else if( level.getColumn() == 13 && level.getRow() == 6 ) {
      woff = 52;
    } else if( level.getColumn() == 14 && level.getRow() == 7 ) {
      woff = 42;
    } else {
      woff = 0;
    }
    hoff = 0;

    //mengisi value pada array cards, berdasarkan level dari board
    for(int i=0; i < level.getRow(); i++) {
      for(int j=0; j < level.getColumn(); j++) {
       // Rows are laid out downward from 650 above the board's y, so row 0 has its bottom at 650 -
       // height. The flat index is j + columns*i, and Point holds (row, column).
       this.cards[i][j] = new Card(woff+this.x + j*level.getWidth(), 650+this.y - hoff - (i+1) * level.getHeight(), level.getWidth(), level.getHeight(), values.get(j+level.getColumn()*i)
       ,fronts[j+level.getColumn()*i],back,new Point(i,j));
      }
    }

    // Reshuffles at creation so the board starts with at least one connectable pair, or already
    // finished.
    checkingBoard();
  }

  public void update(float dt) {
    // The full pair check runs every frame: every visible cell is tested against every other, up
    // to (rows*columns)^2 path checks.
    checkingBoard();//mengecek board

    for(int i=0; i < level.getRow(); i++) {
      for (int j = 0; j < level.getColumn(); j++) {
        cards[i][j].update(dt);
      }
    }
  }

  /**
   * Method untuk menampilkan image dari card pada board
   * @param sb objek SpriteBatch untuk menampung image dari card pada board
   */
  public void render(SpriteBatch sb) {
    for(int i=0; i < level.getRow(); i++) {
      for(int j=0; j < level.getColumn(); j++) {
        cards[i][j].render(sb);
      }
    }
  }

  /**
   * Method untuk mengembalikan array dua dimensi dari card
   * @return array dua dimensi dari class Card
   */
  public Card[][] getCards() {
    return this.cards;
  }

  /**
   * Method untuk mengecek apakah permainan telah selesai
   */
  public boolean isFinished() {

    for(int i=0; i < level.getRow(); i++){//perulangan baris
      for(int j=0; j < level.getColumn(); j++){//perulangan columm
        //jika card masih tampil dan nilai card diatas nol berarti permainan belum selesai
        if ( cards[i][j].isVisible() && cards[i][j].getValue() > 0 ) return false;
      }
    }

    //jika semua card telah di klik berarti permainan selesai
    return true;
  }

  /**
   * Method untuk memeriksa kondisi dan posisi dari tiap card dalam board
   * Method ini gunanya untuk melihat apakah masih bisa dilanjutkan permainan atau tidak
   * Jika tidak maka card akan di Swap dengan card lain secara random
   */
  public void checkingBoard(){
    Random r = new Random();
    // Repeats the random swaps until some equal visible pair connects via Functions.checkTwoPoints
    // or the board is finished; only those two outcomes end the loop.
    while(true){//perulangan dan pengecekan
      //status pengecekan
      boolean flag = false;

      for(int i=0; i < level.getRow(); i++){//perulangan baris
        for(int j=0; j < level.getColumn(); j++){//perulangan kolom

          for(int k=0; k < level.getRow(); k++){//perulangan baris
            for(int l=0; l < level.getColumn(); l++){//perulangan kolom
              //jika kedua card masih tampil dan bukan merupakan card yang sama
              if ( cards[i][j].isVisible() && cards[k][l].isVisible() && !cards[i][j].equals(cards[k][l]) ) {
                //jika nilai card sama dan kedua card bisa dihubungkan dengan garis, maka board masih bisa dimainkan
                if (cards[i][j].getValue() == cards[k][l].getValue() &&
                        Functions.checkTwoPoints(new Point(i, j), new Point(k, l), cards, level) != null) {
                  flag = true;
                  break;
                }
              }
            }
            if ( flag ) break;
          }
          //memeriksa apakah merupakan card terakhir dan permainan telah selesai
          if ( i == level.getRow()-1 && j == level.getColumn()-1 && isFinished() ) {
            flag = true;
            break;
          }
          if ( flag ) break;
        }
        if ( flag ) break;
      }

      if ( !flag ) {//card akan di Swap dengan card lain secara random
        for(int i=0; i < level.getRow(); i++){
          for(int j=0; j < level.getColumn(); j++){

            int x = r.nextInt(level.getRow());
            int y = r.nextInt(level.getColumn());

            // Only visible cards with different values are swapped, so hidden cells stay where
            // they are; each cell gets one random swap attempt per round.
            if ( cards[i][j].isVisible() && cards[x][y].isVisible() && cards[i][j].getValue() != cards[x][y].getValue() ) {
              Functions.swapTwoCards(i,j,x,y,cards);
            }
          }
        }
      } else {//board masih bisa dimainkan atau sudah selesai, keluar dari perulangan
        break;
      }
    }
  }

  /**
   * Method untuk mengacak posisi card pada board
   */
  public void reArrange(){
    Random r = new Random();

    for(int i=0; i < level.getRow(); i++){
      for(int j=0; j < level.getColumn(); j++){

        int x = r.nextInt(level.getRow());
        int y = r.nextInt(level.getColumn());

        // Same swap rule as in checkingBoard, but a single round with no guarantee that a pair can
        // be played.
        if ( cards[i][j].isVisible() && cards[x][y].isVisible() && cards[i][j].getValue() != cards[x][y].getValue() ) {
          Functions.swapTwoCards(i,j,x,y,cards);
        }
      }
    }
  }

  /**
   * Method untuk menggeser card kekiri jika ada card yang hilang pada board
   */
  public void pullToLeft() {
    for (int i = 0; i < level.getRow(); i++) {
      for (int j = 0; j < level.getColumn(); j++) {

        // Each gap is swapped one step right as the scan moves, carrying it to the row end. A run
        // of gaps needs more: [gap,gap,A] becomes [gap,A,gap] after one pass and [A,gap,gap] after
        // the second.
        if (j + 1 < level.getColumn() && !cards[i][j].isVisible()) {
          Functions.swapTwoCards(i,j,i,j+1,cards);
        }
      }
    }
    for (int i = 0; i < level.getRow(); i++) {
      for (int j = 0; j < level.getColumn(); j++) {

        if (j + 1 < level.getColumn() && !cards[i][j].isVisible()) {
          Functions.swapTwoCards(i,j,i,j+1,cards);
        }
      }
    }
  }

  /**
   * Method untuk menggeser card kekanan jika ada card yang hilang pada board
   */
  public void pullToRight() {
    for (int i = 0; i < level.getRow(); i++) {
      for (int j = level.getColumn()-1; j >= 0; j--) {

        // Mirror of pullToLeft: the scan runs from the right, so gaps travel left and cards pack
        // to the right edge; two passes for the same reason.
        if (j - 1 >= 0 && !cards[i][j].isVisible()) {
          Functions.swapTwoCards(i,j,i,j-1,cards);
        }
      }
    }
    for (int i = 0; i < level.getRow(); i++) {
      for (int j = level.getColumn()-1; j >= 0; j--) {

        if (j - 1 >= 0 && !cards[i][j].isVisible()) {
          Functions.swapTwoCards(i,j,i,j-1,cards);
        }
      }
    }
  }

  /**
   * Method untuk menggeser card kekatas jika ada card yang hilang pada board
   */
  public void pullToTop() {
    for (int i = 0; i < level.getRow(); i++) {
      for (int j = 0; j < level.getColumn(); j++) {

        // Gaps move down through higher row indices and cards pack toward row 0, which is drawn at
        // the top.
        if (i + 1 < level.getRow() && !cards[i][j].isVisible()) {
          Functions.swapTwoCards(i,j,i+1,j,cards);
        }
      }
    }
    for (int i = 0; i < level.getRow(); i++) {
      for (int j = 0; j < level.getColumn(); j++) {

        if (i + 1 < level.getRow() && !cards[i][j].isVisible()) {
          Functions.swapTwoCards(i,j,i+1,j,cards);
        }
      }
    }
  }

  /**
   * Method untuk menggeser card kebawah jika ada card yang hilang pada board
   */
  public void pullToBottom() {
    for (int i = level.getRow()-1; i >= 0; i--) {
      for (int j = 0; j < level.getColumn(); j++) {

        // Gaps move toward row 0 and cards pack toward the last row.
        if (i - 1 >= 0 && !cards[i][j].isVisible()) {
          Functions.swapTwoCards(i,j,i-1,j,cards);
        }
      }
    }
    for (int i = level.getRow()-1; i >= 0; i--) {
      for (int j = 0; j < level.getColumn(); j++) {

        if (i - 1 >= 0 && !cards[i][j].isVisible()) {
          Functions.swapTwoCards(i,j,i-1,j,cards);
        }
      }
    }
  }

  /**
   * Method untuk menggeser card yang tertarik pada board dengan status hilang
   */
  public void pullHorizon(int x1,int x2,int y1,int y2) {

    // Splits the columns into halves; with 12 columns limit is 6, giving 0 to 5 and 6 to 11. x1
    // and x2 are rows and y1 and y2 are columns. Gaps are pushed to the outer edge of the half
    // that holds each removed card.
    int limit = level.getColumn() / 2;
    //menggeser card ke kanan
    if ( y1 >= limit ) {
      for (int c = limit; c < level.getColumn(); c++) {
        if (c+1 < level.getColumn() && !cards[x1][c].isVisible()) {
          Functions.swapTwoCards(x1,c,x1,c+1,cards);
        }
      }
    } else {//menggeser card ke kiri
      // Left half: gaps move toward column 0, so cards gather toward the centre. Each row gets a
      // single pass.
      for (int c = limit-1; c >= 0; c--) {
        if ( c-1 >= 0 && !cards[x1][c].isVisible() ) {
          Functions.swapTwoCards(x1,c,x1,c-1,cards);
        }
      }
    }
    if ( y2 >= limit ) {//menggeser card ke kanan
      for (int c = limit; c < level.getColumn(); c++) {
        if (c+1 < level.getColumn() && !cards[x2][c].isVisible() ) {
          Functions.swapTwoCards(x2,c,x2,c+1,cards);
        }
      }
    } else {//menggeser card ke kiri
      for (int c = limit-1; c >= 0; c--) {
        if ( c-1 >= 0 && !cards[x2][c].isVisible() ) {
          Functions.swapTwoCards(x2,c,x2,c-1,cards);
        }
      }
    }
  }

  /**
   * Method untuk mendorong card yang tertarik pada board dengan status hilang
   */
  public void pushHorizon(int x1,int x2,int y1,int y2) {

    // Gaps move toward the centre line and never cross it, because swaps are kept inside the same
    // half; cards gather at the outer edges.
    int limit = level.getColumn() / 2;
    if ( y1 >= limit ) {
      for (int c = level.getColumn()-1; c >= limit; c--) {
        if (c-1 >= limit && !cards[x1][c].isVisible()) {
          Functions.swapTwoCards(x1,c,x1,c-1,cards);
        }
      }
    } else {
      for (int c = 0; c < limit; c++) {
        if (c+1 < limit && !cards[x1][c].isVisible()) {
          Functions.swapTwoCards(x1,c,x1,c+1,cards);
        }
      }
    }
    if ( y2 >= limit ) {
      for (int c = level.getColumn()-1; c >= limit; c--) {
        if (c-1 >= limit && !cards[x2][c].isVisible()) {
          Functions.swapTwoCards(x2,c,x2,c-1,cards);
        }
      }
    } else {
      for (int c = 0; c < limit; c++) {
        if (c+1 < limit && !cards[x2][c].isVisible()) {
          Functions.swapTwoCards(x2,c,x2,c+1,cards);
        }
      }
    }
  }

  /**
   * Method untuk menggeser card yang tertarik pada board dengan status hilang
   */
  public void pullVertical(int x1,int x2,int y1,int y2) {

    // Same as pullHorizon but on rows: limit is rows/2, and y1 and y2 choose the columns to shift.
    int limit = level.getRow() / 2;
    if ( x1 >= limit ) {
      for (int r = limit; r < level.getRow(); r++) {
        if (r+1 < level.getRow() && !cards[r][y1].isVisible()) {
          Functions.swapTwoCards(r,y1,r+1,y1,cards);
        }
      }
    } else {
      for (int r = limit-1; r >= 0; r--) {
        if (r-1 >= 0 && !cards[r][y1].isVisible()) {
          Functions.swapTwoCards(r,y1,r-1,y1,cards);
        }
      }
    }
    if ( x2 >= limit ) {
      for (int r = limit; r < level.getRow(); r++) {
        if (r+1 < level.getRow() && !cards[r][y2].isVisible()) {
          Functions.swapTwoCards(r,y2,r+1,y2,cards);
        }
      }
    } else {
      for (int r = limit-1; r >= 0; r--) {
        if (r-1 >= 0 && !cards[r][y2].isVisible()) {
          Functions.swapTwoCards(r,y2,r-1,y2,cards);
        }
      }
    }
  }

  /**
   * Method untuk mendorong card yang tertarik pada board dengan status hilang
   */
  public void pushVertical(int x1,int x2,int y1,int y2) {

    // Same as pushHorizon but on rows: gaps collect next to the middle row within each half.
    int limit = level.getRow() / 2;
    if ( x1 >= limit ) {
      for (int r = level.getRow()-1; r >= limit; r--) {
        if (r-1 >= limit && !cards[r][y1].isVisible()) {
          Functions.swapTwoCards(r,y1,r-1,y1,cards);
        }
      }
    } else {
      for (int r = 0; r < limit; r++) {
        if (r+1 < limit && !cards[r][y1].isVisible()) {
          Functions.swapTwoCards(r,y1,r+1,y1,cards);
        }
      }
    }
    if (x2 >= limit) {
      for (int r = level.getRow()-1; r >= limit; r--) {
        if (r-1 >= limit && !cards[r][y2].isVisible()) {
          Functions.swapTwoCards(r,y2,r-1,y2,cards);
        }
      }
    } else {
      for (int r = 0; r < limit; r++) {
        if (r+1 < limit && !cards[r][y2].isVisible()) {
          Functions.swapTwoCards(r,y2,r+1,y2,cards);
        }
      }
    }
  }

}
