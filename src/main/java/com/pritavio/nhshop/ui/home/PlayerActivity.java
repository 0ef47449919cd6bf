/*
 * Plays a goods video from the URL in the start Bundle and keeps the cover image over the video
 * whenever it is not playing. init loads the cover, sets the prepare, completion and error
 * listeners, then sets the URI and starts playback. The listeners only switch the cover's
 * visibility. A tap on the cover starts the video again, and leaving the screen pauses it.
 */
package com.pritavio.nhshop.ui.home;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.utils.glide.GlideUtil;
import com.pritavio.nhshop.R;

/**
 * Plays a goods video (Bundle "vedio", its URL) with the framework VideoView; the cover image
 * (Bundle "image") shows until the video is ready and again when it ends. Tapping the cover
 * plays it again.
 */
public class PlayerActivity extends BaseActivity {

    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.iv_cover)
    ImageView ivCover;

    /**
     * Set in onGetBundle and read in init; a missing Bundle key leaves the field null.
     */
    private String vedio;
    private String image;

    @Override
    protected int getViewId() {
        return R.layout.activity_player;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        vedio = bundle.getString("vedio");
        image = bundle.getString("image");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.goods_video);
        GlideUtil.loadPicture(image, ivCover);
        // The MediaController gives the user play, pause and seek controls attached to the
        // VideoView.
        videoView.setMediaController(new MediaController(this));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                ivCover.setVisibility(View.GONE);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ivCover.setVisibility(View.VISIBLE);
            }
        });
        // Returning true marks the error as handled, so VideoView shows no error dialog of its own
        // and does not go on to the completion listener; the cover and a toast take its place.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ivCover.setVisibility(View.VISIBLE);
                showToast(getString(R.string.goods_video_error));
                return true;
            }
        });
        // The listeners are attached before the URI so they are in place when preparation begins;
        // start() called before the player is prepared is remembered by VideoView, and playback
        // begins once preparation finishes.
        videoView.setVideoURI(Uri.parse(vedio));
        videoView.start();
    }

    @OnClick(R.id.iv_cover)
    void onViewClicked(View view) {
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops playback while the screen is not in front; nothing in this class
        // resumes it when the user returns.
        videoView.pause();
    }
}
