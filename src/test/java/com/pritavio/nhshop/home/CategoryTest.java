/*
 * Drives the category tab by taps: a top category swaps the child list, a child opens the search
 * results carrying its id and name, and toCategory returns to the tab from the home tab.
 */
package com.pritavio.nhshop.home;

import android.content.Intent;

import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.MainActivity;
import com.pritavio.nhshop.ui.home.SearchResultActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The category tab (issue 8 job 7): top categories, their children, and toCategory. */
public class CategoryTest extends HomeTestCase {

    @Test
    public void categoryTabShowsTheChildrenOfTheSelectedCategory() {
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.rb_category));
        text(root(main), "鱼类");
        tap(text(root(main), "美妆超市"));
        // Once 美妆超市 is chosen, the first top category's children are gone, so the child list is
        // replaced and not appended to.
        assertTrue(texts(root(main), "鱼类").isEmpty());
        tap(text(root(main), "零食"));
        Intent results = started(main, SearchResultActivity.class);
        assertEquals("22", results.getStringExtra("category"));
        assertEquals("零食", results.getStringExtra("categoryName"));

        tap(main.findViewById(R.id.rb_home));
        main.toCategory("room");
        waitForHttp();
        text(root(main), "鱼类");
    }
}
