package com.dorraro.util;

import android.view.View;

public class DepthPageTransformer extends BaseTransformer {

    @Override
    protected void onTransform(View view, float position) {
        final float height = view.getHeight();
        final float width = view.getWidth();

        // Pages coming from the left grow with 1 + position; min keeps scale at least 0.5. At
        // position -0.2 that is min(0.8, 0.5) = 0.8.
        final float scaleFactor = min(position > 0 ? 1f : Math.abs(1f + position), 0.5f);

        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);

        view.setPivotX(width * 0.5f);
        view.setPivotY(height * 0.5f);
        // Pages on the right move by their full offset; pages on the left move back a quarter of
        // it, e.g. width 400 at -0.4 gives 40.
        view.setTranslationX(position > 0 ? width * position : -width * position * 0.25f);
    }
}
