/*
 * A FrameLayout that inflates view_camera into itself from either constructor and keeps a
 * reference to the fremelayout child for code in the same package.
 */
package com.talrovel.beautyhouse.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.talrovel.beautyhouse.R;

public class CameraView extends FrameLayout {
    FrameLayout fremelayout;

    public CameraView(@NonNull Context context) {
        super(context);
        findView(null);
    }

    public CameraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        findView(attrs);
    }

    public void findView(AttributeSet attrs) {
        // Inflating with this as root attaches the layout under this view, so findViewById finds
        // fremelayout right after.
        LayoutInflater.from(getContext()).inflate(R.layout.view_camera, this);
        fremelayout = (FrameLayout) findViewById(R.id.fremelayout);
    }
}
