/*
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview), which no registry
 * serves: a dialog with a wheel of the options the code gives; confirming (or the code's returnData)
 * hands the chosen index to the code's listener.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker mWheel;
    private final OnOptionsSelectListener mListener;

    private OptionsPickerView(Context context, Options options, NumberPicker wheel, OnOptionsSelectListener listener) {
        super(context, options, wheel);
        mWheel = wheel;
        mListener = listener;
    }

    /** The options on the wheel, shown by their text. */
    public void setPicker(List<T> optionsItems) {
        String[] texts = new String[Math.max(1, optionsItems.size())];
        texts[0] = "";
        for (int i = 0; i < optionsItems.size(); i++) {
            texts[i] = String.valueOf(optionsItems.get(i));
        }
        mWheel.setDisplayedValues(null);
        mWheel.setMinValue(0);
        mWheel.setMaxValue(texts.length - 1);
        mWheel.setDisplayedValues(texts);
        mWheel.setValue(0);
    }

    /** Hands the index on the wheel to the listener. */
    public void returnData() {
        submit(root);
    }

    @Override
    void submit(View v) {
        if (mListener != null) {
            mListener.onOptionsSelect(mWheel.getValue(), 0, 0, v);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private final Options options = new Options();

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** The code's own layout in place of the title bar; the listener gets it to find its buttons. */
        public Builder setLayoutRes(int res, CustomListener listener) {
            options.layoutRes = res;
            options.customListener = listener;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            options.textColorCenter = textColorCenter;
            return this;
        }

        /** The wheel draws all its options in one colour, the centre one. */
        public Builder setTextColorOut(int textColorOut) {
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            options.isDialog = isDialog;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(options.cyclic);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextColor(options.textColorCenter);
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentSize, context.getResources().getDisplayMetrics()));
            }
            return new OptionsPickerView<>(context, options, wheel, listener);
        }
    }
}
