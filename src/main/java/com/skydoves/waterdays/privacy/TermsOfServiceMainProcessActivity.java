/*
 * Shows the terms of service in a WebView with a toolbar titled from the terms_of_service string
 * resource. The navigation icon closes the activity. The WebView runs JavaScript, skips the cache,
 * and loads every followed link in place by returning true from shouldOverrideUrlLoading. The page
 * to show is requested as the last step of onCreate.
 */
package com.skydoves.waterdays.privacy;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.skydoves.waterdays.R;

public class TermsOfServiceMainProcessActivity extends AppCompatActivity{

    /**
     * Tapping the toolbar's navigation icon only finishes this activity.
     */
    private void onNavigationClick(View view){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy_and_terms_service);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title is read from resources here, rather than hard-coded as in
        // TermsOfServiceActivity.
        toolbar.setTitle(getString(R.string.terms_of_service));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        WebView webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Caching is off, so each visit fetches the page again.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,String url){
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl("");
    }

}
