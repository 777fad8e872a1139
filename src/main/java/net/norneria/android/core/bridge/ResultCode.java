/*
 * Result of WebCallback.resetHistory: Success is its only value, and null means failure.
 */
package net.norneria.android.core.bridge;

/**
 * 处理结果
 */
public enum ResultCode {
    Success
}
