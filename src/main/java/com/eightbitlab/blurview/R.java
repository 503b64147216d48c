package com.eightbitlab.blurview;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int blurOverlayColor = 2130968704;
  }

  public static final class drawable {
    private drawable() {}

    public static int blue_noise = 2131230845;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] BlurView;

    public static int BlurView_blurOverlayColor;

    static {
      BlurView = new int[] {
        0x7f040080 /* com.moe.trace:blurOverlayColor */
      };
      BlurView_blurOverlayColor = 0;
    }
  }
}
