/*
 * Shows a page as one text view holding the title a subclass set in its constructor, or the host
 * activity's title when none was set.
 */
package cn.tormerio.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

// 页面：显示标题，根页面显示应用名
public class AppsFragment extends Fragment {

	/**
	 * Set by subclass constructors; null on the root page, which then falls back to the activity
	 * title.
	 */
	protected String title;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView view = new TextView(getActivity());
		view.setText(title == null ? getActivity().getTitle() : title);
		return view;
	}
}
