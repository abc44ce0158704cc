/*
 * Shows one image and one label per category, using the total from DbMain.totalCheck to decide
 * which categories are unlocked. Locked categories are dimmed and show how many more are needed;
 * unlocked ones show a completion percentage and become clickable. A click on an unfinished
 * category sets the shared Constants.catId and Constants.itemId, picks the first unchecked item
 * and opens GameActivity. Screen size and typeface are cached in Constants on first creation. Any
 * RuntimeException during setup returns to MenuActivity with a toast.
 */
package com.ixranix.cgq.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixranix.cgq.R;
import com.ixranix.cgq.stuff.Constants;
import com.ixranix.cgq.stuff.DbMain;

public class CatsActivity extends Activity {
	private TextView[] cats_txt = new TextView[Constants.CATS_COUNT];
	private ImageView[] cats_img = new ImageView[Constants.CATS_COUNT];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
		setContentView(R.layout.activity_cats);
		// Screen size and font are initialised once
		if (Constants.WIDTH == 0) {
			DisplayMetrics displaymetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			Constants.HEIGHT = displaymetrics.heightPixels;
			Constants.WIDTH = displaymetrics.widthPixels;
			Constants.typeface = Typeface.createFromAsset(getAssets(), "fonts/advira.otf");
		}
		// initLayout must run first, because both updates write into the view arrays it fills.
		initLayout();
		imgUpdate();
		txtUpdate();
		}
		catch (RuntimeException e){
			Intent i = new Intent();
			i.setClass(getApplicationContext(), MenuActivity.class);
			startActivity(i);
			Toast.makeText(this, getResources().getString(R.string.memory_error),
					Toast.LENGTH_LONG).show();
			finish();
			}
	}

	private void txtUpdate() {
		for (int i = 0; i < Constants.CATS_COUNT; i++) {
			int total = DbMain.totalCheck(getApplicationContext());
			if (total >= Constants.UNLOCK_VALUES[i]) {

				// The float cast avoids integer division, which would give 0. For example, 7 of 20
				// items gives 7/20*100 = 35%. The int cast truncates, so 19 of 20 items shows 95%
				// and 100% appears only when every item is counted.
				int percent = (int) ((float) DbMain.catCheck(
						getApplicationContext(), i) / (Constants.MAX_COUNT[i]) * 100);
				cats_txt[i].setText(percent + "%");
			} else {
				int remaining = Constants.UNLOCK_VALUES[i] - total;
				cats_txt[i]
						.setText(getResources().getString(R.string.guess_msg1)
								+ " "
								+ String.valueOf(remaining)
								+ " " + getResources().getString(R.string.guess_msg2));
			}
		}
	}

	private void imgUpdate() {
		int totalCount = DbMain.totalCheck(getApplicationContext());

		for (int i = 0; i < Constants.CATS_COUNT; i++) {
			if (totalCount >= Constants.UNLOCK_VALUES[i]) {
				final int catIndex = i;
				cats_img[catIndex].setAlpha(255);
				cats_img[catIndex]
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The label text decides whether the category is complete, so
								// txtUpdate must already have set it by the time of the click.
								if (!cats_txt[catIndex].getText().toString()
										.equals("100%")) {
									
									// Changing Constants.catId also changes which MAX_COUNT entry
									// nextItem reads.
									Constants.catId = catIndex;
									Constants.itemId = -1;
									nextItem();
									Intent i = new Intent();
									i.setClass(CatsActivity.this
											.getApplicationContext(),
											GameActivity.class);
									startActivity(i);
									overridePendingTransition(R.anim.enter0, R.anim.leave0);
									finish();
								}
							}
						});
			} else {
				// On the 0 to 255 alpha scale the locked image is faint, and no click listener is
				// attached, so it does nothing when tapped.
				cats_img[i].setAlpha(45);
			}
		}
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent i = new Intent();
		i.setClass(getApplicationContext(), MenuActivity.class);
		startActivity(i);
		overridePendingTransition(R.anim.enter, R.anim.leave);
		finish();
	}

	private void nextItem()
	{
		boolean found = false;
		// Marks each item of the current category as done or not done, then searches from itemId+1
		// to the end. If nothing is found there, it wraps around to indices below itemId. If every
		// item is checked, itemId keeps its old value. With itemId at -1 the wrap loop never runs.
		boolean[] checked = new boolean[Constants.MAX_COUNT[Constants.catId]];		
		for (int i=0;i<Constants.MAX_COUNT[Constants.catId];i++){
			checked[i] = DbMain.check(getApplicationContext(), Constants.catId, i);			
		} 
		for (int i=Constants.itemId+1;i < Constants.MAX_COUNT[Constants.catId]; i++){
			if (! checked[i]){Constants.itemId = i; found = true; break;}
		} 
		if (!found)
			for (int i=0;i < Constants.itemId; i++){
				if (! checked[i]){Constants.itemId = i; break;}
			}
	}
	private void initLayout() {
		int viewId = 0;
		for (int i = 0; i < Constants.CATS_COUNT; i++) {
			// View ids are looked up by name (img1, txt1, ...)
			try {
				// getInt(null) reads the value of the static id field.
				viewId = R.id.class.getField("img" + (i + 1)).getInt(null);
			} catch (Exception e) {

			}

			cats_img[i] = findViewById(viewId);

			try {
				viewId = R.id.class.getField("txt" + (i + 1)).getInt(null);
			} catch (Exception e) {

			}

			cats_txt[i] = findViewById(viewId);
			cats_txt[i].setTypeface(Constants.typeface);
			cats_img[i].getLayoutParams().width = (int) (Constants.WIDTH * .7);
			// Images are 70% of the screen width, and their height keeps the 600:283 ratio. For
			// example, a width of 1000 gives 700 wide, koef 1.1667 and a height of 330.
			float koef = Constants.WIDTH * .7f / 600;
			cats_img[i].getLayoutParams().height = (int) (koef * 283);

		}
	}
}
