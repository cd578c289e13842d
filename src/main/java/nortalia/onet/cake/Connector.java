package nortalia.onet.cake;

/**
 * Platform services the game calls: ads, sharing, store rating, leaderboard and achievements.
 */
public interface Connector {

  /**
   * Each platform implements this; the desktop launcher passes DesktopConnector.
   */
  void showBannerAds();

  void hideBannerAds();

  void showOrLoadInterstitial();

  void sharing(String text);

  void rating();

  void showScore();

  void showAchievement();

  void submitScore(int score);

  void unlockAchievement(String id);
}
