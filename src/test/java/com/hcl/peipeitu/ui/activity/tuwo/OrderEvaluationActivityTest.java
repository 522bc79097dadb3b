/*
 * Drives evaluation of a paid course order through the screens and checks the result in the shared
 * STORE. It places an order for course 13 and marks it paid, then opens the evaluation screen from
 * the first page of my orders. It checks that an empty submit is refused, that a rated text is
 * saved and appears on the course detail's comments tab, and that a second evaluation of the same
 * order is refused while the screen stays open.
 */
package com.hcl.peipeitu.ui.activity.tuwo;

import android.os.Bundle;

import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.model.entity.UserEntity;
import com.hcl.peipeitu.ui.activity.main.KeChengDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J38: evaluating a paid course order from my orders; the comment joins the course's comments. */
public class OrderEvaluationActivityTest extends JobSupport {

    @Test
    public void starsAndTextJoinTheCoursesCommentsOnce() throws Exception {
        UserEntity user = signIn();
        String num = MyOrderActivityTest.order(user, 13);
        // Only a paid order gets an evaluation; without this step the submits below would not
        // reach the success path.
        STORE.paid(num, 3);
        MyOrderActivity orders = start(MyOrderActivity.class, null);
        MyOrderActivityTest.touch(MyOrderActivityTest.page(orders, 1, 0), "去评价");
        OrderEvaluationActivity e = (OrderEvaluationActivity) next();
        // texts ends each view's text with "|", so the three labels join into one string that is
        // checked at once.
        assertEquals("Office高效办公|实付：￥880.0|数量：1|", texts(e.name) + texts(e.price) + texts(e.number));

        click(e.findViewById(com.hcl.peipeitu.R.id.submit));
        assertEquals("评价内容不能为空", toast());
        assertFalse(e.isFinishing());

        // Appending the order number makes the text unique, so the search through every stored
        // comment below cannot match a comment left by another run.
        String text = "讲得清楚 " + num;
        e.ratingBar.setRating(4);
        e.content.setText(text);
        click(e.findViewById(com.hcl.peipeitu.R.id.submit));
        assertEquals("评价成功", toast());
        assertTrue(e.isFinishing());
        // All three fields must match on one comment: the typed text, the four stars set above and
        // course 13 as the target.
        assertTrue(STORE.comments.stream().anyMatch(c -> c.getString("commentContent").equals(text) && c.getIntValue("star") == 4
                && c.getLongValue("targetId") == 13));

        Bundle course = new Bundle();
        course.putLong("id", 13);
        KeChengDetailActivity detail = start(KeChengDetailActivity.class, course);
        MyOrderActivityTest.touch(detail.findViewById(android.R.id.content), "评论");
        assertTrue(texts(detail.findViewById(android.R.id.content)).contains(text));

        MyOrderActivityTest.touch(MyOrderActivityTest.page(orders, 1, 0), "去评价"); // the button stays, the server takes one evaluation an order
        OrderEvaluationActivity again = (OrderEvaluationActivity) next();
        again.content.setText("再评一次");
        click(again.findViewById(com.hcl.peipeitu.R.id.submit));
        // The refusal keeps the second screen open, unlike the successful submit above, which
        // finishes it.
        assertEquals("没有可评价的已支付订单", toast());
        assertFalse(again.isFinishing());
    }
}
