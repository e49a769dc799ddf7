package com.dorraro.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Base for the pager's page transformers; subclasses transform each page in onTransform.
 */
public abstract class BaseTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        onTransform(page, position);
    }

    protected abstract void onTransform(View view, float position);

    /**
     * Keeps val at min or above.
     */
    protected static float min(float val, float min) {
        return val < min ? min : val;
    }
}
