/*
 * Connects the fragment's two date labels to setDate1 and setDate2 and detaches them again on
 * unbind.
 */
package com.mivotra.newapp.gov_services;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivotra.newapp.R;

public class CarsInsuranceFragment_ViewBinding implements Unbinder {
	private CarsInsuranceFragment target;

	private View view7f0a0269;
	private View view7f0a026a;

	/**
	 * findRequiredView fails when a label is missing from source; the debouncing listeners drop a
	 * repeat tap that arrives before the previous one is handled.
	 */
	public CarsInsuranceFragment_ViewBinding(final CarsInsuranceFragment target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.tv_date1, "method 'setDate1'");
		view7f0a0269 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.setDate1();
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_date2, "method 'setDate2'");
		view7f0a026a = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.setDate2();
			}
		});
	}

	@Override
	public void unbind() {
		// A second unbind throws; clearing the listeners releases the fragment from the label
		// views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		view7f0a0269.setOnClickListener(null);
		view7f0a0269 = null;
		view7f0a026a.setOnClickListener(null);
		view7f0a026a = null;
	}
}
