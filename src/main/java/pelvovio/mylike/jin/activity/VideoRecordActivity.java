/*
 * Records a front-camera video with sound into a file path supplied by the caller, and sets
 * RESULT_OK or RESULT_CANCELED depending on how long the take ran. The surface callbacks and
 * onResume open the front camera and start the preview. onPause stops recording and releases the
 * camera, while surfaceDestroyed stops recording and the preview and releases the recorder.
 * Pressing start configures and starts the MediaRecorder, then a 30-second CountDownTimer drives
 * the countdown, enables stopping and stores the remaining time. A manual stop, the back key and
 * the timer ending all finish with a length check that picks the result.
 */
package pelvovio.mylike.jin.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import pelvovio.mylike.jin.R;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

public class VideoRecordActivity extends Activity implements SurfaceHolder.Callback {
  public final static String EXTRA_MEDIA_ABS_PATH = "EXTRA_MEDIA_ABS_PATH";
  private static final String TAG = "ActivityVideoRecord";
  private static final int RECORD_TIME_SCOPE = 30 * 1000;//最大录制时长
  private static final int RECORD_MIN_TIME = 3 * 1000;//最小录制时长 单位：毫秒
  private static final int WHAT_START_RECORD = 0x0001;
  private static final int WHAT_STOP_RECORD = 0x0002;
  /**
   * Remaining milliseconds reported by the latest countdown tick, not elapsed time; zero means no
   * tick has happened yet. The field is static, so onCreate resets it to keep an earlier
   * instance's value from counting.
   */
  private static long currentMillis;
  private SurfaceView mSurfaceview;
  private SurfaceHolder mSurfaceHolder;
  private String mediaAbsPath;
  private MediaRecorder mRecorder;
  /**
   * Becomes true on the first countdown tick rather than when the recorder starts, and it gates
   * the stop button, the back key and the recorder stop in stopRecord.
   */
  private boolean mStartedFlg = false;
  private Camera myCamera;
  private Camera.Parameters myParameters;
  private Camera.AutoFocusCallback mAutoFocusCallback = null;
  /**
   * True while the camera is previewing on the current surface; it is cleared in onPause and
   * surfaceDestroyed so the next initCamera sets up the preview again.
   */
  private boolean isView = false;
  CountDownTimer countDownTimer;
  TextView tvTimeScope;
  private ImageView btnStart, btnStop;

  Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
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

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    currentMillis = 0;

    //get media absolute path
    Intent i = getIntent();
    // The caller must pass the output file path; a missing or empty value finishes the activity
    // before any view or camera setup, and the return keeps the rest of onCreate from running.
    mediaAbsPath = i.getStringExtra(EXTRA_MEDIA_ABS_PATH);
    if (TextUtils.isEmpty(mediaAbsPath)) {
      Toast.makeText(this, "jdoe", Toast.LENGTH_SHORT).show();
      finish();
      return;
    }
    //创建一个AutoFocusCallback对象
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
    //init UI
    initScreen();
    // initScreen runs first because requestWindowFeature has to be called before setContentView
    // adds content.
    setContentView(R.layout.activity_video_record);
    mSurfaceview = (SurfaceView) this.findViewById(R.id.video_record_sf_surfaceview);
    tvTimeScope = (TextView) this.findViewById(R.id.video_record_tv_time_scope);
    btnStart = (ImageView) this.findViewById(R.id.video_record_btn_start);
    btnStop = (ImageView) this.findViewById(R.id.video_record_btn_stop);

    TextView tv = (TextView) this.findViewById(R.id.text_hint);

    SpannableStringBuilder spannableString = new SpannableStringBuilder("点击后10秒内朗读完 所有认证由本人自愿操作，已知晓并确认合同及拍照的贷款内容");

    spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    tv.setText(spannableString);

