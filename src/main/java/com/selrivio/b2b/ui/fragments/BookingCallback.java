/*
 * Retrofit callback for a request made by BookingFragment. Both outcomes first hide the fragment's
 * loading view. A failure then leads to a dialog or a log line, and a response is passed to a
 * ResponseRunnable posted to the main thread.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.R;

import logging.ErrorLogger;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BookingCallback implements Callback
{
  public final BookingFragment fragment;
  
  public BookingCallback(BookingFragment paramBookingFragment)
  {
    this.fragment = paramBookingFragment;
  }
  
  @Override
  public final void onFailure(Call paramCall, Throwable paramThrowable)
  {
    // Logging comes before any branch, so every failure is recorded, including a cancelled call
    // that shows no dialog.
    ErrorLogger.logFailure(paramThrowable, new StringBuilder("onFailure ->"), "BookingFragment");
    DecimalFormat format = BookingFragment.DECIMAL_FORMAT;
    BookingFragment fragment = this.fragment;
    fragment.showLoadingView(false, false);
    // SocketTimeoutException is a subclass of IOException, so this check must come first or a
    // timeout would get the connection-error dialog.
    if ((paramThrowable instanceof SocketTimeoutException))
    {
      fragment.showEmptyErrorDialog();
      return;
    }
    if ((paramThrowable instanceof IOException))
    {
      fragment.showErrorDialog("", fragment.getResources().getString(R.string.CONNECT_ERROR), "");
      return;
    }
    // A cancelled call whose failure is not an IOException is only logged, so an aborted request
    // shows the user nothing.
    if (paramCall.isCanceled())
    {
      Log.e("BookingFragment", "request was aborted");
      return;
    }
    fragment.showEmptyErrorDialog();
  }
  
  @Override
  public final void onResponse(Call paramCall, Response paramResponse)
  {
    DecimalFormat format = BookingFragment.DECIMAL_FORMAT;
    this.fragment.showLoadingView(false, false);
    // The response is not inspected here: it goes to a ResponseRunnable built with 0 and this
    // callback, and posting defers that work to the main thread's queue.
    androidx.arch.core.executor.ArchTaskExecutor.getInstance().postToMainThread(new ResponseRunnable(this, 0, paramResponse));
  }
}
