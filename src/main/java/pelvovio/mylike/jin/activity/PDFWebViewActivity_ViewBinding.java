/*
 * Looks up the PDFView by id from the given root and stores it in the activity's pdfView field;
 * the one-argument constructor uses the window's decor view as that root. unbind clears the field
 * once and throws on a second call.
 */
package pelvovio.mylike.jin.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import pelvovio.mylike.jin.R;

public class PDFWebViewActivity_ViewBinding implements Unbinder {
    private PDFWebViewActivity target;

    public PDFWebViewActivity_ViewBinding(PDFWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PDFWebViewActivity_ViewBinding(PDFWebViewActivity target, View source) {
        this.target = target;

        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    }

    @Override
    public void unbind() {
        PDFWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pdfView = null;
    }
}
