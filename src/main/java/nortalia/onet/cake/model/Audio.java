package nortalia.onet.cake.model;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import nortalia.onet.cake.Config;

public class Audio {//kelas yang mengatur suara dan musik di dalam game

  //objek sound dan music
  public static Sound sound;
  public static Music music;

  //objek untuk menyimpan data sound dan music
  public static Cookie cookie;

  /**
   * Inisialisasi cookie di awal saat game dimainkan
   */
  public static void initialize() {
    // Must run before any other Audio method, since each of them reads cookie.
    cookie = new Cookie();//instansiasi cookie
  }

  /**
   * Method untuk memainkan musik dan langsung looping
   * @param val true adalah boolean yang digunakan ketika akan menstart musik dan false ketika akan stop musik
   */
  public static void playMusic(boolean val) {
    // Looked up on every call, so the asset must already be loaded in Asset.manager or get()
    // throws.
    music = Asset.manager.get(Config.MUSIC, Music.class);//load musik dari assets
    music.setLooping(true);//setting musik looping
    music.setVolume(1.0f);//setting volume musik
    //mainkan musik jika boolean true
    if(val) {
      // Playing or stopping also saves the choice to preferences, so the setting outlasts the
      // session.
      music.play();
      cookie.setMusic(true);
    } else {//stop musik jika boolean false
      music.stop();
      cookie.setMusic(false);
    }
  }

  /**
   * Memainkan suara efek
   * @param name string yang berisi nama dari sound yang akan dimainkan
   */
  public static void playSound(String name) {
    //load sound efek dari assets
    sound = Asset.manager.get(name, Sound.class);
    if( cookie.hasSound() ) {//jika sound di nyalakan
      // The == compares string references, so only the same Config.CLICK instance plays at half
      // volume; an equal copy plays at full.
      if( name == Config.CLICK ) sound.play(0.5f);//jika nama sound seperti click mainkan setengahnya
      else sound.play(1.0f);//jika lainnya mainkan full
    }
  }

  /**
   * Method mengembalikan status music dan sound yang tersimpan, nyala atau tidak
   */
  public static boolean hasMusic() {
    return cookie.hasMusic();
  }

  public static boolean hasSound() {
    return cookie.hasSound();
  }

  /**
   * Method untuk diterima ketika sound di nyalakan pada setting
   * @param val true adalah boolean yang digunakan untuk menyimpan setting tentang sound
   */
  public static void setSound(boolean val) {
    cookie.setSound(val);
  }
}
