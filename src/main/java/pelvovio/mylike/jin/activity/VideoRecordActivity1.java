/*
 * Records one video of up to 120 seconds from a device camera into the file path the caller passes
 * in, then ends with RESULT_OK or RESULT_CANCELED. The camera is opened and its preview started
 * only when the SurfaceView's surface is created. Pressing start configures the reused
 * MediaRecorder on that camera, starts it and runs a countdown timer whose ticks mark recording as
 * started, store the remaining time and advance the circular progress. Tapping the progress or
 * letting the timer run out stops recording through stopRecord and then keeps the file only if at
 * least 3 seconds were recorded.
 */
package pelvovio.mylike.jin.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.view.MyCircleProgress;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

public class VideoRecordActivity1 extends Activity implements SurfaceHolder.Callback {

    private static final String TAG = "ActivityVideoRecord";
    private static final int WHAT_START_RECORD = 1;
    private static final int WHAT_STOP_RECORD = 2;
    /**
     * Intent extra key under which the caller supplies the absolute output file path; without it
     * the activity closes at once.
     */
    public static final String EXTRA_MEDIA_ABS_PATH = "EXTRA_MEDIA_ABS_PATH";
    private static final int RECORD_MIN_TIME = 3 * 1000;//最少3秒
    private static final int RECORD_TIME_SCOPE = 120 * 1000;//最多120秒
    MyCircleProgress circleProgress;
    CountDownTimer countDownTimer;
    private SurfaceView mSurfaceview;//SurfaceView
    private SurfaceHolder mSurfaceHolder;//SurfaceView

    private String mediaAbsPath;
    private Camera.Parameters myParameters;

    TextView tvTimeScope;
    /**
     * Milliseconds left on the countdown at its latest tick; stays 0 until the first tick, which
     * is why timeEnough treats 0 as not recorded.
     */
    private long currentMillis;
    TextView video_record_tv_tip;
    private ImageView image_change,image_close, btnStart, btnStop;
    /**
     * Camera choice: 0 or less selects the first front-facing camera, above 0 the first
     * back-facing one; starts at -1, so front is tried first.
     */
    private int cameraI=-1;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The output path is checked before any view or camera work, so an empty or absent extra
        // never reaches the recorder.
        mediaAbsPath = getIntent().getStringExtra(EXTRA_MEDIA_ABS_PATH);
        if (TextUtils.isEmpty(mediaAbsPath)) {
            Toast.makeText(this, "请重试！", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        mAutoFocusCallback = new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                if (success) {
                    Log.i(TAG, "AutoFocus: success...");
                } else {
                    Log.i(TAG, "AutoFocus: failure...");
                }
            }
        };

        // Must run before setContentView, because requestWindowFeature inside initScreen is
        // rejected by the framework once content has been set.
        initScreen();
        setContentView(R.layout.activity_video_record);

