/**
 * Stand-in for RxPermissions 2 (not served by any registry), built on RxJava 2: answers with the
 * current grant state of each permission; for one not yet granted it asks the system once and
 * reports it as denied for now, with the rationale flag the activity gives.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Permission> requestEach(String... permissions) {
        // The system is asked when this is called, not on subscription as in RxPermissions.
        return Observable.fromIterable(check(permissions));
    }

    /** One value: true only when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        boolean all = true;
        for (Permission permission : check(permissions)) {
            all &= permission.granted;
        }
        return Observable.just(all);
    }

    private List<Permission> check(String... permissions) {
        List<Permission> result = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            boolean granted = isGranted(name);
            if (!granted) {
                missing.add(name);
            }
            result.add(new Permission(name, granted,
                    !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name)));
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
        return result;
    }
}
