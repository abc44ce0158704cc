/*
 * Shows the menu layout; play starts the categories screen with a custom animation and finishes
 * this activity, so it is not left on the back stack.
 */
package com.ixranix.cgq.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixranix.cgq.R;

public class MenuActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);
	}

	public void play(View v) {
		Intent i = new Intent();
		i.setClass(getApplicationContext(), CatsActivity.class);
		startActivity(i);
		// Must follow startActivity to apply to that transition.
		overridePendingTransition(R.anim.enter0, R.anim.leave0);
		finish();
	}
}
