/*
 * Checks KeChengDetailActivity opened from a course id: its name, price, head-count limit and
 * recommendations, and the institution it links to. It also checks that new comments appear first
 * in the comment list while a blank one is refused, and that the favourite toggle matches
 * STORE.favourites and a reopened page.
 */
package com.hcl.peipeitu.ui.activity.main;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.UserEntity;
import com.hcl.peipeitu.model.vo.CommentStarVo;
import com.hcl.peipeitu.ui.adapter.CommentAdapter;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J14 course detail, J15 its comments, J16 its favourite toggle. */
public class KeChengDetailActivityTest extends JobSupport {

    /** Opened as a course row opens it: the course id as "id". */
    static KeChengDetailActivity open(long id) throws Exception {
        Bundle b = new Bundle();
        b.putLong("id", id);
        return start(KeChengDetailActivity.class, b);
    }

    private static String text(KeChengDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCourseAndItsInstitutionOpensWithOnlyItsId() throws Exception {
        signIn();
        KeChengDetailActivity a = open(9);
        assertEquals("小学奥数思维训练", text(a, R.id.name));
        assertEquals("￥2680.00", text(a, R.id.price));
        assertEquals("/限20人", text(a, R.id.xzrs));
        assertTrue(texts(a.findViewById(R.id.rec_tuijian)).contains("高中数学同步提高"));
        // The institution page opened from the course gets only an id, yet must show the
        // institution's name.
        click(a.findViewById(R.id.jgname));
        JiGouDetailActivity dept = (JiGouDetailActivity) next();
        assertEquals("学优教育", ((TextView) dept.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void aCommentGoesToTheHeadOfTheCommentTabAndAnEmptyOneIsRefused() throws Exception {
        UserEntity user = signIn();
        KeChengDetailActivity a = open(13);
        press(a.getWindow().getDecorView(), "评论");
        EditText edit = a.findViewById(R.id.comment_edit);
        // Counted first, so the refused comment can be shown to have stored nothing.
        int stored = STORE.comments.size();
        // Whitespace only, which counts as empty.
        edit.setText("   ");
        click(a.findViewById(R.id.send));
        assertEquals("评论不能为空", toast());
        assertEquals(stored, STORE.comments.size());
        // System.nanoTime keeps each text unique, so the head of the list can only match the
        // comment just sent.
        for (String text : new String[]{"第一条" + System.nanoTime(), "第二条" + System.nanoTime()}) {
            edit.setText(text);
            click(a.findViewById(R.id.send));
            assertEquals("发布评论成功", toast());
            // A successful send clears the input.
            assertEquals("", edit.getText().toString());
            RecyclerView list = a.findViewById(R.id.recyclerView);
            List<CommentStarVo> shown = ((CommentAdapter) list.getAdapter()).getData();
            // Each new comment is placed at index 0, ahead of the one sent before it.
            assertEquals(text, shown.get(0).getCommentContent());
            assertEquals(user.getUsername(), shown.get(0).getUsername());
        }
    }

    @Test
    public void favouriteFlipsTheServersStateAndShowsOnReopening() throws Exception {
        UserEntity user = signIn();
        // Course favourites use the key userId:course:courseId.
        String key = record(user).get("id") + ":course:12";
        KeChengDetailActivity a = open(12);
        click(a.findViewById(R.id.shoucang));
        assertTrue(STORE.favourites.contains(key));
        // A second page opened after the click shows the filled icon from the server's state.
        assertEquals(R.drawable.ic_zhuye_yishouchang, JiGouDetailActivityTest.icon((TextView) open(12).findViewById(R.id.shoucang)));
        click(a.findViewById(R.id.shoucang));
        assertFalse(STORE.favourites.contains(key));
        // The first page's icon turns back to empty after the second click.
        assertEquals(R.drawable.ic_zhuye_weishouchang, JiGouDetailActivityTest.icon((TextView) a.findViewById(R.id.shoucang)));
    }
}
