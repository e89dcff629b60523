/* Stand-in for the kudong channel SDK (sign-in and billing), which cannot be had: not the real SDK. */
package com.mogoo.mg;

import com.mogoo.appserver.MGBaseAbstract;

/** The SDK's implementation, made by MGBaseAbstract.getInstance. */
public class Mogoo extends MGBaseAbstract {
}
