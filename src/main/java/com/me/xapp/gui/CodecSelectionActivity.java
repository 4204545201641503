package com.me.xapp.gui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.me.sipstack.CoreApi;
import com.me.xapp.product.xface2.R;

import java.util.Arrays;
import java.util.List;

/**
 * Lists the audio codecs the core knows, with the one passed under "SELECTED_CODEC" checked. A
 * pick is returned under the same key; Back returns nothing, so the caller keeps its codec.
 */
public class CodecSelectionActivity extends Activity {

	/**
	 * The order here gives the row positions. A click's position indexes this same list, so the
	 * adapter and the list must stay one list. indexOf needs an exact, case-sensitive string
	 * match.
	 */
	final List<String> codecs = Arrays.asList(CoreApi.codecValuePcma8000, CoreApi.codecValuePcmu8000,
			CoreApi.codecValueSpeex8000, CoreApi.codecValueSpeex16000, CoreApi.codecValueSpeex32000,
			CoreApi.codecValueGms8000, CoreApi.codecValueIlbc8000, CoreApi.codecValueG722,
			CoreApi.codecValueG7221_16000, CoreApi.codecValueG7221_16000_24k, CoreApi.codecValueG7221_16000_32k,
			CoreApi.codecValueG7221_32000, CoreApi.codecValueG7221_32000_24k, CoreApi.codecValueG7221_32000_32k,
			CoreApi.codecValueG7221_32000_48k, CoreApi.codecValueSilk8000, CoreApi.codecValueSilk12000,
			CoreApi.codecValueSilk16000, CoreApi.codecValueSilk24000);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_codec_selection);

		ListView codecList = (ListView) findViewById(R.id.lv_codec_selection);
		// Single choice allows at most one checked row.
		codecList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		codecList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, codecs));
		// A codec that is not in the list (or none) leaves every row unchecked.
		int current = codecs.indexOf(getIntent().getStringExtra("SELECTED_CODEC"));
		if (current >= 0) {
			codecList.setItemChecked(current, true);
			codecList.setSelection(current);
		}

		codecList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The codec string is returned, not its position.
				setResult(RESULT_OK, new Intent().putExtra("SELECTED_CODEC", codecs.get(position)));
				finish();
			}
		});
	}
}
