/*
 * Lets the user browse the file system from /mnt and pick one file, returning its absolute path
 * under the extra PUT_EXTRA_CHOOSE_FILE_PATH with RESULT_OK. The files list is shared with the
 * adapter: reloadFiles clears and refills it from currentDir through ExtensionFilter, sorts it
 * with FileComparator, then notifies the adapter. Tapping a directory makes it currentDir and
 * reloads, and back moves to the parent until /mnt or the root is reached. onResume reloads too,
 * so the listing is fresh each time the screen returns.
 */
package com.me.xapp.gui;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.me.xapp.product.xface2.R;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FilePickerActivity extends ListActivity {

	protected File currentDir;
	protected ArrayList<File> files;
	protected FileListAdapter adapter;
	protected String[] extensions;
	protected boolean showHidden = false;

	/** Returns the extension of the file name including the dot, or null if there is none. */
	private static String getExtension(String path) {
		// Example: "/a/b.txt" gives ".txt"; "/a.d/file" has its last dot before the last slash and
		// gives null; "/a/.nomedia" gives ".nomedia".
		int dot = path.lastIndexOf('.');
		int slash = path.lastIndexOf('/');
		return dot > slash ? path.substring(dot) : null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The empty view is added to the list's parent so it has a place in the layout; the list
		// shows it whenever the adapter has no items, such as after reading an unreadable
		// directory.
		View emptyView = inflater.inflate(R.layout.file_picker_empty_view, null);
		((ViewGroup) this.getListView().getParent()).addView(emptyView);
		this.getListView().setEmptyView(emptyView);

		// files
		this.currentDir = new File("/mnt");
		// The adapter keeps this same list object, so reloadFiles refills it in place rather than
		// replacing it.
		this.files = new ArrayList<File>();
		this.adapter = new FileListAdapter(this, this.files);
		setListAdapter(this.adapter);

		// extensions
		this.extensions = new String[0];
	}

	@Override
	protected void onResume() {
		reloadFiles();
		super.onResume();
	}

	private void reloadFiles() {
		this.files.clear();
		FilenameFilter filter = new ExtensionFilter(this.extensions);
		// listFiles returns null when the directory cannot be read or is not a directory; the list
		// then stays empty.
		File[] files = this.currentDir.listFiles(filter);
		if (files != null && files.length > 0) {
			for (File f : files) {
				// Hidden entries are skipped unless showHidden is set, and it is false by default.
				if (!f.isHidden() || this.showHidden) {
					this.files.add(f);
				}
			}
			Collections.sort(this.files, new FileComparator());
		}
		this.adapter.notifyDataSetChanged();
	}

	/** 一层层的显示路径 */
	@Override
	public void onBackPressed() {
		// Example: from /mnt/sdcard/Music, back goes to /mnt/sdcard; at /mnt (compared ignoring
		// case) or at the root, it leaves the activity.
		if (this.currentDir.getParentFile() == null
				|| this.currentDir.getAbsolutePath().equalsIgnoreCase("/mnt")) {
			super.onBackPressed();
		} else {
			this.currentDir = this.currentDir.getParentFile();
			reloadFiles();
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		File selectedFile = (File) l.getItemAtPosition(position);
		if (selectedFile.isFile()) {
			Intent i = new Intent();
			i.putExtra("PUT_EXTRA_CHOOSE_FILE_PATH", selectedFile
					.getAbsolutePath());
			setResult(RESULT_OK, i);
			finish();
		} else {
			this.currentDir = selectedFile;
			reloadFiles();
		}
		super.onListItemClick(l, v, position, id);
	}

	private final class ExtensionFilter implements FilenameFilter {

		private String[] extensions;

		public ExtensionFilter(String[] extensions) {
			this.extensions = extensions;
		}

		public boolean accept(File dir, String filename) {
			// Directories always pass, so navigation works whatever the extension list; with no
			// extensions every file passes too. endsWith is case-sensitive, so ".MP3" does not
			// match ".mp3".
			if (new File(dir, filename).isDirectory()) {
				// Accept all directory names
				return true;
			}
			if (extensions != null && extensions.length > 0) {
				for (int i = 0; i < extensions.length; i++) {
					if (filename.endsWith(extensions[i])) {
						return true;
					}
				}
				return false;
			}
			return true;
		}
	}

	private final class FileListAdapter extends ArrayAdapter<File> {

		private List<File> files;

		public FileListAdapter(Context context, List<File> files) {
			super(context, R.layout.file_picker_list_item,
					android.R.id.text1, files);
			this.files = files;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are inflated only when no recycled view is offered.
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.file_picker_list_item,
						parent, false);
			}
			File file = files.get(position);

			ImageView imageView = (ImageView) convertView
					.findViewById(R.id.file_picker_image);
			TextView textView = (TextView) convertView
					.findViewById(R.id.file_picker_text);
			TextView extensionView = (TextView) convertView
					.findViewById(R.id.file_picker_extension);

			textView.setSingleLine(true);
			textView.setText(file.getName());
			// Files hide the icon with INVISIBLE, which keeps its layout space, and show their
			// extension, or "?" when getExtension finds none; directories show the icon and hide
			// the extension.
			if (file.isFile()) {
				imageView.setImageResource(android.R.drawable.ic_menu_directions);
				imageView.setVisibility(View.INVISIBLE);
				String ext = getExtension(file.getAbsolutePath());
				extensionView.setVisibility(View.VISIBLE);
				if (ext != null) {
					extensionView.setText(ext);
				} else {
					extensionView.setText("?");
				}
			} else {
				extensionView.setVisibility(View.INVISIBLE);
				imageView.setVisibility(View.VISIBLE);
				imageView.setImageResource(R.drawable.app_sample_code);
			}

			return convertView;
		}
	}

	private final class FileComparator implements Comparator<File> {

		public int compare(File f1, File f2) {
			// Directories sort before files, then names compare ignoring case. Example: b.txt,
			// Alpha (a directory) and a.mp3 sort as Alpha, a.mp3, b.txt.
			if (f1 == f2) {
				return 0;
			}
			if (f1.isDirectory() && f2.isFile()) {
				// Show directories above files
				return -1;
			}
			if (f1.isFile() && f2.isDirectory()) {
				// Show files below directories
				return 1;
			}
			// Sort alphabetically by name
			return f1.getName().compareToIgnoreCase(f2.getName());
		}
	}

}
