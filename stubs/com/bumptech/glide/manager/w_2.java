// Stand-in for Google Mobile Ads internals (not available here): only the members the copied SDK code calls.
package com.bumptech.glide.manager;

import java.util.concurrent.ExecutorService;

public abstract class w_2 {

    public ExecutorService f;
}
