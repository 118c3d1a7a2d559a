// Stand-in for the vivo push SDK, which the registry does not serve:
// a notification the user tapped.
package com.vivo.push.model;

public class UPSNotificationMessage {
    private final String content;

    public UPSNotificationMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
