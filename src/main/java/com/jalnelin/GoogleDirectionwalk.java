/*
 * Inherits request and parsing unchanged; only the listener type differs, so callers receive this
 * GoogleDirectionwalk rather than a plain GoogleDirection.
 */
package com.jalnelin;

import android.content.Context;

import org.w3c.dom.Document;

/**
 * GoogleDirection for the walking route, whose listener is handed this GoogleDirectionwalk.
 */
public class GoogleDirectionwalk extends GoogleDirection {

    public interface OnDirectionResponseListener {
        void onResponse(String status, Document doc, GoogleDirectionwalk gd);
    }

    public GoogleDirectionwalk(Context context) {
        super(context);
    }

    /**
     * Overloads rather than overrides, since the parameter type differs; the adapter drops the gd
     * argument and passes this instance instead.
     */
    public void setOnDirectionResponseListener(final OnDirectionResponseListener listener) {
        super.setOnDirectionResponseListener(new GoogleDirection.OnDirectionResponseListener() {
            public void onResponse(String status, Document doc, GoogleDirection gd) {
                listener.onResponse(status, doc, GoogleDirectionwalk.this);
            }
        });
    }
}
