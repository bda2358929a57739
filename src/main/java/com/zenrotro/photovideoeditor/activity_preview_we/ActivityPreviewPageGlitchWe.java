/*
 * Previews a finished creation as a still image or a playable video. The mode comes from the
 * static ActivityHomeGlitchWe.editMode: 0 means image, 1 or 2 means video, and mediaType and
 * AppConstants.selectedTab are set to match. In video mode, progressRunnable is posted to handler
 * every 200 ms and copies the VideoView position into the seek bar and start label. onPrepared
 * supplies videoDuration, completion rewinds and shows the play button, and an error stops
 * polling. Dragging the bar seeks the video, and share, delete, back and play/pause taps go to
 * listener classes that are each given this activity.
 */
package com.zenrotro.photovideoeditor.activity_preview_we;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_creation_list_we.ActivityCreationListGlitchWe;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeGlitchWe;

import app.preview.click.DeleteClickListener;
import app.preview.click.PlayPauseClickListener;
import app.preview.click.ShareWhatsAppListener;
import app.preview.click.ShareInstagramListener;
import app.preview.click.ShareFacebookListener;
import app.preview.click.ShareListener;
import app.preview.click.BackClickListener;
import app.util.AppConstants;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class ActivityPreviewPageGlitchWe extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    public static AlertDialog alertDialog;
    public Uri imageUri;
    public ImageView playButton;
    /**
     * Set true on completion, and recomputed in onResume from whether the play button is visible.
     */
    public boolean playbackFinished;
    public RelativeLayout videoContainer;

    public ImageView previewImage, deleteButton, backButton;
    public SeekBar seekBar;
    public LinearLayout shareButtonLayout, whatsAppButton, instagramButton, facebookButton, listLayout;
    public TextView startTimeView, endTimeView, imageTextView, videoTextView;
    public String videoPath;
    public VideoView videoView;
    /**
     * Created with no Looper argument while the activity is constructed, so it binds to the main
     * thread's looper and progressRunnable runs where the views may be touched.
     */
    public Handler handler = new Handler();
    /**
     * Polls every 200 ms and re-posts itself while the video is playing or not yet prepared. Once
     * a prepared video is not running, one final pass pins the bar to the end and stops polling.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {

            if (videoView.isPlaying()) {
                int currentPosition = videoView.getCurrentPosition();
                seekBar.setProgress(currentPosition);

                try {
                    startTimeView.setText("" + formatTime(currentPosition));
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                // Exact equality with the duration resets the bar and label to the start. Removing
                // callbacks and returning keeps the runnable from posting itself again.
                if (currentPosition == videoDuration) {
                    seekBar.setProgress(0);
                    startTimeView.setText("00:00");
                    handler.removeCallbacks(progressRunnable);
                    return;
                }
                // Re-posting is what keeps the poll going; any pass that skips this line ends it.
                handler.postDelayed(progressRunnable, 200);
            } else if (videoDuration == 0 && !isDestroyed()) {
                // Not prepared yet, so playback has not begun: polling goes on until it does.
                handler.postDelayed(progressRunnable, 200);
            } else {
                // A prepared video that is not playing moves the bar and label to videoDuration
                // and stops polling.
                seekBar.setProgress(videoDuration);
                try {
                    startTimeView.setText("" + formatTime(videoDuration));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                handler.removeCallbacks(progressRunnable);

            }
        }
    };
    /**
     * This stays 0 until onPrepared runs.
     */
    public int videoDuration = 0;

    /**
     * Gives whole minutes, then the seconds left after those minutes, each padded to two digits.
     * For 125000 ms that is 2 minutes and 125 - 120 = 5 seconds, so "02:05". Minutes are not
     * wrapped into hours, so 3725000 ms gives "62:05".
     */
    public static String formatTime(long timeMs) throws ParseException {
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(timeMs),
                TimeUnit.MILLISECONDS.toSeconds(timeMs) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeMs)));
    }

    /**
     * Opens the creation list as a new screen and finishes this one, rather than returning to
     * whatever started the preview.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ActivityCreationListGlitchWe.class));
        finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_preview_page_glitch_we);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());


        videoContainer = findViewById(R.id.we_fl_Video_View);
        facebookButton = findViewById(R.id.we_facebook);
        instagramButton = findViewById(R.id.we_insta_gram);
        whatsAppButton = findViewById(R.id.we_whats_app);
        listLayout = findViewById(R.id.we_lay_li);

        shareButtonLayout = findViewById(R.id.btn_share_img);
        deleteButton = findViewById(R.id.btn_delete_img);
        backButton = findViewById(R.id.btn_back_preview_screen);

        startTimeView = findViewById(R.id.we_tv_Start_Video);
        endTimeView = findViewById(R.id.we_tv_End_Video);
        seekBar = findViewById(R.id.we_seek_Video);
        // The activity itself receives seek bar changes; see onProgressChanged.
        seekBar.setOnSeekBarChangeListener(this);
        videoView = findViewById(R.id.we_video_view);
        previewImage = findViewById(R.id.we_preview_img);

        imageTextView = findViewById(R.id.we_text_image);
        videoTextView = findViewById(R.id.we_text_video);

        whatsAppButton.setOnClickListener(new ShareWhatsAppListener(this));

        instagramButton.setOnClickListener(new ShareInstagramListener(this));

        facebookButton.setOnClickListener(new ShareFacebookListener(this));

        shareButtonLayout.setOnClickListener(new ShareListener(this));

        backButton.setOnClickListener(new BackClickListener(this));

        deleteButton.setOnClickListener(new DeleteClickListener(this));

        videoContainer.setOnClickListener(new PlayPauseClickListener(this));

        playButton = findViewById(R.id.btn_play);

        // The play button starts hidden. Only completion shows it, and onResume reads its
        // visibility into playbackFinished.
        playButton.setVisibility(View.GONE);

        if (ActivityHomeGlitchWe.editMode == 0) {

            ActivityHomeGlitchWe.mediaType = 0;
            AppConstants.selectedTab = 0;

            previewImage.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            imageTextView.setVisibility(View.VISIBLE);
            videoTextView.setVisibility(View.GONE);

            // INVISIBLE rather than GONE keeps the list's space in the layout.
            listLayout.setVisibility(View.INVISIBLE);
            playButton.setVisibility(View.GONE);
            videoContainer.setVisibility(View.GONE);
            // Not clickable, so the play/pause listener cannot fire while an image is shown.
            videoContainer.setClickable(false);

            imageUri = getIntent().getParcelableExtra("ImagePathUri");
            previewImage.setImageURI(imageUri);
        }

        // Any editMode other than 0, 1 or 2 skips both branches, so neither an image nor a video
        // is loaded.
        if (ActivityHomeGlitchWe.editMode == 1 || ActivityHomeGlitchWe.editMode == 2) {

            ActivityHomeGlitchWe.mediaType = 1;
            AppConstants.selectedTab = 1;


            videoView.setVisibility(View.VISIBLE);
            previewImage.setVisibility(View.GONE);
            imageTextView.setVisibility(View.GONE);
            videoTextView.setVisibility(View.VISIBLE);

            // A missing "VideoPath" extra gives null here, and new File(null) throws
            // NullPointerException.
            videoPath = getIntent().getStringExtra("VideoPath");
            File videoFile = new File(videoPath);
            videoView.setVideoPath(videoPath);

            // Seeks to whatever progress the bar starts with, before the player is prepared;
            // onResume later seeks to 0 as well.
            videoView.seekTo(seekBar.getProgress());
            // VideoView holds a start requested before preparation and begins playback once the
            // player is prepared.
            videoView.start();
            playButton.setVisibility(View.GONE);
            // Polling starts before onPrepared and waits while videoDuration is still 0.
            handler.postDelayed(progressRunnable, 200);
        }


        // Returning true marks the error as handled, so VideoView shows no dialog of its own and
        // no completion callback follows.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                Toast.makeText(ActivityPreviewPageGlitchWe.this, "can't play video", Toast.LENGTH_LONG).show();
                // Playback has failed, so polling stops.
                handler.removeCallbacks(progressRunnable);
                return true;
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {

                // getDuration is in milliseconds, so the bar's max and progress are in
                // milliseconds too. A 95000 ms video sets max to 95000 and shows "01:35" as the
                // end label.
                videoDuration = videoView.getDuration();
                seekBar.setMax(videoDuration);

                startTimeView.setText("00:00");
                try {
                    endTimeView.setText("" + formatTime(videoDuration));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });


        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Rewinds to the start and shows the play button. playbackFinished stays true
                // until a tap plays the video again.
                videoView.setVisibility(View.VISIBLE);

                playButton.setVisibility(View.VISIBLE);
                videoView.seekTo(0);
                seekBar.setProgress(0);
                startTimeView.setText("00:00");

                handler.removeCallbacks(progressRunnable);
                playbackFinished = true;
            }
        });

    }

    /**
     * Only drags by the user seek. The setProgress calls from progressRunnable and the other
     * listeners arrive with fromUser false, so they never move playback.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            videoView.seekTo(progress);

            try {
                startTimeView.setText("" + formatTime(progress));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Runs after onCreate as well as on every return to the screen, so the playback position, bar
     * and start label are reset to zero each time.
     */
    public void onResume() {
        super.onResume();

        if (ActivityHomeGlitchWe.editMode == 0) {
            playButton.setVisibility(View.GONE);
        }

        // Keeps the play button drawn above its sibling views, such as the video.
        playButton.bringToFront();

        // A shown play button means the video is stopped, so the next tap plays it.
        playbackFinished = playButton.getVisibility() == View.VISIBLE;
        videoView.seekTo(0);
        seekBar.setProgress(0);
        startTimeView.setText("00:00");


    }


    /**
     * Any exception from getPackageInfo, such as NameNotFoundException for an absent package, is
     * reported as not installed.
     */
    public boolean isPackageInstalled(String appName) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(appName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
