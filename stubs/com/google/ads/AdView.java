// Stand-in for the old AdMob SDK's banner: loadAd shows a plain placeholder, no network.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdView extends RelativeLayout {
	private final AdSize size;
	private final String adUnitId;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.size = size;
		this.adUnitId = adUnitId;
	}

	/**
	 * The request is ignored here, whereas the real AdMob loadAd fetches an ad using it.
	 */
	public void loadAd(AdRequest request) {
		TextView placeholder = new TextView(getContext());
		placeholder.setText("Ad " + adUnitId);
		placeholder.setTextColor(Color.WHITE);
		placeholder.setBackgroundColor(Color.DKGRAY);
		float density = getResources().getDisplayMetrics().density;
		addView(placeholder, new LayoutParams((int) (size.width * density), (int) (size.height * density)));
	}
}
