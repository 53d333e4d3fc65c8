/*
 * Narrows each page by its distance from center: position -0.25 gives width scale 0.75 pivoted on
 * the left edge, position 0.25 gives 0.75 pivoted on the right edge.
 */
package com.seltevel.chaoshandialect.welcome;

import android.view.View;

public class ZoomOutPageTransformer extends BasePageTransformer {

    @Override
    public void transformPage(View view, float position) {
        view.setPivotX(position < 0 ? 0 : view.getWidth());
        view.setScaleX(position < 0 ? 1f + position : 1f - position);
    }
}
