/*
 * Robolectric tests covering the splash progress and ad, the saint list, opening a saint's page,
 * the arrow buttons and the cube swipe. Most tests start from MainActivity and tap a row, then
 * build DataActivity from the intent that the tap started.
 */
package com.norvirel.saint_info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.norvirel.saint_info.Database.DatabaseAccess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SaintInfoTest {

    @Test
    public void splashStepsTheBarShowsTheAdThenOpensTheList() throws Exception {
        // This first splash is backed out before its steps finish; the later null check shows it
        // starts nothing.
        Robolectric.setupActivity(SplashSccreenActivity.class).onBackPressed();
        SplashSccreenActivity splash = Robolectric.setupActivity(SplashSccreenActivity.class);
        Set<Integer> steps = new LinkedHashSet<>();
        // Polls up to 80 times at 100 ms, about 8 s, stopping once the splash finishes. The set
        // keeps each distinct progress value in first-seen order.
        for (int i = 0; i < 80 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            steps.add(splash.progressBar.getProgress());
        }
        // Progress should rise by 20 from 0 to 100 with no other value seen.
        assertEquals("[0, 20, 40, 60, 80, 100]", steps.toString());
        // The stub interstitial logs under the Ads tag each time it is shown; two entries are
        // expected.
        assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
        // getNextStartedActivity removes the intent it returns, so the next call looks past it.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The first, left with Back, opens nothing.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    private DataActivity tap(int index) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((ListView) main.findViewById(R.id.list)).performItemClick(null, index, index);
        // Building from the started intent gives DataActivity the position and name extras.
        return Robolectric.buildActivity(DataActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void listShowsEverySaintInOrder() {
        ListView list = (ListView) Robolectric.setupActivity(MainActivity.class).findViewById(R.id.list);
        String shown = "";
        for (int i = 0; i < list.getCount(); i++) {
            shown += list.getItemAtPosition(i) + ";";
        }
        // Expected names in the database's row order, each followed by a semicolon.
        assertEquals("Kabir;Mirabai;Tukaram;Tulsidas;Guru Nanak;", shown);
    }

    @Test
    public void tappingTheThirdOpensItsPageAndNoPositionOpensTheFirst() throws Exception {
        // Index 2 is the third row, Tukaram, so the pager should open on item 2.
        DataActivity page = tap(2);
        assertEquals(2, page.viewPager.getCurrentItem());
        assertEquals("Tukaram", page.toolbar_title.getText().toString());
        // Lets DataActivity, from its field initializer, ask first.
        Field instance = DatabaseAccess.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the target argument is null; the next getInstance then builds a
        // fresh instance.
        instance.set(null, null);
        assertEquals(0, Robolectric.setupActivity(DataActivity.class).viewPager.getCurrentItem());
    }

    // Draws frames as a device does, so the pager's smooth scroll runs.
    private String click(DataActivity page, View button) {
        button.performClick();
        View decor = page.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty 16 ms frames give about 960 ms for the smooth scroll to settle.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
        // Returns the page counter, the visibility of the left and right buttons and the title,
        // for example "1/5 false true Kabir".
        return page.page_count.getText() + " " + page.btn_left.isShown() + " " + page.btn_right.isShown()
                + " " + page.toolbar_title.getText();
    }

    @Test
    public void buttonsStepOnePageAndTheTitleFollows() {
        // Starts on Mirabai, so one left step reaches the first page, where the left button is
        // hidden.
        DataActivity page = tap(1);
        assertEquals("1/5 false true Kabir", click(page, page.btn_left));
        assertEquals("2/5 true true Mirabai", click(page, page.btn_right));
        // Two more right steps from page 2 reach page 4; the next one lands on 5/5.
        click(page, page.btn_right);
        click(page, page.btn_right);
        assertEquals("5/5 true false Guru Nanak", click(page, page.btn_right));
    }

    @Test
    public void swipeTurnsThePagesAsACube() {
        ViewPager pager = tap(1).viewPager;
        pager.beginFakeDrag();
        // A negative offset raises scrollX, pulling the pages a quarter width to the left.
        pager.fakeDragBy(-pager.getWidth() / 4f);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Offset from the current scroll in page widths; with item 1 shown, the current page
            // is at -0.25 and the next at 0.75.
            float position = (page.getLeft() - pager.getScrollX()) / (float) pager.getWidth();
            // Rotation is 90 times position, so -0.25 gives -22.5 degrees and 0.75 gives 67.5.
            assertEquals(90 * position, page.getRotationY(), 0.01);
            // Pages left of centre pivot on their right edge and the rest pivot on their left
            // edge.
            assertEquals(position < 0 ? page.getWidth() : 0, page.getPivotX(), 0.01);
        }
    }
}
