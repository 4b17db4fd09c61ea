/*
 * Validates integer codes for five enums, with one shared instance each and kind picking the enum.
 * isInRange looks up the constant a value stands for and returns whether one exists, so an unknown
 * number gives false.
 */
package unnamed;

public final class ProcessStateRange implements RangeVerifier {

   public static final ProcessStateRange PROCESS_STATE = new ProcessStateRange(0);
   public static final ProcessStateRange ALT_RANGE = new ProcessStateRange(1);
   public static final ProcessStateRange NETWORK_ERROR = new ProcessStateRange(2);
   public static final ProcessStateRange SESSION_VERBOSITY = new ProcessStateRange(3);
   public static final ProcessStateRange SOURCE = new ProcessStateRange(4);

   public final int kind;


   public ProcessStateRange(int kind) {
      this.kind = kind;
   }

   @Override
   public final boolean isInRange(int value) {
      switch(this.kind) {
      // Process state accepts 0 to 3: for example, 2 maps to BACKGROUND, while 4 leaves state null
      // and returns false.
      case 0:
         Object state = null;
         if(value != 0) {
            if(value != 1) {
               if(value != 2) {
                  if(value == 3) {
                     state = ApplicationProcessState.FOREGROUND_BACKGROUND;
                  }
               } else {
                  state = ApplicationProcessState.BACKGROUND;
               }
            } else {
               state = ApplicationProcessState.FOREGROUND;
            }
         } else {
            state = ApplicationProcessState.APPLICATION_PROCESS_STATE_UNKNOWN;
         }

         return state != null;
      case 1:
         // True exactly when CodedType.forNumber finds a constant.
         return CodedType.forNumber(value) != null;
      // Network error reason, session verbosity and source each accept only 0 and 1.
      case 2:
         Object reason = null;
         if(value != 0) {
            if(value == 1) {
               reason = NetworkClientErrorReason.GENERIC_CLIENT_ERROR;
            }
         } else {
            reason = NetworkClientErrorReason.NETWORK_CLIENT_ERROR_REASON_UNKNOWN;
         }

         return reason != null;
      case 3:
         Object verbosity = null;
         if(value != 0) {
            if(value == 1) {
               verbosity = SessionVerbosity.GAUGES_AND_SYSTEM_EVENTS;
            }
         } else {
            verbosity = SessionVerbosity.SESSION_VERBOSITY_NONE;
         }

         return verbosity != null;
      // Any kind other than 0 to 3 is checked as a source type.
      default:
         Object source = null;
         if(value != 0) {
            if(value == 1) {
               source = FlSourceType.FL_LEGACY_V1;
            }
         } else {
            source = FlSourceType.SOURCE_UNKNOWN;
         }

         boolean inRange = false;
         if(source != null) {
            inRange = true;
         }

         return inRange;
      }
   }
}
