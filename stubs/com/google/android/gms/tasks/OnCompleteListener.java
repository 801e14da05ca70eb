// Stand-in for Google Play services tasks (com.google.android.gms.tasks, not served by Maven Central): called when a task finishes.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
