/*
 * Asks the user for the runtime permissions listed in the launching intent's "permissions" extra
 * and reports one combined result through a static callback, then finishes. The callback must be
 * set before the activity starts; onCreate sends the request with code 6937, and
 * onRequestPermissionsResult handles only that code.
 */
package com.draviza.sdk.permissionsHandler;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.M)
public class PermissionActivity extends Activity {

    public ArrayList<String> permissions;
    /**
     * Static and shared across instances, so it must be assigned before the activity is launched.
     */
    public static PermissionCallback callback;

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("permissions")) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            permissions = (ArrayList<String>) intent.getSerializableExtra("permissions");
            // 6937 must match the check in onRequestPermissionsResult, or the answer is ignored.
            requestPermissions(permissions.toArray(new String[permissions.size()]), 6937);
        } else {
            // With no extra there is nothing to request, so the activity closes without calling
            // back.
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 6937) {
            return;
        }

        // Any denial makes the whole result false; an empty grantResults counts as not granted.
        Boolean hasGranted = grantResults.length > 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                hasGranted = false;
            }
        }

        if (hasGranted) {
            callback.onResult(true);
        } else {
            callback.onResult(false);
        }
        finish();
    }

}
