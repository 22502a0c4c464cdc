package com.telririo.svip.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.base.HttpImageNew;

/**
 * Fire-and-forget download of a remote image into an Image. The request runs on libGDX's network
 * thread; HttpImageNew.createImage decodes the bytes and sets the drawable on the render thread.
 * On failure or a non-2xx status the Image keeps its current drawable. Nothing is cached.
 */
public class HttpImage {

    /**
     * Constructing the object sends the request; the instance need not be kept.
     */
    public HttpImage(final Image target, String url) {
        Net.HttpRequest request = new Net.HttpRequest(Net.HttpMethods.GET);
        request.setUrl(url);
        // The listener is called on the network thread, so the Image is only touched through
        // createImage.
        Gdx.net.sendHttpRequest(request, new Net.HttpResponseListener() {
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                int status = httpResponse.getStatus().getStatusCode();
                // Any other status, redirects included, leaves the Image unchanged.
                if (status >= 200 && status < 300) {
                    HttpImageNew.createImage(target, httpResponse.getResult());
                }
            }

            @Override
            public void failed(Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void cancelled() {
            }
        });
    }
}
