/*
 * Listener callback that replays one decoder-related analytics event onto each AnalyticsListener
 * it is handed, using the event time, event data and reuse evaluation captured at construction.
 * The mode byte picks which of two static DefaultAnalyticsCollector helpers does the dispatch.
 */
package unnamed;

import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventConsumer implements Consumer2 {
   public final byte mode;
   public final AnalyticsListener.EventTime eventTime;
   public final EventData data;
   public final DecoderReuseEvaluation reuseEvaluation;

   public AnalyticsEventConsumer(AnalyticsListener.EventTime eventTime, EventData data, DecoderReuseEvaluation reuseEvaluation, byte mode) {
      this.mode = mode;
      this.eventTime = eventTime;
      this.data = data;
      this.reuseEvaluation = reuseEvaluation;
   }

   public final void invoke(Object listenerObject) {
      byte mode = this.mode;
      DecoderReuseEvaluation evaluation = this.reuseEvaluation;
      AnalyticsListener listener = (AnalyticsListener)listenerObject;
      // Mode 0 routes to x; every other mode value routes to l.
      switch(mode) {
      case 0:
         DefaultAnalyticsCollector.x(this.eventTime, this.data, evaluation, listener);
         break;
      default:
         DefaultAnalyticsCollector.l(this.eventTime, this.data, evaluation, listener);
      }
   }
}
