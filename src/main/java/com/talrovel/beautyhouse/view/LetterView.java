/*
 * A vertical LinearLayout whose constructor fills it with 27 TextViews, the arrow first and then A
 * to Z, each taking an equal share of the height. Each item reads the listener field when it is
 * tapped, so a listener set after construction still receives the taps.
 */
package com.talrovel.beautyhouse.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The index column beside the city list: an arrow (back to the top) and the letters A to Z; a tap
 * reports the arrow or the letter to the listener.
 */
public class LetterView extends LinearLayout {
    private CharacterClickListener characterClickListener;

    public interface CharacterClickListener {
        void clickCharacter(String str);

        void clickArrow();
    }

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        addItem("↑", true);
        for (char c = 'A'; c <= 'Z'; c++) {
            addItem(String.valueOf(c), false);
        }
    }

    private void addItem(final String text, final boolean arrow) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(12);
        textView.setTextColor(Color.DKGRAY);
        textView.setGravity(Gravity.CENTER);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setCharacterListener is called, or after it is set to null, do
                // nothing.
                if (characterClickListener == null) {
                    return;
                }
                if (arrow) {
                    characterClickListener.clickArrow();
                } else {
                    // The listener receives the item's own text, such as "C".
                    characterClickListener.clickCharacter(text);
                }
            }
        });
        // Height 0 with weight 1 splits the column's height evenly among the 27 items.
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
    }

    public void setCharacterListener(CharacterClickListener characterClickListener) {
        this.characterClickListener = characterClickListener;
    }
}
