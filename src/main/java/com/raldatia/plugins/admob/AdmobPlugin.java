/*
 * Shows an AdMob banner over the current Unity activity. The constructor captures
 * UnityPlayer.currentActivity and posts setup work to the UI thread. That work adds a full-screen
 * LinearLayout over the content, builds a banner AdView with pubID, loads one request and places
 * the view in the layout. The other methods post visibility or gravity changes for adView, so they
 * depend on the constructor's Runnable having already created it.
 */
package com.raldatia.plugins.admob;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.unity3d.player.UnityPlayer;

public class AdmobPlugin {
	private Activity activity;
	private String pubID = "YOUR_ADMOB_PUBLISHER_ID";
	private AdRequest newAdRequest;
	private LinearLayout layout;
	private AdView adView;

	public AdmobPlugin() {
		this.activity = UnityPlayer.currentActivity;

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				layout = new LinearLayout(activity);
				activity.addContentView(layout, new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
				adView = new AdView(activity, AdSize.BANNER, pubID);
				newAdRequest = new AdRequest();
				adView.loadAd(newAdRequest);
				// Adds the AdView's root view rather than the AdView itself, sized to fill the
				// layout.
				layout.addView(adView.getRootView(),
						new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
			}
		});
	}

	public void HideAd() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// INVISIBLE hides the banner but keeps its space in the layout.
				adView.setVisibility(View.INVISIBLE);
			}
		});
	}

	public void ShowAd() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adView.setVisibility(View.VISIBLE);
			}
		});
	}

	public void setGravityLowerLeft() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The gravity flags combine by bitwise OR, pairing vertical BOTTOM with horizontal
				// LEFT.
				adView.setGravity(Gravity.BOTTOM | Gravity.LEFT);
			}
		});
	}

	public void setGravityLowerCenter() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adView.setGravity(Gravity.BOTTOM | Gravity.CENTER);
			}
		});
	}
}
