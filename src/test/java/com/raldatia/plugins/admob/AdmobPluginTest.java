/*
 * Checks that AdmobPlugin, built on a landscape activity, places an ad container in the content
 * view whose visibility follows HideAd and ShowAd and whose banner moves to the lower-left or
 * lower-centre position.
 */
package com.raldatia.plugins.admob;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class AdmobPluginTest {
	@Test
	public void bannerIsShownHiddenAndPlaced() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
		AdmobPlugin plugin = new AdmobPlugin();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The constructor has already added the container, as the first child of a wrapper in the
		// content view, so it is found here by position with no looper run.
		ViewGroup adView = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		plugin.HideAd();
		assertEquals(View.INVISIBLE, adView.getVisibility());
		plugin.ShowAd();
		assertEquals(View.VISIBLE, adView.getVisibility());
		View banner = adView.getChildAt(0);
		plugin.setGravityLowerLeft();
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
		assertEquals(0, banner.getLeft());
		assertEquals(content.getHeight(), banner.getBottom());
		plugin.setGravityLowerCenter();
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
		// Equal left and right margins mean that the banner is centred horizontally.
		assertEquals(content.getWidth() - banner.getRight(), banner.getLeft());
		assertEquals(content.getHeight(), banner.getBottom());
	}
}
