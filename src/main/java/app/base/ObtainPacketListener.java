package app.base;

/** Takes the packets a driver built for its link. */
public interface ObtainPacketListener {
    void onPacket(byte[] packet);
}
