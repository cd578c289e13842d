package nortalia.onet.cake.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import nortalia.onet.cake.Main;

/**
 * Opens the game in a 1280x800 window with the desktop stand-in Connector.
 */
public class DesktopLauncher {

  public static void main(String[] args) {
    Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
    config.setTitle("Link Puzzle");
    // A fixed 1280x800 window matches Config.WIDTH and HEIGHT, so Ratio() is 1 and both margins
    // are 0. Turning resizing off keeps it that way.
    config.setWindowedMode(1280, 800);
    config.setResizable(false);
    new Lwjgl3Application(new Main(new DesktopConnector()), config);
  }
}
