// Stand-in for the Appnext SDK's Unity bridge: plain views over the content, no network.
package com.appnext.appnextsdk.unity;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AppnextUnityPlugin {
	private final Activity activity;
	private final TextView bubble;

	public AppnextUnityPlugin(Activity activity) {
		this.activity = activity;
		bubble = add(new TextView(activity), Gravity.CENTER);
		bubble.setTextColor(Color.BLACK);
		bubble.setBackgroundColor(Color.YELLOW);
		bubble.setVisibility(View.GONE);
	}

	public void setAppID(String appId) {
		bubble.setText(appId);
	}

	public void showBubble() {
		bubble.setVisibility(View.VISIBLE);
	}

	public void hideBubble() {
		bubble.setVisibility(View.GONE);
	}

	public void addMoreGamesRight() {
		add(new Button(activity), Gravity.RIGHT).setText("More games");
	}

	public void addMoreGamesLeft() {
		add(new Button(activity), Gravity.LEFT).setText("More games");
	}

	private TextView add(TextView view, int gravity) {
		activity.addContentView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
		return view;
	}
}
