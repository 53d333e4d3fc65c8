/*
 * Text view that draws its content flipped left to right; only drawing is mirrored, while
 * measuring, layout and touch coordinates stay unflipped.
 */
package com.seltevel.chaoshandialect.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MirroredTextView extends AppCompatTextView {

    public MirroredTextView(Context context) {
        // The one- and two-argument constructors chain down to the three-argument one, passing
        // null attributes and a defStyleAttr of 0 where not given.
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Shift right by the width, then flip x, so a point drawn at x lands at width minus x;
        // with width 200, x 50 lands at 150. Flipping without the shift would draw everything left
        // of the view.
        canvas.translate(getWidth(), 0);
        canvas.scale(-1, 1);
        super.onDraw(canvas);
    }

    public MirroredTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MirroredTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
