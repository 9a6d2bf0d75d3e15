/*
 * Fragment that shows a single remote page inside a WebView set up in initData, with JavaScript on
 * and caching off; a nested WebViewClient keeps followed links in the same view.
 */
package com.alteto.zjh.renrenbang.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.present.CompanyInfoPresent;

public class CompanyInfoFragment extends XFragment<CompanyInfoPresent> {
    private WebView webView;
    public static CompanyInfoFragment newInstance() {
        return new CompanyInfoFragment();
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        webView = (WebView) getView().findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);

        // Wide viewport plus overview mode let the page use its own viewport width and start
        // zoomed out to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // No cache: each load goes to the network, so page changes show up at once.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new MyWebViewClient());
        webView.loadUrl("http://www.company.example/introduce.html");

    }

    @Override
    public CompanyInfoPresent newP() {
        return new CompanyInfoPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_companyinfo;
    }

    //在当前WebView内打开链接
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            // Returning true tells the WebView the load was handled here, so the link is not
            // passed to another app.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
    }

}
