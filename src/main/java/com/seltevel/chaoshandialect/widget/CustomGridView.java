/*
 * Grid view that replaces its parent's height constraint with an AT_MOST bound, so it measures to
 * the height its rows need instead of scrolling inside a fixed height.
 */
package com.seltevel.chaoshandialect.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CustomGridView extends GridView {

    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let the grid grow to show all items instead of scrolling
        int expandSpec = MeasureSpec.makeMeasureSpec(65536, MeasureSpec.AT_MOST);
        // Only the height spec is replaced; width keeps the parent's spec, and rows needing more
        // than 65536 pixels in total are limited to that bound.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
