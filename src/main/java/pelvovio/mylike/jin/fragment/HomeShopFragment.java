/*
 * Shows a title bar above a WebView page, with the title and the address carried in the fragment
 * arguments. newInstance packs them, and onCreateView reads them back when it builds the view.
 */
package pelvovio.mylike.jin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pelvovio.mylike.jin.R;
import pelvovio.mylike.jin.core.BaseFragment;

/**
 * H5 页面的 tab: 标题和网址由参数 "title", "url" 给出
 */
public class HomeShopFragment extends BaseFragment {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.text_title)
    TextView text_title;

    /**
     * Use this instead of the constructor, so that the keys "title" and "url" exist in the
     * arguments that onCreateView reads.
     */
    public static HomeShopFragment newInstance(String title, String url) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", url);
        HomeShopFragment fragment = new HomeShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_shop, container, false);
        // Binding must happen before the fields are touched, because the annotated views stay null
        // until ButterKnife fills them from the inflated layout.
        ButterKnife.bind(this, view);
        text_title.setText(getArguments().getString("title"));
        webview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getArguments().getString("url"));
        return view;
    }
}
