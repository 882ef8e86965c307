/*
 * Starts ImageViewActivity twice under Robolectric. With a name extra and a path extra for a file
 * in the cache directory, the app bar title must show the name. With no extras at all, the
 * activity must be finishing right after setup.
 */
package com.torlera.pro.whats.web.app.utils.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.torlera.pro.whats.web.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest {

    @Test
    public void savedImageIsShownUnderItsNameAndNoPathClosesTheViewer() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "chat.png");
        // Creates the file empty so the path points at something that exists; only the title is
        // checked.
        image.createNewFile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewActivity.class)
                .putExtra("name", "chat.png").putExtra("path", image.getPath());
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
        assertEquals("chat.png", ((TextView) viewer.findViewById(R.id.appbar_title)).getText().toString());

        // Built without an intent, so neither the name nor the path extra is present.
        ImageViewActivity empty = Robolectric.buildActivity(ImageViewActivity.class).setup().get();
        assertTrue(empty.isFinishing());
    }
}
