/* Stand-in for the Firebase instance-ID service's result: the id of this installation. */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();
}
