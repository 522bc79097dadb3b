/*
 * Taps the agreement link on RegisterActivity and checks that WebViewActivity shows the title and
 * that its WebView was asked to load the agreement page. web() searches the view tree depth first
 * for the first WebView, because the test reaches it only through the parent container.
 */
package com.hcl.peipeitu.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J53: an agreement page opened from the registration screen shows its title and loads its address. */
public class WebViewActivityTest extends JobSupport {

    private static WebView web(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = web(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void agreementShowsItsTitleAndLoadsItsAddress() throws Exception {
        click(start(RegisterActivity.class, null).findViewById(R.id.xieyi));
        WebViewActivity page = (WebViewActivity) next();
        // A containment check, so other text may appear in the title bar as well.
        assertTrue(texts(page.findViewById(R.id.titleBar)).contains("服务协议|"));
        // Robolectric's WebView shadow records the last address passed to loadUrl, so no page is
        // fetched.
        assertEquals("http://www.app-site.example/home/p_software_user_agreement.html",
                shadowOf(web(page.findViewById(R.id.parent))).getLastLoadedUrl());
    }
}
