/*
 * Shows a list of countries for a picker screen and returns the chosen one to the activity that
 * opened it. Each row shows the country name with its "+"-prefixed dialling code and a flag
 * drawable found by the lowercase country code. The row count and contents come from countries,
 * which setCountries can replace with another list. allCountries is only stored and handed back
 * through getAllCountries. Tapping a row sets RESULT_OK with both codes on the activity and
 * finishes it.
 */
package com.me.xapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.me.xapp.model.Country;
import com.me.xapp.product.xface2.R;

import java.util.ArrayList;
import java.util.List;

public final class CountryPickerAdapter extends ArrayAdapter<String> {

	Context context;
	Activity activity;
	private List<Country> countries = new ArrayList<Country>();
	private List<Country> allCountries = new ArrayList<Country>();
	
	public CountryPickerAdapter(Context context, Activity activity, List<Country> countries, List<Country> allCountries) {
		// No item array is passed to ArrayAdapter, so its own storage stays empty and getCount
		// reads countries instead.
		super(context, R.layout.country_list_item);
		this.context = context;
		this.activity = activity;
		// The lists are kept by reference, so later changes the caller makes to them show up here.
		this.countries = countries;
		this.allCountries = allCountries;
	}

	@Override
	public int getCount() {
		return countries.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView;

		// Each call inflates a fresh row; convertView is not consulted.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rowView = inflater.inflate(R.layout.country_list_item, parent, false);

		TextView countryName = (TextView) rowView.findViewById(R.id.tv_country_name);
		ImageView image = (ImageView) rowView.findViewById(R.id.img_flag);
		final String code = countries.get(position).getCode().toLowerCase();
		final String phoneCode = "+" + countries.get(position).getPhoneCode();
		// For example, a country named France with phone code 33 shows as "France (+33)".
		countryName.setText(countries.get(position).getName() + " (" + phoneCode + ")");
		// Looks up a drawable named after the lowercase code; getIdentifier returns 0 when no such
		// resource exists.
		int id = context.getResources().getIdentifier("drawable/" + code, null, context.getPackageName());
		image.setImageResource(id);

		rowView.setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent intent = new Intent();
						// The extras carry the lowercase country code and the phone code with its
						// plus sign, as captured when the row was built.
						intent.putExtra("PUT_EXTRA_CHOOSE_COUNTRY_CODE", code);
						intent.putExtra("PUT_EXTRA_CHOOSE_COUNTRY_PHONE_CODE", phoneCode);
						activity.setResult(Activity.RESULT_OK, intent);
						activity.finish();
					}
				}
		);

		return rowView;
	}
	
	/**
	 * Only the reference changes; refreshing the list view is up to the caller.
	 */
	public void setCountries(List<Country> countries){
		this.countries = countries;
	}

	public List<Country> getAllCountries() {
		return allCountries;
	}
	
}
