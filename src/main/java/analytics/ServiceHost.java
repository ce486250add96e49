/*
 * What a part of the analytics engine reaches through its host: the monitor, the worker, the text
 * helper, the time source and the context.
 */
package analytics;

import android.content.Context;

import services.TimeSource;

public interface ServiceHost {
    Monitor monitor();

    Worker worker();

    androidx.emoji2.text.h_2 textHelper();

    TimeSource timeSource();

    Context context();
}
