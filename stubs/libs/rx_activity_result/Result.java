// Stand-in for RxActivityResult's Result (not served): the result code and data an activity returned.
package rx_activity_result;

import android.content.Intent;

public class Result<T> {
    private final int resultCode;
    private final Intent data;

    Result(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int resultCode() {
        return resultCode;
    }

    /** Null when the started activity returned no data. */
    public Intent data() {
        return data;
    }
}
