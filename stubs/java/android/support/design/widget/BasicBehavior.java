// Stand-in for android.support.design.widget.BasicBehavior, which the design library 28.0.0 served here
// does not hold: the plain CoordinatorLayout.Behavior that the app's behaviors extend.
package android.support.design.widget;

import android.view.View;

public class BasicBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public BasicBehavior() {
        super();
    }
}
