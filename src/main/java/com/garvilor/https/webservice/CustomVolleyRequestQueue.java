/*
 * Keeps one process-wide Volley RequestQueue, backed by a 10 MB disk cache and a CustomHurlStack
 * network, together with an ImageLoader that caches bitmaps in memory. getInstance builds the
 * object lazily on its first call. The constructor stores the context before calling
 * getRequestQueue, because that method reads it to find the cache directory. On KitKat and older,
 * the stack gets a TLSSocketFactory, and it falls back to the default stack if that cannot be
 * created.
 */
package com.garvilor.https.webservice;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.LruCache;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.ImageLoader;
import com.brimevik.network.CustomHurlStack;
import com.brimevik.util.LogFile;

public class CustomVolleyRequestQueue {

    private static CustomVolleyRequestQueue mInstance;
    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;
    /**
     * This is static and set only by the constructor; getRequestQueue depends on it for the cache
     * directory and the stack.
     */
    private static Context mCtx;

    private CustomVolleyRequestQueue(Context context) {
        // Must run before getRequestQueue, which reads mCtx.
        mCtx = context;
        mRequestQueue = getRequestQueue();

        mImageLoader = new ImageLoader(mRequestQueue,
                new ImageLoader.ImageCache() {
                    // sizeOf is not overridden, so the limit counts entries: at most 20 bitmaps,
                    // with the least recently used one evicted first.
                    private final LruCache<String, Bitmap>
                            cache = new LruCache<String, Bitmap>(20);

                    @Override
                    public Bitmap getBitmap(String url) {
                        LogFile.e("Debug : ", "ImageLoader getBitmap URL : " + url);
                        return cache.get(url);
                    }

                    @Override
                    public void putBitmap(String url, Bitmap bitmap) {
                        LogFile.e("Debug : ", "ImageLoader putBitmap URL : " + url);
                        cache.put(url, bitmap);
                    }
                });
    }

    /**
     * Synchronized so that concurrent first calls cannot build two queues; after the first call,
     * the context argument is ignored.
     */
    public static synchronized CustomVolleyRequestQueue getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CustomVolleyRequestQueue(context);
        }
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // 10 * 1024 * 1024 = 10,485,760 bytes of disk cache.
            int MAX_CACHE_SIZE = 10 * 1024 * 1024;
            // 10mb  cache size will be used
            Cache cache = new DiskBasedCache(mCtx.getCacheDir(), MAX_CACHE_SIZE);

            CustomHurlStack customHurlStack = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {

                // Any exception while building the TLS socket factory is caught, and the stack is
                // rebuilt with only the context.
                try {

                    // Older devices need a socket factory that enables newer TLS versions
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                        customHurlStack = new CustomHurlStack(mCtx, null, new TLSSocketFactory());
                    } else customHurlStack = new CustomHurlStack(mCtx);

                } catch (Exception e) {

                    customHurlStack = new CustomHurlStack(mCtx);
                    LogFile.i("NetworkClient", "can no create custom socket factory");
                }

            }

            Network network = new BasicNetwork(customHurlStack);
            mRequestQueue = new RequestQueue(cache, network);

            // start launches the cache and network dispatcher threads; without it, queued requests
            // would never run. The null check means this happens only once.
            mRequestQueue.start();
        }
        return mRequestQueue;
    }

    /**
     * Set in the constructor, so it is non-null for any instance that getInstance returns.
     */
    public ImageLoader getImageLoader() {
        return mImageLoader;
    }
}
