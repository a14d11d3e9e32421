/*
 * Shared constants for the atlas names, the PPM scale, a set of bit flags and a few tuning values.
 */
package com.ellebex.eddikhali.game.utils;

import com.badlogic.gdx.graphics.Color;

public class Final {
  public final static String   SPRITE_ATLAS                 = "sprite";
  public final static String   UI_ATLAS                     = "ui";
  public final static float PPM = 60f;
  /**
   * Each flag from GROUND_BIT to MEN_OBJECT_BIT takes its own bit from 0 to 10, so flags combine
   * with OR and are tested with AND. For example, BOX_BIT | OPEN_BIT is 2 | 8 = 10, and
   * NOTHING_BIT matches none.
   */
  public final static short GROUND_BIT = 1 << 0;
  public final static short BOX_BIT = 1 << 1;
  public final static short BIGBOX_BIT = 1 << 2;
  public final static short SELECTED_BOX_BIT = 1 << 4;
  public final static short OPEN_BIT = 1 << 3;
  public final static short ROULE_BIT = 1 << 5;
  public final static short NEEDLE_BIT = 1 << 6;
  public final static short BLOC_BIT = 1 << 7;
  public final static short MOVING_OBJECT_BIT = 1 << 9;
  public final static short MEN_OBJECT_BIT = 1 << 10;
  public static final short SPACE_BIT = 1 << 8;
    public final static short NOTHING_BIT = 0;
  public final static float TIME_TO_DIE = .3f;
    public final static Color COLOR_GRIS = new Color(0xc0c0c0ff);
  public final static short ALL_LEVEL =  100;
}
