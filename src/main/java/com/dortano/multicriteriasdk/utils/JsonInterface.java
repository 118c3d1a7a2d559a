package com.dortano.multicriteriasdk.utils;

/** Marks the SDK's classes that are turned into JSON and back. */
public interface JsonInterface {
}