    SurfaceHolder surfaceHolder = mSurfaceview.getHolder();
    surfaceHolder.addCallback(this);
    surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    btnStart.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View arg0) {
        // Disabling start first keeps a second tap from configuring the recorder again;
        // startRecord re-enables it if prepare fails, and stopRecord re-enables it afterwards.
        btnStart.setEnabled(false);
        startRecord();
      }
    });
    btnStop.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View arg0) {
        if (mStartedFlg) {
          if (!timeEnough()) {//视频时长不够 丢弃
            Toast.makeText(VideoRecordActivity.this, "录制时间太短！", Toast.LENGTH_LONG).show();
            stopRecord();
            setResult(RESULT_CANCELED);
            finish();
          } else {//结束录制且保存视频
            stopRecord();
            // finishRecord checks timeEnough again; currentMillis still holds the last tick, so
            // the result here is RESULT_OK.
            finishRecord();
          }
        }
      }
    });
  }

  /**
   * 时间是否足够
   */
  boolean timeEnough() {
    // Example: a last tick with 26000 ms remaining gives 30000 - 26000 = 4000, which is at least
    // 3000, so this returns true; 28000 remaining gives 2000, so false. Because ticks are one
    // second apart, the check has one-second resolution.
    return currentMillis != 0 && RECORD_TIME_SCOPE - currentMillis >= RECORD_MIN_TIME;
  }

  /**
   * 启动录像
   */
  void startRecord() {
    long st = System.currentTimeMillis();
    try {
      configureMediaRecorder();
      mRecorder.prepare();
      Log.i(TAG, "prepare  " + (System.currentTimeMillis() - st));
    } catch (IOException e) {
      e.printStackTrace();
      // reset returns the recorder to its initial state so the next press can configure it again.
      mRecorder.reset();
      btnStart.setEnabled(true);
      return;
    }
    long st2 = System.currentTimeMillis();
    mRecorder.start();
    Log.i(TAG, "start  " + (System.currentTimeMillis() - st2));
    refreshTime();
  }

  /**
   * 停止录制
   */
  void stopRecord() {
    // Cancelling the timer first keeps onFinish from calling finishRecord a second time after a
    // manual stop.
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }

    if (mStartedFlg) {
      try {
        // stop can throw a RuntimeException, for example when almost no data was recorded; it is
        // caught so that the flags and buttons below are still reset.
        mRecorder.stop();
        mRecorder.reset();
      } catch (Exception e) {
        e.printStackTrace();
      }

      mStartedFlg = false;
      btnStart.setEnabled(true);
      btnStop.setEnabled(false);
    }
  }

  /**
   * 完成录制，返回录制结果
   */
  synchronized void finishRecord() {
    // Example: pressing back before recording leaves currentMillis at 0, so timeEnough is false,
    // any file at the path is deleted and the result is RESULT_CANCELED.
    if (timeEnough()) {//视频时长足够 算作成功
      setResult(RESULT_OK);
    } else {//视频时间不足 删除文件 算作失败
      File f = new File(mediaAbsPath);
      if (f.exists()) {
        f.delete();
      }
      setResult(RESULT_CANCELED);
    }
    finish();
  }

  /**
   * 刷新时间
   */
  void refreshTime() {
    // Runs for RECORD_TIME_SCOPE with one tick per second; each tick value is the time left, so
    // 29500 ms shows as 29s through integer division.
    countDownTimer = new CountDownTimer(RECORD_TIME_SCOPE, 1000) {
      @Override
      public void onTick(long phaseUtilComplete) {

        mStartedFlg = true;
        //改变按钮显示
        btnStart.setEnabled(false);
        btnStop.setEnabled(true);

        currentMillis = phaseUtilComplete;

        tvTimeScope.setText(phaseUtilComplete / 1000L + "s");
      }

      @Override
      public void onFinish() {
        tvTimeScope.setText("0s");
        stopRecord();
        finishRecord();
      }
    };

    countDownTimer.start();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {//录制时无法返回
      if (mStartedFlg) {
        Toast.makeText(this, "正在录制视频...", Toast.LENGTH_LONG)
            .show();
        return true;
      } else {
        // When not recording, back goes through finishRecord, so without a long enough take the
        // file is deleted and the result is cancelled.
        finishRecord();
        return true;
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // The camera is stopped and released while paused, and isView is reset so onResume or
    // surfaceCreated opens it and starts the preview again.
    stopRecord();
    if (myCamera != null) {
      myCamera.stopPreview();
      myCamera.release();
      myCamera = null;
    }
    isView = false;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (myCamera != null) {
      myCamera.stopPreview();
      myCamera.release();
      myCamera = null;
    }
  }


  @Override
  protected void onRestart() {
    super.onRestart();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reinitialises only when the surface survived the pause; otherwise surfaceCreated does it
    // once the new surface exists.
    if (mSurfaceHolder != null) {
      initCamera();
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  public static String getDate() {
    Calendar ca = Calendar.getInstance();
    int year = ca.get(Calendar.YEAR);
    int month = ca.get(Calendar.MONTH);
    int day = ca.get(Calendar.DATE);
    int minute = ca.get(Calendar.MINUTE);
    int hour = ca.get(Calendar.HOUR);
    int second = ca.get(Calendar.SECOND);

    String date = "" + year + (month + 1) + day + hour + minute + second;
    Log.d(TAG, "date:" + date);
    return date;
  }

  public void initScreen() {
    requestWindowFeature(Window.FEATURE_NO_TITLE); // 不显示程序的标题栏
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);// 全屏显示
    //设置竖屏显示
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    getWindow().setFormat(PixelFormat.TRANSLUCENT);
  }

  public void initCamera() {

    // isView keeps a repeated call from reopening or reconfiguring a camera that is already
    // previewing on the current surface.
    if (myCamera == null && !isView) {
      //获取摄像头数目
      int numCameras = Camera.getNumberOfCameras();
      //查找前置摄像头，找不到时为 -1
      int index = 0;
      while (true) {
        // Scans the camera indexes for the first front-facing one; running past the last index
        // marks "none found" with -1.
        if (index >= numCameras) {
          index = -1;
          break;
        }
        CameraInfo cameraInfo = new CameraInfo();
        Camera.getCameraInfo(index, cameraInfo);
        if (cameraInfo.facing == CameraInfo.CAMERA_FACING_FRONT) {
          break;
        }
        index++;
      }
      if (index == -1) {
        Toast.makeText(this, "初始化相机错误", Toast.LENGTH_SHORT).show();
        btnStart.setEnabled(false);
        return;
      }
      myCamera = Camera.open(index);
      Log.i(TAG, "camera.open");
    }


    if (myCamera != null && !isView) {
      try {
        myParameters = myCamera.getParameters();
        // setParameters throws if the device rejects this preview size; the catch then shows an
        // error and leaves isView false, so a later call tries again.
        myParameters.setPreviewSize(1920, 1080);
        myCamera.setParameters(myParameters);

        myCamera.setPreviewDisplay(mSurfaceHolder);  //通过SurfaceView显示取景画面
        myCamera.setDisplayOrientation(90);
        myCamera.startPreview();
        isView = true;
      } catch (Exception e) {
        e.printStackTrace();
        Toast.makeText(this, "初始化相机错误", Toast.LENGTH_SHORT).show();
      }
    }
  }

  private void configureMediaRecorder() {
    if (mRecorder == null) {
      mRecorder = new MediaRecorder();
    }

    // The camera must be unlocked before setCamera so MediaRecorder can use it, so startRecord
    // relies on initCamera having already opened myCamera.
    myCamera.unlock();
    mRecorder.setCamera(myCamera);
    mRecorder.setOrientationHint(90);

    // Sources are set before the output format, and the format before size, bit rate, encoders and
    // file, following the order MediaRecorder requires.
    mRecorder.setAudioSource(MediaRecorder.AudioSource.VOICE_RECOGNITION);
    mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
    mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
    mRecorder.setVideoSize(640, 480);
    mRecorder.setVideoEncodingBitRate(1 * 1024 * 1024);
    mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
    mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
    mRecorder.setOutputFile(mediaAbsPath);
  }


  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    mSurfaceHolder = holder;
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    mSurfaceHolder = holder;

    initCamera();
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    // The camera is only stopped here, not released; onPause or onDestroy releases it. The
    // recorder is released, and configureMediaRecorder creates a new one on the next start.
    stopRecord();
    if (myCamera != null) {
      myCamera.stopPreview();
    }
    isView = false;
    mSurfaceview = null;
    mSurfaceHolder = null;
    if (mRecorder != null) {
      mRecorder.release();
      mRecorder = null;
    }
  }
}
