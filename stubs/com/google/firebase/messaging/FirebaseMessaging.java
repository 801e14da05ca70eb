// Stand-in for Firebase messaging (com.google.firebase.messaging, not served by Maven Central): no Google server is
// reached; the registration token is made on this device once per run and handed back through a finished task.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final String token = UUID.randomUUID().toString().replace("-", "");

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        Task<String> task = new Task<>();
        task.finish(token, null);
        return task;
    }
}
