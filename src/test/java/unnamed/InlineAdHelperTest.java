package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.ads.nativetemplates.NativeAdTemplateView;
import com.torlera.pro.whats.web.app.core.ApplicationClass;

import java.time.Duration;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InlineAdHelperTest {
    @Test
    public void slotWithoutAnAdEndsAfterItsTimeoutOnce() {
        new ApplicationClass();
        InlineAdHelper.manager = new AdLayoutConfig(true, false);
        InlineAdCache2.listeners.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        NativeAdTemplateView template = new NativeAdTemplateView(activity, null);
        frame.addView(template);
        activity.setContentView(frame);
        int[] completed = {0};
        ClickTarget onComplete = () -> {
            completed[0]++;
            return Unit.INSTANCE;
        };

        InlineAdHelper.loadAd(activity, template, null, onComplete);
        assertEquals(1, InlineAdCache2.listeners.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(0, completed[0]);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, completed[0]);
        assertTrue(InlineAdCache2.listeners.isEmpty());
        assertEquals(View.VISIBLE, template.getVisibility());
        assertEquals(View.VISIBLE, frame.getVisibility());
    }
}
