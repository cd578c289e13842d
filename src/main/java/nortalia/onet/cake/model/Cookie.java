package nortalia.onet.cake.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import nortalia.onet.cake.Config;

/**
 * Wraps the libGDX Preferences store named Config.NAME. Arrays are stored as name_size plus
 * name_0, name_1 and so on.
 */
public class Cookie {

  private Preferences pref;//objek sementara untuk menyimpan data

  //konstruktor cookie untuk mengisi variabel lokal
  public Cookie() {
    pref = Gdx.app.getPreferences(Config.NAME);//ambil nama aplikasi
    // The upgrade check runs before the defaults, but writes only for an install that still holds
    // the 360-level sizes; a fresh install gets the defaults below.
    cekInstalanLama();//cek untuk user yang sudah install aplikasi sebelumnya

    //buat map sementara, jika belum dibuat sebelumnya
    if( !pref.contains("highscore") ) pref.putInteger("highscore",0);
    if( !pref.contains("sound") ) pref.putBoolean("sound",true);
    if( !pref.contains("music") ) pref.putBoolean("music",false);
    // Only if unlock_0 is missing: the whole Config.UNLOCK array is written along with
    // unlock_size.
    if( !pref.contains("unlock_0") ) save(Config.UNLOCK,"unlock");
    if( !pref.contains("score_0") ) save(Config.SCORE,"score");
  }

  //fungsi simpan data array ke map sementara
  private void save(int[] array, String name) {

    //isi map sementara
    pref.putInteger(name+"_size",array.length);//ukuran array ke map
    for(int i=0;i<array.length;i++) {//isi map sementara dgn isi dari array
      pref.putInteger(name+"_"+String.valueOf(i),array[i]);
    }
    pref.flush();//flush map sementara
  }

  //fungsi untuk ngambil data di map ke array
  public int[] load(String name) {
    // A missing size reads as 0, so an unsaved name gives an empty array.
    int size = pref.getInteger(name+"_size");//ukuran array
    int[] temp = new int[size];//alokasi array

    //isi array dgn isi dari map sementara
    for(int i=0;i<size;i++) {
      temp[i] = pref.getInteger(name+"_"+String.valueOf(i));
    }

    return temp;//balikin array
  }

  //fungsi untuk set skor tertinggi
  public void setHighscore(int score) {
    pref.putInteger("highscore",score);
    pref.flush();
  }

  //fungsi untuk mengambil skor tertinggi
  public int getHighscore() {
    return pref.getInteger("highscore");
  }

  //fungsi untuk menyimpan status sound di map sementara
  public void setSound(boolean val) {
    pref.putBoolean("sound",val);
    pref.flush();
  }

  //fungsi untuk ngambil status sound dari map sementara
  public boolean hasSound() {
    return pref.getBoolean("sound");
  }

  //fungsi untuk set status musik ke map sementara
  public void setMusic(boolean val) {
    pref.putBoolean("music",val);
    pref.flush();
  }

  //fungsi untuk ngambil status musik
  public boolean hasMusic() {
    return pref.getBoolean("music");
  }

  //fungsi simpan unlock level ke map sementara
  public void setUnlock(int lvl,int val) {
    // lvl is 1-based: level 1 is stored under unlock_0. Every call flushes immediately.
    pref.putInteger("unlock_"+String.valueOf(lvl-1),val);
    pref.flush();
  }

  //fungsi untuk ngambil status unlock
  public int getUnlock(int lvl) {
    return pref.getInteger("unlock_"+String.valueOf(lvl-1));
  }

  //fungsi simpan skor tiap level
  public void setScore(int lvl,int val) {
    pref.putInteger("score_"+String.valueOf(lvl-1),val);
    pref.flush();
  }
  //fungsi untuk mengambil skor tiap level
  public int getScore(int lvl) {
    return pref.getInteger("score_"+String.valueOf(lvl-1));
  }

  //fungsi untuk cek yang update aplikasi
  public void cekInstalanLama() {
    //cek dulu dari jumlah level
    if( Config.LEVEL > 360 && pref.getInteger("score_size") == 360 ) {
      //cek ukuran awal unlock dan score
      if(pref.getInteger("unlock_359") >= 0) {
        //set level baru dengan status terkunci
        for (int i = 362; i <= Config.LEVEL; i++) {
          // The loop flushes once per setter call, so each upgraded level is written to disk
          // separately.
          setUnlock(i,-1);
          setScore(i,0);
        }
        //set ukuran baru dengan jumlah baru
        if( pref.getInteger("score_size") == 360 ) {
          // Sizes are widened only when they are exactly 360; any other stored size is left as it
          // is.
          pref.putInteger("score_size",Config.LEVEL);
          pref.putInteger("unlock_size",Config.LEVEL);
          pref.flush();
        }
      }
      // With level 360 still locked (-1), the new range starts at 361. With 0 or its stars it starts
      // at 362, so level 361 keeps whatever it held.
      if(pref.getInteger("unlock_359") == -1) {
        //set level baru dengan status terkunci
        for (int i = 361; i <= Config.LEVEL; i++) {
          setUnlock(i,-1);
          setScore(i,0);
        }
        //set ukuran baru dengan jumlah baru
        if( pref.getInteger("score_size") == 360 ) {
          pref.putInteger("score_size",Config.LEVEL);
          pref.putInteger("unlock_size",Config.LEVEL);
          pref.flush();
        }
      }
    }
  }

}
