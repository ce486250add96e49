/*
 * Keeps one process-wide Retrofit instance in a mutable static field that stays null until
 * assigned.
 */
package api.client;

import retrofit2.Retrofit;

public abstract class RetrofitHolder {
    public static Retrofit retrofit;

}
