// Stand-in for the ig ad SDK's background service: a plain started service.
package com.ig.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SftService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
