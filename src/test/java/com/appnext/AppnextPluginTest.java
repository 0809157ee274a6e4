/*
 * Checks that AppnextPlugin is one shared instance whose calls, made partly before init and partly
 * from another thread, leave the expected bubble and more-games buttons in the activity's content
 * view.
 */
package com.appnext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppnextPluginTest {
	@Test
	public void popupAndMoreGamesFollowInit() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
		AppnextPlugin plugin = AppnextPlugin.instance();
		assertTrue(plugin == AppnextPlugin.instance());
		ViewGroup content = activity.findViewById(android.R.id.content);
		plugin.showPopup();
		assertEquals(0, content.getChildCount());
		plugin.addMoreGamesRight();
		plugin.addMoreGamesLeft();
		Thread game = new Thread(() -> {
			plugin.init("app-1");
			plugin.showPopup();
		});
		game.start();
		game.join();
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
		assertEquals(2, content.getChildCount());
		// Right and then left were requested before init, yet only one button results, and its
		// left of 0 puts it at the left edge.
		TextView bubble = (TextView) content.getChildAt(0), button = (TextView) content.getChildAt(1);
		assertEquals("More games", button.getText().toString());
		assertEquals(0, button.getLeft());
		assertEquals("app-1", bubble.getText().toString());
		assertTrue(bubble.isShown());
		plugin.hidePopup();
		// hidePopup must take effect at once, since isShown is checked here with no looper run in
		// between.
		assertFalse(bubble.isShown());
		plugin.addMoreGamesRight();
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
		// Once init has run, addMoreGamesRight adds a third child whose right edge meets the right
		// edge of the content.
		assertEquals(content.getWidth(), content.getChildAt(2).getRight());
	}
}
