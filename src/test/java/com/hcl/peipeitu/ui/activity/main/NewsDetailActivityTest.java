/*
 * Checks the favourite toggle on a news detail page: star() takes the title bar's last child as
 * the favourite text, icon() reads the resource its left drawable was made from, and open() starts
 * the page for an int news id. The test flips the favourite on and off, each time comparing the
 * icon with STORE.favourites, keyed as the user's id, news and the news id joined by colons.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.UserEntity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16: the news favourite in the title bar. */
public class NewsDetailActivityTest extends JobSupport {

    private static TextView star(NewsDetailActivity a) {
        ViewGroup bar = a.findViewById(R.id.titleBar);
        return (TextView) bar.getChildAt(bar.getChildCount() - 1); // the title bar's right text
    }

    private static NewsDetailActivity open(int id) throws Exception {
        Bundle b = new Bundle();
        b.putInt("id", id);
        return start(NewsDetailActivity.class, b);
    }

    private static int icon(NewsDetailActivity a) {
        return shadowOf(star(a).getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @Test
    public void favouriteFlipsTheIconAndTheServersStateAndShowsOnReopening() throws Exception {
        UserEntity user = signIn();
        String key = record(user).get("id") + ":news:3";
        NewsDetailActivity a = open(3);
        assertEquals(R.drawable.ic_zhuye_weishouchang, icon(a));
        click(star(a));
        assertEquals(R.drawable.ic_zhuye_yishouchang, icon(a));
        assertTrue(STORE.favourites.contains(key));
        // A second page for the same news, opened fresh, shows the favourite as set, so the state
        // comes from the server rather than from the first page's view.
        assertEquals(R.drawable.ic_zhuye_yishouchang, icon(open(3)));
        click(star(a));
        assertEquals(R.drawable.ic_zhuye_weishouchang, icon(a));
        assertFalse(STORE.favourites.contains(key));
    }
}
