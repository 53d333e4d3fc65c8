package com.seltevel.chaoshandialect.welcome;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Base of the guide pages' transformers.
 */
public abstract class BasePageTransformer implements ViewPager2.PageTransformer {
}
