/*
 * Signs a user in, taps three interest labels and two age buttons on InterestActivity, confirms,
 * and checks both the navigation and what the server store recorded. Labels are compared by their
 * text and sorted on both sides, so the test does not depend on the order in which the store keeps
 * interest ids.
 */
package com.hcl.peipeitu.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.UserEntity;
import com.hcl.peipeitu.ui.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J04: the interests and age groups a new user taps are stored on the server, then the main screen opens. */
public class InterestActivityTest extends JobSupport {

    @Test
    public void tappedInterestsAndAgesAreStoredThenTheMainScreenOpens() throws Exception {
        UserEntity user = signIn();
        InterestActivity activity = start(InterestActivity.class, null);
        // xq8 is the eighth label, so it maps to index 7 of InterestEntityList, which the
        // assertion after the loop checks.
        int[] tapped = {R.id.xq1, R.id.xq3, R.id.xq8}; // the 8th shown label, not the 7th
        List<String> labels = new ArrayList<>();
        for (int id : tapped) {
            TextView label = activity.findViewById(id);
            assertEquals(View.VISIBLE, label.getVisibility());
            labels.add(label.getText().toString());
            click(label);
            // A single tap must turn the label's selected state on.
            assertTrue(label.isSelected());
        }
        // The third tapped label, xq8, must carry the text of list entry 7, showing labels are
        // filled in list order.
        assertEquals(activity.InterestEntityList.get(7).getLabel(), labels.get(2)); // shown in the server's order
        click(activity.findViewById(R.id.age2));
        click(activity.findViewById(R.id.age4));
        // age4 tapped twice cancels out, so only age2 should reach the server, stored as the
        // single value 2.
        click(activity.findViewById(R.id.age4)); // tapped again: off
        click(activity.findViewById(R.id.btn_ok));

        assertEquals("选择成功，自动登录", toast());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Exactly NEW_TASK and CLEAR_TASK, so the main screen replaces the whole back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        synchronized (STORE) {
            JSONObject record = record(user);
            List<String> stored = new ArrayList<>();
            // Each stored id is mapped back to its label through STORE.interests, keyed by long;
            // the cast to Number accepts ids parsed as either Integer or Long.
            for (Object id : record.getJSONArray("interestIds")) stored.add(STORE.interests.get(((Number) id).longValue()).getString("label"));
            // sort(null) sorts by natural String order.
            labels.sort(null);
            stored.sort(null);
            assertEquals(labels, stored);
            assertEquals(Arrays.asList(2), record.getJSONArray("fitAge").toJavaList(Integer.class));
        }
    }
}
