/*
 * Opens institution 2's detail screen through JiGouDetailActivityTest.open, taps the second page
 * of its banner and checks that PhotoActivity receives the image list and starts at the tapped
 * index.
 */
package com.hcl.peipeitu.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.ui.activity.main.JiGouDetailActivity;
import com.hcl.peipeitu.ui.activity.main.JiGouDetailActivityTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J52: the images handed over, from the tapped one on. */
public class PhotoActivityTest extends JobSupport {

    @Test
    public void anInstitutionsBannerOpensTheViewerAtTheTappedImage() throws Exception {
        signIn();
        JiGouDetailActivity a = JiGouDetailActivityTest.open(2);
        // The banner's pager is its first child.
        ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
        // Child 1 is the page after the current one, image index 1.
        click(pager.getChildAt(1)); // the pager holds its current page and the next, in order
        PhotoActivity photos = (PhotoActivity) next();
        ViewPager shown = (ViewPager) ((ViewGroup) photos.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, shown.getAdapter().getCount());
        // Index 1 of three images, matching the tapped page.
        assertEquals(1, shown.getCurrentItem());
        // The "data" extra carries the image addresses; entry 1 must be the second image of
        // institution 2.
        assertTrue(photos.getIntent().getStringArrayListExtra("data").get(1).endsWith("dept2_2.png"));
    }
}
