package nortalia.onet.cake.view;

/**
 * Names the bonus of a secret card: 1 more time, 2 a pair matched, 3 a hint, 4 a shuffle. A touch
 * hides it.
 */
public class Secret extends Toast {//kelas untuk panel kartu rahasia

  private static final String[] BONUS = {"More time!", "A pair is matched for you!", "A free hint!", "A free shuffle!"};

  public Secret(float x, float y, float width, float height, int type) {
    // type must be 1 to 4. Any other value throws ArrayIndexOutOfBoundsException.
    super(x, y, width, height, "Secret card!\n\n" + BONUS[type - 1] + "\n\nTouch to go on");
  }
}
