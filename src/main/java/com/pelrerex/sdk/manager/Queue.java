package com.pelrerex.sdk.manager;

/**
 * A ring of bytes over an array of the given capacity that keeps one slot free: it is full with
 * capacity - 1 bytes, and writing to a full ring drops its oldest byte. size() is the capacity.
 */
public class Queue {
	private final byte[] data;
	private int head;
	private int tail;

	public Queue(int capacity) {
		data = new byte[capacity];
	}

	public void write(byte b) {
		if (full()) {
			read();
		}
		data[tail] = b;
		tail = (tail + 1) % data.length;
	}

	/** Removes and returns the oldest byte; 0 when the ring is empty. */
	public byte read() {
		if (head == tail) {
			return 0;
		}
		byte b = data[head];
		head = (head + 1) % data.length;
		return b;
	}

	/** The byte at that index from the oldest one. */
	public byte get(int index) {
		return data[(head + index) % data.length];
	}

	public boolean full() {
		return (tail + 1) % data.length == head;
	}

	public int size() {
		return data.length;
	}

	public void clear() {
		head = 0;
		tail = 0;
	}
}
