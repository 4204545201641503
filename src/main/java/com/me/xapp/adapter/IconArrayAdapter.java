/*
 * Shows one dialog list row per string with an icon drawn to the left of its text, pairing items
 * and icon ids by index.
 */
package com.me.xapp.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

public final class IconArrayAdapter extends ArrayAdapter<String> {
	private List<Integer> iconIds;

	public IconArrayAdapter(final Context context, final String[] items,
							final Integer[] ids) {
		super(context, android.R.layout.select_dialog_item, items);

		// ids must have at least as many entries as items, or iconIds.get(position) throws for the
		// extra rows.
		this.iconIds = Arrays.asList(ids);
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		final View view = super.getView(position, convertView, parent);
		final TextView textView = ((TextView) view.findViewById(android.R.id.text1));

		// set image
		textView.setCompoundDrawablesWithIntrinsicBounds(iconIds.get(position), 0, 0, 0);

		// space between icons and text
		final int dp12 = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f,
				getContext().getResources().getDisplayMetrics());
		textView.setCompoundDrawablePadding(dp12);

		return view;
	}
}
