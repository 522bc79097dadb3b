// Stand-in for the outside library com.github.florent37 viewanimator (not served by any registry here):
// the callbacks ViewAnimator gives when its animation starts and stops.
package com.github.florent37.viewanimator;

public interface AnimationListener {

    interface Start {
        void onStart();
    }

    interface Stop {
        void onStop();
    }
}
