// Stand-in for the outside library FlycoTabLayout (com.flyco.tablayout, not served by any registry here): hears
// taps on a tab, onTabSelect for a new tab and onTabReselect for the current one.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
