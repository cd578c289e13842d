/*
 * Ties the game to the libGDX life cycle: create builds the shared asset and audio state, one
 * sprite batch and a Manager that starts on a Splash, and each later callback is passed on to that
 * manager.
 */
package nortalia.onet.cake;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import nortalia.onet.cake.controller.Manager;
import nortalia.onet.cake.controller.Splash;
import nortalia.onet.cake.model.Asset;
import nortalia.onet.cake.model.Audio;

/**
 * The game: loads the assets and audio settings, then runs the screens of a Manager from the
 * splash on.
 */
public class Main extends ApplicationAdapter {

  private Connector connector;
  private SpriteBatch batch;
  private Manager manager;

  public Main(Connector conn) {
    connector = conn;
  }

  @Override
  public void create() {
    // Asset and Audio are set up before any screen is built, since panel constructors read
    // Asset.manager.
    Asset.initialize();
    Audio.initialize();
    batch = new SpriteBatch();
    manager = new Manager(connector);
    manager.add(new Splash(manager));
  }

  @Override
  public void render() {
    // Each frame handles input first, then advances by the frame's delta, then draws with the one
    // batch made in create.
    manager.handler();
    manager.update(Gdx.graphics.getDeltaTime());
    manager.render(batch);
  }

  @Override
  public void pause() {
    manager.pause();
  }

  @Override
  public void resume() {
    manager.resume();
  }

  @Override
  public void dispose() {
    batch.dispose();
    Asset.dispose();
  }
}
