/*
 * Connects a Unity game to the Appnext SDK through a lazily created singleton. The constructor
 * reads UnityPlayer.currentActivity by reflection, falls back to the static _activity, and stores
 * the result in _activity. init, the popup methods and the side methods each post a Runnable to
 * that activity's UI thread. init creates the SDK object there, and the popup and side methods act
 * on it only once it exists. A side requested before init is recorded in pendingSide and replayed
 * when init's Runnable runs.
 */
package com.appnext;

import android.app.Activity;
import android.util.Log;

import com.appnext.appnextsdk.unity.AppnextUnityPlugin;

import java.lang.reflect.Field;

public class AppnextPlugin {
	public static Activity _activity;

	private static AppnextPlugin _instance;

	/**
	 * Creates the instance on first call without synchronization; that first call also runs the
	 * constructor, which sets the shared _activity.
	 */
	public static AppnextPlugin instance() {
		if (_instance == null) {
			_instance = new AppnextPlugin();
		}
		return _instance;
	}

	private AppnextUnityPlugin _appnext;

	private Class<?> _unityPlayerClass;
	private Field _unityPlayerActivityField;
	// Side ("r" or "l") requested before init; applied once the SDK is created
	private String pendingSide = null;
	/**
	 * Reads the static currentActivity field by reflection, so the class object passed to get is
	 * ignored. A null value is logged but still returned, while a missing field or a reflection
	 * failure falls back to _activity.
	 */
	protected Activity getActivity() {
		Activity activity = null;
		if (_unityPlayerActivityField != null) {
			try {
				activity = (Activity)_unityPlayerActivityField.get(_unityPlayerClass);
				if (activity == null) {
					Log.e("appnext", "Something has gone terribly wrong. The Unity Activity does not exist. This could be due to a low memory situation");
				}

				return activity;
			} catch (Exception e) {
				Log.i("appnext", "error getting currentActivity: " + e.getMessage());
			}
		}

		return _activity;
	}

	public AppnextPlugin() {
		try {
			_unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
			_unityPlayerActivityField = _unityPlayerClass.getField("currentActivity");
		} catch (ClassNotFoundException e) {
			Log.i("appnext", "could not find UnityPlayer class: " + e.getMessage());
		} catch (NoSuchFieldException e) {
			Log.i("appnext", "could not find currentActivity field: " + e.getMessage());
		} catch (Exception e) {
			Log.i("appnext", "unkown exception occurred locating getActivity(): " + e.getMessage());
		}

		// Runs after the reflective lookup so that getActivity can use the field; if the lookup
		// failed, _activity keeps whatever value it already held.
		_activity = getActivity();
	}

	public void init(final String appId) {
		_activity.runOnUiThread(new Runnable() {
			public void run() {
				_appnext = new AppnextUnityPlugin(_activity);
				_appnext.setAppID(appId);
				// Replays a side requested before the SDK existed, and any value other than "r"
				// counts as left. The side is applied on a later UI-thread pass, because
				// addMoreGamesRight and addMoreGamesLeft post another Runnable.
				if(pendingSide!=null){
					if(pendingSide.equals("r")){
						addMoreGamesRight();
					} else {
						addMoreGamesLeft();
					}
				}		
			}
		});
	}

	public void showPopup() {
		_activity.runOnUiThread(new Runnable() {
			public void run() {
				if (_appnext != null) {
					_appnext.showBubble();
				}
			}
		});
	}

	public void hidePopup() {
		_activity.runOnUiThread(new Runnable() {
			public void run() {
				if (_appnext != null) {
					_appnext.hideBubble();
				}
			}
		});
	}

	public void addMoreGamesRight() {
		_activity.runOnUiThread(new Runnable() {
			public void run() {
				// Until init's Runnable has run, only the latest side request is kept.
				if (_appnext == null) {
					pendingSide = "r";
				} else {
					_appnext.addMoreGamesRight();
				}
			}
		});
	}

	public void addMoreGamesLeft() {
		_activity.runOnUiThread(new Runnable() {
			public void run() {
				if (_appnext == null) {
					pendingSide = "l";
				} else {
					_appnext.addMoreGamesLeft();
				}
			}
		});
	}
}
