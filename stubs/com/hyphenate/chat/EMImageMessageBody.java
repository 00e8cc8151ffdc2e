/** Stand-in for the Hyphenate IM SDK's EMImageMessageBody (not served by any registry): a picture message. */
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMMessageBody {
    /** The chat stand-in shows image messages by their digest only, so the file is not kept. */
    public EMImageMessageBody(File imageFile) {
    }
}
