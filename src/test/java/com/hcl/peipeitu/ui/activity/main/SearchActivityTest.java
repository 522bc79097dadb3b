/*
 * Tests SearchActivity, whose pager holds an institution tab and a course tab, each a screening
 * fragment with its own RecyclerView. list() finds a tab's list by fragment class and names() maps
 * its adapter items to institution names or course titles; both are static and also used by
 * KeChengScreenActivityTest. search() types text, fires the keyboard's search action and settles
 * so the answer reaches the list. The second test sends searches and leaves before they answer,
 * passing as long as settling after destroy throws nothing.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.IndexEntity;
import com.hcl.peipeitu.ui.fragment.JGScreenFragment;
import com.hcl.peipeitu.ui.fragment.KCScreenFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;

/** J08: searching institutions and courses by the typed text, with paging and the empty view. */
public class SearchActivityTest extends JobSupport {

    static RecyclerView list(android.support.v4.app.FragmentActivity activity, Class<? extends Fragment> tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.recyclerView);
        // Failing here names the missing fragment rather than returning null to the caller.
        throw new AssertionError("no " + tab.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    static List<String> names(RecyclerView list) {
        // Any item that is not a SysDeptGoodsBean is cast to DeptCourseVosBean, so a list holding
        // another type throws ClassCastException.
        return ((BaseQuickAdapter<Object, ?>) list.getAdapter()).getData().stream().map(o -> o instanceof IndexEntity.SysDeptGoodsBean
                ? ((IndexEntity.SysDeptGoodsBean) o).getName() : ((IndexEntity.DeptCourseVosBean) o).getTitle()).collect(Collectors.toList());
    }

    private static void search(SearchActivity activity, String text) throws Exception {
        EditText box = activity.findViewById(R.id.search);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    @Test
    public void searchesTheShownTabByTextPagesAndShowsTheEmptyView() throws Exception {
        signIn();
        SearchActivity activity = start(SearchActivity.class, null);
        RecyclerView depts = list(activity, JGScreenFragment.class), courses = list(activity, KCScreenFragment.class);
        assertEquals(12, names(courses).size()); // the first page of all courses

        search(activity, "英语");
        assertEquals(java.util.Collections.singletonList("启航英语学校"), names(depts));
        // The search applies only to the shown tab, here the institutions, so the course list
        // keeps its first page of 12.
        assertEquals(12, names(courses).size()); // the other tab keeps its list

        // Clicking the second tab view makes the course tab the target of the next search.
        click(((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(1));
        search(activity, "钢琴");
        assertEquals(java.util.Collections.singletonList("钢琴一对一考级课"), names(courses));

        search(activity, "没有这门课");
        assertEquals(0, names(courses).size());
        // With no results, the list's only child is the empty view, whose first child holds the
        // no-result text.
        assertEquals("没有找到相关结果", ((TextView) ((ViewGroup) courses.getChildAt(0)).getChildAt(0)).getText().toString());

        // An empty search lists every course again; scrolling to row 11, the last of 12, loads the
        // rest until the list matches STORE.courses in size.
        search(activity, "");
        assertEquals(12, names(courses).size());
        courses.scrollToPosition(11); // the last row asks for the next page
        settle();
        assertEquals(STORE.courses.size(), names(courses).size());
    }

    @Test
    public void leavingBeforeQuickSearchesAnswerIsQuiet() throws Exception {
        signIn();
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class).setup();
        settle();
        EditText box = screen.get().findViewById(R.id.search);
        for (int tab = 0; tab < 2; tab++) {
            ((ViewPager) screen.get().findViewById(R.id.view_pager)).setCurrentItem(tab);
            // Two searches per tab go out back to back, four in all, and none is answered before
            // the screen is destroyed.
            for (String text : new String[]{"英语", "钢琴"}) { // the second search before the first answers
                box.setText(text);
                box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            }
        }
        screen.pause().stop().destroy(); // back
        settle(); // no answer reaches the gone lists
    }
}
