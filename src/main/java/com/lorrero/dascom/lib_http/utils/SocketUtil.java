/*
 * Holds one Socket.IO client for the chat and one for the consulting, each opened with the query
 * "userid=<id>". init and initConsult replace their socket, disconnecting the previous one first.
 * The getters return null until the matching init has run. All four public methods synchronize on
 * the single instance, so a reopen and a read never interleave.
 */
package com.lorrero.dascom.lib_http.utils;

import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.standin.BackendRedirect;

import java.net.URI;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * The Socket.IO connections of the chat (friends) and of the health consulting, one each, opened
 * for the signed-in user.
 */
public class SocketUtil {
    private static final SocketUtil INSTANCE = new SocketUtil();

    private Socket socket;
    private Socket socketConsult;

    private SocketUtil() {
    }

    public static SocketUtil getInstance() {
        return INSTANCE;
    }

    public synchronized void init(int userId) {
        socket = open(socket, UrlContanier.socketLink, userId);
    }

    public synchronized void initConsult(int userId) {
        socketConsult = open(socketConsult, UrlContanier.socketConsult, userId);
    }

    public synchronized Socket getSocket() {
        return socket;
    }

    public synchronized Socket getSocketConsult() {
        return socketConsult;
    }

    /**
     * Each call builds and connects a new socket, even for the same user id; calling init(7) twice
     * leaves one connected socket with the query userid=7.
     */
    private static Socket open(Socket previous, String url, int userId) {
        if (previous != null) {
            previous.disconnect();
        }
        IO.Options options = IO.Options.builder().setQuery("userid=" + userId).build();
        Socket socket = IO.socket(URI.create(BackendRedirect.rewrite(url)), options);
        socket.connect();
        return socket;
    }
}
