package com.me.xapp.gui;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.me.sipstack.model.ChatItem;
import com.me.xapp.product.xface2.R;

import java.io.File;

/**
 * Records microphone audio to a file in ChatItem.mediaFolder and returns its path as the Intent
 * data on save or cancel.
 */
public class RecordAudioActivity extends Activity {
	/**
	 * Static, so the value is shared across instances and outlives the activity.
	 */
	static boolean recording = false;
	ToggleButton recordToggle;
	Button saveButton, cancelButton;
	File audioFile;
	MediaRecorder recorder;

	private MediaPlayer player;
	private Button playButton;
	private Button stopButton;
	private TextView statusText;

	private String audioPath = null;

	long startTime = 0;

	private Handler handler = new Handler();

	// shows the elapsed recording time, refreshed every second
	private Runnable elapsedTimeUpdater = new Runnable() {
		@Override
		public void run() {
			long elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000;
			// Elapsed seconds as h:mm:ss, e.g. 3725 s gives "1:02:05".
			String time = String.format("%01d:%02d:%02d", elapsedSeconds / 3600,
					elapsedSeconds / 60 % 60, elapsedSeconds % 60);
			statusText.setText(time);
			handler.postDelayed(this, 1000);
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voice_recorder);
		statusText = (TextView) findViewById(R.id.text1);
		// Pins the window to the bottom of the screen.
		this.getWindow().getAttributes().gravity=Gravity.BOTTOM;

		// The name is the current millis plus ".wav"; the recorder below writes 3GPP data into it.
		String fileName = System.currentTimeMillis() + ".wav";
		audioFile = new File(ChatItem.mediaFolder, fileName);

		audioPath = audioFile.getAbsolutePath();

		recordToggle = (ToggleButton) findViewById(R.id.tgle_record);
		recordToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Inverted: unchecking starts recording and checking stops it, so the toggle's
				// checked state means "stopped".
				if (!isChecked)
					startRecording();
				else
					stopRecording();
				
			}
		});
		
		saveButton = (Button) findViewById(R.id.save);
		cancelButton = (Button) findViewById(R.id.cancel);
		// Save stays off until a recording has been stopped.
		saveButton.setEnabled(false);
		
		saveButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent result = RecordAudioActivity.this.getIntent();
				result.setData(Uri.parse(audioPath));
				RecordAudioActivity.this.setResult(RESULT_OK, result);
				RecordAudioActivity.this.finish();
				
			}
		});
		
		cancelButton.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				Intent result = RecordAudioActivity.this.getIntent();
				// Cancel still returns the path so the caller can find or delete the file.
				result.setData(Uri.parse(audioPath));
				RecordAudioActivity.this.setResult(RESULT_CANCELED, result);
				RecordAudioActivity.this.finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Destroyed while recording, e.g. on rotation: the recorder lets go of the microphone and
		// the time display stops.
		handler.removeCallbacks(elapsedTimeUpdater);
		if (recorder != null) {
			recorder.release();
			recorder = null;
		}
		recording = false;
	}
	
	@Override
	public void onBackPressed() {
		// Back is ignored while recording so the recorder is not abandoned.
		if (recording != true)
		super.onBackPressed();
	}

	public final void startRecording() {
		try {
			// A leftover recorder is released before a new one is made, so only one holds the
			// microphone.
			if (recorder != null) {
				recorder.release();
			}
			recorder = new MediaRecorder();
			recorder.setOutputFile(audioPath);
			// MediaRecorder needs source, then format, then encoder, in that order, before
			// prepare; setting the output file first is accepted since it only has to precede
			// prepare.
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);

			recorder.prepare();
			recorder.start();
			recording = true;

			saveButton.setEnabled(false);
			cancelButton.setEnabled(false);
			startTime = System.currentTimeMillis();
			// First tick fires after one second; the runnable then reposts itself until
			// removeCallbacks.
			handler.postDelayed(elapsedTimeUpdater, 1000);

		} catch (Exception ex) {
			ex.printStackTrace();
			// A recorder that failed to prepare or start would keep the microphone.
			if (recorder != null) {
				recorder.release();
				recorder = null;
			}
		}
	}

	public final void stopRecording() {
		if (recorder != null) {
			// stop throws if no valid data has been recorded yet, e.g. stopping right after start;
			// the recorder is released all the same.
			try {
				recorder.stop();
			} catch (RuntimeException ex) {
				ex.printStackTrace();
			}
			recorder.release();
			recorder = null;
		}
		recording = false;

		saveButton.setEnabled(true);
		cancelButton.setEnabled(true);
		handler.removeCallbacks(elapsedTimeUpdater);
	}

	public void play(View v) {
		try {
			// A player still going from an earlier play is released first.
			if (player != null) {
				player.release();
			}
			player = new MediaPlayer();
			player.setDataSource(audioPath);
			player.prepare();
			player.start();

			// The layout has no play or stop button, so playButton and stopButton stay null
			// unless they are set elsewhere.
			if (playButton != null) {
				playButton.setEnabled(false);
				stopButton.setEnabled(true);
			}

			statusText.setText("Recording Point: Playing");
			Toast.makeText(getApplicationContext(),
					"Start play the recording...", Toast.LENGTH_SHORT).show();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void stopPlay(View v) {
		try {
			if (player != null) {
				player.stop();
				player.release();
				player = null;
				if (playButton != null) {
					playButton.setEnabled(true);
					stopButton.setEnabled(false);
				}

				statusText.setText("Recording Point: Stop playing");
				Toast.makeText(getApplicationContext(),
						"Stop playing the recording...", Toast.LENGTH_SHORT)
						.show();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
