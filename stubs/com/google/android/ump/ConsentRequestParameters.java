// Stand-in for the Google UMP consent SDK (not available here): only the members this app calls.
package com.google.android.ump;

public final class ConsentRequestParameters {

    public static final class Builder {

        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
