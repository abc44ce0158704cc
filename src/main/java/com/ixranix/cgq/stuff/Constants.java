/*
 * Static values shared across screens: per-category limits indexed by category id, screen size and
 * typeface, and the chosen category and item.
 */
package com.ixranix.cgq.stuff;

import android.graphics.Typeface;

public class Constants {
	public static final int CATS_COUNT = 3;
	// Items guessed in all that open each category
	public static final int[] UNLOCK_VALUES = { 0, 3, 10 };
	public static final int[] MAX_COUNT = { 10, 10, 10 };

	public static int WIDTH = 0;
	public static int HEIGHT = 0;
	public static Typeface typeface;

	public static int catId;
	public static int itemId;
}
