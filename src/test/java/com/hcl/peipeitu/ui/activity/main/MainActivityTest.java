/*
 * Exercises MainActivity, the home page whose ViewPager holds five tabs under a
 * BottomNavigationView, together with the dialogs it shows on start: the new-user red packet, the
 * update dialog and the quit hint. Three helpers find what the tests check: shown() picks a
 * visible dialog of a class from Robolectric's record of shown dialogs, started() takes the next
 * intent started from the application while skipping ones without a component, and row() returns
 * the item view at a RecyclerView position. Most tests first close the red packet, since starting
 * the activity for a freshly signed-in user shows it. Tests that change the seeded app record or
 * the installed package version put them back in finally blocks, writing STORE under its lock.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.base.BaseActivity;
import com.hcl.peipeitu.config.LocationConfig;
import com.hcl.peipeitu.model.entity.IndexEntity;
import com.hcl.peipeitu.model.entity.UserEntity;
import com.hcl.peipeitu.ui.activity.tuwo.CouponActivity;
import com.hcl.peipeitu.ui.activity.tuwo.SettingActivity;
import com.hcl.peipeitu.ui.dialog.HonbaoDialog;
import com.hcl.peipeitu.ui.dialog.QuitDialog;
import com.hcl.peipeitu.ui.dialog.UpdateVersionDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J05 the home page and the five tabs, J06 the new-user red packet, J07 the city, J54 the update check, J55 leaving. */
public class MainActivityTest extends JobSupport {

