/*
 * Base ViewPager page transformer that first pins the page in place when paging is disabled, then
 * hands the page and its position to the subclass's own effect.
 */
package com.norvirel.saint_info;

import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View view, float position);

    // False holds each page in place.
    public abstract boolean isPagingEnabled();

    @Override
    public void transformPage(View view, float position) {
        // Translating by minus width times position cancels the pager's scroll; for example, width
        // 400 at position 0.25 gives -100.
        view.setTranslationX(isPagingEnabled() ? 0.0F : -view.getWidth() * position);
        onTransform(view, position);
    }
}
