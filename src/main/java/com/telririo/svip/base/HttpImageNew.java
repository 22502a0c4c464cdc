/*
 * Shows remote pictures in scene2d Image widgets and keeps a copy of each download on disk. Each
 * request method first builds a cache path from the URL and looks for that file in external
 * storage, then in local storage. A found file is turned into a Texture in a runnable posted to
 * the render thread. On a miss, the method sends a GET request and streams the body into a
 * temporary ".part" file. It then moves that file into place and posts the same texture step.
 * createImage skips the cache and builds the picture from bytes already in memory.
 */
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
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class HttpImageNew {
    /**
     * Has no fields, so one instance can serve any number of requests.
     */
    public HttpImageNew() {

    }

    /**
     * Decodes the bytes on the calling thread; only the Texture upload is posted. A decode failure
     * is caught and printed. The Pixmap is disposed once the Texture is made.
     */
    public static void createImage(final Image image, byte[] byteArray) {
        try {
            final Pixmap pixmap = new Pixmap(byteArray, 0, byteArray.length);

            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    // Built inside the posted runnable because a Texture needs the GL context,
                    // which belongs to the render thread.
                    image.setDrawable(new TextureRegionDrawable(new TextureRegion(new Texture(pixmap))));
                    pixmap.dispose();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once; the image changes later on the render thread, or keeps its current drawable
     * if both the cache lookup and the download fail.
     */
    public void requestAvata(final String url, final Image image, final String idGoogle) {
        // The same function names the file when it is saved, so a downloaded avatar is found here
        // on the next call.
        String path = linkImage(url, idGoogle);
        FileHandle file = Gdx.files.external(path);
        // External storage is checked first, which matches the writer, since it prefers external
        // storage when that is available.
        if (!file.exists()) {
            file = Gdx.files.local(path);
        }
        if (file.exists()) {
            final FileHandle f = file;
            try {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Texture texture = new Texture(f);
                            // Linear filtering keeps the avatar smooth when the widget scales it.
                            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                            image.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
                        } catch (Exception e) {
                            // A cached file that does not decode is dropped, so the next request
                            // downloads it again.
                            f.delete();
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Cache miss: libGDX calls the listener off the render thread, so copying the stream
            // does not hold up frames.
            Net.HttpRequest httpRequest = new Net.HttpRequest(Net.HttpMethods.GET);
            httpRequest.setUrl(url);
            Gdx.net.sendHttpRequest(httpRequest, new Net.HttpResponseListener() {
                @Override
                public void handleHttpResponse(Net.HttpResponse httpResponse) {
                    // Only 2xx responses are stored; any other status leaves both the widget and
                    // the cache as they were.
                    if (httpResponse.getStatus().getStatusCode() >= 200 && httpResponse.getStatus().getStatusCode() < 300) {
                        // It was successful

                        InputStream is = httpResponse.getResultAsStream();
                        BufferedOutputStream bos = null;
                        FileHandle part = null;

                        try {
                            // Cache it on external storage if available, else local storage
                            String paths = linkImage(url, idGoogle);
                            final FileHandle file;
                            if (Gdx.files.isExternalStorageAvailable()) {
                                file = Gdx.files.external(paths);
                            } else {
                                file = Gdx.files.local(paths);
                            }
                            // Written to a file of its own and moved in place once complete, so a
                            // broken or concurrent download never leaves a partial cache entry.
                            file.parent().mkdirs();
                            // The temp name gets a unique part added, so two downloads of one URL
                            // write to different files, and keeping it in the target's directory
                            // makes the move a local one.
                            part = new FileHandle(File.createTempFile(file.name(), ".part", file.parent().file()));
                            bos = new BufferedOutputStream(part.write(false));
                            BufferedInputStream bis = new BufferedInputStream(is);
                            byte[] buffer = new byte[16 * 1024];
                            while (true) {
                                // A read returns -1 at the end of the stream, and any length of 0
                                // or less ends the copy; each pass moves at most 16 KB.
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
                            // From here the cache path holds the complete bytes, and part points
                            // to a path that no longer exists.
                            part.moveTo(file);
                            Gdx.app.postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    // Checked again because the file may have been removed between
                                    // the move and this runnable.
                                    if (file.exists()) {
                                        try {
                                            Texture texture = new Texture(file);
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
                            // Closes both streams even if copying fails (a second close is harmless)
                            // and drops the unfinished file.
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException ignored) {
                                }
                            }
                            if (bos != null) {
                                try {
                                    bos.close();
                                } catch (IOException ignored) {
                                }
                            }
                            if (part != null) {
                                // After a successful move there is nothing left to delete, so this
                                // only removes a temp file left by a failed copy.
                                part.delete();
                            }
                        }
                    }
                }

                @Override
                public void failed(Throwable t) {
                    // Network failures are only printed; nothing is retried and the image is left
                    // unchanged.
                    t.printStackTrace();
                }

                @Override
                public void cancelled() {

                }
            });
        }
    }

    /**
     * Follows the same cache-then-download flow as requestAvata, but keys the file with
     * linkImageGift, so gift pictures have their own names under "spot/gift".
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
                        try {
                            Texture texture = new Texture(f);
                            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                            image.setDrawable(new TextureRegionDrawable(new TextureRegion(texture)));
                        } catch (Exception e) {
                            // A cached file that does not decode is dropped, so the next request
                            // downloads it again.
                            f.delete();
                            e.printStackTrace();
                        }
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
                        BufferedOutputStream bos = null;
                        FileHandle part = null;

                        try {
                            // Cache it on external storage if available, else local storage
                            String paths = linkImageGift(url);
                            final FileHandle file;
                            if (Gdx.files.isExternalStorageAvailable()) {
                                file = Gdx.files.external(paths);
                            } else {
                                file = Gdx.files.local(paths);
                            }
                            file.parent().mkdirs();
                            // Same unique temp name in the target's directory as in requestAvata,
                            // moved into place once complete.
                            part = new FileHandle(File.createTempFile(file.name(), ".part", file.parent().file()));
                            bos = new BufferedOutputStream(part.write(false));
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
                            // On success the complete file is at the cache path, so the delete in
                            // the finally block finds nothing to remove.
                            part.moveTo(file);
                            Gdx.app.postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    if (file.exists()) {
                                        try {
                                            Texture texture = new Texture(file);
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
                            if (bos != null) {
                                try {
                                    bos.close();
                                } catch (IOException ignored) {
                                }
                            }
                            if (part != null) {
                                part.delete();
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
     * The cache name is the whole URL, each character other than a letter, digit, '.' or '-'
     * turned into '_', appended to "spot/gift". For example, "http://a/b.png" becomes
     * "spot/gifthttp___a_b.png".
     */
    private String linkImageGift(String url) {
        return "spot/gift" + fileName(url);
    }

    /**
     * The character class keeps letters, digits, underscores, dots and hyphens, so the result is
     * usable as a single file name.
     */
    private static String fileName(String url) {
        return url.replaceAll("[^\\w.-]", "_");
    }

    private String linkImage(String url, String idGoogle) {
        String path = "";
        if (url.contains("https://graph.facebook.com/")) {
            String id = url.substring(27).split("/")[0];
            path = "spot/avatar/facebook" + id + ".jpg";
        } else if (url.contains("googleusercontent.com")) {
            if (idGoogle.contains("@gmail.com")) {
                path = "spot/avatar/google" + idGoogle.replaceAll("@gmail.com", "") + ".jpg";
            } else {
                // Without a Gmail id, the whole URL becomes the key, in the same way as for other
                // hosts.
                path = "spot/user" + fileName(url);
            }
        } else {
            // Other URLs are keyed by the whole URL, as linkImageGift does.
            path = "spot/user" + fileName(url);
        }
        return path;
    }
}
