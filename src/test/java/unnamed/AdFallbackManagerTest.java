/*
 * Checks that AdFallbackManager.showAd runs the continue callback in each case even though no ad
 * ever loads: once with no state, then twice with a state. The static analyticsTracker is swapped
 * for a recorder so the test can see each search with a state record NO_AD_AVAILABLE. The app's
 * coroutine scope is cancelled at the end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.torlera.pro.whats.web.app.core.ApplicationClass;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdFallbackManagerTest {
    @Test
    public void showAdGoesOnWithoutAnAdInEveryCase() {
        new ApplicationClass();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Array cell so the lambda can count calls, since a Java lambda can't reassign a captured
        // local.
        int[] wentOn = {0};
        ClickTarget goOn = () -> {
            wentOn[0]++;
            return Unit.INSTANCE;
        };
        List<AdEvent> events = new ArrayList<>();
        AdFallbackManager.analyticsTracker = (event, format, tier) -> {
            events.add(event);
            return Unit.INSTANCE;
        };

        // With a null state the callback still runs, and nothing is tracked: the list holds only
        // one event after the next call.
        AdFallbackManager.state = null;
        AdFallbackManager.showAd(activity, goOn, null);
        assertEquals(1, wentOn[0]);

        AdFallbackManager.state = new AdFallbackState(true, true);
        AdFallbackManager.showAd(activity, goOn, null);
        assertEquals(2, wentOn[0]);
        assertEquals(List.of(AdEvent.NO_AD_AVAILABLE), events);

        // With no ad the first show is over, so a second request searches again and goes on.
        AdFallbackManager.showAd(activity, goOn, null);
        assertEquals(3, wentOn[0]);
        assertEquals(List.of(AdEvent.NO_AD_AVAILABLE, AdEvent.NO_AD_AVAILABLE), events);
        CoroutineScopeKt.cancel(ApplicationClass.Companion.appScope(), null);
    }
}
