/*
 * Shows the terms of service in a WebView under a toolbar whose title is set as a literal string.
 * The navigation icon finishes the screen. PrivacyDialog opens this screen from the terms phrase
 * in its description. JavaScript is enabled and the cache is bypassed, so each open fetches the
 * page again. Links the user follows stay inside the same WebView.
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

public class TermsOfServiceActivity extends AppCompatActivity{

    /**
     * Finishing returns the user to the screen that started this one, usually the consent dialog's
     * activity.
     */
    private void onNavigationClick(View view){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy_and_terms_service);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("用户服务协议");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        WebView webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // With LOAD_NO_CACHE, no stored copy is reused, so the page needs the network every time.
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
        webView.loadUrl("https://policy.example/terms/index.html");
    }

}
