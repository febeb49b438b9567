// Plain stand-in for Crashlytics Answers: events are not sent anywhere.
package com.crashlytics.android.answers;

public class Answers {

    public static final Answers instance = new Answers();

    public static Answers getInstance() {
        return instance;
    }

    public void logContentView(ContentViewEvent event) {
    }
}
