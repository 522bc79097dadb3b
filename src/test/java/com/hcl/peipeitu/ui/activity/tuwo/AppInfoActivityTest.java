/*
 * Opens the about screen from settings via gyppt and checks that its content text includes the
 * version line and the service phone line.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** J50: the about screen, opened from the settings, shows the server's app information. */
public class AppInfoActivityTest extends JobSupport {

    @Test
    public void aboutShowsTheAppInformation() throws Exception {
        signIn();
        SettingActivity settings = start(SettingActivity.class, null);
        click(settings.findViewById(R.id.gyppt));
        AppInfoActivity about = (AppInfoActivity) next();
        String shown = texts(about.findViewById(R.id.content));
        // The whole content text is the assertion message, so a failure shows what was displayed.
        assertTrue(shown, shown.contains("课程市场 V1.5.0") && shown.contains("客服电话：400-800-1234"));
    }
}
