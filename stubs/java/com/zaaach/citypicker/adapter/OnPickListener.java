// Stand-in for the outside library com.zaaach.citypicker (not served by any registry here): told which
// city the user picked, or that the user asks to be located again.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();
}
