// Stand-in for nanotasks Completion (not served): receives the work's outcome on the main looper.
package com.nanotasks;

import android.content.Context;

public interface Completion<T> {
    void onSuccess(Context context, T result);

    void onError(Context context, Exception e);
}
