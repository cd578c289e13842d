package nortalia.onet.cake.desktop;

import com.badlogic.gdx.Gdx;

import nortalia.onet.cake.Connector;

/**
 * Stand-in, not the real services: ads, sharing, store rating and the game-services leaderboard
 * and achievements are not rebuilt on desktop. Each call is only logged.
 */
public class DesktopConnector implements Connector {

  @Override
  public void showBannerAds() {
    Gdx.app.log("Connector", "showBannerAds");
  }

  @Override
  public void hideBannerAds() {
    Gdx.app.log("Connector", "hideBannerAds");
  }

  @Override
  public void showOrLoadInterstitial() {
    Gdx.app.log("Connector", "showOrLoadInterstitial");
  }

  @Override
  public void sharing(String text) {
    Gdx.app.log("Connector", "sharing " + text);
  }

  @Override
  public void rating() {
    Gdx.app.log("Connector", "rating");
  }

  @Override
  public void showScore() {
    Gdx.app.log("Connector", "showScore");
  }

  @Override
  public void showAchievement() {
    Gdx.app.log("Connector", "showAchievement");
  }

  @Override
  public void submitScore(int score) {
    Gdx.app.log("Connector", "submitScore " + score);
  }

  @Override
  public void unlockAchievement(String id) {
    Gdx.app.log("Connector", "unlockAchievement " + id);
  }
}
