/*
 * Binds a form-style activity's views to its fields: a toolbar, text inputs, three scoring pairs
 * of label and input, an image list, a drag-flow layout and several labels. Four views (a row, an
 * image, a button and a text link) get click listeners that all forward to the activity's single
 * onClick. The constructor fills each field in layout order. unbind clears the fields and detaches
 * all four listeners, and a second unbind call throws. The binding can only be built once the
 * layout is inflated, because every lookup is required.
 */
package com.talrovel.beautyhouse.ui.main.shejishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.talrovel.beautyhouse.R;

public class DesignerCommentActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. Once unbind runs this becomes null, and that null value is
     * what rejects a second unbind.
     */
    private DesignerCommentActivity target;

    /**
     * The four clickable views are held here as well as in the activity, because unbind nulls the
     * activity's fields before it removes the listeners.
     */
    private View llPljdView;
    private View ivHtView;
    private View butUpView;
    private View tvSeeDemoView;

    @UiThread
    public DesignerCommentActivity_ViewBinding(DesignerCommentActivity target) {
        // Uses the decor view as the root, so views anywhere in the activity window can be found.
        // setContentView must come first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DesignerCommentActivity_ViewBinding(final DesignerCommentActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class throws IllegalStateException right away, naming
        // the field, so a layout change that drops or retypes any of these ids fails at bind time.
        target.toolbar              = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        View view;
        // The description string names both the field and onClick, so a failed lookup reports
        // every member that relies on this id.
        view = Utils.findRequiredView(source, R.id.ll_pljd, "field 'll_pljd' and method 'onClick'");
        target.ll_pljd = Utils.castView(view, R.id.ll_pljd, "field 'll_pljd'", LinearLayout.class);
        llPljdView = view;
        // Rapid repeat taps are dropped by the debouncing listener. The activity's onClick
        // receives the tapped view and must switch on its id, because all four listeners share it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tv_pljd              = Utils.findRequiredViewAsType(source, R.id.tv_pljd, "field 'tv_pljd'", TextView.class);

        // Same pattern as ll_pljd: one lookup, a cast to ImageView, then a listener that forwards
        // to onClick.
        view = Utils.findRequiredView(source, R.id.iv_ht, "field 'iv_ht' and method 'onClick'");
        target.iv_ht = Utils.castView(view, R.id.iv_ht, "field 'iv_ht'", ImageView.class);
        ivHtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.et_content           = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.tv_content_num       = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tv_content_num'", TextView.class);
        target.rv_content_image     = Utils.findRequiredViewAsType(source, R.id.rv_content_image, "field 'rv_content_image'", RecyclerView.class);
        // The three score rows are bound as separate label and input fields, numbered 01 to 03,
        // with nothing grouping them into a collection.
        target.tv_pf_01             = Utils.findRequiredViewAsType(source, R.id.tv_pf_01, "field 'tv_pf_01'", TextView.class);
        target.et_pf_01             = Utils.findRequiredViewAsType(source, R.id.et_pf_01, "field 'et_pf_01'", EditText.class);
        target.tv_pf_02             = Utils.findRequiredViewAsType(source, R.id.tv_pf_02, "field 'tv_pf_02'", TextView.class);
        target.et_pf_02             = Utils.findRequiredViewAsType(source, R.id.et_pf_02, "field 'et_pf_02'", EditText.class);
        target.tv_pf_03             = Utils.findRequiredViewAsType(source, R.id.tv_pf_03, "field 'tv_pf_03'", TextView.class);
        target.et_pf_03             = Utils.findRequiredViewAsType(source, R.id.et_pf_03, "field 'et_pf_03'", EditText.class);
        // DragFlowLayout comes from a library, so its id must refer to that exact class in the
        // layout or the cast throws.
        target.drag_flowlayout      = Utils.findRequiredViewAsType(source, R.id.drag_flowlayout, "field 'drag_flowlayout'", DragFlowLayout.class);

        // The button goes through the same forwarding listener, so onClick also handles the tap
        // from but_up.
        view = Utils.findRequiredView(source, R.id.but_up, "field 'but_up' and method 'onClick'");
        target.but_up = Utils.castView(view, R.id.but_up, "field 'but_up'", Button.class);
        butUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        // Bound as a plain View with no type check, so the layout may use any view class for
        // v_line.
        target.v_line               = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
        target.tv_ht_sm             = Utils.findRequiredViewAsType(source, R.id.tv_ht_sm, "field 'tv_ht_sm'", TextView.class);

        // tv_see_demo is a TextView and gets a click listener like the other three clickable
        // views.
        view = Utils.findRequiredView(source, R.id.tv_see_demo, "field 'tv_see_demo' and method 'onClick'");
        target.tv_see_demo = Utils.castView(view, R.id.tv_see_demo, "field 'tv_see_demo'", TextView.class);
        tvSeeDemoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        target.tv_top               = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
        target.tv_yx                = Utils.findRequiredViewAsType(source, R.id.tv_yx, "field 'tv_yx'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DesignerCommentActivity target = this.target;
        // Fails fast when bindings were already cleared, rather than calling setOnClickListener on
        // views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are nulled, so a nested or repeated call also sees
        // null and throws.
        this.target = null;

        target.toolbar              = null;
        target.ll_pljd              = null;
        target.tv_pljd              = null;
        target.iv_ht                = null;
        target.et_content           = null;
        target.tv_content_num       = null;
        target.rv_content_image     = null;
        target.tv_pf_01             = null;
        target.et_pf_01             = null;
        target.tv_pf_02             = null;
        target.et_pf_02             = null;
        target.tv_pf_03             = null;
        target.et_pf_03             = null;
        target.drag_flowlayout      = null;
        target.but_up               = null;
        target.v_line               = null;
        target.tv_ht_sm             = null;
        target.tv_see_demo          = null;
        target.tv_top               = null;
        target.tv_yx                = null;

        // Passing null removes the listener that captured the activity. Dropping the view field
        // afterwards keeps the binding from holding the view tree.
        llPljdView.setOnClickListener(null);
        llPljdView = null;

        ivHtView.setOnClickListener(null);
        ivHtView = null;

        butUpView.setOnClickListener(null);
        butUpView = null;

        tvSeeDemoView.setOnClickListener(null);
        tvSeeDemoView = null;
    }
}
