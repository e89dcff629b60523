/* Stand-in for the kudong channel SDK (sign-in and billing), which cannot be had: not the real SDK. */
package com.mogoo.listener;

import android.os.Bundle;

import com.mogoo.error.MogooError;

public interface ServiceListener {

	void onComplete(Bundle bundle);

	void onError(Error error);

	void onMogooError(MogooError error);
}
