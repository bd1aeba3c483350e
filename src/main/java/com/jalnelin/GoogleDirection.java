/*
 * Builds a directions query from two points and a mode, fetches it asynchronously through
 * ClientHttp, parses the XML reply with the JDK's DOM parser and passes the status text and
 * document to the single listener. The total distance and duration getters then read the first
 * leg's summary text from that document. The listener must be set before the reply arrives;
 * otherwise the call inside the try throws and the exception is only printed.
 */
package com.jalnelin;

import android.content.Context;

import com.dalnofen.R;
import com.google.android.gms.maps.model.LatLng;
import com.helper.ClientHttp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Asks the directions service (R.string.directions_url) for the route between two points as XML
 * and hands the parsed document to its listener.
 */
public class GoogleDirection {

    public interface OnDirectionResponseListener {
        void onResponse(String status, Document doc, GoogleDirection gd);
    }

    Context context;
    OnDirectionResponseListener listener;

    public GoogleDirection(Context context) {
        this.context = context;
    }

    public void setOnDirectionResponseListener(OnDirectionResponseListener listener) {
        this.listener = listener;
    }

    /**
     * mode is "driving" or "walking"; the listener hears nothing when the request fails.
     */
    public void request(LatLng start, LatLng end, String mode) {
        // Coordinates are joined as doubles turned to text. So start (19.1, 72.8), end (19.1364,
        // 72.8296) and "walking" give
        // xml?origin=19.1,72.8&destination=19.1364,72.8296&sensor=false&units=metric&mode=walking
        // after the base URL.
        String url = context.getString(R.string.directions_url) + "xml?origin=" + start.latitude + ","
                + start.longitude + "&destination=" + end.latitude + "," + end.longitude
                + "&sensor=false&units=metric&mode=" + mode;
        ClientHttp.getInstance(context).get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                try {
                    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                            .parse(new ByteArrayInputStream(response));
                    // Reads the first status element; a reply without one throws inside the try,
                    // so the listener is not called.
                    String status = doc.getElementsByTagName("status").item(0).getTextContent();
                    listener.onResponse(status, doc, GoogleDirection.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
            }
        });
    }

    public String getTotalDistanceText(Document doc) {
        return legText(doc, "distance");
    }

    public String getTotalDurationText(Document doc) {
        return legText(doc, "duration");
    }

    /**
     * The text of the route leg's own distance or duration (each step has one too).
     */
    private String legText(Document doc, String name) {
        // Only the first leg's direct children are visited, so matching elements nested deeper are
        // skipped; null comes back when the leg has no such child.
        for (Node n = doc.getElementsByTagName("leg").item(0).getFirstChild(); n != null; n = n.getNextSibling()) {
            if (name.equals(n.getNodeName())) {
                return ((Element) n).getElementsByTagName("text").item(0).getTextContent();
            }
        }
        return null;
    }
}
