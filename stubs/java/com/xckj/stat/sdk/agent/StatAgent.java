// Stand-in for the xckj statistics SDK agent: writes the events to the log.
package com.xckj.stat.sdk.agent;

import android.content.Context;
import android.util.Log;

public class StatAgent {

    private static final String TAG = "StatAgent";

    public static void onEvent(Context context, String eventId, String label) {
        Log.i(TAG, eventId + "|" + label);
    }

    public static void onPageStart(String pageName) {
        Log.i(TAG, "start " + pageName);
    }

    public static void onPageEnd() {
        Log.i(TAG, "end");
    }
}
