/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview), which no registry serves:
 * a dialog with a wheel for each of year, month, day, hour, minute and second that the code asks
 * for, within the code's range; confirming hands the chosen date to the code's listener.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    /** The Calendar fields of the six wheels, in order. */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] mWheels;
    private final Calendar mBase;
    private final Calendar mStart;
    private final Calendar mEnd;
    private final OnTimeSelectListener mListener;

    private TimePickerView(Context context, Options options, LinearLayout wheelRow, NumberPicker[] wheels,
                           Calendar base, Calendar start, Calendar end, OnTimeSelectListener listener) {
        super(context, options, wheelRow);
        mWheels = wheels;
        mBase = base;
        mStart = start;
        mEnd = end;
        mListener = listener;
    }

    /** The date on the wheels; fields without a wheel keep the given date's, and the range bounds it. */
    private Date selected() {
        Calendar calendar = (Calendar) mBase.clone();
        calendar.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < FIELDS.length; i++) {
            if (mWheels[i] != null) {
                calendar.set(FIELDS[i], mWheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        if (calendar.before(mStart)) {
            return mStart.getTime();
        }
        return calendar.after(mEnd) ? mEnd.getTime() : calendar.getTime();
    }

    @Override
    void submit(View v) {
        if (mListener != null) {
            mListener.onTimeSelect(selected(), v);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private final Options options = new Options();
        private boolean[] type = {true, true, true, false, false, false};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private Calendar date;
        private Calendar start;
        private Calendar end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute and second get a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String text) {
            options.cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            options.submitText = text;
            return this;
        }

        public Builder setContentSize(int size) {
            options.contentSize = size;
            return this;
        }

        public Builder setTitleSize(int size) {
            options.titleSize = size;
            return this;
        }

        public Builder setTitleText(String text) {
            options.titleText = text;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            options.outSideCancelable = cancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            options.cyclic = cyclic;
            return this;
        }

        public Builder setTitleColor(int color) {
            options.titleColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            options.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            options.cancelColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            options.titleBgColor = color;
            return this;
        }

        public Builder setBgColor(int color) {
            options.bgColor = color;
            return this;
        }

        /** The date the wheels start on. */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.start = startDate;
            this.end = endDate;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /**
         * Whether the unit shows only beside the centre value; the wheels here write it beside
         * every value.
         */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            options.isDialog = isDialog;
            return this;
        }

        public TimePickerView build() {
            Calendar from = start != null ? start : Calendar.getInstance();
            Calendar to = end != null ? end : Calendar.getInstance();
            // Without setRangDate, the years here run from a century before now to a century
            // after, while Android-PickerView defaults to 1900 through 2100.
            if (start == null) {
                from.add(Calendar.YEAR, -100);
            }
            if (end == null) {
                to.add(Calendar.YEAR, 100);
            }
            Calendar current = date != null ? date : Calendar.getInstance();
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER);
            NumberPicker[] wheels = new NumberPicker[FIELDS.length];
            for (int i = 0; i < FIELDS.length; i++) {
                if (i >= type.length || !type[i]) {
                    continue;
                }
                NumberPicker wheel = new NumberPicker(context);
                wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
                // Only the year wheel follows the range: months and days always span the whole
                // calendar, and selected() clamps an out-of-range pick to the nearer bound
                // afterwards. Android-PickerView instead narrows the month and day wheels in the
                // range's first and last year.
                wheel.setMinValue(FIELDS[i] == Calendar.YEAR ? from.get(Calendar.YEAR) : current.getActualMinimum(FIELDS[i]) + offset);
                wheel.setMaxValue(FIELDS[i] == Calendar.YEAR ? to.get(Calendar.YEAR) : current.getActualMaximum(FIELDS[i]) + offset);
                wheel.setValue(current.get(FIELDS[i]) + offset);
                wheel.setWrapSelectorWheel(options.cyclic);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    wheel.setTextColor(options.textColorCenter);
                    wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentSize, context.getResources().getDisplayMetrics()));
                }
                final String label = labels[i] == null ? "" : labels[i];
                wheel.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return value + label;
                    }
                });
                row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                wheels[i] = wheel;
            }
            final NumberPicker yearWheel = wheels[0];
            final NumberPicker monthWheel = wheels[1];
            final NumberPicker dayWheel = wheels[2];
            if (dayWheel != null) {
                // The day wheel runs to the last day of the chosen month.
                NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        Calendar month = Calendar.getInstance();
                        month.clear();
                        month.set(yearWheel != null ? yearWheel.getValue() : month.get(Calendar.YEAR),
                                monthWheel != null ? monthWheel.getValue() - 1 : 0, 1);
                        dayWheel.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
                    }
                };
                if (yearWheel != null) {
                    yearWheel.setOnValueChangedListener(monthLength);
                }
                if (monthWheel != null) {
                    monthWheel.setOnValueChangedListener(monthLength);
                }
            }
            return new TimePickerView(context, options, row, wheels, (Calendar) current.clone(), from, to, listener);
        }
    }
}
