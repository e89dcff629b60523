/* Stand-in for the kudong channel SDK (sign-in and billing), which cannot be had: not the real SDK. */
package com.mogoo.listener;

import android.os.Bundle;

import com.mogoo.error.DialogError;
import com.mogoo.error.MogooError;

public interface DialogListener {

	void onComplete(Bundle bundle);

	void onCannel();

	void onError(DialogError error);

	void onMogooError(MogooError error);
}
