// Stand-in for the RxPermissions library (not served): asks Android for runtime permissions and
// emits whether all of them were granted. A plain Activity gives no result hook, so after asking it
// watches for the grant (checking every 100 ms on the main looper) and for the activity coming back
// after the permission dialog (paused, then resumed), which means the user has answered.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Unlike RxPermissions, which asks through a headless fragment and emits from that fragment's
 * onRequestPermissionsResult, this class never receives a result callback, so a denial shows only
 * once the activity resumes.
 */
public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private static final long POLL_MS = 100;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                if (allGranted(permissions)) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
                new Waiter(permissions, emitter).start();
            }
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private class Waiter implements Runnable, Application.ActivityLifecycleCallbacks {
        private final String[] permissions;
        private final ObservableEmitter<Boolean> emitter;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private boolean paused;

        Waiter(String[] permissions, ObservableEmitter<Boolean> emitter) {
            this.permissions = permissions;
            this.emitter = emitter;
        }

        void start() {
            activity.getApplication().registerActivityLifecycleCallbacks(this);
            emitter.setCancellable(this::stop);
            handler.postDelayed(this, POLL_MS);
        }

        void stop() {
            handler.removeCallbacks(this);
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }

        void finish(Boolean granted) {
            stop();
            if (granted != null) {
                emitter.onNext(granted);
            }
            emitter.onComplete();
        }

        @Override
        public void run() {
            if (allGranted(permissions)) {
                finish(true);
            } else {
                handler.postDelayed(this, POLL_MS);
            }
        }

        @Override
        public void onActivityPaused(Activity a) {
            if (a == activity) {
                paused = true;
            }
        }

        @Override
        public void onActivityResumed(Activity a) {
            if (a == activity && paused) {
                finish(allGranted(permissions));
            }
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (a == activity) {
                finish(null);
            }
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }
    }
}
