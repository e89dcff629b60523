/*
 * Receives the platform's initialization result and passes it on to the union callback as an INIT
 * event. A command of 200 marks the SDK initialized and reports success; any other value reports
 * failure.
 */
package com.dorrelor.plugin.kudong.backInterface;

import com.mogoo.appserver.MGCallbackListener;
import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;

public class InitCallBack implements MGCallbackListener{
	
	UnionCallBack unionCallBack;
	
	public InitCallBack(UnionCallBack unionCallBack){
		this.unionCallBack = unionCallBack;
	}

	@Override
	public void callback(int cmd, String message) {
		// Only 200 counts as success. The message text is never passed on, and the payload is
		// always null.
		if(cmd == 200){
			//初始化成功
			DorreLor.setInit(true);
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT, DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode() , DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage() , null);
		} else {
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode() , DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage() , null);
		}

	}

}
