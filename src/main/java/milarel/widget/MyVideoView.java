package milarel.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.talrovel.beautyhouse.base.MyApp;

import org.greenrobot.eventbus.EventBus;

import milarel.ui.event.PlayEvent;

/**
 * The player of one page of the video swiper. setUp takes the video's address (through the app's
 * video cache when asked), startPlayLogic plays it from the start, and a finished video posts
 * PlayEvent so that the screen moves on to the next one.
 */
public class MyVideoView extends VideoView {

    private String url;

    public MyVideoView(Context context) {
        this(context, null);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                EventBus.getDefault().post(new PlayEvent());
            }
        });
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = cacheWithPlay ? MyApp.getProxy(getContext()).getProxyUrl(url) : url;
    }

    public String getUrl() {
        return url;
    }

    public void startPlayLogic() {
        setVideoPath(url);
        start();
    }

    public void onVideoPause() {
        pause();
    }

    public void onVideoResume() {
        start();
    }

    public void release() {
        stopPlayback();
    }
}
