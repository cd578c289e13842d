package nortalia.onet.cake.model;

import com.badlogic.gdx.assets.AssetManager;

public class Asset {//kelas untuk management objek assets game

  /**
   * Must be set by initialize() before any get(); until then manager is null and every use throws
   * NullPointerException.
   */
  public static AssetManager manager;//objek assets manager untuk mengatur semua assets

  /**
   * Konstruktor objek assets untuk game
   */
  public static void initialize() {
    manager = new AssetManager();
  }

  /**
   * Menghancurkan assets game
   */
  public static void dispose() {
    manager.dispose();
  }
}
