package com.telririo.svip.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads remote images into an Image, caching the downloaded bytes on disk. Texture creation is
 * always posted to the render thread, because GL objects must be made there.
 */
public class HttpImageNew {
    /**
     * Shared field: a second requestAvata on the same object retargets any pending callback to the
     * newer image.
     */
    private Image image;
    public HttpImageNew() {

    }

    /**
     * Decodes the bytes on the calling thread; only the Texture upload is posted. A decode failure
     * is caught and printed. The Pixmap is never disposed here.
     */
    public static void createImage(final Image image, byte[] byteArray) {
        try {
            final Pixmap pixmap = new Pixmap(byteArray, 0, byteArray.length);

            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    image.setDrawable(new TextureRegionDrawable(new TextureRegion(new Texture(pixmap))));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cache lookup tries external storage then local storage. A hit skips the network entirely.
     */
    public void requestAvata(final String url, Image image, final String idGoogle) {
        this.image = image;
        String path = linkImage(url, idGoogle);
        // If linkImage returned "" (a Google URL without "@gmail.com"), the path points at the
        // storage root. It can then never act as a per-user cache key.
        FileHandle file = Gdx.files.external(path);
        if (!file.exists()) {
            file = Gdx.files.local(path);
        }
        if (file.exists()) {
            final FileHandle f = file;
            try {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        Texture texture = new Texture(f);
                        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                        HttpImageNew.this.image.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
            httpRequest.setUrl(url);
            Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
                @Override
                public void handleHttpResponse(Net.HttpResponse httpResponse) {
                    // Only 2xx responses are handled. Other statuses are silently ignored and the
                    // image keeps its current drawable.
                    if (httpResponse.getStatus().getStatusCode() >= 200 && httpResponse.getStatus().getStatusCode() < 300) {
                        // It was successful

                        InputStream is = httpResponse.getResultAsStream();

                        try {
                            // Cache it on external storage if available, else local storage
                            String paths = linkImage(url, idGoogle);
                            final FileHandle file;
                            if (Gdx.files.isExternalStorageAvailable()) {
                                file = Gdx.files.external(paths);
                            } else {
                                file = Gdx.files.local(paths);
                            }
                            // Overwrites any existing file (append false). A partial download that
                            // fails midway leaves a truncated file, and later calls will treat it
                            // as a cache hit.
                            BufferedOutputStream bos = new BufferedOutputStream(file.write(false));
                            BufferedInputStream bis = new BufferedInputStream(is);
                            byte[] buffer = new byte[16 * 1024];
                            while (true) {
                                int len = bis.read(buffer);
                                // read() returns -1 at end of stream; the loop also stops on 0.
                                if (len > 0) {
                                    bos.write(buffer, 0, len);
                                } else {
                                    break;
                                }
                            }
                            bos.flush();
                            bos.close();
                            bis.close();
                            final FileHandle handle = file;
                            // The file is written on the network thread before posting, so the
                            // render thread only ever reads a fully closed file.
                            Gdx.app.postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    if (handle.exists()) {
                                        try {
                                            Texture texture = new Texture(handle);
                                            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                                            HttpImageNew.this.image.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            // Closes the raw stream even if copying fails; a second close after
                            // bis.close() is harmless.
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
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

    /**
     * Same flow as requestAvata, but the target image is captured per call, so concurrent requests
     * do not overwrite each other.
     */
    public void requestGift(final String url, final Image image) {
        String path = linkImageGift(url);
        FileHandle file = Gdx.files.external(path);
        if (!file.exists()) {
            file = Gdx.files.local(path);
        }
        if (file.exists()) {
            final FileHandle f = file;
            try {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        Texture texture = new Texture(f);
                        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                        image.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
            httpRequest.setUrl(url);
            Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
                @Override
                public void handleHttpResponse(Net.HttpResponse httpResponse) {
                    if (httpResponse.getStatus().getStatusCode() >= 200 && httpResponse.getStatus().getStatusCode() < 300) {
                        // It was successful

                        InputStream is = httpResponse.getResultAsStream();

                        try {
                            // Cache it on external storage if available, else local storage
                            String paths = linkImageGift(url);
                            final FileHandle file;
                            if (Gdx.files.isExternalStorageAvailable()) {
                                file = Gdx.files.external(paths);
                            } else {
                                file = Gdx.files.local(paths);
                            }
                            BufferedOutputStream bos = new BufferedOutputStream(file.write(false));
                            BufferedInputStream bis = new BufferedInputStream(is);
                            byte[] buffer = new byte[16 * 1024];
                            while (true) {
                                int len = bis.read(buffer);
                                if (len > 0) {
                                    bos.write(buffer, 0, len);
                                } else {
                                    break;
                                }
                            }
                            bos.flush();
                            bos.close();
                            bis.close();
                            final FileHandle handle = file;
                            Gdx.app.postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    if (handle.exists()) {
                                        try {
                                            Texture texture = new Texture(handle);
                                            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                                            image.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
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

    /**
     * The cache name is the last URL segment appended directly to "spot/gift" with no separator.
     * For example, ".../a/b.png" becomes "spot/giftb.png". Gifts with the same file name collide.
     */
    private String linkImageGift(String url) {
        String[] arr = url.split("/");
        return "spot/gift" + arr[arr.length - 1];
    }

    /**
     * Builds a cache path per avatar source.
     */
    private String linkImage(String url, String idGoogle) {
        String s = "";
        if (url.contains("https://graph.facebook.com/")) {
            String id = url.substring(27).split("/")[0];
            s = "spot/avatar/facebook" + id + ".jpg";
        } else if (url.contains("googleusercontent.com")) {
            if (idGoogle.contains("@gmail.com")) {
                // replaceAll treats its argument as a regex, so the "." matches any character.
                s = "spot/avatar/google" + idGoogle.replaceAll("@gmail.com", "") + ".jpg";
            } else {
                s = "";
            }
        } else {
            String[] arr = url.split("/");
            // Other URLs use the last path segment, so two hosts serving the same file name share
            // one cache entry.
            s = "spot/user" + arr[arr.length - 1];
        }
        return s;
    }
}
