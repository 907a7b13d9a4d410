// Stand-in for RxActivityResult (not served): starts an intent from an activity and emits the result it returns.
package rx_activity_result;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;

/**
 * Results come back through the activity's ActivityResultRegistry, so the activity must be a
 * ComponentActivity (every AppCompatActivity is) whose onActivityResult, if overridden, calls
 * super. Any other activity gets an error.
 */
public final class RxActivityResult {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private RxActivityResult() {
    }

    /** Nothing to set up: each request registers itself with its activity. */
    public static void register(Application application) {
    }

    public static <T extends Activity> Builder<T> on(T activity) {
        return new Builder<>(activity);
    }

    public static final class Builder<T extends Activity> {
        private final T activity;

        Builder(T activity) {
            this.activity = activity;
        }

        /** Starts the intent when subscribed; emits one Result when the started activity finishes. */
        public Observable<Result<T>> startIntent(Intent intent) {
            return Observable.create(subscriber -> {
                if (!(activity instanceof ComponentActivity)) {
                    subscriber.onError(new IllegalArgumentException("RxActivityResult needs a ComponentActivity: " + activity));
                    return;
                }
                AtomicReference<ActivityResultLauncher<Intent>> launcher = new AtomicReference<>();
                launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register(
                        "RxActivityResult#" + NEXT_KEY.incrementAndGet(),
                        new ActivityResultContracts.StartActivityForResult(),
                        (ActivityResult result) -> {
                            launcher.get().unregister();
                            subscriber.onNext(new Result<T>(result.getResultCode(), result.getData()));
                            subscriber.onCompleted();
                        }));
                launcher.get().launch(intent);
            });
        }
    }
}