        mSurfaceview = (SurfaceView) findViewById(R.id.video_record_sf_surfaceview);
        circleProgress = (MyCircleProgress) findViewById(R.id.circleProgress);
        tvTimeScope = (TextView) findViewById(R.id.video_record_tv_time_scope);
        video_record_tv_tip = (TextView) findViewById(R.id.video_record_tv_tip);
        btnStart = (ImageView) findViewById(R.id.video_record_btn_start);
        image_change=(ImageView)findViewById(R.id.image_change);
        btnStop = (ImageView) findViewById(R.id.video_record_btn_stop);
        image_close=(ImageView)findViewById(R.id.image_close);
        TextView textView=(TextView)findViewById(R.id.text_hint);
        SharedPreferences sharedPreferences1=getSharedPreferences("VIDEOMSG",0);
        // Hint text comes from the "VIDEOMSG" preferences under "videoMsg"; the leading "" turns a
        // stored value into text and keeps an empty default as an empty label.
        textView.setText(""+sharedPreferences1.getString("videoMsg",""));
        SurfaceHolder holder = mSurfaceview.getHolder();
        // The camera is not opened here; surfaceCreated does that once the surface exists, since
        // the preview needs a live holder.
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        image_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between 0 and 1; the first press after the start value -1 gives 1, the
                // back camera.
                if(cameraI>0){
                    cameraI=0;
                } else {
                    cameraI=1;
                }
                initCamera();
            }
        });
        image_change.setVisibility(View.GONE);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                image_change.setVisibility(View.GONE);
                startRecord();
                video_record_tv_tip.setText("点击停止录制");
                btnStart.setVisibility(View.GONE);
                circleProgress.setVisibility(View.VISIBLE);
            }
        });

        circleProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mStartedFlg becomes true only at the first timer tick, so taps before that do
                // nothing.
                if (mStartedFlg) {
                    if (timeEnough()) {

                        stopRecord();
                        finishRecord();
                    } else {
                        Toast.makeText(VideoRecordActivity1.this, "录制时间太短！", Toast.LENGTH_LONG).show();
                        stopRecord();
                        // A clip shorter than the minimum is removed and the caller gets
                        // RESULT_CANCELED.
                        new File(mediaAbsPath).delete();
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                }
            }
        });

        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // stopRecord only stops the recorder if a tick has set mStartedFlg; the file at
                // mediaAbsPath is left as it is.
                stopRecord();
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    boolean timeEnough() {
        // Elapsed time is the full range minus the time left; e.g. currentMillis 116000 gives
        // 120000 - 116000 = 4000, which is at least 3000, so true, while 118000 gives 2000, so
        // false.
        return currentMillis != 0 && (RECORD_TIME_SCOPE - currentMillis) >= RECORD_MIN_TIME;
    }

    void startRecord() {
        long t = System.currentTimeMillis();

        try {
            // Configuration and prepare must both finish before start; on an IOException the
            // recorder is reset to its idle state and no timer is launched.
            configureMediaRecorder();
            mRecorder.prepare();

            Log.i(TAG, "prepare  " + (System.currentTimeMillis() - t));
        } catch (IOException e) {
            e.printStackTrace();
            mRecorder.reset();
            return;
        }

        t = System.currentTimeMillis();
        mRecorder.start();
        Log.i(TAG, "start  " + (System.currentTimeMillis() - t));

        // The timer is started only after start() returns, so the countdown and the mStartedFlg
        // flag follow an already running recorder.
        refreshTime();
    }

    void stopRecord() {
        // Cancelling first stops further ticks from setting mStartedFlg back to true or calling
        // finishRecord.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (mStartedFlg) {
            try {
                // stop() can throw, for example when too little data was captured, so errors are
                // logged and reset is skipped in that case, but mStartedFlg is still cleared.
                mRecorder.stop();
                mRecorder.reset();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mStartedFlg = false;
        }

    }

    synchronized void finishRecord() {
        // Uses the last remaining time recorded by the timer to decide between keeping the file
        // with RESULT_OK and deleting it with RESULT_CANCELED.
        if (timeEnough()) {
            setResult(RESULT_OK);
        } else {
            File f = new File(mediaAbsPath);
            if (f.exists()) {
                f.delete();
            }

            setResult(RESULT_CANCELED);
        }

        finish();
    }

    void refreshTime() {
        // Counts down 120000 ms in 1000 ms steps; the first onTick arrives right after start,
        // which is when recording is flagged as started.
        countDownTimer = new CountDownTimer(RECORD_TIME_SCOPE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mStartedFlg = true;
                currentMillis = millisUntilFinished;
                tvTimeScope.setText(millisUntilFinished / 1000 + "s");
                // Progress is elapsed whole seconds; e.g. 117500 ms left gives 117 by integer
                // division, and 120 - 117 = 3.
                circleProgress.SetCurrent((int) (RECORD_TIME_SCOPE / 1000 - millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                tvTimeScope.setText("0s");
                // When the full 120 seconds run out, recording is stopped and the result decided
                // the same way as a tap on the progress.
                stopRecord();
                finishRecord();
            }
        }.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: it is refused with a message while recording, and otherwise
        // ends the activity through finishRecord.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mStartedFlg) {
                Toast.makeText(this, "正在录制视频...", Toast.LENGTH_LONG).show();
            } else {
                finishRecord();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The camera outlives the surface and is released only here, after its preview is stopped.
        if (myCamera != null) {
            myCamera.stopPreview();
            myCamera.release();
            myCamera = null;
        }
    }

    public static String getDate() {
        Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR);           //获取年份
        int month = ca.get(Calendar.MONTH);         //获取月份
        int day = ca.get(Calendar.DATE);            //获取日
        int minute = ca.get(Calendar.MINUTE);       //分
        int hour = ca.get(Calendar.HOUR);           //小时
        int second = ca.get(Calendar.SECOND);       //秒

        // Fields are joined without padding; MONTH is zero-based, hence the + 1, and HOUR is the
        // 12-hour value 0 to 11.
        String date = "" + year + (month + 1) + day + hour + minute + second;
        Log.d(TAG, "date:" + date);

        return date;
    }

    public void initScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设置全屏
        // The screen is locked to portrait, which the display-orientation choice in initCamera
        // relies on for its usual case.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //设置背景透明
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }
    /**
     * True from the first timer tick until stopRecord; it gates stopping the recorder, the
     * progress tap and the back key.
     */
    private boolean mStartedFlg = false;//是否正在录像
    private Camera myCamera;
    private boolean isView=false;
    private MediaRecorder mRecorder;//录制视频的类
    private Camera.AutoFocusCallback mAutoFocusCallback;
    public void initCamera() {

        // A camera is opened only when none is held, so later calls reuse the open camera.
        if (myCamera == null&&isView==false) {
            // 前置摄像头（cameraI <= 0）或后置摄像头（cameraI > 0）
            int cameraIndex = -1;
            int camerasNumber = Camera.getNumberOfCameras();
            for (int i = 0; i < camerasNumber; i++) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(i, cameraInfo);
                if ((cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && cameraI<=0) || (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK && cameraI>0)) {
                    cameraIndex = i;
                    break;
                }
            }

            // Falls back to Camera.open(), which picks the default back-facing camera, when no
            // camera matches the wanted facing.
            myCamera = cameraIndex >= 0 ? Camera.open(cameraIndex) : Camera.open();
            Log.i(TAG, "camera.open");
        }
        if (myCamera != null&&isView==false) {
            try {
                myParameters = myCamera.getParameters();
                //设置相机的参数
                myCamera.setParameters(myParameters);
                // Needs mSurfaceHolder, which surfaceCreated sets just before calling this method.
                myCamera.setPreviewDisplay(mSurfaceHolder);

                Display display = getWindowManager().getDefaultDisplay();
                Configuration cfig = getResources().getConfiguration();
                int screenTag = cfig.orientation;

                // The preview rotation is chosen from the display rotation together with the
                // configuration orientation; with the portrait lock this is usually ROTATION_0 in
                // portrait, giving 90 degrees.
                if (display.getRotation() == Surface.ROTATION_0) {
                    if (screenTag == Configuration.ORIENTATION_LANDSCAPE) {
                        myParameters.setPreviewSize(1920, 1080);
                        myCamera.setDisplayOrientation(0);
                    } else {
                        myParameters.setPreviewSize(1920, 1080);
                        myCamera.setDisplayOrientation(90);
                    }
                } else if (display.getRotation() == Surface.ROTATION_90) {
                    if (screenTag == Configuration.ORIENTATION_PORTRAIT) {
                        myParameters.setPreviewSize(1080, 1920);
                        myCamera.setDisplayOrientation(270);
                    } else {
                        myParameters.setPreviewSize(1080, 1920);
                    }
                } else if (display.getRotation() == Surface.ROTATION_180) {
                    if (screenTag == Configuration.ORIENTATION_LANDSCAPE) {
                        myParameters.setPreviewSize(1920, 1080);
                        myCamera.setDisplayOrientation(180);
                    } else {
                        myParameters.setPreviewSize(1920, 1080);
                        myCamera.setDisplayOrientation(270);
                    }
                } else if (display.getRotation() == Surface.ROTATION_270) {
                    if (screenTag == Configuration.ORIENTATION_PORTRAIT) {
                        myParameters.setPreviewSize(1080, 1920);
                        myCamera.setDisplayOrientation(90);
                    } else {
                        myParameters.setPreviewSize(1080, 1920);
                        myCamera.setDisplayOrientation(180);
                    }
                }
                myCamera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure in setup or starting the preview is logged and shown as a short
                // message instead of ending the activity.
                Toast.makeText(this, "初始化相机错误", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void configureMediaRecorder() {
        // One MediaRecorder is created and then reused; stopRecord resets it, and it is released
        // only in surfaceDestroyed.
        if (mRecorder == null) {
            mRecorder = new MediaRecorder();//创建mediarecorder对象
        }
        //设置录制视频源为Camera(相机)
        myCamera.unlock();
        mRecorder.setCamera(myCamera);

        // A fixed 270 degree rotation hint is written into the file whatever camera was chosen.
        mRecorder.setOrientationHint(270);
        // Audio and video sources must be set before the output format, and the format before
        // size, bit rate and encoders, as MediaRecorder enforces this order.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.VOICE_RECOGNITION);
        mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);


        //设置录制完成后视频的封装格式THREE_GPP为3gp.MPEG_4为mp4
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        //设置视频录制的分辨率
        mRecorder.setVideoSize(640, 480);
        // 1 * 1024 * 1024 is 1,048,576 bits per second for the video track.
        mRecorder.setVideoEncodingBitRate(1 * 1024 * 1024);
        mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        //设置视频文件输出的路径

        mRecorder.setOutputFile(mediaAbsPath);

    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Stores the newest holder; the camera is not reconfigured for a size change.
        this.mSurfaceHolder = holder;

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.mSurfaceHolder = holder;

        initCamera();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.mSurfaceview = null;
        this.mSurfaceHolder = null;
        // Any running recording is stopped and the recorder released when the surface goes away;
        // the camera itself stays open until onDestroy.
        stopRecord();
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }


    //录制视频
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // WHAT_START_RECORD and WHAT_STOP_RECORD map to startRecord and stopRecord on the main
            // thread; other message codes are ignored.
            switch (msg.what) {
                case WHAT_START_RECORD:
                    startRecord();

                    break;

                case WHAT_STOP_RECORD:
                    stopRecord();
                    break;
            }
        }
    };

    /**
     * These lifecycle overrides only call the superclass.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
