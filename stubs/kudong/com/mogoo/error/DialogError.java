/* Stand-in for the kudong channel SDK (sign-in and billing), which cannot be had: not the real SDK. */
package com.mogoo.error;

public class DialogError extends Exception {
}
