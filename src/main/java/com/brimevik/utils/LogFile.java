package com.brimevik.utils;

/**
 * The watch-side name of the same debug-only logging as com.brimevik.util.LogFile.
 */
public class LogFile extends com.brimevik.util.LogFile {
}
