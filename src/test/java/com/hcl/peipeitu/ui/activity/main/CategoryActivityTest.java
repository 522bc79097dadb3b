/*
 * Checks that CategoryActivity, started with a category's name and id as extras, puts that name in
 * its title bar. It also checks that the institution list and the course list are narrowed to that
 * category's rows, compared in order.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.ui.fragment.JGScreenFragment;
import com.hcl.peipeitu.ui.fragment.KCScreenFragment;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J09: a home-page category opens both lists filtered by it. */
public class CategoryActivityTest extends JobSupport {

    @Test
    public void bothListsHoldOnlyTheCategory() throws Exception {
        signIn();
        Bundle extras = new Bundle(); // as the home page's icon grid passes them
        extras.putString("name", "体育运动");
        extras.putInt("id", 3);
        CategoryActivity activity = start(CategoryActivity.class, extras);
        ViewGroup bar = activity.findViewById(R.id.titleBar);
        boolean titled = false;
        // Each title-bar child is cast to TextView, and |= keeps titled true once any child's text
        // matches, so the name may sit in any child.
        for (int i = 0; i < bar.getChildCount(); i++) titled |= "体育运动".contentEquals(((TextView) bar.getChildAt(i)).getText());
        assertTrue(titled);
        // Lists are compared in order, so a reordered result fails as surely as a missing or extra
        // row.
        assertEquals(Arrays.asList("飞跃体育运动馆"), SearchActivityTest.names(SearchActivityTest.list(activity, JGScreenFragment.class)));
        assertEquals(Arrays.asList("青少年篮球训练营", "暑期游泳速成班"), SearchActivityTest.names(SearchActivityTest.list(activity, KCScreenFragment.class)));
    }
}
