package com.selrivio.b2b.ui.utils;

/**
 * Abstract type without members; ObjectTypeToken holds a reference to an instance of it.
 */
public abstract class UrlIntentDetector {}
