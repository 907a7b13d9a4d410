// Stand-in for PlusShare (Google+ sharing, not served): builds a plain ACTION_SEND intent.
package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Google+ is gone; the Builder gives a share intent with the text followed by the content URL. */
public final class PlusShare {

    private PlusShare() {
    }

    public static class Builder {
        private final Intent intent = new Intent(Intent.ACTION_SEND);
        private CharSequence text = "";
        private Uri contentUrl;

        public Builder(Context context) {
        }

        public Builder setType(String type) {
            intent.setType(type);
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text == null ? "" : text;
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Intent getIntent() {
            intent.putExtra(Intent.EXTRA_TEXT, contentUrl == null ? text.toString() : text + "\n" + contentUrl);
            return intent;
        }
    }
}
