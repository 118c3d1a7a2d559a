package com.calrano.bluetoothsdk.data

/** The apps a forwarded notification can come from, with the icon code the watch shows for each. */
enum class MessageType(val enumType: Int) {
    Other(0x00),
    Phone(0x01),
    Sms(0x02),
    Wechat(0x03),
    QQ(0x04),
    Mail(0x05),
    Twitter(0x06),
    Facebook(0x07),
    WhatsApp(0x08),
    Line(0x09),
    Skype(0x0A),
    Instagram(0x0B),
    Linkedin(0x0C),
    Messenger(0x0D),
    VK(0x0E),
    Viber(0x0F),
    Telegram(0x10),
    KakaoTalk(0x11),
    Threads(0x12),
    GroupMe(0x13),
    WHOO(0x14),
    Discord(0x15),
    Signal(0x16),
    DingDing(0x17),
    Feishu(0x18),
    WxWork(0x19)
}
