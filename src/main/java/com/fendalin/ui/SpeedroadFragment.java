/*
 * Runs a three-stage network test from one button: a latency ping, then a download and an upload
 * measurement, each on its own worker thread. Workers never touch views; they post Messages to the
 * shared handler, where what picks the stage (1 ping done, 2 download, 3 upload) and arg1 the kind
 * of report (0 progress, 1 finished, 2 error). The handler writes results into the bound views and
 * the dashboard and starts the next stage, so the stages run strictly in order. The isSpeeding
 * flag blocks a new run until the upload finishes or any stage fails.
 */
package com.fendalin.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.fendalin.R;
import com.fendalin.bean.PingNetEntity;
import com.fendalin.utils.AdUtils;
import com.fendalin.utils.PingNet;
import com.fendalin.view.DashboardView;
import com.snmi.lib.bean.EventMessage;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.SpeedTestSocket;
import fr.bmartel.speedtest.inter.ISpeedTestListener;
import fr.bmartel.speedtest.model.SpeedTestError;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpeedroadFragment extends Fragment {

    @BindView(R.id.dv_speedroad)
    DashboardView dvSpeedroad;
    @BindView(R.id.tv_delayed)
    TextView tvDelayed;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.tv_speedroad)
    TextView tvSpeedroad;
    @BindView(R.id.fl_ad)
    FrameLayout flAd;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    /**
     * Guards against overlapping runs; set on click and cleared only by the handler, on upload
     * completion or on a download or upload error.
     */
    private boolean isSpeeding = false;
    private Context mContext;
    private View mRootView;
    /**
     * Written by the ping worker and read by the handler in case 1; the worker assigns it before
     * posting message 1.
     */
    private PingNetEntity pingNetEntity;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_speedroad, null);
        // Fills the @BindView fields from the inflated view; every later use of those views in
        // this class depends on this call.
        ButterKnife.bind(this, mRootView);
        mContext = getContext();
        return mRootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and released in onDestroyView. While registered, hide_ad events empty
        // the banner container.
        EventBus.getDefault().register(this);
        // The labels stop at 50 because the handler maps a speed in MB/s to round(speed) * 2 on
        // the 0 to 100 scale set below, so 50 MB/s fills the dial.
        String[] tikeStrArray = new String[]{"0", "7", "14", "21", "28", "35", "42", "50"};
        dvSpeedroad.setStartNum(0);
        dvSpeedroad.setMaxNum(100);
        dvSpeedroad.setPercent(0, "0.0");
        dvSpeedroad.setText("\u5f53\u524d\u901f\u5ea6");
        dvSpeedroad.setUnit("MB/s");
        dvSpeedroad.setTextColor(getResources().getColor(R.color.black));
        dvSpeedroad.setTextSize(SizeUtils.sp2px(15));
        dvSpeedroad.setTikeStrArray(tikeStrArray);
        tvSpeedroad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click during a run is ignored; the flag stays set until the handler ends or
                // abandons the run.
                if (!isSpeeding) {
                    isSpeeding = true;
                    tvSpeedroad.setText("\u6d4b\u901f\u4e2d...");
                    // The ping stage posts message 1 when done, and the handler starts the
                    // download stage from there.
                    startPingNet();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the fragment's simple class name with the banner container and its close button;
        // this runs on every resume, so the banner helper is called again each time the fragment
        // comes back.
        AdUtils.showBannerAd(getActivity(),getClass().getSimpleName(),flAd,iv_close);
    }

    /**
     * EventBus delivers on the main thread, so the banner views are removed on the UI thread. Any
     * message text other than hide_ad is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        if (message.getMessage().equals("hide_ad")){
            flAd.removeAllViews();
        }
    }

    /**
     * The ping blocks, so it runs on a worker; message 1 is sent after PingNet.ping returns,
     * whatever the result, so the download stage always follows.
     */
    private void startPingNet() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                pingNetEntity = new PingNetEntity("www.baidu.com", 3, 5, new StringBuffer());
                pingNetEntity = PingNet.ping(pingNetEntity);
                handler.sendEmptyMessage(1);
            }
        }).start();
    }

    /**
     * Called from the handler on the main thread, so the dashboard caption is set before the
     * worker starts. The listener maps each library callback to message 2, with arg1 0 for
     * progress, 1 for completion and 2 for error; the error message carries no report.
     */
    private void startDownloadSpeed() {
        dvSpeedroad.setText("\u4e0b\u8f7d\u901f\u5ea6");
        new Thread(new Runnable() {
            @Override
            public void run() {
                SpeedTestSocket speedTestSocket = new SpeedTestSocket();
                speedTestSocket.addSpeedTestListener(new ISpeedTestListener() {
                    @Override
                    public void onCompletion(SpeedTestReport report) {
                        Message message = new Message();
                        message.what = 2;
                        message.obj = report;
                        message.arg1 = 1;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(SpeedTestError speedTestError, String
                            errorMessage) {
                        Message message = new Message();
                        message.what = 2;
                        message.arg1 = 2;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onProgress(float percent, final
                    SpeedTestReport report) {
                        Message message = new Message();
                        message.what = 2;
                        message.obj = report;
                        message.arg1 = 0;
                        handler.sendMessage(message);
                    }
                });
                // Runs on the worker thread; the listener callbacks post to the handler instead of
                // touching views.
                speedTestSocket.startFixedDownload("https://download.example/upload/images/cewangsu.ccc",
                        6000, 150);
            }
        }).start();
    }


    /**
     * Same pattern as the download stage but with message 3, started by the handler once the
     * download completes.
     */
    private void startUploadSpeed() {
        dvSpeedroad.setText("上传速度");
        new Thread(new Runnable() {
            @Override
            public void run() {
                SpeedTestSocket speedTestSocket = new SpeedTestSocket();
                speedTestSocket.addSpeedTestListener(new ISpeedTestListener() {
                    @Override
                    public void onCompletion(SpeedTestReport report) {
                        Message message = new Message();
                        message.what = 3;
                        message.obj = report;
                        message.arg1 = 1;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(SpeedTestError speedTestError, String errorMessage) {
                        Message message = new Message();
                        message.what = 3;
                        message.arg1 = 2;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onProgress(float percent, final SpeedTestReport report) {
                        // Progress reports at or above 209,715,200 bit/s are dropped; after the
                        // handler's /8/1024/1024 conversion that bound is 25 MB/s, so the dial and
                        // upload text only show readings below it.
                        if (report.getTransferRateBit().doubleValue() < 209715200d) {
                            Message message = new Message();
                            message.what = 3;
                            message.obj = report;
                            // Progress at 100 percent also signals the end; onCompletion
                            // signals it in every case.
                            if (percent >= 100) {
                                message.arg1 = 1;
                            } else {
                                message.arg1 = 0;
                            }
                            handler.sendMessage(message);
                        }
                    }
                });

                //测试上传速度
                speedTestSocket.startFixedUpload("https://www.baidu.com", 2000000, 10000, 100);
            }

        }).start();
    }


    /**
     * Built with the no-argument constructor when the fragment object is constructed, so it uses
     * that thread's looper; worker messages are handled on that thread, where the views are
     * updated.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Null only if PingNet.ping returned null; the download starts either way.
                    if (pingNetEntity != null) {
                        tvDelayed.setText(pingNetEntity.getPingTime());
                    }
                    startDownloadSpeed();
                    break;
                //下载
                case 2:
                    if (msg.arg1 != 2) {
                        SpeedTestReport report = (SpeedTestReport) msg.obj;
                        if (report != null) {
                            // Converts bits/s to MB/s: divide by 8 for bytes, then by 1024 twice,
                            // rounded half-up to 2 decimals. Example: 20,971,520 bit/s gives
                            // 2,621,440 bytes/s, which is 2.5 MB/s.
                            double downloadSpeed = new BigDecimal(report.getTransferRateBit().doubleValue() / 8 / 1024 / 1024).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            // The cast applies to Math.round's result before doubling, so 2.5 MB/s
                            // rounds to 3 and sets the dial to 6 of 100, while the unrounded 2.5
                            // is shown as the dial's value text.
                            int transferRate = (int) Math.round(downloadSpeed) * 2;
                            dvSpeedroad.setPercent(transferRate, downloadSpeed + "");
                            tvDownload.setText(downloadSpeed+"MB/s");
                        }
                        // Completion resets the dial and chains into the upload stage; isSpeeding
                        // stays set across the handover.
                        if (msg.arg1 == 1) {
                            dvSpeedroad.setPercent(0, "0.0");
                            dvSpeedroad.setText("当前速度");
                            startUploadSpeed();
                        }
                    } else {
                        // Any download error ends the whole run: no upload is attempted and the
                        // button becomes a retry.
                        Toast.makeText(mContext, "测速失败请重试",Toast.LENGTH_SHORT).show();
                        isSpeeding = false;
                        dvSpeedroad.setPercent(0, "0.0");
                        dvSpeedroad.setText("当前速度");
                        tvSpeedroad.setText("重新测速");
                    }
                    break;
                //上传
                case 3:
                    if (msg.arg1 != 2) {
                        SpeedTestReport report = (SpeedTestReport) msg.obj;
                        if (report != null) {
                            double uploadSpeed = new BigDecimal(report.getTransferRateBit().doubleValue() / 8 / 1024 / 1024).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            int transferRate = (int) Math.round(uploadSpeed) * 2;
                            dvSpeedroad.setPercent(transferRate, uploadSpeed + "");
                            tvUpload.setText(uploadSpeed + "MB/s");
                        }
                        // Upload completion ends the run and clears isSpeeding, so the next click
                        // starts over from the ping.
                        if (msg.arg1 == 1) {
                            isSpeeding = false;
                            dvSpeedroad.setPercent(0, "0.0");
                            dvSpeedroad.setText("当前速度");
                            tvSpeedroad.setText("重新测速");
                        }
                    } else {
                        Toast.makeText(mContext, "测速失败请重试",Toast.LENGTH_SHORT).show();
                        isSpeeding = false;
                        dvSpeedroad.setPercent(0, "0.0");
                        dvSpeedroad.setText("当前速度");
                        tvSpeedroad.setText("重新测速");
                    }
                    break;
            }

        }

    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated; without it, a recreated view would
        // register the same subscriber twice, which EventBus rejects with an exception.
        EventBus.getDefault().unregister(this);
    }
}
