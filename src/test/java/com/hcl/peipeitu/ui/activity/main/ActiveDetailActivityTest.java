/*
 * Opens ActiveDetailActivity as an activities-tab row would, then checks the shown name and price,
 * toggling the favourite, signing up through the payment dialog into KeChengPayActivity with its
 * extras, and posting a comment. favourite() looks in the server store for a key built from the
 * user's record id, the kind "activity" and the activity id, under the store's lock.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.UserEntity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19: a plain activity: its detail, favourite, comments and sign-up into checkout. */
public class ActiveDetailActivityTest extends JobSupport {

    /** Opened as an activities-tab row of activityClass 1 opens it. */
    static ActiveDetailActivity open(long id) throws Exception {
        // id goes in as a long and activityClass as a serializable Integer, the same as the row
        // sets them.
        Bundle b = new Bundle();
        b.putLong("id", id);
        b.putSerializable("activityClass", 1);
        return start(ActiveDetailActivity.class, b);
    }

    private static boolean favourite(UserEntity user, long id) {
        synchronized (STORE) {
            // Key format: record id 7 and activity 2 give "7:activity:2".
            return STORE.favourites.contains(record(user).get("id") + ":activity:" + id);
        }
    }

    @Test
    public void showsTheActivityAndSignsUpWithTubei() throws Exception {
        UserEntity user = signIn();
        ActiveDetailActivity a = open(2);
        assertEquals("青少年篮球友谊赛", ((TextView) a.findViewById(R.id.name)).getText().toString());
        assertEquals("￥50.0", ((TextView) a.findViewById(R.id.price)).getText().toString());
        click(a.findViewById(R.id.shoucang));
        assertTrue(favourite(user, 2));
        // A second tap removes the favourite again.
        click(a.findViewById(R.id.shoucang));
        assertFalse(favourite(user, 2));

        click(a.findViewById(R.id.bmcj));
        // The tbzf button in the newest dialog chooses the payment option.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tbzf));
        // Settles up to 50 times until a start is queued; peek leaves it in the queue for
        // getNextStartedActivity below.
        for (int i = 0; i < 50 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) settle();
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(KeChengPayActivity.class.getName(), pay.getComponent().getClassName());
        // The extras carry type 4, orderRelaType 2, the opened activity's id as acId, and the
        // title and price shown on screen.
        assertEquals(4, pay.getIntExtra("type", 0));
        assertEquals(2, pay.getIntExtra("orderRelaType", 0));
        assertEquals(2L, pay.getLongExtra("acId", 0));
        assertEquals("青少年篮球友谊赛", pay.getStringExtra("title"));
        // 0.001 is the tolerance for comparing doubles.
        assertEquals(50.0, pay.getDoubleExtra("priceMin", 0), 0.001);
    }

    @Test
    public void commentsNeedTextAndShowNewestFirst() throws Exception {
        signIn();
        ActiveDetailActivity a = open(6);
        click(a.findViewById(R.id.send));
        // An empty comment only shows a toast.
        assertEquals("评论不能为空", toast());
        // nanoTime keeps the text unique, so the store's last comment can be matched to this post.
        String text = "评论" + System.nanoTime();
        ((EditText) a.findViewById(R.id.comment_edit)).setText(text);
        click(a.findViewById(R.id.send));
        // The toast is the failure message, showing the server's reply if the field was not
        // cleared.
        assertEquals(toast(), "", ((EditText) a.findViewById(R.id.comment_edit)).getText().toString());
        // The first content view in the list must be the comment just sent, newest first.
        TextView first = a.findViewById(R.id.recyclerView).findViewById(R.id.content);
        assertEquals(text, first.getText().toString());
        synchronized (STORE) {
            JSONObject last = STORE.comments.get(STORE.comments.size() - 1);
            assertEquals(text, last.getString("commentContent"));
            assertEquals("activity", last.getString("kind"));
        }
    }
}
