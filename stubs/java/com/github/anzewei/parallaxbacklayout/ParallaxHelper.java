// Stand-in for the outside library com.github.anzewei.parallaxbacklayout (not served by any registry
// here): registered as the application's activity callbacks, it lets every @ParallaxBack activity be
// dragged from its left edge; let go past a third of the width the activity finishes, else it slides
// back. disableParallaxBack turns this off for one activity.
package com.github.anzewei.parallaxbacklayout;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v7.view.WindowCallbackWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class ParallaxHelper implements Application.ActivityLifecycleCallbacks {

    private static ParallaxHelper instance;
    private final Set<Activity> disabled = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    public static ParallaxHelper getInstance() {
        if (instance == null) {
            instance = new ParallaxHelper();
        }
        return instance;
    }

    public static void disableParallaxBack(Activity activity) {
        getInstance().disabled.add(activity);
    }

    @Override
    public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
        // Only the annotation's presence is checked here. Its edge and layout values are never
        // read, and the strip that starts a drag is a fixed 24 dp wide.
        if (activity.getClass().getAnnotation(ParallaxBack.class) == null) {
            return;
        }
        final Window window = activity.getWindow();
        final float edge = 24 * activity.getResources().getDisplayMetrics().density;
        final int slop = ViewConfiguration.get(activity).getScaledTouchSlop();
        window.setCallback(new WindowCallbackWrapper(window.getCallback()) {
            private boolean fromEdge;
            private boolean dragging;
            private float downX;

            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                final View page = window.getDecorView();
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        fromEdge = event.getRawX() < edge && !disabled.contains(activity);
                        dragging = false;
                        downX = event.getRawX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (fromEdge && !dragging && event.getRawX() - downX > slop) {
                            // the page takes over the gesture: the views under the finger let it go
                            dragging = true;
                            MotionEvent cancel = MotionEvent.obtain(event);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(cancel);
                            cancel.recycle();
                        }
                        if (dragging) {
                            // Only this activity's decor view moves. The library also shifts the
                            // activity underneath by part of the distance, which this stub never
                            // shows.
                            page.setTranslationX(Math.max(0, event.getRawX() - downX));
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        fromEdge = false;
                        if (dragging) {
                            dragging = false;
                            if (page.getTranslationX() > page.getWidth() / 3f) {
                                page.animate().translationX(page.getWidth()).setDuration(150).withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        activity.finish();
                                        activity.overridePendingTransition(0, 0);
                                    }
                                }).start();
                            } else {
                                page.animate().translationX(0).setDuration(150).start();
                            }
                            return true;
                        }
                        break;
                    default:
                        break;
                }
                return super.dispatchTouchEvent(event);
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
