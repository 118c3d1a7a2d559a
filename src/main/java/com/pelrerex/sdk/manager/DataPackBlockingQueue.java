package com.pelrerex.sdk.manager;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Replies waiting for their requests, keyed by sequence number. A sequence is registered with
 * addSendPack before its request goes out; only replies to registered sequences are kept, and
 * peek hands each one out once.
 */
public class DataPackBlockingQueue<T> {
	private final Set<Integer> mWaiting = ConcurrentHashMap.newKeySet();
	private final Map<Integer, T> mReceived = new ConcurrentHashMap<>();

	/** Waits for a reply with this sequence; a stale reply kept for it earlier is dropped. */
	public void addSendPack(int sequence) {
		mReceived.remove(sequence);
		mWaiting.add(sequence);
	}

	/** Keeps the reply if its sequence is awaited; returns whether it was kept. */
	public boolean offer(T pack, int sequence) {
		if (!mWaiting.contains(sequence)) {
			return false;
		}
		mReceived.put(sequence, pack);
		return true;
	}

	/** The reply for this sequence, removed from the queue, or null if none has come yet. */
	public T peek(int sequence) {
		T pack = mReceived.remove(sequence);
		if (pack != null) {
			mWaiting.remove(sequence);
		}
		return pack;
	}
}
