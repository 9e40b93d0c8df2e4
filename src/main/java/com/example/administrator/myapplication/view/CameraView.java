/*
 * A FrameLayout that inflates the view_camera layout into itself and keeps a reference to its
 * inner frame. Both constructors run the same inflation.
 */
package com.example.administrator.myapplication.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.example.administrator.myapplication.R;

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
        // Inflating with this as the root attaches the layout's views directly, so findViewById
        // can find the inner frame immediately afterwards.
        LayoutInflater.from(getContext()).inflate(R.layout.view_camera, this);
        fremelayout = findViewById(R.id.fremelayout);
    }

}
