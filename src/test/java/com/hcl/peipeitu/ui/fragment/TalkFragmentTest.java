/*
 * Checks the news tab of the main screen against the shared STORE. There is one pager page per
 * interest whose parent is 0. The first page lists the news of interest 1, newest first. Opening
 * an article shows its title, adds one view and renders its HTML body with an image. Leaving the
 * tab and coming back must rebuild its pages.
 */
package com.hcl.peipeitu.ui.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hcl.peipeitu.JobSupport;
import com.hcl.peipeitu.R;
import com.hcl.peipeitu.model.entity.NewsEntity;
import com.hcl.peipeitu.ui.activity.main.MainActivity;
import com.hcl.peipeitu.ui.activity.main.NewsDetailActivity;
import com.hcl.peipeitu.ui.adapter.NewsAdapter;
import com.hcl.peipeitu.ui.adapter.SectionsPagerAdapter;

import org.junit.Test;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J51: the news tab, one page per top category, and an article with its HTML body. */
public class TalkFragmentTest extends JobSupport {

    @Test
    public void eachCategoryListsItsNewsAndARowOpensTheArticle() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.navigation_talk));
        ViewPager pager = main.findViewById(R.id.talk_viewPager);
        // The page count must equal the number of top-level interests, those with parent 0.
        assertEquals(STORE.interests.values().stream().filter(n -> n.getLongValue("parent") == 0).count(), pager.getAdapter().getCount());

        RecyclerView list = ((SectionsPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
        List<NewsEntity> rows = ((NewsAdapter) list.getAdapter()).getData();
        // The expected order is newest first, with createTime compared as a string, so its format
        // must sort in time order.
        List<String> expected = STORE.news.stream().filter(n -> n.getLongValue("interest") == 1)
                .sorted(Comparator.comparing((JSONObject n) -> n.getString("createTime")).reversed())
                .map(n -> n.getString("title")).collect(Collectors.toList());
        assertEquals(expected, rows.stream().map(NewsEntity::getTitle).collect(Collectors.toList()));

        JSONObject news = STORE.news.stream().filter(n -> n.getString("title").equals(expected.get(0))).findFirst().get();
        // The view count is read before the click so that the single increment from opening the
        // article can be checked.
        int views = news.getIntValue("views");
        click(list.findViewHolderForAdapterPosition(0).itemView);
        NewsDetailActivity detail = (NewsDetailActivity) next();
        assertEquals(expected.get(0), ((TextView) detail.findViewById(R.id.name)).getText().toString());
        // The increment must be stored, and the detail screen must show the new count.
        assertEquals(views + 1, news.getIntValue("views"));
        assertEquals(String.valueOf(views + 1), ((TextView) detail.findViewById(R.id.read_count)).getText().toString());
        CharSequence body = ((TextView) detail.findViewById(R.id.content)).getText();
        // The expected text is the HTML body with its img tags removed and converted to plain text
        // and trimmed, so only the words are compared.
        assertTrue(body.toString().contains(android.text.Html.fromHtml(news.getString("content").replaceAll("<img[^>]*>", "")).toString().trim()));
        // The rendered body must carry exactly one image span.
        assertEquals(1, ((Spanned) body).getSpans(0, body.length(), ImageSpan.class).length);

        click(main.findViewById(R.id.navigation_home)); // the tab's view goes, and comes back with its pages
        click(main.findViewById(R.id.navigation_talk));
        // Finding the first title again shows the pager's pages were rebuilt after the tab came
        // back.
        assertTrue(texts(main.findViewById(R.id.talk_viewPager)).contains(expected.get(0) + "|"));
    }
}
