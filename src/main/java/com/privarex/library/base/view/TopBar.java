package com.privarex.library.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrovel.beautyhouse.R;

/**
 * BaseActivity's title bar: a left button, hidden until setLeftBtn gives it a click.
 */
public class TopBar extends RelativeLayout {
	private TextView leftBtn;

	public TopBar(Context context) {
		this(context, null);
	}

	public TopBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.common_top_bar, this, true);
		leftBtn = (TextView) findViewById(R.id.topbar_left);
	}

	/**
	 * Shows the left button with the given icon (0: the default back button) and click.
	 */
	public void setLeftBtn(int iconRes, final OnTitleClickListener listener) {
		if (iconRes != 0) {
			leftBtn.setText("");
			leftBtn.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
		}
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick();
				}
			}
		});
	}

	public interface OnTitleClickListener {
		void onClick();
	}
}
