// Stand-in for the HeyTap (OPPO) push SDK, which the registry does not serve:
// one pass-through message.
package com.heytap.msp.push.mode;

public class DataMessage {
    private final String title;
    private final String content;
    private final String description;

    public DataMessage(String title, String content, String description) {
        this.title = title;
        this.content = content;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }
}
