/*
 * Plays one video under a custom title bar. The Uri comes from the launching Intent, a
 * MediaController anchored to the VideoView supplies the playback controls, and playback starts at
 * once. Both the title bar's back button and the system back key go through onBackPressed, which
 * stops playback before the activity closes.
 */
package com.me.xapp.gui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.me.xapp.product.xface2.R;

public class PlayVideoActivity extends Activity {
	
	VideoView videoView;
	MediaController mediaController;
	TextView displayNameText;
	Button backButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature must be requested before setContentView, and the title layout
		// is set after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
	    setContentView(R.layout.activity_play_video);
	    getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.bar_play_video_activity);
	    
		// The launching Intent must carry a Uri extra under PLAY_VIDEO_URI; with no extras at all,
		// getExtras returns null and this line throws.
		Uri uri = (Uri) getIntent().getExtras().get("PLAY_VIDEO_URI");
		
	    videoView = (VideoView)this.findViewById(R.id.video_play_video);
	    mediaController = (MediaController) this.findViewById(R.id.mediaController1);
	    
	    displayNameText = (TextView) findViewById(R.id.tv_bar_play_video_display_name);
		backButton = (Button)findViewById(R.id.img_bar_play_video_back);
		
	     videoView.setVideoURI(uri);
	     // The controller from the layout is not shown: inflated, it has no window of its own.
	     // This new one is the one bound to the video.
	     MediaController mc = new MediaController(this);
	     mc.setAnchorView(videoView);
	     mc.setMediaPlayer(videoView);
	     videoView.setMediaController(mc);
	     videoView.requestFocus();

	     videoView.start();
	     
	     backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				PlayVideoActivity.this.onBackPressed();
				
			}
		});
	     
	}
	@Override
	public void onBackPressed() {
		 videoView.stopPlayback();
		super.onBackPressed();
	}

}
