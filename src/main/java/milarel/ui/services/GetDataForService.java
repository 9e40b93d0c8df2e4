/*
 * Fetches one video's details by id off the main thread and posts them as a DataEvent on the
 * default EventBus. doInBackground cancels any pending request under the same tag, adds the id
 * and, when a user exists, a token, then hands the GET to XHttp. The task returns null straight
 * away, so results arrive only through the callback.
 */
package milarel.ui.services;

import android.os.AsyncTask;

import com.talrovel.beautyhouse.user.UserHelper;
import com.privarex.library.base.http.FailedReason;
import com.privarex.library.base.http.RequestCallBack;
import com.privarex.library.base.http.XHttp;
import com.privarex.library.base.utils.CL;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

import milarel.ui.bean.Data;
import milarel.ui.bean.VideoResponse;
import milarel.ui.event.DataEvent;

public class GetDataForService extends AsyncTask<Void, Void, Void> {

    private int ID;
    private String TAG=GetDataForService.class.getSimpleName();

    public GetDataForService(int id) {
        this.ID = id;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        if (this.isCancelled()) {
            return;
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        if (this.isCancelled()) {
            return null;
        }

        // The URL doubles as the request tag passed to XHttp.get below, so this drops an older
        // detail request still in flight.
        XHttp.cancelByTag("https://api.example/api/Video/videoDetail");
        RequestParams params = new RequestParams("https://api.example/api/Video/videoDetail");
        params.addParameter("id", ID);
        // Without a user the request goes out with no token parameter.
        if (UserHelper.getUser()!=null){
            params.addParameter("token", UserHelper.getUser().token);
        }
        CL.e(TAG, "获取数据的链接:" + params.getUri());
        CL.e("获取视频详情","开始网络请求");
        XHttp.get(params, VideoResponse.class, new RequestCallBack<VideoResponse>() {
            @Override
            public void onSuccess(VideoResponse result) {
                // Checked again because the response can arrive after the task was cancelled; an
                // event is posted only for status 1 and non-null data.
                if (result.status == 1&&!GetDataForService.this.isCancelled()) {
                    Data data = result.getData();
                    CL.e("获取视频详情","返回网络请求成功");
                    if (data != null) {
                        DataEvent dataEvent=new DataEvent();
                        dataEvent.setData(data);
                        EventBus.getDefault().post(dataEvent);
                    }
                }
            }

            @Override
            public void onError(FailedReason reason, String errorInfo) {
                // Failures are only logged; no event is posted, so subscribers receive nothing.
                CL.e("获取视频详情","返回网络请求失败");
            }

            @Override
            public void onFinish() {

            }
        }, "https://api.example/api/Video/videoDetail");
        return null;
    }
}
