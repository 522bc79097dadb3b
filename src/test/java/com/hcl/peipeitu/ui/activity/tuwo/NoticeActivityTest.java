/*
 * Opens the personal centre on the main screen and checks that the unread count shows 2. It then
 * opens the notices, checks their rows, and checks that the same count view is now hidden.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.view.View;

import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.ui.activity.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J47: the notices; reading them clears the count in the personal centre. */
public class NoticeActivityTest extends JobSupport {

    @Test
    public void readingTheNoticesClearsTheCount() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.navigation_mine));
        View count = main.findViewById(R.id.messageCount);
        assertEquals(View.VISIBLE, count.getVisibility());
        // The count view's text must be exactly 2.
        assertEquals("2|", texts(count));

        click(main.findViewById(R.id.message));
        NoticeActivity notices = (NoticeActivity) next();
        String rows = texts(notices.findViewById(R.id.recyclerView));
        assertTrue(rows, rows.contains("暑期课程上新") && rows.contains("欢迎使用课程市场"));
        // The count view, still held from the main screen, is hidden once the notices are read.
        assertEquals(View.GONE, count.getVisibility());
    }
}
