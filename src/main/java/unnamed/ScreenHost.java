/*
 * Contract for a host that registers and creates screens and exposes its Activity for starting
 * activities that return a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public interface ScreenHost
{
	void registerScreen(String key, Screen screen);
	Screen createScreen(Class clazz, String title);

	Activity getActivity();
	void startActivityForResult(Intent intent, int activityResultTag);
}
