/*
 * Sends a GET request for the url as soon as it is constructed. The response bytes are decoded
 * into a Pixmap and then a Texture inside a runnable posted to the render thread, so the callback
 * always runs there.
 */
package com.ellebex.core.stage.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.net.HttpRequestBuilder;

/**
 * Downloads a picture and hands it over as a texture on the render thread. A failure is logged and
 * nothing is handed over.
 */
public class TextureDownload {

    public TextureDownload(final String url, final FinishedDownload finished) {
        Net.HttpRequest request = new HttpRequestBuilder().newRequest().method(Net.HttpMethods.GET).url(url).build();
        Gdx.net.sendHttpRequest(request, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse response) {
                // The bytes are read here, inside the response callback, so the posted runnable
                // holds only the array.
                final byte[] bytes = response.getResult();
                Gdx.app.postRunnable(() -> {
                    try {
                        Pixmap pixmap = new Pixmap(bytes, 0, bytes.length);
                        Texture texture = new Texture(pixmap);
                        // The pixmap is freed once the texture has been made from it. Nothing here
                        // disposes the texture, so it passes to the receiver with the region.
                        pixmap.dispose();
                        finished.finished(new TextureRegion(texture));
                    } catch (RuntimeException e) {
                        // Bytes that do not decode as an image end here and are logged the same
                        // way as a network failure.
                        failed(e);
                    }
                });
            }

            @Override
            public void failed(Throwable t) {
                Gdx.app.error("TextureDownload", url, t);
            }

            // A cancelled request is dropped without a log or a callback.
            @Override
            public void cancelled() {
            }
        });
    }
}
