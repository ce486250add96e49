package com.selrivio.b2b.ui.utils;

/**
 * Abstract type without members; UrlIntentDetector$1 holds a reference to an instance of it.
 */
public abstract class UrlIntentDetector {}
