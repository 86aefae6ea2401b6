/*
 * Gives ViewPager pages a cube-like turn: each page rotates about its outer vertical edge in
 * proportion to its offset from centre.
 */
package com.norvirel.saint_info;

import android.view.View;

public class CubeOutTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        view.setPivotX(position < 0.0F ? view.getWidth() : 0.0F);
        view.setPivotY(view.getHeight() * 0.5F);
        view.setRotationY(90.0F * position);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
