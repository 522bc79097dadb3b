// Stand-in for the outside library com.zaaach.citypicker (not served by any registry here): a full-screen
// list of plain views, the located city first and then the hot cities; a tap picks the city for the
// OnPickListener, a tap on a city not yet located asks the listener to locate.
package com.zaaach.citypicker;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {

    /** State passed to locateComplete when the location succeeded. */
    private static final int LOCATED = 132;
    private static CityPicker instance;

    private FragmentManager fragmentManager;
    private LocatedCity locatedCity;
    private boolean locateFailed;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener onPickListener;
    private PickerFragment shown;

    public static CityPicker getInstance() {
        if (instance == null) {
            instance = new CityPicker();
        }
        return instance;
    }

    public CityPicker setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity locatedCity) {
        this.locatedCity = locatedCity;
        this.locateFailed = false;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> hotCities) {
        // A null list gives no hot cities here; the library falls back to its own default hot
        // cities when none are given.
        this.hotCities = hotCities == null ? new ArrayList<HotCity>() : hotCities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener onPickListener) {
        this.onPickListener = onPickListener;
        return this;
    }

    public void show() {
        fragmentManager.beginTransaction().add(new PickerFragment(), "CityPicker").commitAllowingStateLoss();
    }

    public void locateComplete(LocatedCity city, int state) {
        locatedCity = city;
        // Every state other than success counts as a failure here, unlike the library, which also
        // shows a row while location is in progress.
        locateFailed = state != LOCATED;
        if (shown != null) {
            shown.refresh();
        }
    }

    private boolean isLocated() {
        return !locateFailed && locatedCity != null && !TextUtils.isEmpty(locatedCity.getName());
    }

    public static class PickerFragment extends DialogFragment {

        private final List<String> rows = new ArrayList<>();
        private ArrayAdapter<String> adapter;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final CityPicker picker = getInstance();
            picker.shown = this;
            Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Light_NoTitleBar);
            ListView list = new ListView(getActivity());
            adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows);
            list.setAdapter(adapter);
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (position == 0 && !picker.isLocated()) {
                    if (picker.onPickListener != null) {
                        picker.onPickListener.onLocate();
                    }
                    return;
                }
                City city = position == 0 ? picker.locatedCity : picker.hotCities.get(position - 1);
                dismissAllowingStateLoss();
                if (picker.onPickListener != null) {
                    picker.onPickListener.onPick(position, city);
                }
            });
            dialog.setContentView(list);
            refresh();
            return dialog;
        }

        /**
         * The rows hold only the located city and the hot cities; the library's picker also lists
         * every city, with a letter index and a search box.
         */
        void refresh() {
            CityPicker picker = getInstance();
            rows.clear();
            rows.add(picker.isLocated() ? "当前定位：" + picker.locatedCity.getName()
                    : picker.locateFailed ? "定位失败，点击重新定位" : "点击定位");
            for (HotCity city : picker.hotCities) {
                rows.add("热门城市：" + city.getName());
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (getInstance().shown == this) {
                getInstance().shown = null;
            }
        }
    }
}
