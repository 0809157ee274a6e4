// Stand-in for Unity's player class: the activity that Unity runs.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
	public static Activity currentActivity;
}
