/*
 * Adapts a TopicsFetcher to several API variants numbered by apiType, choosing how the
 * TopicsManager is obtained and which converters map requests and responses.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.GetTopicsResponse;
import android.adservices.topics.TopicsManager;
import android.content.Context;

import java.util.Objects;

public final class TopicsSignalsProvider extends TopicsFetcher {
   public final int apiType;

   public TopicsSignalsProvider(Context context, int apiType) {
      // Types 2 to 4 look the manager up as a system service by class and throw if it is absent;
      // other types use TopicsManager.get.
      super(apiType >= 2 && apiType <= 4 ? TopicsServiceLookup.toTopicsManager(Objects.requireNonNull(context.getSystemService(TopicsServiceLookup.topicsManagerClass()))) : TopicsManager.get(context));
      this.apiType = apiType;
   }

   @Override
   public GetTopicsRequest toTopicsRequest(TopicsRequest request) {
      // Types 0, 1, 2 and 4 use the platform request converter; 3 and unknown types fall back to
      // the superclass.
      switch(this.apiType) {
      case 0:
         return TopicsRequests.toPlatformRequest(request);
      case 1:
         return TopicsRequests.toPlatformRequest(request);
      case 2:
         return TopicsRequests.toPlatformRequest(request);
      case 4:
         return TopicsRequests.toPlatformRequest(request);
      default:
         return super.toTopicsRequest(request);
      }
   }

   @Override
   public TopicsResult toTopicsResult(GetTopicsResponse response) {
      // Only types 0 and 2 map responses with fromTopicsAndEncrypted; all others use the
      // superclass.
      switch(this.apiType) {
      case 0:
         return TopicsResponseMapper.fromTopicsAndEncrypted(response);
      case 2:
         return TopicsResponseMapper.fromTopicsAndEncrypted(response);
      default:
         return super.toTopicsResult(response);
      }
   }
}
