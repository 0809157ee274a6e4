/*
 * Replays a script of calls on a Robolectric activity, keeping one object per class in a map so
 * that each later call on that class targets the latest object created or returned.
 */
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

// Plays Unity: makes the calls in -Dcalls by reflection, then prints the views.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class UnityHostExample {
	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
		Map<Class<?>, Object> objects = new HashMap<>();
		for (String word : System.getProperty("calls").split(" ")) {
			System.out.println("> " + word);
			// For example, com.appnext.AppnextPlugin.init:app-1 gives the target
			// com.appnext.AppnextPlugin.init and the argument app-1, and the limit of 2 keeps any
			// later colons inside the argument.
			String[] call = word.split(":", 2);
			int dot = call[0].lastIndexOf('.');
			Class<?> type = Class.forName(call[0].substring(0, dot));
			String name = call[0].substring(dot + 1);
			if (name.equals("new")) {
				objects.put(type, type.newInstance());
			} else if (call.length > 1) {
				// With nothing stored for the class the target is null, which only a static method
				// accepts.
				type.getMethod(name, String.class).invoke(objects.get(type), call[1]);
			} else {
				Object result = type.getMethod(name).invoke(objects.get(type));
				if (result != null) {
					objects.put(type, result);
				}
			}
		}
		// Runs the queued main-looper tasks, delayed ones included, so that their view changes
		// show in the dump.
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
		print(activity.getWindow().getDecorView(), "");
	}

	private static void print(View view, String indent) {
		String[] states = {"visible", "invisible", "gone"};
		// Visibility values are 0, 4 and 8, so dividing by INVISIBLE indexes states; GONE gives 8
		// / 4 = 2.
		System.out.println(indent + view.getClass().getSimpleName() + " " + states[view.getVisibility() / View.INVISIBLE]
				+ " at " + view.getLeft() + "," + view.getTop() + " size " + view.getWidth() + "x" + view.getHeight()
				+ (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i), indent + "  ");
		}
	}
}
