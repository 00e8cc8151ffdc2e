/** Stand-in for the Hyphenate IM SDK's EMMessageBody (not served by any registry). */
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
