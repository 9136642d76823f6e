/*
 * Inflates a layout holding a PDFView and binds it to the pdfView field; no document is loaded
 * into it here.
 */
package pelvovio.mylike.jin.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.core.BaseActivity;

public class PDFWebViewActivity extends BaseActivity {

    @BindView(R.id.pdfView)
    PDFView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfwebview);
        ButterKnife.bind(this);
    }
}
