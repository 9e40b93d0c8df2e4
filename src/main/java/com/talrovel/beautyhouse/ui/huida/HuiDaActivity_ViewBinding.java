/*
 * Binds the views of a HuiDaActivity and routes clicks on its commit button to the activity's
 * onViewClicked. Both constructors end in the two-argument one; the one-argument form searches the
 * whole activity window. unbind nulls the bound fields, removes the click listener from the kept
 * button view, and throws if it is called a second time.
 */
package com.talrovel.beautyhouse.ui.huida;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrovel.beautyhouse.R;
import com.talrovel.beautyhouse.view.SelectPicView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class HuiDaActivity_ViewBinding implements Unbinder {
    private HuiDaActivity target;

    /**
     * Kept apart from target.commitBtn so unbind can still reach the button after the target
     * reference is gone.
     */
    private View commitBtnView;

    @UiThread
    public HuiDaActivity_ViewBinding(HuiDaActivity target) {
        // The decor view is the root of the activity window, so the content layout must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HuiDaActivity_ViewBinding(final HuiDaActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", EditText.class);
        target.selectview = Utils.findRequiredViewAsType(source, R.id.selectview, "field 'selectview'", SelectPicView.class);
        // Fetched as a plain View so the same reference serves the cast field, the kept copy and
        // the listener.
        View view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
        target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
        commitBtnView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread
        // re-enables it, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.detail_player = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detail_player'", StandardGSYVideoPlayer.class);
        target.top_ll = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'top_ll'", LinearLayout.class);
        target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HuiDaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.content_et = null;
        target.selectview = null;
        target.commitBtn = null;
        target.detail_player = null;
        target.top_ll = null;
        target.tv_top = null;

        // The listener is cleared through commitBtnView, which is why that reference is held
        // outside the target.
        commitBtnView.setOnClickListener(null);
        commitBtnView = null;
    }
}
