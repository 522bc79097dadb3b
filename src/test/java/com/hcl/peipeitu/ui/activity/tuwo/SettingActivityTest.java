/*
 * Checks that the four settings switches start in their expected states and that each click writes
 * the flipped value under the preference key at the same index. A freshly started screen must show
 * the stored values. The cache row must show a size and read zero bytes after the clear is
 * confirmed.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.config.SPConfig;
import com.hcl.peipeitu.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J49: the four switches are stored where the app reads them; the image cache is shown and cleared. */
public class SettingActivityTest extends JobSupport {

    @Test
    public void switchesAreStoredAndCacheCleared() throws Exception {
        signIn();
        SettingActivity activity = start(SettingActivity.class, null);
        int[] ids = {R.id.qdyd, R.id.cdhd, R.id.zddl, R.id.sytx};
        String[] keys = {SPConfig.QiDongYD, SPConfig.ChuDiHD, SPConfig.ZiDongDL, SPConfig.ShouYeTX};
        // Starting states in the same order as ids and keys: the first and third are on, the
        // second and fourth off.
        boolean[] before = {true, false, true, false};
        for (int i = 0; i < ids.length; i++) {
            Switch s = toggle(activity.findViewById(ids[i]));
            assertEquals(before[i], s.isChecked());
            click(s);
            // Each click must flip the value stored in SharedPreferences, e.g. the first switch
            // starts true, so false must be read back.
            assertEquals(!before[i], SharedPreferencesUtil.getBoolean(keys[i]));
        }
        // A new instance has only the stored values to go on, so this proves the settings are read
        // back and not just kept in the old views.
        SettingActivity again = start(SettingActivity.class, null);
        for (int i = 0; i < ids.length; i++) assertEquals(!before[i], toggle(again.findViewById(ids[i])).isChecked());

        assertTrue(texts(again.findViewById(R.id.qchc)).contains("当前缓存 "));
        click(again.findViewById(R.id.qchc));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // After confirming the clear dialog the label must report 0.0 Byte.
        assertTrue(texts(again.findViewById(R.id.qchc)).contains("当前缓存 0.0 Byte"));
    }

    /**
     * Depth-first search for the first Switch inside v, since the ids may point to a row that
     * contains the switch; returns null when none is found.
     */
    private static Switch toggle(View v) {
        if (v instanceof Switch) return (Switch) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Switch s = toggle(((ViewGroup) v).getChildAt(i));
            if (s != null) return s;
        }
        return null;
    }
}
