/*
 * A Handler whose behavior is fixed by the type given at construction: type 3 runs image-loader
 * callbacks on its looper, type 4 reschedules itself every second, and any other type uses the
 * base Handler. For type 3, message.what 3 cancels a request's target, 8 delivers a batch of
 * finished results to their requests, and 13 resumes a batch of requests, serving each from the
 * loader's memory cache when it is there. Any other what code throws AssertionError, so senders
 * may use only these codes.
 */
package app.binder;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import imageloader.CacheEntry;
import imageloader.CacheMap;
import imageloader.DeliveryResult;
import imageloader.ImageLoader;
import imageloader.LoadRequest;
import imageloader.MainThreadDispatcher;

import java.util.ArrayList;
import java.util.List;

public class ImageLoadHandler extends Handler {
    /**
     * Chooses the branch taken in handleMessage, and because it is final one instance keeps a
     * single role.
     */
    public final int type;

    public ImageLoadHandler(Looper looper, int i, boolean z) {
        super(looper);
        this.type = i;
    }

    public ImageLoadHandler(Looper looper, int i) {
        super(looper);
        this.type = i;
        switch (i) {
            case 2:
                Looper.getMainLooper();
                break;
            default:
                Looper.getMainLooper();
                break;
        }
    }

    @Override
    public void handleMessage(Message message) {
        switch (this.type) {
            case 3:
                switch (message.what) {
                    case 3:
                        // obj must be a LoadRequest, and any other type fails here with
                        // ClassCastException.
                        LoadRequest loadRequest = (LoadRequest) message.obj;
                        loadRequest.imageLoader.cancelRequest(loadRequest.getTarget());
                        break;
                    default:
                        switch (message.what) {
                            case 8:
                                // obj is a List of DeliveryResult. Each result may carry a primary
                                // action and a list of extra actions, and all of them get the same
                                // bitmap, origin and exception.
                                List list = (List) message.obj;
                                int size = list.size();
                                for (int i2 = 0; i2 < size; i2++) {
                                    DeliveryResult deliveryResult = (DeliveryResult) list.get(i2);
                                    ImageLoader imageLoader = deliveryResult.imageLoader;
                                    LoadRequest loadRequest2 = deliveryResult.action;
                                    ArrayList arrayList = deliveryResult.actions;
                                    // A result with no primary action and a null or empty actions
                                    // list has no one to notify, so it is skipped.
                                    boolean hasActions = arrayList != null && !arrayList.isEmpty();
                                    if (loadRequest2 == null && !hasActions) {
                                        continue;
                                    } else {
                                        Uri uri = deliveryResult.request.uri;
                                        Exception exception = deliveryResult.exception;
                                        Bitmap bitmap = deliveryResult.result;
                                        int origin = deliveryResult.origin;
                                        if (loadRequest2 != null) {
                                            // The primary action is delivered first, then the
                                            // extra actions in list order.
                                            imageLoader.deliverAction(bitmap, origin, loadRequest2, exception);
                                        }
                                        if (hasActions) {
                                            int size2 = arrayList.size();
                                            for (int i4 = 0; i4 < size2; i4++) {
                                                imageLoader.deliverAction(bitmap, origin, (LoadRequest) arrayList.get(i4), exception);
                                            }
                                        }
                                    }
                                }
                                break;
                            case 13:
                                // obj is a List of LoadRequest. Each request is looked up by its
                                // key in its own loader's cache entries.
                                List list2 = (List) message.obj;
                                int size3 = list2.size();
                                for (int i5 = 0; i5 < size3; i5++) {
                                    LoadRequest loadRequest3 = (LoadRequest) list2.get(i5);
                                    ImageLoader imageLoader2 = loadRequest3.imageLoader;
                                    CacheMap cacheMap = (CacheMap) imageLoader2.cache.entries;
                                    CacheEntry cacheEntry = (CacheEntry) cacheMap.get(loadRequest3.key);
                                    Bitmap bitmap2 = cacheEntry != null ? cacheEntry.bitmap : null;
                                    MainThreadDispatcher mainThreadDispatcher = imageLoader2.dispatcher;
                                    // The dispatcher's handler gets message 0 on a cache hit and 1
                                    // on a miss, before the request itself is handled.
                                    if (bitmap2 != null) {
                                        Handler handler = mainThreadDispatcher.handler;
                                        handler.sendEmptyMessage(0);
                                    } else {
                                        Handler handler2 = mainThreadDispatcher.handler;
                                        handler2.sendEmptyMessage(1);
                                    }
                                    // A hit is delivered at once with origin 1 and no exception. A
                                    // miss is passed to resumeAction.
                                    if (bitmap2 != null) {
                                        imageLoader2.deliverAction(bitmap2, 1, loadRequest3, null);
                                    } else {
                                        imageLoader2.resumeAction(loadRequest3);
                                    }
                                }
                                break;
                            default:
                                // Reached for any what code other than 3, 8 and 13.
                                throw new AssertionError("Unknown handler message received: " + message.what);
                        }
                        break;
                }
                break;
            case 4:
                // Each message handled by a type 4 instance schedules a fresh one a second later,
                // so once started the handler keeps scheduling itself.
                sendMessageDelayed(obtainMessage(), 1000L);
                break;
            default:
                super.handleMessage(message);
                break;
        }
    }

    public ImageLoadHandler(Looper looper, Callback callback, int i) {
        super(looper, callback);
        this.type = i;
    }
}
