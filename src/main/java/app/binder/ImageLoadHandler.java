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

    public ImageLoadHandler(Looper looper, int type, boolean z) {
        super(looper);
        this.type = type;
    }

    public ImageLoadHandler(Looper looper, int type) {
        super(looper);
        this.type = type;
        switch (type) {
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
                                for (int i = 0; i < size; i++) {
                                    DeliveryResult deliveryResult = (DeliveryResult) list.get(i);
                                    ImageLoader imageLoader = deliveryResult.imageLoader;
                                    LoadRequest primaryAction = deliveryResult.action;
                                    ArrayList extraActions = deliveryResult.actions;
                                    // A result with no primary action and a null or empty actions
                                    // list has no one to notify, so it is skipped.
                                    boolean hasActions = extraActions != null && !extraActions.isEmpty();
                                    if (primaryAction == null && !hasActions) {
                                        continue;
                                    } else {
                                        Uri uri = deliveryResult.request.uri;
                                        Exception exception = deliveryResult.exception;
                                        Bitmap bitmap = deliveryResult.result;
                                        int origin = deliveryResult.origin;
                                        if (primaryAction != null) {
                                            // The primary action is delivered first, then the
                                            // extra actions in list order.
                                            imageLoader.deliverAction(bitmap, origin, primaryAction, exception);
                                        }
                                        if (hasActions) {
                                            int extraCount = extraActions.size();
                                            for (int j = 0; j < extraCount; j++) {
                                                imageLoader.deliverAction(bitmap, origin, (LoadRequest) extraActions.get(j), exception);
                                            }
                                        }
                                    }
                                }
                                break;
                            case 13:
                                // obj is a List of LoadRequest. Each request is looked up by its
                                // key in its own loader's cache entries.
                                List requests = (List) message.obj;
                                int requestCount = requests.size();
                                for (int i = 0; i < requestCount; i++) {
                                    LoadRequest request = (LoadRequest) requests.get(i);
                                    ImageLoader loader = request.imageLoader;
                                    CacheMap cacheMap = (CacheMap) loader.cache.entries;
                                    CacheEntry cacheEntry = (CacheEntry) cacheMap.get(request.key);
                                    Bitmap cached = cacheEntry != null ? cacheEntry.bitmap : null;
                                    MainThreadDispatcher mainThreadDispatcher = loader.dispatcher;
                                    // The dispatcher's handler gets message 0 on a cache hit and 1
                                    // on a miss, before the request itself is handled.
                                    if (cached != null) {
                                        Handler handler = mainThreadDispatcher.handler;
                                        handler.sendEmptyMessage(0);
                                    } else {
                                        Handler handler2 = mainThreadDispatcher.handler;
                                        handler2.sendEmptyMessage(1);
                                    }
                                    // A hit is delivered at once with origin 1 and no exception. A
                                    // miss is passed to resumeAction.
                                    if (cached != null) {
                                        loader.deliverAction(cached, 1, request, null);
                                    } else {
                                        loader.resumeAction(request);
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

    public ImageLoadHandler(Looper looper, Callback callback, int type) {
        super(looper, callback);
        this.type = type;
    }
}
