/*
 * Shows a remote PDF. onCreate reads the url and title extras, then setDownloadListener builds a
 * RemotePDFViewPager for that url, with this activity as its DownloadFile.Listener. When onSuccess
 * fires, a PDFPagerAdapter is built over the downloaded file and the pager replaces the contents
 * of remote_pdf_root. onDestroy closes that adapter, failures are ignored, and progress is only
 * logged.
 */
package pelvovio.mylike.jin.activity.xishang;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.core.BaseActivity;

public class WebViewX5Activity extends BaseActivity implements DownloadFile.Listener {
    @BindView(R.id.pdfViewPager)
    PDFViewPager pdfViewPager;

    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @BindView(R.id.remote_pdf_root)
    RelativeLayout remote_pdf_root;
    private PDFPagerAdapter adapter;

    private RemotePDFViewPager remotePDFViewPager;
    private String mTitle;

    public String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_x5);
        ButterKnife.bind(this);
        // When the intent has no extras, mUrl and mTitle stay null, and the pager below is still
        // created with a null url.
        if (getIntent().getExtras()!=null){
            mUrl=getIntent().getStringExtra("url");
            mTitle=getIntent().getStringExtra("title");
        }

        // This must run after the extras are read, because the pager is built from mUrl.
        setDownloadListener();
    }

    private void initWebView() {
        remotePDFViewPager = new RemotePDFViewPager(this,mUrl,this);
        remotePDFViewPager.setId(R.id.pdfViewPager);

    }
    // Starts downloading the remote PDF; onSuccess attaches the pager once done.
    protected void setDownloadListener() {
        remotePDFViewPager = new RemotePDFViewPager(this,mUrl,this);
        // Gives the pager created in code the same id as the layout's pdfViewPager view.
        remotePDFViewPager.setId(R.id.pdfViewPager);

    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // The download can finish after the activity has gone; returning here avoids building an
        // adapter and touching the views of a destroyed activity.
        if (isDestroyed()) {
            return;
        }
        // destinationPath is the local copy of the file; the adapter is kept in a field so that
        // onDestroy can close it.
        adapter = new PDFPagerAdapter(this,destinationPath);
        remotePDFViewPager.setAdapter(adapter);
        updateLayout();
    }

    private void updateLayout() {
        // Empties remote_pdf_root without asking for a layout pass; the addView that follows does
        // ask for one, leaving the pager as the container's only child.
        remote_pdf_root.removeAllViewsInLayout();
        remote_pdf_root.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter stays null unless a download succeeded, so closing is skipped in that case.
        if (adapter != null) {
            adapter.close();
        }
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
        // Progress goes to the error log level through LogUtils.
        LogUtils.e("total:"+total+",progress:"+progress);
    }


    @OnClick({R.id.return_btn,R.id.tv_center_title})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.return_btn:
                finish();
                break;
        }
    }
}