    /**
     * Returns null when no matching dialog is showing, which lets tests assert absence with
     * assertNull; isShowing() is checked so a dialog that was shown and then closed is skipped.
     */
    private static Dialog shown(Class<? extends Dialog> cls) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (cls.isInstance(d) && d.isShowing()) return d;
        return null;
    }

    private static Intent started(Class<?> cls) {
        Intent intent;
        // Intents without a component are passed over until a screen's intent turns up; if the
        // queue runs out, the null intent makes getComponent() throw.
        do intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // past the permission requests
        while (intent.getComponent() == null);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View row(MainActivity main, int list, int position) {
        // findViewHolderForAdapterPosition returns null for a position not laid out, so only rows
        // already on screen can be asked for.
        return ((RecyclerView) main.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void homePageShowsTheIndexAndOpensEachScreenWithItsExtras() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class, null);
        click(shown(HonbaoDialog.class).findViewById(R.id.close_honbao));

        // The icon grid holds 8 categories; the one at position 2 opens CategoryActivity with name
        // 体育运动 and id 3.
        assertEquals(8, ((RecyclerView) main.findViewById(R.id.iconsRecyclerView)).getAdapter().getItemCount());
        click(row(main, R.id.iconsRecyclerView, 2));
        Intent category = started(CategoryActivity.class);
        assertEquals("体育运动", category.getStringExtra("name"));
        assertEquals(3, category.getIntExtra("id", -1));

        View dept = row(main, R.id.recyclerViewJG, 1); // row 0 is the "优秀机构" header
        click(dept);
        IndexEntity.SysDeptGoodsBean bean = (IndexEntity.SysDeptGoodsBean) started(JiGouDetailActivity.class).getSerializableExtra("data");
        // The institution detail gets the whole bean as a Serializable, so the clicked row's name
        // text is compared with the bean's name.
        assertEquals(((TextView) dept.findViewById(R.id.name)).getText().toString(), bean.getName());

        View course = row(main, R.id.recyclerViewKC, 1);
        click(course);
        long id = started(KeChengDetailActivity.class).getLongExtra("id", 0);
        // The course detail gets only a long id, so the title is looked up in STORE.courses by
        // that id and compared with the row's text.
        assertEquals(((TextView) course.findViewById(R.id.name)).getText().toString(),
                STORE.courses.stream().filter(c -> c.getLongValue("id") == id).findFirst().get().getString("title"));

        BottomNavigationView nav = main.findViewById(R.id.navigation);
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Tapping the talk item selects page 3, and moving the pager to page 4 checks menu item 4,
        // so pager and navigation follow each other both ways.
        click(main.findViewById(R.id.navigation_talk));
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(4);
        assertTrue(nav.getMenu().getItem(4).isChecked());
        // ShouYeTX is off until the settings turn it on: every label shows, no shifting
        assertEquals(LabelVisibilityMode.LABEL_VISIBILITY_LABELED, nav.getLabelVisibilityMode());
    }

    @Test
    public void redPacketGivesThePackOnceThenOpensTheCoupons() throws Exception {
        UserEntity user = signIn();
        start(MainActivity.class, null);
        Dialog honbao = shown(HonbaoDialog.class);
        click(honbao.findViewById(R.id.next_honbao));
        // Counts the coupon infos marked as part of the pack; the first tap must give the user
        // exactly that many coupons and set packClaimed on the record.
        long pack = STORE.couponInfos.stream().filter(i -> i.getIntValue("pack") == 1).count();
        assertTrue(record(user).getBooleanValue("packClaimed"));
        // Coupons are matched by the record's id, since they store userId and not the UserEntity.
        assertEquals(pack, STORE.coupons.stream().filter(c -> c.get("userId").equals(record(user).get("id"))).count());
        // A second tap on the same button closes the dialog and opens the coupon list instead of
        // claiming again.
        click(honbao.findViewById(R.id.next_honbao));
        assertFalse(honbao.isShowing());
        started(CouponActivity.class);

        // the pack was claimed meanwhile (say on another phone): the claim is refused with the server's message
        UserEntity other = signIn();
        start(MainActivity.class, null);
        Dialog again = shown(HonbaoDialog.class);
        // The flag is set after the dialog has appeared but before the tap, so the screen still
        // offers the pack while the server refuses the claim.
        synchronized (STORE) {
            record(other).put("packClaimed", true);
        }
        click(again.findViewById(R.id.next_honbao));
        assertFalse(again.isShowing());
        assertEquals("您已领取过新人红包", toast());
    }

    @Test
    public void cityComesFromTheLocationAndThePickerChangesTheLabel() throws Exception {
        String before = System.getProperty("baidu.location");
        // The fixed location gives latitude 31.2304 and longitude 121.4737, which LocationConfig
        // must report, while the label shows the city as 上海.
        System.setProperty("baidu.location", "31.2304,121.4737,上海市,上海市");
        try {
            signIn();
            MainActivity main = start(MainActivity.class, null);
            click(shown(HonbaoDialog.class).findViewById(R.id.close_honbao));
            TextView label = main.findViewById(R.id.locationName);
            assertEquals("上海", label.getText().toString());
            assertEquals(31.2304, LocationConfig.getLatitude(), 1e-6);
            assertEquals(121.4737, LocationConfig.getLatLng().longitude, 1e-6);

            click(label);
            ListView cities = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
            // Position 3 is 广州, after the located city, 北京 and 上海.
            cities.performItemClick(null, 3, 3); // located city, 北京, 上海, 广州
            settle();
            assertEquals("广州", label.getText().toString());

            // The home tab is left and reentered before the location answer is handled, then left
            // and reentered once more after settling; the label must end on the located 上海 rather
            // than the picked 广州.
            ViewPager pager = main.findViewById(R.id.viewPager); // the home tab left before its fix arrives
            pager.setCurrentItem(4, false);
            pager.setCurrentItem(0, false);
            pager.setCurrentItem(4, false);
            settle();
            pager.setCurrentItem(0, false);
            settle();
            assertEquals("上海", ((TextView) main.findViewById(R.id.locationName)).getText().toString());
        } finally {
            if (before == null) System.clearProperty("baidu.location");
            else System.setProperty("baidu.location", before);
        }
    }

    @Test
    public void newerVersionShowsTheUpdateDialogAndARefusedForcedUpdateClosesTheApp() throws Exception {
        JSONObject app = STORE.seed.getJSONObject("app");
        // A clone is taken so the finally block can copy the original fields back with putAll
        // after the version fields are raised.
        JSONObject was = (JSONObject) app.clone();
        signIn();
        try {
            start(MainActivity.class, null);
            assertNull(shown(UpdateVersionDialog.class)); // the server's version is the app's own

            synchronized (STORE) {
                // Version code 8 is above the app's own, so the next start shows the update dialog
                // titled with appName and V1.6.0 and with updateInfo as its message.
                app.put("appVersionCode", 8);
                app.put("appVersionName", "1.6.0");
            }
            MainActivity optional = start(MainActivity.class, null);
            Dialog update = shown(UpdateVersionDialog.class);
            assertEquals(app.getString("appName") + "V1.6.0版更新", ((TextView) update.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(app.getString("updateInfo"), ((TextView) update.findViewById(R.id.tv_msg)).getText().toString());
            click(update.findViewById(R.id.versionchecklib_version_dialog_cancel));
            assertFalse(optional.isFinishing());

            synchronized (STORE) {
                // With lastForce set to 1, cancelling the dialog finishes MainActivity instead of
                // only closing the dialog.
                app.put("lastForce", 1);
            }
            MainActivity forced = start(MainActivity.class, null);
            click(shown(UpdateVersionDialog.class).findViewById(R.id.versionchecklib_version_dialog_cancel));
            assertTrue(forced.isFinishing());
        } finally {
            synchronized (STORE) {
                app.putAll(was);
            }
        }
    }

    @Test
    public void anInstalledUpdateIsNotOfferedAgain() throws Exception {
        JSONObject app = STORE.seed.getJSONObject("app");
        // The app's installed PackageInfo is changed in place, so the check compares 8 with 8 and
        // offers nothing.
        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        int was = installed.versionCode;
        signIn();
        try {
            synchronized (STORE) {
                app.put("appVersionCode", 8);
            }
            installed.versionCode = 8;
            start(MainActivity.class, null);
            assertNull(shown(UpdateVersionDialog.class));
        } finally {
            installed.versionCode = was;
            synchronized (STORE) {
                app.put("appVersionCode", 7);
            }
        }
    }

    @Test
    public void backShowsTheQuitHintAndASecondBackClosesEveryScreen() throws Exception {
        signIn();
        // isFirstBack is static and outlives a single test, so it is reset for the first back to
        // show the hint instead of quitting.
        BaseActivity.isFirstBack = true; // as in a fresh process
        SettingActivity below = start(SettingActivity.class, null);
        MainActivity main = start(MainActivity.class, null);
        click(shown(HonbaoDialog.class).findViewById(R.id.close_honbao));
        main.onBackPressed();
        Dialog quit = shown(QuitDialog.class);
        assertFalse(main.isFinishing());
        // The second back is delivered to the QuitDialog on top within its 2 s; it finishes every
        // open screen, including the SettingActivity started beneath.
        quit.onBackPressed(); // the second back reaches the hint on top, within its 2 s
        settle();
        assertFalse(quit.isShowing());
        assertTrue(main.isFinishing());
        assertTrue(below.isFinishing());
    }
}
