/*
 * Checks that shared bargain and group-course links, resolved through the manifest's intent
 * filters as a link from another app would be, open ActiveHaggleActivity and PinkeDetailActivity
 * signed in after a simulated cold start. The owner signs up for bargain 4, a second user signs
 * in, the token header is blanked and the application's onCreate is run again, so the header must
 * come back from the stored user. The friend then helps cut the owner's price, and the store's
 * last cut must name the owner's record and the friend.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.hcl.peipeitu.AppTestRunner;
import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.UserEntity;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpHeaders;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.hcl.peipeitu.ui.activity.main.KanjiaDetailActivityTest.detail;
import static com.hcl.peipeitu.ui.activity.main.KanjiaDetailActivityTest.recordOf;
import static com.hcl.peipeitu.ui.activity.main.KanjiaDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** J57: shared bargain and group-course links open their screens on a cold start, signed in. */
public class ActiveHaggleActivityTest extends JobSupport {

    /** The link as another app hands it to Android, routed by the manifest's filters. */
    private static Activity openLink(String link) throws Exception {
        // CATEGORY_BROWSABLE limits the match to activities whose filters accept links from a
        // browser.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        // An explicit component makes the built activity receive the intent as resolved.
        view.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // setup() takes the activity through create, start and resume.
        Activity a = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), view).setup().get();
        settle();
        return a;
    }

    @Test
    public void sharedLinksOpenTheBargainAndTheGroupSignedIn() throws Exception {
        UserEntity owner = signIn();
        click(detail(4).findViewById(R.id.bmcj));
        // The owner's bargain record id, placed in the link so the friend's screen shows the
        // owner's bargain.
        long rec = recordOf(owner, 4);
        // The cut below must be credited to this second user, not to the owner.
        UserEntity friend = signIn();
        // a cold start: no header until the application restores it from the stored user
        EasyHttp.getInstance().addCommonHeaders(new HttpHeaders("X-Nideshop-Token", ""));
        Application app = RuntimeEnvironment.getApplication();
        // ParallaxHelper's callbacks are removed before onCreate runs a second time in the same
        // process.
        app.unregisterActivityLifecycleCallbacks(ParallaxHelper.getInstance());
        app.onCreate();

        // The test server's base address without the "/api/" suffix.
        String base = AppTestRunner.SERVER.apiUrl().replace("/api/", "");
        Activity h = openLink(base + "/share/kanjia?kanjiaId=4&kanjiaRecordId=" + rec);
        assertEquals(ActiveHaggleActivity.class, h.getClass());
        // The bargain screen shows the owner's name, not the friend's.
        assertEquals(owner.getUsername(), text(h, R.id.userName));
        assertEquals("帮TA砍一刀", text(h, R.id.bt_help));
        click(h.findViewById(R.id.bt_help));
        synchronized (STORE) {
            JSONObject cut = STORE.kanjiaCuts.get(STORE.kanjiaCuts.size() - 1);
            assertEquals(rec, cut.getLongValue("kanjiaRecordId"));
            assertEquals(record(friend).get("id"), cut.get("userId"));
        }

        Activity p = openLink(base + "/share/pinke?id=1");
        assertEquals(PinkeDetailActivity.class, p.getClass());
        assertEquals("Scratch创意编程", text(p, R.id.name));
        // No sign-in prompt, so the restored header was accepted.
        assertNotEquals("请先登录", toast());
        // The member count must be a plain number.
        assertTrue(text(p, R.id.xzrs).matches("\\d+"));
    }
}
