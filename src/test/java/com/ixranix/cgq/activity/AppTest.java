/*
 * Robolectric tests run the menu and categories screens against the app database in the test
 * application context. openCats seeds three guessed rows so the progress, lock and tap tests share
 * one known state, and assertStarted reads the next intent an activity's shadow recorded.
 */
package com.ixranix.cgq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixranix.cgq.R;
import com.ixranix.cgq.stuff.Constants;
import com.ixranix.cgq.stuff.DbMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Context context = RuntimeEnvironment.getApplication();

	// Category 1 (open at 3 guessed) has items 0, 1 and 3: 30%; category 2 wants 10
	private CatsActivity openCats() {
		new DbMain(context).getWritableDatabase().execSQL("INSERT INTO guessed VALUES (1, 0), (1, 1), (1, 3)");
		return Robolectric.setupActivity(CatsActivity.class);
	}

	private static void assertStarted(Class<?> expected, Activity from) {
		// getNextStartedActivity removes the intent it returns and gives null when none was
		// started, which tapOpensFirstUnguessedItem relies on.
		assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void launcherOpensCategories() {
		// The launcher intent, resolved from the manifest, must point at the menu.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(MenuActivity.class.getName(), launch.getComponent().getClassName());
		Activity menu = Robolectric.buildActivity(MenuActivity.class, launch).setup().get();
		menu.findViewById(R.id.play).performClick();
		assertStarted(CatsActivity.class, menu);
	}

	@Test
	public void showsProgressAndLocks() {
		CatsActivity cats = openCats();
		assertEquals("0%", ((TextView) cats.findViewById(R.id.txt1)).getText());
		assertEquals("30%", ((TextView) cats.findViewById(R.id.txt2)).getText());
		// 7 is the 10 guesses needed for category 2 minus the 3 seeded.
		assertEquals(cats.getString(R.string.guess_msg1) + " 7 " + cats.getString(R.string.guess_msg2),
				((TextView) cats.findViewById(R.id.txt3)).getText());
		// Category 2 is still locked, so its image is dimmed.
		assertEquals(45, ((ImageView) cats.findViewById(R.id.img3)).getImageAlpha());
	}

	@Test
	public void tapOpensFirstUnguessedItem() {
		CatsActivity cats = openCats();
		// Tapping the locked category must start nothing.
		cats.findViewById(R.id.img3).performClick();
		assertNull(shadowOf(cats).getNextStartedActivity());
		cats.findViewById(R.id.img2).performClick();
		assertStarted(GameActivity.class, cats);
		assertEquals(1, Constants.catId);
		// Items 0 and 1 are guessed, so 2 is the first unguessed one in category 1.
		assertEquals(2, Constants.itemId);
	}

	@Test
	public void backGoesToMenu() {
		CatsActivity cats = openCats();
		// Back must start the menu rather than only finishing.
		cats.onBackPressed();
		assertStarted(MenuActivity.class, cats);
	}

	@Test
	public void brokenDatabaseGoesToMenu() {
		// A directory at the database file's path makes opening the database fail.
		context.getDatabasePath(new DbMain(context).getDatabaseName()).mkdirs();
		CatsActivity cats = Robolectric.setupActivity(CatsActivity.class);
		assertStarted(MenuActivity.class, cats);
		assertEquals(true, cats.isFinishing());
		assertEquals(cats.getString(R.string.memory_error), ShadowToast.getTextOfLatestToast());
	}
}
