/*
 * Stand-in for Android-PickerView's CustomListener (com.bigkoo.pickerview), which no registry serves:
 * hands the code the view inflated from its own picker layout, to find its buttons in.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
