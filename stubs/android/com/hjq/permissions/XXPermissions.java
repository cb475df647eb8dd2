/*
 * Stand-in for the XXPermissions library (com.hjq.permissions), written for this project from its
 * call sites; it is not the library's code.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runtime permission request: {@code XXPermissions.with(activity).permission(a).permission(b)
 * .request(callback)}. When all are granted already, onGranted(all of them, true) is called at
 * once. Otherwise Android is asked through the activity's ActivityResultRegistry (the activity must
 * be an androidx ComponentActivity); when its answer arrives, onGranted(the granted ones, all
 * granted) is called if any was granted and onDenied(the denied ones, never) if any was denied,
 * never being true when Android would not show a rationale for one of them any more.
 */
public final class XXPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    /** Whether every one of the permissions is granted. */
    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void request(final OnPermissionCallback callback) {
        final String[] requested = permissions.toArray(new String[0]);
        if (isGranted(activity, requested)) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "XXPermissions#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        launcher[0].unregister();
                        List<String> granted = new ArrayList<>();
                        List<String> denied = new ArrayList<>();
                        boolean never = false;
                        for (String permission : requested) {
                            if (Boolean.TRUE.equals(result.get(permission))) {
                                granted.add(permission);
                            } else {
                                denied.add(permission);
                                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                                    never = true;
                                }
                            }
                        }
                        if (!granted.isEmpty()) {
                            callback.onGranted(granted, denied.isEmpty());
                        }
                        if (!denied.isEmpty()) {
                            callback.onDenied(denied, never);
                        }
                    }
                });
        launcher[0].launch(requested);
    }
}
