/*
 * Seeds three favourites into STORE for the signed-in user, as strings of the form
 * userId:kind:itemId. It checks that they show on the organisation, course and news tabs. The
 * organisation row opens its detail, and its delete control removes it from both STORE and the
 * list.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.UserEntity;
import com.hcl.peipeitu.ui.activity.main.JiGouDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J17: the four tabs of my favourites; a row opens its detail, its delete control removes it. */
public class MyCollectionActivityTest extends JobSupport {

    /**
     * Reaches a tab's list by the fragment's position in the fragment manager, so tab order
     * matches fragment order.
     */
    private static RecyclerView list(MyCollectionActivity a, int tab) {
        return a.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void listsTheUsersFavouritesOpensAndRemovesThem() throws Exception {
        UserEntity user = signIn();
        Object id = record(user).get("id");
        synchronized (STORE) {
            // Organisation 3, course 11 and news 5; the tab tests below expect their names.
            STORE.favourites.add(id + ":dept:3");
            STORE.favourites.add(id + ":course:11");
            STORE.favourites.add(id + ":news:5");
        }
        MyCollectionActivity a = start(MyCollectionActivity.class, null);
        assertTrue(texts(list(a, 0)).contains("小画家美术工作室"));
        assertTrue(texts(list(a, 1)).contains("Scratch创意编程"));
        // The news list is read only after its tab is pressed.
        press(a.getWindow().getDecorView(), "资讯");
        assertTrue(texts(list(a, 3)).contains("少儿编程学什么？一文看懂"));

        View row = list(a, 0).getChildAt(0);
        click(row.findViewById(R.id.content));
        JiGouDetailActivity detail = (JiGouDetailActivity) next();
        assertEquals("小画家美术工作室", ((TextView) detail.findViewById(R.id.name)).getText().toString());

        // The same row is still held, and the only organisation favourite is the one deleted, so
        // the list must end empty.
        click(row.findViewById(R.id.right));
        assertEquals("已取消收藏", toast());
        assertFalse(STORE.favourites.contains(id + ":dept:3"));
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter) list(a, 0).getAdapter()).getData().size());
    }
}
