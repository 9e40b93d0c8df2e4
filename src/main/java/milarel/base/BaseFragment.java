/*
 * Fragment lifecycle template. The subclass's layout is inflated and bound in onCreateView, and
 * initView then loadData run once the view exists, so both may use the bound views.
 */
package milarel.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Simple base fragment: inflates getLayoutId, binds ButterKnife, then calls initView and loadData.
 */
public abstract class BaseFragment extends Fragment {
	private Unbinder unbinder;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutId(), container, false);
		// The Unbinder is kept so that onDestroyView can release these bindings.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView();
		loadData();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding when the view is destroyed stops the fragment from holding on to the old
		// views.
		unbinder.unbind();
	}

	protected abstract int getLayoutId();

	protected abstract void initView();

	protected abstract void loadData();
}
