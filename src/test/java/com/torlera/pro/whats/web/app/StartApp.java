package com.torlera.pro.whats.web.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part of starting the app (README, "Start the app"): starts the activity the manifest
 * names MAIN/LAUNCHER, runs the main looper, follows each activity the app starts until the home
 * screen, prints each screen's class and saves a picture of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The first run goes through the language choice; the second finds the language chosen.
        for (int run = 1; run <= 2; run++) {
            System.out.println("run " + run + ":");
            startFromLauncher(run);
        }
    }

    private void startFromLauncher(int run) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent next = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        for (int step = 0; next != null && step < 10; step++) {
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            System.out.println("  " + screen.getName());
            View view = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File("target", "start-" + run + "-" + step + "-" + screen.getSimpleName() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            if (screen.getName().equals("com.torlera.pro.whats.web.app.features.main.MainActivity")) {
                return;
            }
            next = shadowOf(activity).getNextStartedActivity();
            View confirm = activity.findViewById(R.id.btn_confirm);
            if (next == null && confirm != null) {
                // The language screen waits for the user: take the language it preselects.
                confirm.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
        throw new AssertionError("the home screen was not reached");
    }
}
