package com.dalnofen;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * Shows one of the store's pages (Facebook, Twitter or its website) in a WebView; the "head" extra
 * is the title and "url" the page.
 */
public class FollowScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar must be dropped before setContentView, because requesting a window feature
        // after the content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.follow_screen);

        TextView txt_head = (TextView) findViewById(R.id.txt_head);
        // A missing "head" extra leaves the title empty.
        txt_head.setText(getIntent().getStringExtra("head"));

        WebView web_view = (WebView) findViewById(R.id.web_view);
        // Links the page follows open here rather than in the browser.
        web_view.setWebViewClient(new WebViewClient());
        web_view.loadUrl(getIntent().getStringExtra("url"));

        // Back only finishes, returning to whichever screen started this one.
        findViewById(R.id.rel_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
