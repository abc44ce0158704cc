/*
 * Declares an empty activity; the tests expect category taps to start it.
 */
package com.ixranix.cgq.activity;

import android.app.Activity;

public class GameActivity extends Activity {
}
