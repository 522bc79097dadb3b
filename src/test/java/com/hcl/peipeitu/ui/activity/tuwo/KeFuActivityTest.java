/*
 * Checks that feedback is refused with a toast while empty. Once filled, it is accepted, closes
 * the screen, and stores its content under the user's id in STORE.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.UserEntity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J48: feedback is stored on the server; empty feedback is refused. */
public class KeFuActivityTest extends JobSupport {

    @Test
    public void feedbackIsStored() throws Exception {
        UserEntity user = signIn();
        KeFuActivity activity = start(KeFuActivity.class, null);
        click(activity.findViewById(R.id.submit));
        assertEquals("反馈内容不能为空", toast());

        ((EditText) activity.findViewById(R.id.content)).setText("希望增加周末的编程课");
        click(activity.findViewById(R.id.submit));
        assertEquals("提交成功，感谢您的反馈", toast());
        assertTrue(activity.isFinishing());
        synchronized (STORE) {
            JSONObject mine = null;
            // Scans all feedback under the lock and keeps the last entry whose userId matches the
            // id in the user's server record.
            for (JSONObject f : STORE.feedbacks) if (f.get("userId").equals(record(user).get("id"))) mine = f;
            assertEquals("希望增加周末的编程课", mine.getString("content"));
        }
    }
}
