/** Stand-in for the Hyphenate IM SDK's EMLocationMessageBody (not served by any registry): a place with its coordinates. */
package com.hyphenate.chat;

public class EMLocationMessageBody extends EMMessageBody {
    private final String address;
    private final double latitude;
    private final double longitude;

    public EMLocationMessageBody(String address, double latitude, double longitude) {
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The address, as the conversation list shows it. */
    @Override
    public String toString() {
        return address;
    }
}
