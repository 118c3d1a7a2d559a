package com.dortano.multicriteriasdk.utils;

/** Marks the SDK's classes whose names must survive shrinking. */
public interface NoProguard {
}
