/*
 * Six log severity levels, declared in order from FATAL to VERBOSE.
 */
package com.velrazo.vision.sdk.wrapper;

public enum LogLevel {
  FATAL,
  ERROR,
  WARNING,
  INFO,
  DEBUG,
  VERBOSE
}
