/* Stand-in for the kudong channel SDK (sign-in and billing), which cannot be had: not the real SDK. */
package com.mogoo.appserver;

public interface MGCallbackListener {

	void callback(int cmd, String message);
}
